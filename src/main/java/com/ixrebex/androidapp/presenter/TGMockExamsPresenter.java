/*
 * Loads a mock exam paper and signs the current user up for it, reading user ID, auth key and
 * nickname from TGConfig at call time. Both requests show progress first. Sign-up replies are
 * split by message code into success, forced exit and a generic error.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.MockBean;
import com.ixrebex.androidapp.been.MockSingUpResult;
import com.ixrebex.androidapp.contract.TGMockExamsContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGMockExamsModel;
import com.ixrebex.androidapp.utils.TGConfig;

public class TGMockExamsPresenter implements TGMockExamsContract.IMockPresenter {
    TGMockExamsContract.IMockExamsView view;
    TGMockExamsContract.IMockModel model;

    public TGMockExamsPresenter(TGMockExamsContract.IMockExamsView view) {
        this.view = view;
        model = new TGMockExamsModel();
    }

    @Override
    public void getMockData(int paperId) {
        view.showProgress();
        // The user ID is read from TGConfig on each call, so a change of login is picked up
        // without recreating the presenter.
        model.getMockData(paperId, TGConfig.getUserID(), new TGOnHttpCallBack<MockBean>() {
            @Override
            public void onSuccessful(MockBean bean) {
                view.hideProgress();
                view.showMockData(bean);
            }

            @Override
            public void onFaild(String str) {
                // Any transport failure shows the same generic error; the error string is not
                // passed on.
                view.showErrorInfo();
            }
        });
    }

    @Override
    public void toSingUp(int paperId) {
        view.showProgress();
        model.toSingUp(paperId, TGConfig.getUserID(), TGConfig.getUserAuthKey(), TGConfig.getNickName(), new TGOnHttpCallBack<MockSingUpResult>() {
            @Override
            public void onSuccessful(MockSingUpResult result) {
                view.hideProgress();
                //001成功 100登录失效
                if ("001".equals(result.getMsgCode())) {
                    view.showSignUp(result);
                } else if ("100".equals(result.getMsgCode())) {
                    // showExit receives the server's error text for this case.
                    view.showExit(result.getErrMsg());
                } else {
                    // Every other code, including a null one, falls to the generic error without a
                    // message.
                    view.showErrorInfo();
                }
            }

            @Override
            public void onFaild(String str) {
                view.showErrorInfo();
            }
        });
    }
}
