/*
 * Static window helpers for an Activity: one paints the status bar a given ARGB color, the other,
 * on API 23 and later only, switches its icons to dark for light backgrounds.
 */
package com.ixrebex.androidapp.utils.startusBarUtils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏颜色与文字颜色
 */
public class StatusBarCompat {

    //设置状态栏颜色
    public static void setStatusBarColor(Activity activity, int color) {
        // The window paints the status bar color only while it draws the system bar backgrounds,
        // so the flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    //状态栏文字设为深色（浅色背景）
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
