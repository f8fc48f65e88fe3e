package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/*
 * 发送纠错
 */

public class TGCorrectContract {

    /**
     * The presenter puts questionId where this method has token. The other three string arguments
     * keep the same order in both.
     */
    public interface IContrectModel {
        //发送纠错
        void senCorrectData(String token, String keatContent, String contact, String code, TGOnHttpCallBack<TiKuResult> callBack);
    }

    public interface IContrectView {
        void showProgress();
        void hideProgress();
        void showError();
        void showInfo();
    }

    public interface IContrectPresenter {
        void senCorrectData(String questionId, String keatContent, String contact, String code);
    }
}
