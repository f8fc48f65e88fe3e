/*
 * Thin wrappers over Android logging. The d, i and w methods log only when TGConsts.IsDebug is
 * set.
 */
package com.ixrebex.androidapp.utils;

import android.util.Log;

import com.ixrebex.androidapp.http.TGConsts;

/**
 * 日志工具：调试模式下输出
 */
public class DebugUtil {
    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null", so Log is never given null.
        if (TGConsts.IsDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (TGConsts.IsDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (TGConsts.IsDebug) Log.w(tag, String.valueOf(msg));
    }

    /**
     * Errors are logged even when debug mode is off.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
