package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.contract.TGRegisterContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGRegisterModel;

/**
 * 注册获取验证码：成功(001)交给 showData，其余显示错误信息
 */
public class TGRegisterPresenter implements TGRegisterContract.IRegisterPresenter {
    private TGRegisterContract.IRegisterView view;
    private TGRegisterModel model;
    private String phone;

    public TGRegisterPresenter(TGRegisterContract.IRegisterView view, String phone) {
        this.view = view;
        this.phone = phone;
        model = new TGRegisterModel();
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
