/*
 * Fetches one user's agreement for a given type, wrapped in show/hide progress. The reply is not
 * checked for a message code, and a transport failure shows its error string via showInfo.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.MyAgreementResult;
import com.ixrebex.androidapp.contract.TGMyAgreementContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGMyAgreementModel;

/**
 * 我的协议：结果原样交给 showMyAgreement
 */
public class TGMyAgreementPresenter implements TGMyAgreementContract.IMyAgreementPresenter {
    private TGMyAgreementContract.IMyAgreementView view;
    private TGMyAgreementContract.IMyAgreementModel model;

    public TGMyAgreementPresenter(TGMyAgreementContract.IMyAgreementView view) {
        this.view = view;
        model = new TGMyAgreementModel();
    }

    @Override
    public void getMyAgreement(int userId, int type) {
        view.showProgress();
        // userId and type are passed straight through; nothing here checks them.
        model.getMyAgreement(userId, type, new TGOnHttpCallBack<MyAgreementResult>() {
            @Override
            public void onSuccessful(MyAgreementResult result) {
                view.hideProgress();
                view.showMyAgreement(result);
            }

            @Override
            public void onFaild(String errorMsg) {
                // Hiding first keeps the indicator from staying up after an error.
                view.hideProgress();
                view.showInfo(errorMsg);
            }
        });
    }
}
