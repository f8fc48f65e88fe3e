package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGFeedBackContract {

    public interface IFeedBackModel {
        //意见反馈
        void sendYiJian(String userName, String content, String typeId, TGOnHttpCallBack<BaseResult> callBack);
    }

    public interface IFeedBackView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showData(BaseResult data);
    }

    /**
     * Takes no arguments, so the implementation must gather userName, content and typeId before
     * calling the model.
     */
    public interface IFeedBackPresenter {
        void sendYiJian();
    }
}
