/*
 * Loads the question categories through ProblemTypeModel for the view. getProblemType shows
 * progress, then each callback hides it and forwards either the ProblemTypeBean to
 * showProblemClassify or the failure text to onError.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.ProblemTypeBean;
import com.ixrebex.androidapp.contract.ProblemTypeContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.ProblemTypeModel;

public class ProblemTypePresenter implements ProblemTypeContract.IProblemTypePresenter {
    private ProblemTypeContract.IProblemTypeView view;
    private ProblemTypeContract.IProblemTypeModel model;

    public ProblemTypePresenter(ProblemTypeContract.IProblemTypeView view) {
        this.view = view;
        model = new ProblemTypeModel();
    }

    @Override
    public void getProblemType() {
        view.showProgress();
        model.getProblemType(new TGOnHttpCallBack<ProblemTypeBean>() {
            @Override
            public void onSuccessful(ProblemTypeBean problemClassifyBean) {
                view.hideProgress();
                // The category bean is shown exactly as the model delivered it, with no check of
                // its contents.
                view.showProblemClassify(problemClassifyBean);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.onError(error);
            }
        });
    }
}
