/*
 * Sends one request built entirely from values fixed at construction: user name, password,
 * interest ID, channel and active ID. Progress wraps the call, and the reply arrives as a
 * TGSMSCode bean.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.contract.TGPasswordSettingContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGPasswordSettingModel;

/**
 * 设置密码完成注册：成功(001)交给 showData，其余显示错误信息
 */
public class TGPasswordSettingPresenter implements TGPasswordSettingContract.IPasswordSettingPresenter {
    private TGPasswordSettingContract.IPasswordSettingView view;
    /**
     * Typed as the concrete model class rather than the contract interface, unlike the view field.
     */
    private TGPasswordSettingModel model;
    private String userName;
    private String passWord;
    private String interestId;
    private String channel;
    private String activeId;

    /**
     * A retry after failure resends identical values, so different input needs a new presenter.
     */
    public TGPasswordSettingPresenter(TGPasswordSettingContract.IPasswordSettingView view, String userName, String passWord, String interestId, String channel, String activeId) {
        this.view = view;
        this.userName = userName;
        this.passWord = passWord;
        this.interestId = interestId;
        this.channel = channel;
        this.activeId = activeId;
        model = new TGPasswordSettingModel();
    }

    @Override
    public void getPasswordSetting() {
        view.showProgress();
        model.getPasswordSetting(userName, passWord, interestId, channel, activeId, new TGOnHttpCallBack<TGSMSCode>() {
            @Override
            public void onSuccessful(TGSMSCode tgsmsCode) {
                view.hideProgress();
                if ("001".equals(tgsmsCode.getMsgCode())) {
                    view.showData(tgsmsCode);
                } else {
                    view.showInfo(tgsmsCode.getErrMsg());
                }
            }

            @Override
            public void onFaild(String errorMsg) {
                view.hideProgress();
                // Transport failures and non-"001" replies both end in showInfo, so the view shows
                // either kind the same way.
                view.showInfo(errorMsg);
            }
        });
    }
}
