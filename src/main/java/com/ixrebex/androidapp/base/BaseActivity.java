package com.ixrebex.androidapp.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import com.ixrebex.androidapp.customView.CustomDialog;
import com.ixrebex.androidapp.http.TGConsts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类：EventBus 注册、界面跳转与公共对话框
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** 需要接收 EventBus 事件的界面返回 true */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /** EventBus 字符串事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
    }

    /** 重新加载数据 */
    protected void refreshData() {
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** 非 VIP 用户的提示 */
    protected void vipDialog(Context context) {
        new CustomDialog.Builder(context, 1)
                .setBody("您还不是VIP,不能下载和使用此功能哦")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).creatDialog().show();
    }

    /** 打开在线客服 */
    protected void toLeyu(String id) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TGConsts.LEYU_URL + "c=" + id)));
    }

    /** 打开本应用的系统设置页（权限被拒绝时） */
    protected void openAppDetails() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
