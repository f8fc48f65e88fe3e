/*
 * Declares the roles for a provincial question paper: fetching a page of questions and handing in
 * the paper. The two results reach the view through separate methods, a QuestionListBean for the
 * list and a TiKuResult for the submission. The view can also be told to log out.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.QuestionListBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class ProvinceQuestionsContract {
    public interface IProvinceQuestionsModel {
        /**
         * subjectId and paperType are Strings, while pageSize, pageIndex and provinceSort are ints.
         */
        void getQuestionsListData(String subjectId,String paperType, int pageSize,int pageIndex,int provinceSort,TGOnHttpCallBack<QuestionListBean> listener);

        /**
         * Submitting the paper needs only paperId.
         */
        void jiaojuan(String paperId, TGOnHttpCallBack<TiKuResult> listener);
    }

    public interface IProvinceQuestionsView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //弹出消息
        void showInfo(String msg);

        //获取数据
        void showQuestionsList(QuestionListBean mQuestionListBean);

        //获取数据
        void showJiaoJuan(TiKuResult mTiKuResult);

        //退出登录
        void exitLogin(String msg);

    }

    public interface IProvinceQuestionsPresenter {

        /**
         * Same five arguments as the model fetch, in the same order, without the callback.
         */
        void getQuestionsListData(String subjectId,String paperType, int pageSize,int pageIndex,int provinceSort);

        /**
         * Its result goes to showJiaoJuan, not to showQuestionsList.
         */
        void jiaojuan(String paperId);

    }
}
