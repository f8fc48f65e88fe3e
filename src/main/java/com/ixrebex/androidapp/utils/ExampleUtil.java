/*
 * Small helpers: a blank-string test and a short toast.
 */
package com.ixrebex.androidapp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 通用小工具
 */
public class ExampleUtil {
    public static boolean isEmpty(String s) {
        // A string of only whitespace also counts as empty.
        return s == null || s.trim().length() == 0;
    }

    public static void showToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
