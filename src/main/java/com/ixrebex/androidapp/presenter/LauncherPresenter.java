/*
 * Loads system configuration for the launch screen through LauncherModel and hands the result to
 * the view. getConfig shows progress first, and each callback hides it before calling showConfig
 * with the returned TgConfigBean or onError with the failure text.
 */
package com.ixrebex.androidapp.presenter;

import com.ixrebex.androidapp.been.TgConfigBean;
import com.ixrebex.androidapp.contract.LauncherContract;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.LauncherModel;

/**
 * 描述：启动页
 */

public class LauncherPresenter implements LauncherContract.ILauncherPresenter {
    private LauncherContract.ILauncherModel model;
    private LauncherContract.ILauncherView view;

    public LauncherPresenter(LauncherContract.ILauncherView view) {
        this.view = view;
        this.model = new LauncherModel();
    }

    /**
     * @return void
     * @description: 获取系统配置
     */
    @Override
    public void getConfig() {
        view.showProgress();
        model.getConfig(new TGOnHttpCallBack<TgConfigBean>() {
            @Override
            public void onSuccessful(TgConfigBean tgConfigBean) {
                view.hideProgress();
                // The configuration bean is passed on without any code or null check.
                view.showConfig(tgConfigBean);
            }

            @Override
            public void onFaild(String error) {
                view.hideProgress();
                view.onError(error);
            }
        });
    }
}
