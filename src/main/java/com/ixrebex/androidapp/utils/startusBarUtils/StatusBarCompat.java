package com.ixrebex.androidapp.utils.startusBarUtils;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏颜色与字体颜色
 */
public class StatusBarCompat {

    //设置状态栏背景色
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity != null) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    //状态栏文字为深色
    public static void StatusBarLightMode(Activity activity) {
        if (activity != null) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
