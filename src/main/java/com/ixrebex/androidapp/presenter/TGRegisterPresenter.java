/*
 * Registration presenter that reuses the whole find-password flow of TGFindPasswordPresenter. Only
 * the model differs, so verification codes come from TGRegisterModel.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.contract.TGRegisterContract;
import com.ixrebex.androidapp.model.TGRegisterModel;

/**
 * 注册获取验证码：与找回密码同一流程，用注册的验证码接口
 */
public class TGRegisterPresenter extends TGFindPasswordPresenter implements TGRegisterContract.IRegisterPresenter {

    public TGRegisterPresenter(TGRegisterContract.IRegisterView view, String phone) {
        super(view, phone, new TGRegisterModel());
    }
}
