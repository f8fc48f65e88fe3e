/*
 * Lists question papers for a subject and runs the jiaojuan request for one paper. Both requests
 * show progress and share one reply rule: "001" goes to the matching show method, "100" forces
 * logout with msgContent, and any other code shows msgContent as a message. Transport failures
 * hide progress and show the error string.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.QuestionListBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.contract.ProvinceQuestionsContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGProvinceQuestionModel;

public class TGProvinceQuestionPresenter implements ProvinceQuestionsContract.IProvinceQuestionsPresenter {
    ProvinceQuestionsContract.IProvinceQuestionsView view;
    ProvinceQuestionsContract.IProvinceQuestionsModel model;

    public TGProvinceQuestionPresenter(ProvinceQuestionsContract.IProvinceQuestionsView view) {
        this.view = view;
        model = new TGProvinceQuestionModel();
    }

    @Override
    public void getQuestionsListData(String subjectId, String paperType, int pageSize, int pageIndex, int provinceSort) {
        view.showProgress();
        // Paging and sort values are passed through unchecked, so page tracking lives with the
        // caller.
        model.getQuestionsListData(subjectId, paperType, pageSize, pageIndex, provinceSort, new TGOnHttpCallBack<QuestionListBean>() {
            @Override
            public void onSuccessful(QuestionListBean bean) {
                view.hideProgress();
                //001成功 100退出登录
                if ("001".equals(bean.getMsgCode())) {
                    view.showQuestionsList(bean);
                } else if ("100".equals(bean.getMsgCode())) {
                    view.exitLogin(bean.getMsgContent());
                } else {
                    // Unlike the mock screens, an unknown code shows the server's msgContent
                    // rather than a generic error.
                    view.showInfo(bean.getMsgContent());
                }
            }

            @Override
            public void onFaild(String str) {
                view.hideProgress();
                view.showInfo(str);
            }
        });
    }

    @Override
    public void jiaojuan(String paperId) {
        view.showProgress();
        // Only the paper ID is sent; no user ID or auth key is added here.
        model.jiaojuan(paperId, new TGOnHttpCallBack<TiKuResult>() {
            @Override
            public void onSuccessful(TiKuResult result) {
                view.hideProgress();
                if ("001".equals(result.getMsgCode())) {
                    view.showJiaoJuan(result);
                } else if ("100".equals(result.getMsgCode())) {
                    view.exitLogin(result.getMsgContent());
                } else {
                    view.showInfo(result.getMsgContent());
                }
            }

            @Override
            public void onFaild(String str) {
                view.hideProgress();
                view.showInfo(str);
            }
        });
    }
}
