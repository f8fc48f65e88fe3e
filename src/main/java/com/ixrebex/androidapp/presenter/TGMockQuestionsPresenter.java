/*
 * Runs a mock-exam session: it loads the paper's questions, submits the user's answers and
 * favourites a question. User ID and auth key come from TGConfig on each call. Loading and
 * submitting both show progress and map the reply code the same way: "001" goes to the matching
 * show method, "100" goes to showExit with the server text, and anything else goes to a generic
 * showError. Favouriting runs without progress, and cancleCollection does nothing.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.TestMessage;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.contract.TGMockQuestionsContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGMockQuestionsModel;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.List;

public class TGMockQuestionsPresenter implements TGMockQuestionsContract.IMockQuestionsPresenter {
    TGMockQuestionsContract.IMockQuestionsView view;
    TGMockQuestionsContract.IMockQuestionsModel model;

    public TGMockQuestionsPresenter(TGMockQuestionsContract.IMockQuestionsView view) {
        this.view = view;
        model = new TGMockQuestionsModel();
    }

    @Override
    public void getMockQuestionsData(int paperId) {
        view.showProgress();
        model.getMockQuestionsData(paperId, TGConfig.getUserID(), TGConfig.getUserAuthKey(), new TGOnHttpCallBack<TiKuKaoShiBean>() {
            @Override
            public void onSuccessful(TiKuKaoShiBean bean) {
                view.hideProgress();
                //001成功 100登录失效
                if ("001".equals(bean.getMsgCode())) {
                    view.showMockQuestionsData(bean);
                } else if ("100".equals(bean.getMsgCode())) {
                    view.showExit(bean.getMsgContent());
                } else {
                    view.showError();
                }
            }

            @Override
            public void onFaild(String str) {
                view.hideProgress();
                // Progress is hidden before the error is shown, so the indicator does not stay up
                // on failure.
                view.showError();
            }
        });
    }

    @Override
    public void sendMockQuestionResult(int paperId, String ispaper, String questionId, String answer, long finshtime, List<UserAnswer.LstTExamSubjectsBean> lstExamSubject) {
        view.showProgress();
        // The answer payload is assembled here from the session values and the caller's arguments,
        // including per-subject answers in lstExamSubject and the finish time in finshtime.
        TestMessage message = new TestMessage(TGConfig.getUserID(), TGConfig.getUserAuthKey(), paperId, ispaper, questionId, answer, finshtime, lstExamSubject);
        model.sendMockQuestionResult(message, new TGOnHttpCallBack<BaseResult>() {
            @Override
            public void onSuccessful(BaseResult result) {
                view.hideProgress();
                //成功时 Result 为报告ID
                if ("001".equals(result.getMsgCode())) {
                    // On success only the result string is forwarded, not the whole BaseResult.
                    view.showMockQuestionResult(result.getResult());
                } else if ("100".equals(result.getMsgCode())) {
                    view.showExit(result.getMsgContent());
                } else {
                    view.showError();
                }
            }

            @Override
            public void onFaild(String str) {
                view.hideProgress();
                view.showError();
            }
        });
    }

    @Override
    public void addMockCollection(String paperId, String sbjId) {
        // Unlike the other two requests, no progress is shown and no TGConfig values are sent;
        // only the paper and subject IDs go to the model.
        model.addMockCollection(paperId, sbjId, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult result) {
                if ("001".equals(result.getMsgCode())) {
                    view.showAddCollect();
                } else if ("100".equals(result.getMsgCode())) {
                    // Codes other than "001" and "100" are dropped with no message, while a
                    // transport failure shows the generic error.
                    view.showExit(result.getMsgContent());
                }
            }

            @Override
            public void onFaild(String str) {
                view.showError();
            }
        });
    }

    @Override
    public void cancleCollection() {
        //收藏在服务端，模考中不取消
    }
}
