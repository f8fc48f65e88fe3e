/*
 * Checks whether a third-party app is installed by looking up its package name.
 */
package com.ixrebex.androidapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 第三方应用是否已安装
 */
public class ThirdpartyIsAvailable {

    //微信是否安装
    public static boolean isWeixinAvilible(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. That
            // exception is the "not installed" signal.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
