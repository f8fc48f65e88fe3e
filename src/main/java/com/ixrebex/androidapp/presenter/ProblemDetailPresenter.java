/*
 * Loads the detail of one question by id through ProblemDetailModel and shows it on the view.
 * Progress is shown before the request and hidden in both callbacks, then the bean goes to
 * showProblemDetail or the error text goes to onError.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.ProblemDetailBean;
import com.ixrebex.androidapp.contract.ProblemDetailContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.ProblemDetailModel;

public class ProblemDetailPresenter implements ProblemDetailContract.IProblemDetailPresenter {
    private ProblemDetailContract.IProblemDetailView view;
    private ProblemDetailContract.IProblemDetailModel model;

    public ProblemDetailPresenter(ProblemDetailContract.IProblemDetailView view) {
        this.view = view;
        model = new ProblemDetailModel();
    }

    @Override
    public void getProblemDetail(int id) {
        view.showProgress();
        model.getProblemDetail(id, new TGOnHttpCallBack<ProblemDetailBean>() {
            @Override
            public void onSuccessful(ProblemDetailBean problemDetailBean) {
                view.hideProgress();
                // No code or null check is made, so whatever the model delivers as success is
                // shown as it arrives.
                view.showProblemDetail(problemDetailBean);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.onError(error);
            }
        });
    }
}
