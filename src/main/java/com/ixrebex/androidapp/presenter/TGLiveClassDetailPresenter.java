/*
 * Loads paged class-detail lists for a view: live lessons through getLivingData and replays
 * through getHuiFangData. Both methods show progress, hide it on every callback, and run a
 * successful reply through the shared check helper. That helper either reports an error on the
 * view or lets the data through. Transport failures go to showInfo.
 */
package com.ixrebex.androidapp.presenter;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.LiveClassDetailBean;
import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;
import com.ixrebex.androidapp.contract.TGLiveClassDetailContract;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGLiveClassDetailModel;
import com.ixrebex.androidapp.utils.TGConfig;

/**
 * 班级详情：直播课（"2"）、回放课（"3"），按页取
 */
public class TGLiveClassDetailPresenter implements TGLiveClassDetailContract.ILiveClassDetailPresenter {
    private TGLiveClassDetailContract.ILiveClassDetailView view;
    private TGLiveClassDetailContract.ILiveClassDetailModel model;

    public TGLiveClassDetailPresenter(TGLiveClassDetailContract.ILiveClassDetailView view) {
        this.view = view;
        model = new TGLiveClassDetailModel();
    }

    // 页码，班级id，类型
    @Override
    public void getLivingData(String pageIndex, String classId, String type) {
        view.showProgress();
        // pageIndex, classId and type are forwarded to the model as received and in the same
        // order.
        model.getLivingData(pageIndex, classId, type, new TGOnHttpCallBack<LiveClassDetailBean>() {
            @Override
            public void onSuccessful(LiveClassDetailBean data) {
                view.hideProgress();
                if (check(data.getErrCode(), data.getErrMsg())) {
                    view.showLivingData(data);
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
                view.showInfo(errorMsg);
            }
        });
    }

    // 页码，班级id，类型
    @Override
    public void getHuiFangData(String pageIndex, String classId, String type) {
        view.showProgress();
        // The model's argument order differs here: the auth key from TGConfig, the class id, the
        // page index, then TGConsts.PAGE_SIZE converted to a String by concatenation.
        model.getHuiFangData(TGConfig.getUserAuthKey(), classId, pageIndex, "" + TGConsts.PAGE_SIZE, new TGOnHttpCallBack<LuBoAndHuiFangListBean>() {
            @Override
            public void onSuccessful(LuBoAndHuiFangListBean data) {
                view.hideProgress();
                if (check(data.getErrCode(), data.getErrMsg())) {
                    view.showHuiFangData(data);
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
                view.showInfo(errorMsg);
            }
        });
    }

    // 错误码100 退出登录，有错误信息时提示
    private boolean check(String errCode, String errMsg) {
        // Returns true only when errCode is not "100" and errMsg is null or empty. For example,
        // errCode "100" with message "x" calls exitLogin and returns false, while errCode null
        // with message "" returns true and the caller shows the data.
        if ("100".equals(errCode)) {
            view.exitLogin(errMsg);
            return false;
        } else if (!TextUtils.isEmpty(errMsg)) {
            view.showInfo(errMsg);
            return false;
        }
        return true;
    }
}
