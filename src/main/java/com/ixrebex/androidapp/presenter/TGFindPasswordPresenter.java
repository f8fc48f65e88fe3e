/*
 * Requests an SMS verification code for a phone number captured at construction. The public
 * constructor wires in a TGFindPasswordModel, while the protected one accepts any
 * IFindPasswordModel. This lets a subclass reuse the same progress and reply handling against a
 * different request.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.contract.TGFindPasswordContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGFindPasswordModel;

/**
 * 获取短信验证码（找回密码；注册用同一流程、另一个 model）：成功(001)交给 showData，其余显示错误信息
 */
public class TGFindPasswordPresenter implements TGFindPasswordContract.IFindPasswordPresenter {
    private TGFindPasswordContract.IFindPasswordView view;
    private TGFindPasswordContract.IFindPasswordModel model;
    private String phone;

    public TGFindPasswordPresenter(TGFindPasswordContract.IFindPasswordView view, String phone) {
        this(view, phone, new TGFindPasswordModel());
    }

    /**
     * Entry point for subclasses; the model is stored as given and used by every getYanZhengMa
     * call.
     */
    protected TGFindPasswordPresenter(TGFindPasswordContract.IFindPasswordView view, String phone,
                                      TGFindPasswordContract.IFindPasswordModel model) {
        this.view = view;
        this.phone = phone;
        this.model = model;
    }

    @Override
    public void getYanZhengMa() {
        view.showProgress();
        model.getYanZhengMa(phone, new TGOnHttpCallBack<TGSMSCode>() {
            @Override
            public void onSuccessful(TGSMSCode tgsmsCode) {
                view.hideProgress();
                if ("001".equals(tgsmsCode.getMsgCode())) {
                    view.showData(tgsmsCode);
                } else {
                    // A null message code also takes this branch, because the literal-first equals
                    // returns false.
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
