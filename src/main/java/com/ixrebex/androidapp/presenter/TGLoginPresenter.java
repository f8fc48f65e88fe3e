/*
 * Runs one login request with credentials fixed at construction and sends the outcome to the login
 * view. getLoginData can be called repeatedly and reuses the same phone, password, token ID and
 * token type each time. The context is passed straight through to TGLoginModel.
 */
package com.ixrebex.androidapp.presenter;

import android.content.Context;

import com.ixrebex.androidapp.been.TGLogin;
import com.ixrebex.androidapp.contract.TGLoginContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGLoginModel;

/**
 * 登录：成功(001)交给 showData，其余显示错误信息
 */
public class TGLoginPresenter implements TGLoginContract.ILoginPresenter {
    private Context context;
    private TGLoginContract.ILoginView view;
    private TGLoginContract.ILoginModel model;
    private String phone;
    private String password;
    private String tokenID;
    private int tokenType;

    /**
     * All login inputs are captured once here, so logging in with different credentials needs a
     * new presenter.
     */
    public TGLoginPresenter(Context context, TGLoginContract.ILoginView view, String phone, String password, String tokenID, int tokenType) {
        this.context = context;
        this.view = view;
        this.phone = phone;
        this.password = password;
        this.tokenID = tokenID;
        this.tokenType = tokenType;
        model = new TGLoginModel();
    }

    @Override
    public void getLoginData() {
        view.showProgress();
        model.getLoginData(context, phone, password, tokenID, tokenType, new TGOnHttpCallBack<TGLogin>() {
            @Override
            public void onSuccessful(TGLogin tgLogin) {
                view.hideProgress();
                // A reply that arrives but carries any code other than "001", including a null
                // code, counts as a login failure and shows its error message instead.
                if ("001".equals(tgLogin.getMsgCode())) {
                    view.showData(tgLogin);
                } else {
                    view.showInfo(tgLogin.getErrMsg());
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
