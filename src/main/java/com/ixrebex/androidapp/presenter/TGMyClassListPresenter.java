/*
 * Fetches the user's course list and pins a package to the top, with both requests sharing one
 * callback field. Because setTop's reply is handled by that same callback, a successful pin ends
 * with the returned list shown through showMyClassLisstData, just as a fresh fetch does.
 */
package com.ixrebex.androidapp.presenter;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.MyClassListBean;
import com.ixrebex.androidapp.contract.TGMyClassListContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGMyClassListModel;
import com.ixrebex.androidapp.utils.TGConfig;

/**
 * 我的课程列表：取列表、置顶后刷新列表
 */
public class TGMyClassListPresenter implements TGMyClassListContract.IMyClassListPresenter {
    private TGMyClassListContract.IMyClassListView view;
    private TGMyClassListContract.IMyClassListModel model;

    public TGMyClassListPresenter(TGMyClassListContract.IMyClassListView view) {
        this.view = view;
        model = new TGMyClassListModel();
    }

    @Override
    public void getMyClassLisstData(String isMaths) {
        view.showProgress();
        // The auth key is read from TGConfig here, while setTop takes its token from the caller.
        model.getMyClassLisstData(TGConfig.getUserAuthKey(), isMaths, callBack);
    }

    @Override
    public void setTop(String token, String packageId, String objectiveTop) {
        view.showProgress();
        //置顶类型：套餐
        model.setTop(token, packageId, objectiveTop, "1", callBack);
    }

    private TGOnHttpCallBack<MyClassListBean> callBack = new TGOnHttpCallBack<MyClassListBean>() {
        @Override
        public void onSuccessful(MyClassListBean data) {
            view.hideProgress();
            // The checks run in this order: errCode "100" logs out, a non-empty errMsg is shown,
            // and only an empty or null errMsg lets the list through.
            if ("100".equals(data.getErrCode())) { //错误码100 退出登录
                view.exitLogin(data.getErrMsg());
            } else if (!TextUtils.isEmpty(data.getErrMsg())) {
                view.showInfo(data.getErrMsg());
            } else {
                view.showMyClassLisstData(data);
            }
        }

        @Override
        public void onFaild(String errorMsg) {
            view.hideProgress();
            view.showInfo(errorMsg);
        }
    };
}
