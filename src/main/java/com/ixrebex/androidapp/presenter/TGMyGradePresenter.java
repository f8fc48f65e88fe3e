/*
 * Fetches a user's grade data by user ID and shows it, with progress shown around the request.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.MyGradeBean;
import com.ixrebex.androidapp.contract.TGMyGradeContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGMyGradeModel;

/**
 * 用户等级
 */
public class TGMyGradePresenter implements TGMyGradeContract.IMyGradePresenter {
    private TGMyGradeContract.IMyGradeView view;
    private TGMyGradeContract.IMyGradeModel model;

    public TGMyGradePresenter(TGMyGradeContract.IMyGradeView view) {
        this.view = view;
        model = new TGMyGradeModel();
    }

    @Override
    public void getMyMyGradeData(String userId) {
        view.showProgress();
        model.getMyGradeData(userId, new TGOnHttpCallBack<MyGradeBean>() {
            @Override
            public void onSuccessful(MyGradeBean bean) {
                view.hideProgress();
                // Only code "100" is singled out, forcing logout with errMsg. Every other code,
                // including error codes, reaches showMyGradeData, so the view has to handle
                // failure replies itself.
                if ("100".equals(bean.getMsgCode())) {
                    view.exitLogin(bean.getErrMsg());
                } else {
                    view.showMyGradeData(bean);
                }
            }

            @Override
            public void onFaild(String error) {
                // A transport failure only clears the indicator; no message is shown.
                view.hideProgress();
            }
        });
    }
}
