/*
 * Declares model, view and presenter interfaces for the password step. The model takes a user
 * name, password, interest id, channel and active id and returns a TGSMSCode, while the presenter
 * method takes no arguments at all.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

//注册：设置密码
public class TGPasswordSettingContract {

    public interface IPasswordSettingModel {
        void getPasswordSetting(String userName, String passWord, String interestId, String channel, String activeId, TGOnHttpCallBack<TGSMSCode> callBack);
    }

    public interface IPasswordSettingView {
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showData(TGSMSCode data);
    }

    public interface IPasswordSettingPresenter {
        void getPasswordSetting();
    }
}
