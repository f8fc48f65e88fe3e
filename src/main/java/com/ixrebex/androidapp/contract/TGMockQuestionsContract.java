/*
 * Model, view and presenter interfaces for taking a mock exam: loading a paper's questions,
 * submitting answers, and collecting a question. The presenter takes only paperId for loading, so
 * userId and userAuthKey must come from the implementation.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.TestMessage;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGMockQuestionsContract {

    public interface IMockQuestionsModel {
        void getMockQuestionsData(int paperId, int userId, String userAuthKey, TGOnHttpCallBack<TiKuKaoShiBean> callBack);
        void sendMockQuestionResult(TestMessage testMessage, TGOnHttpCallBack<BaseResult> callBack);
        void addMockCollection(String paperId, String sbjId, TGOnHttpCallBack<TiKuResult> callBack);
    }

    public interface IMockQuestionsView {
        void showProgress();
        void hideProgress();
        void showError();
        void showExit(String info);
        void showAddCollect();
        void showMockQuestionsData(TiKuKaoShiBean data);
        void showMockQuestionResult(String data);
    }

    public interface IMockQuestionsPresenter {
        void getMockQuestionsData(int paperId);
        /**
         * The answers arrive as separate values while the model takes one TestMessage, so the
         * implementation must build that object from them. The view then receives a String through
         * showMockQuestionResult rather than the model's BaseResult.
         */
        void sendMockQuestionResult(int paperId,String ispaper,String questionId,String answer,long finshtime,List<UserAnswer.LstTExamSubjectsBean> lstExamSubject);
        void addMockCollection(String paperId, String sbjId);
        void cancleCollection();
    }

}
