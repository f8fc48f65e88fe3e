/*
 * Loads the OverYearsProvincesBean data and hands the whole bean to the view without checking any
 * code. Progress wraps the request, and a failure shows the view's generic error with no message.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.OverYearsProvincesBean;
import com.ixrebex.androidapp.contract.TGOverYearsQuestionContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGOverYearsQuestionModel;

public class TGOverYearsQuestionPresenter implements TGOverYearsQuestionContract.IOverYearsQuestionPresenter {
    TGOverYearsQuestionContract.IOverYearsQuestionView view;
    TGOverYearsQuestionContract.IOverYearsQuestionModel model;

    public TGOverYearsQuestionPresenter(TGOverYearsQuestionContract.IOverYearsQuestionView view) {
        this.view = view;
        model = new TGOverYearsQuestionModel();
    }

    @Override
    public void getOverYearsQuestionData() {
        view.showProgress();
        // No parameters are sent, so every call asks for the same data.
        model.getOverYearsQuestionData(new TGOnHttpCallBack<OverYearsProvincesBean>() {
            @Override
            public void onSuccessful(OverYearsProvincesBean bean) {
                view.hideProgress();
                view.showOverYearsQuestionData(bean);
            }

            @Override
            public void onFaild(String str) {
                view.hideProgress();
                // The failure string is dropped, and the view decides what to display.
                view.showError();
            }
        });
    }
}
