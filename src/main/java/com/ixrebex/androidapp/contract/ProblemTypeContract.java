/*
 * Declares the roles for loading the question categories. No call takes arguments besides the
 * model's callback. The whole set arrives as one ProblemTypeBean through showProblemClassify, or a
 * failure arrives as a string through onError.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.ProblemTypeBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/**
 * 功能：页面分类
 */

public class ProblemTypeContract {
    public interface IProblemTypeModel {
        //初始化model层数据
        void getProblemType(TGOnHttpCallBack<ProblemTypeBean> listener);

    }

    public interface IProblemTypeView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //显示异常
        void onError(String msg);

        //获取数据
        void showProblemClassify(ProblemTypeBean problemTypes);
    }

    public interface IProblemTypePresenter {

        void getProblemType();
    }
}
