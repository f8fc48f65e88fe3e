/*
 * Looks up the class adviser for a user id and passes the result object straight to the view.
 * Progress is shown before the request and hidden on both the success and failure paths, and
 * transport errors go to showInfo.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.ClassAdviserResult;
import com.ixrebex.androidapp.contract.TGClassAdviserContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGClassAdviserModel;

/**
 * 我的班主任
 */
public class TGClassAdviserPresenter implements TGClassAdviserContract.IClassAdviserPresenter {
    private TGClassAdviserContract.IClassAdviserView view;
    private TGClassAdviserContract.IClassAdviserModel model;

    public TGClassAdviserPresenter(TGClassAdviserContract.IClassAdviserView view) {
        this.view = view;
        model = new TGClassAdviserModel();
    }

    //接口按用户ID查询
    @Override
    public void getClassAdviser(int userId) {
        view.showProgress();
        model.getClassAdviser(userId, new TGOnHttpCallBack<ClassAdviserResult>() {
            @Override
            public void onSuccessful(ClassAdviserResult result) {
                view.hideProgress();
                // No message-code check is made, so every reply that arrives through onSuccessful
                // reaches showClassAdviser whatever its code.
                view.showClassAdviser(result);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
            }
        });
    }
}
