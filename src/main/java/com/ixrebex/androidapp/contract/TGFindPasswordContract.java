/*
 * Model, view and presenter interfaces for requesting an SMS verification code by phone number.
 * The view gets the TGSMSCode result through showData.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class TGFindPasswordContract {

    public interface IFindPasswordModel {
        //验证码
        void getYanZhengMa(String phone, TGOnHttpCallBack<TGSMSCode> callBack);
    }

    public interface IFindPasswordView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showData(TGSMSCode data);
    }

    public interface IFindPasswordPresenter {
        /**
         * Takes no phone, so the implementation must supply it.
         */
        void getYanZhengMa();
    }
}
