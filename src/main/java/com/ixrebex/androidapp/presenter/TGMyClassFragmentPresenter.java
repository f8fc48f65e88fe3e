/*
 * Loads a page of a user's classes for a fragment, with the user ID and page index passed in on
 * each call. A "001" reply goes to showMyClassFragmentList; any other code or a transport failure
 * shows a message.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.MyClassResult;
import com.ixrebex.androidapp.contract.TGMyClassFragmentContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGMyClassFragmentModel;

public class TGMyClassFragmentPresenter implements TGMyClassFragmentContract.IMyClassFragmentPresenter {
    private TGMyClassFragmentContract.IMyClassFragmentView view;
    private final TGMyClassFragmentContract.IMyClassFragmentModel mModel;

    public TGMyClassFragmentPresenter(TGMyClassFragmentContract.IMyClassFragmentView view) {
        this.view = view;
        mModel = new TGMyClassFragmentModel();
    }

    @Override
    public void getMyClassFragmentList(final boolean refresh, int userId, int pageIndex) {
        //首次刷新显示加载
        if (refresh) {
            view.showProgress();
        }
        mModel.getMyClassFragmentList(userId, pageIndex, new TGOnHttpCallBack<MyClassResult>() {
            @Override
            public void onSuccessful(MyClassResult result) {
                // hideProgress runs even when refresh was false and nothing was shown, so the view
                // must tolerate hiding an indicator that is not up.
                view.hideProgress();
                if ("001".equals(result.getMsgCode())) {
                    view.showMyClassFragmentList(result);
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
