/*
 * Declares the roles for fetching app configuration. The presenter call takes no arguments, the
 * model returns a TgConfigBean through its callback, and the view gets it via showConfig or gets
 * an error string.
 */
package com.ixrebex.androidapp.contract;

import com.ixrebex.androidapp.been.TgConfigBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;

public class LauncherContract {
    public interface ILauncherModel {
        //初始化model层数据
        void getConfig(TGOnHttpCallBack<TgConfigBean> listener);
    }

    public interface ILauncherView {
        //显示loading
        void showProgress();

        //隐藏loading
        void hideProgress();

        //显示异常
        void onError(String msg);

        //获取数据
        void showConfig(TgConfigBean config);
    }

    public interface ILauncherPresenter {

        void getConfig();
    }
}
