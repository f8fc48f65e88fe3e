package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

/**
 * 功能：确认短信验证码
 */

public class TGCheckSmsCodeContract {
    public interface ICheckSmsCodeModel {
        //初始化model层数据
        void getCheckCode(String phone,String checkCode, TGOnHttpCallBack<TGSMSCode> listener);

    }

    public interface ICheckSmsCodeView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //弹出消息
        void showInfo(String msg);
        //获取数据
        void showData(TGSMSCode data);
    }

    public interface ICheckSmsCodePresenter {

        /**
         * Takes no arguments, so the presenter gathers phone and checkCode from its own state.
         */
        void getCheckCode();//确认短信验证码

    }
}
