/*
 * Declares the roles for showing an asked question's detail. The presenter's single int argument
 * matches the model call, which also takes a callback. The view receives a ProblemDetailBean
 * through showProblemDetail, or an error string through onError.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.ProblemDetailBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/**
 * 功能：页面提问问题详情
 */

public class ProblemDetailContract {
    /**
     * Fetches one question's detail by its problemId.
     */
    public interface IProblemDetailModel {
        //初始化model层数据
        void getProblemDetail(int problemId, TGOnHttpCallBack<ProblemDetailBean> listener);

    }

    public interface IProblemDetailView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //显示异常
        void onError(String msg);

        //获取数据
        void showProblemDetail(ProblemDetailBean detail);
    }

    public interface IProblemDetailPresenter {

        void getProblemDetail(int problemId);
    }
}
