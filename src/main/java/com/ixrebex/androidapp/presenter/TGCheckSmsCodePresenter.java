/*
 * Verifies an SMS code against a phone number, both captured when the presenter is constructed.
 * Those fields are set only in the constructor, so checking a different code or number needs a new
 * presenter instance. Each call to getCheckCode sends the same pair to the model.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.contract.TGCheckSmsCodeContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGCheckSmsCodeModel;

/**
 * 校验短信验证码：成功(001)交给 showData，其余显示错误信息
 */
public class TGCheckSmsCodePresenter implements TGCheckSmsCodeContract.ICheckSmsCodePresenter {
    private TGCheckSmsCodeContract.ICheckSmsCodeView view;
    private TGCheckSmsCodeModel model;
    /**
     * Set once in the constructor and reused by every getCheckCode call.
     */
    private String phone;
    private String checkCode;

    public TGCheckSmsCodePresenter(TGCheckSmsCodeContract.ICheckSmsCodeView view, String phone, String checkCode) {
        this.view = view;
        this.phone = phone;
        this.checkCode = checkCode;
        model = new TGCheckSmsCodeModel();
    }

    @Override
    public void getCheckCode() {
        view.showProgress();
        model.getCheckCode(phone, checkCode, new TGOnHttpCallBack<TGSMSCode>() {
            @Override
            public void onSuccessful(TGSMSCode tgsmsCode) {
                view.hideProgress();
                if ("001".equals(tgsmsCode.getMsgCode())) {
                    view.showData(tgsmsCode);
                } else {
                    // A null message code also lands here, because the literal-first equals
                    // returns false rather than throwing.
                    view.showInfo(tgsmsCode.getErrMsg());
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
