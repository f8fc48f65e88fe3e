/*
 * Loads the column list for an interest screen without showing or hiding progress. The reply
 * handling lives in the static callBack factory, which captures only the view passed to it. As a
 * result, getDrawerLeftData and any other caller holding an IInterestView share the same routing.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.LanMuData;
import com.ixrebex.androidapp.contract.TGInterestContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGInterestModel;

/**
 * 感兴趣的科目：栏目列表
 */
public class TGInterestPresenter implements TGInterestContract.IInterestPresenter {
    private TGInterestContract.IInterestView view;
    private TGInterestContract.IInterestModel model;

    public TGInterestPresenter(TGInterestContract.IInterestView view) {
        this.view = view;
        model = new TGInterestModel();
    }

    @Override
    public void getDrawerLeftData() {
        // The field is passed in explicitly because callBack is static and cannot reach instance
        // state.
        model.getDrawerLeftData(callBack(view));
    }

    /** The LanMu reply: shown on "001", else its message (the main screen's view takes it the same way). */
    static TGOnHttpCallBack<LanMuData> callBack(final TGInterestContract.IInterestView view) {
        // Each call returns a new anonymous callback, and nothing is cached, so the callback
        // always uses the view given at that call.
        return new TGOnHttpCallBack<LanMuData>() {
            @Override
            public void onSuccessful(LanMuData lanMuData) {
                if ("001".equals(lanMuData.getMsgCode())) {
                    view.showDrawerLeftData(lanMuData);
                } else {
                    view.showInfo(lanMuData.getErrMsg());
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                view.showInfo(errorMsg);
            }
        };
    }
}
