/*
 * Loads the open-class list for one user ID, showing progress around the request. A "001" reply
 * goes to showOpenClassList. Any other code shows the reply's errMsg, and a transport failure
 * shows the error string, each after progress is hidden.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.OpenClassResult;
import com.ixrebex.androidapp.contract.TGOpenClassContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGOpenClassModel;

public class TGOpenClassPresenter implements TGOpenClassContract.IOpenClassPresenter {
    private TGOpenClassContract.IOpenClassView view;
    private final TGOpenClassContract.IOpenClassModel mModel;

    public TGOpenClassPresenter(TGOpenClassContract.IOpenClassView view) {
        this.view = view;
        mModel = new TGOpenClassModel();
    }

    @Override
    public void getOpenClassList(int userId) {
        view.showProgress();
        // The user ID is the caller's int, not read from TGConfig as in some sibling presenters.
        mModel.getOpenClassList(userId, new TGOnHttpCallBack<OpenClassResult>() {
            @Override
            public void onSuccessful(OpenClassResult result) {
                view.hideProgress();
                if ("001".equals(result.getMsgCode())) {
                    view.showOpenClassList(result);
                } else {
                    view.showInfo(result.getErrMsg());
                }
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.showInfo(error);
            }
        });
    }
}
