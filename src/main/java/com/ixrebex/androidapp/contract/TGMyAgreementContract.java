package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.MyAgreementResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGMyAgreementContract {

    public interface IMyAgreementModel {
        void getMyAgreement(int userId, int type, TGOnHttpCallBack<MyAgreementResult> callBack);
    }

    public interface IMyAgreementView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showMyAgreement(MyAgreementResult result);
    }

    /**
     * The presenter and the model take the same userId and type in the same order. The result
     * goes to showMyAgreement.
     */
    public interface IMyAgreementPresenter {
        void getMyAgreement(int userId, int type);
    }
}
