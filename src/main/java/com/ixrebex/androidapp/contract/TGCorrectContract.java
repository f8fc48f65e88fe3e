package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/*
 * 发送纠错
 */

public class TGCorrectContract {

    /**
     * The presenter passes its four string arguments through in the same order.
     */
    public interface IContrectModel {
        //发送纠错
        void senCorrectData(String questionId, String sbjType, String scope, String des, TGOnHttpCallBack<TiKuResult> callBack);
    }

    public interface IContrectView {
        void showProgress();
        void hideProgress();
        void showError();
        void showInfo();
    }

    public interface IContrectPresenter {
        void senCorrectData(String questionId, String sbjType, String scope, String des);
    }
}
