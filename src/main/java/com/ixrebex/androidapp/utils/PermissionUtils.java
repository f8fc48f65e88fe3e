/*
 * Checks runtime permissions. The necessary set is external storage read and write access.
 */
package com.ixrebex.androidapp.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查
 */
public class PermissionUtils {
    //必需权限：存储
    public static final String[] PERMISSION_NECESSARY = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //是否已有全部权限
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission that is not granted. With no permissions passed,
        // the loop is skipped and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
