/*
 * Loads a user's question list through ProblemListModel and passes it to the view. A single method
 * makes the request. Its success callback hands the AnswerQuestionResult to showProblemList, and
 * its failure callback sends the error text to onError.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.AnswerQuestionResult;
import com.ixrebex.androidapp.contract.ProblemListContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.ProblemListModel;

public class ProblemListPresenter implements ProblemListContract.IProblemListPresenter {
    private ProblemListContract.IProblemListView view;
    private ProblemListContract.IProblemListModel model;

    public ProblemListPresenter(ProblemListContract.IProblemListView view) {
        this.view = view;
        model = new ProblemListModel();
    }

    @Override
    public void getProblemList(int userId) {
        // userId is handed to the model unchanged. Progress is hidden in both callbacks before the
        // view is updated.
        view.showProgress();
        model.getProblemList(userId, new TGOnHttpCallBack<AnswerQuestionResult>() {
            @Override
            public void onSuccessful(AnswerQuestionResult answerQuestionResult) {
                view.hideProgress();
                // The result is not inspected for a code or message, so any reply the model treats
                // as successful reaches the list view.
                view.showProblemList(answerQuestionResult);

            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.onError(error);
            }
        });
    }
}
