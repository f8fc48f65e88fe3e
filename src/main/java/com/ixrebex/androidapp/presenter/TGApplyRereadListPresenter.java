/*
 * Loads a user's reread application list through TGApplyRereadListModel for display. The view and
 * model are held in fields set once in the constructor, and getRereadList is the only request the
 * class makes.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.RereadListResult;
import com.ixrebex.androidapp.contract.TGApplyRereadListContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGApplyRereadListModel;

public class TGApplyRereadListPresenter implements TGApplyRereadListContract.IApplyRereadListPresenter {
    /**
     * These fields have no access modifier, so other classes in this package can reach them.
     */
    TGApplyRereadListContract.IApplyRereadListView view;
    TGApplyRereadListContract.IApplyRereadListModel model;

    public TGApplyRereadListPresenter(TGApplyRereadListContract.IApplyRereadListView view) {
        this.view = view;
        model = new TGApplyRereadListModel();
    }

    @Override
    public void getRereadList(int userId) {
        // userId is passed to the model unchanged. Progress is closed in both callbacks.
        // Failures send their text to showInfo, and results reach the view unexamined.
        view.showProgress();
        model.getRereadList(userId, new TGOnHttpCallBack<RereadListResult>() {
            @Override
            public void onSuccessful(RereadListResult rereadListResult) {
                view.hideProgress();
                view.showApplyRereadList(rereadListResult);
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
                view.showInfo(errorMsg);
            }
        });
    }
}
