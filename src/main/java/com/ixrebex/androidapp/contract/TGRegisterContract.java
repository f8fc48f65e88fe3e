package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

//注册：获取短信验证码
public class TGRegisterContract {

    public interface IRegisterModel {
        void getYanZhengMa(String phone, TGOnHttpCallBack<TGSMSCode> callBack);
    }

    public interface IRegisterView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showData(TGSMSCode data);
    }

    public interface IRegisterPresenter {
        void getYanZhengMa();
    }
}
