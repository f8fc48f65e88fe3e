/*
 * Sends the applyIKnow call for one application id through TGApplyResultModel and reports the
 * outcome. No progress is shown. The BaseResultNew reply goes to showIKnow unchecked, and a
 * failure's text goes to showInfo.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.contract.TGApplyResultContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGApplyResultModel;

public class TGApplyResultPresenter implements TGApplyResultContract.IApplyResultPresenter {
    private TGApplyResultContract.IApplyResultView view;
    private TGApplyResultContract.IApplyResultModel model;

    public TGApplyResultPresenter(TGApplyResultContract.IApplyResultView view) {
        this.view = view;
        model = new TGApplyResultModel();
    }

    @Override
    public void applyIKnow(int reApplyID) {
        // The id is passed on unchanged, and nothing here checks it first.
        model.applyIKnow(reApplyID, new TGOnHttpCallBack<BaseResultNew>() {
            @Override
            public void onSuccessful(BaseResultNew baseResultNew) {
                view.showIKnow(baseResultNew);
            }

            @Override
            public void onFaild(String errorMsg) {
                view.showInfo(errorMsg);
            }
        });
    }
}
