package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.AnswerQuestionResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/**
 * 功能：页面提问问题列表
 */

public class ProblemListContract {
    /**
     * The list is requested by userId.
     */
    public interface IProblemListModel {
        //初始化model层数据
        void getProblemList(int userId, TGOnHttpCallBack<AnswerQuestionResult> listener);

    }

    public interface IProblemListView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //显示异常
        void onError(String msg);

        //获取数据
        void showProblemList(AnswerQuestionResult result);
    }

    public interface IProblemListPresenter {

        /**
         * The caller passes the userId in.
         */
        void getProblemList(int userId);
    }
}
