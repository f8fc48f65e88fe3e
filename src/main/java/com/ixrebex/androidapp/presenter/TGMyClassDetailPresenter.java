/*
 * Loads one page of classes within the package fixed at construction, sending the current auth key
 * from TGConfig. The reply is judged through errCode and errMsg rather than a message code.
 */
package com.ixrebex.androidapp.presenter;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.MyClassDetailBean;
import com.ixrebex.androidapp.contract.TGMyClassDetailContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGMyClassDetailModel;
import com.ixrebex.androidapp.utils.TGConfig;

/**
 * 套餐详情：按页取套餐下的班级
 */
public class TGMyClassDetailPresenter implements TGMyClassDetailContract.IMyClassDetailPresenter {
    private TGMyClassDetailContract.IMyClassDetailView view;
    private TGMyClassDetailContract.IMyClassDetailModel model;
    private String packageId; // 套餐id

    public TGMyClassDetailPresenter(TGMyClassDetailContract.IMyClassDetailView view, String packageId) {
        this.view = view;
        this.packageId = packageId;
        model = new TGMyClassDetailModel();
    }

    // 页码，类型（2 直播，1 录播）
    @Override
    public void getMyClassDetailData(String pageIndex, String type) {
        view.showProgress();
        model.getMyClassDetailData(TGConfig.getUserAuthKey(), packageId, pageIndex, type, new TGOnHttpCallBack<MyClassDetailBean>() {
            @Override
            public void onSuccessful(MyClassDetailBean data) {
                view.hideProgress();
                // The checks run in this order: errCode "100" forces logout, otherwise any
                // non-empty errMsg is shown, and only a null or empty errMsg lets the data
                // through. For example, errCode "200" with errMsg "x" shows "x", while errCode
                // "200" with an empty errMsg shows the data.
                if ("100".equals(data.getErrCode())) { //错误码100 退出登录
                    view.exitLogin(data.getErrMsg());
                } else if (!TextUtils.isEmpty(data.getErrMsg())) {
                    view.showInfo(data.getErrMsg());
                } else {
                    view.showMyClassDetailData(data);
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
                view.showInfo(errorMsg);
            }
        });
    }
}
