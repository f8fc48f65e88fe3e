package com.ixrebex.androidapp.contract;

import android.content.Context;

import com.ixrebex.androidapp.been.TGLogin;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGLoginContract {

    /**
     * This call also needs an Android Context. tokenType is an int, while tokenID is a String.
     */
    public interface ILoginModel {
        //登录数据
        void getLoginData(Context context,String phone, String password, String tokenID, int tokenType, TGOnHttpCallBack<TGLogin> callBack);
    }

    public interface ILoginView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showData(TGLogin data);
    }

    /**
     * Takes nothing, so the implementation must collect every model argument itself.
     */
    public interface ILoginPresenter {
        void getLoginData();
    }
}
