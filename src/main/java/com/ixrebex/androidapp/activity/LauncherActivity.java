/*
 * Startup screen that asks LauncherPresenter for the global config and then routes the user on.
 * The success callback showConfig and the failure callback onError both end in goNext, so a failed
 * request never blocks startup. The presenter calls showProgress and hideProgress around the
 * request.
 */
package com.ixrebex.androidapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.TgConfigBean;
import com.ixrebex.androidapp.contract.LauncherContract;
import com.ixrebex.androidapp.presenter.LauncherPresenter;
import com.ixrebex.androidapp.utils.TGConfig;

/**
 * 启动页：获取全局配置后，已登录进首页，未登录进引导页
 */
public class LauncherActivity extends BaseActivity implements LauncherContract.ILauncherView {
    private ProgressBar mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        mProgress = findViewById(R.id.pb_launcher);
        new LauncherPresenter(this).getConfig();
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onError(String msg) {
        // 配置获取失败也继续进入
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        goNext();
    }

    @Override
    public void showConfig(TgConfigBean configBean) {
        // A message appears only when msgCode differs from "001" and errMsg is non-empty.
        // Navigation continues either way.
        if (!"001".equals(configBean.getMsgCode()) && !TextUtils.isEmpty(configBean.getErrMsg())) {
            Toast.makeText(this, configBean.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
        goNext();
    }

    private void goNext() {
        // Calling finish() after starting the next screen removes this one from the back stack, so
        // Back cannot return here.
        readyGo(TGConfig.getIsLogin() ? MainActivity.class : LoginGuidanceActivity.class);
        finish();
    }
}
