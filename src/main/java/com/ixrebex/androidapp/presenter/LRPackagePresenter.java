/*
 * Fetches package data for a subject through LRPackageModel and turns each reply into one view
 * outcome: logout, a message, or data. Both requests share the view and model set in the
 * constructor and apply the same checks in the same order. They differ only in which model call is
 * made and which show method gets the data, and only getLRPackage shows and hides the progress
 * indicator.
 */
package com.ixrebex.androidapp.presenter;

import android.text.TextUtils;

import com.ixrebex.androidapp.been.LRChooseClass;
import com.ixrebex.androidapp.contract.LRPackageContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.LRPackageModel;

public class LRPackagePresenter implements LRPackageContract.ILRPackagePresenter {
    private LRPackageContract.ILRPackageView packageView;
    private LRPackageContract.ILRPackageModel packageModel;

    public LRPackagePresenter(LRPackageContract.ILRPackageView packageView) {
        this.packageView = packageView;
        packageModel = new LRPackageModel();
    }

    @Override
    public void getLRPackage(int subjectId) {
        packageView.showProgress();
        packageModel.getLRPackage(subjectId, new TGOnHttpCallBack<LRChooseClass>() {
            @Override
            public void onSuccessful(LRChooseClass lrChooseClass) {
                packageView.hideProgress();
                // The order decides the outcome. Code "100" wins even when an error message is
                // also set, a non-empty errMsg wins over resultData, and a reply with no message
                // and a null resultData leaves the view unchanged.
                if (lrChooseClass.getErrCode() != null && lrChooseClass.getErrCode().equals("100")) { //错误码100 退出登录
                    packageView.exitLogin(lrChooseClass.getErrMsg());
                } else if (lrChooseClass.getErrMsg() != null && !TextUtils.isEmpty(lrChooseClass.getErrMsg())) {
                    packageView.showInfo(lrChooseClass.getErrMsg());
                } else if (lrChooseClass.getResultData() != null) {
                    packageView.showData(lrChooseClass);
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                packageView.hideProgress();
                packageView.showInfo(errorMsg);
            }
        });
    }

    @Override
    public void getLRPackageShiChang(int subjectId) {
        // Unlike getLRPackage, no progress indicator is shown or hidden here, so onFaild only
        // passes the error text to showInfo.
        packageModel.getLRPackageShiChang(subjectId, new TGOnHttpCallBack<LRChooseClass>() {
            @Override
            public void onSuccessful(LRChooseClass lrChooseClass) {
                if (lrChooseClass.getErrCode() != null && lrChooseClass.getErrCode().equals("100")) { //错误码100 退出登录
                    packageView.exitLogin(lrChooseClass.getErrMsg());
                } else if (lrChooseClass.getErrMsg() != null && !TextUtils.isEmpty(lrChooseClass.getErrMsg())) {
                    packageView.showInfo(lrChooseClass.getErrMsg());
                } else if (lrChooseClass.getResultData() != null) {
                    packageView.showDataShiChang(lrChooseClass);
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                packageView.showInfo(errorMsg);
            }
        });
    }
}
