/*
 * Forwards page lifecycle events to Umeng analytics. Fragments are tracked by page name, and
 * activities by context through onResume and onPause.
 */
package com.ixrebex.androidapp.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 页面统计（友盟）
 */
public class StatisticsUtils {
    public static void startStatis4Fragment(String pageName) {
        // Should be paired with endStatis4Fragment using the same page name, so that the time
        // spent on the page is measured.
        MobclickAgent.onPageStart(pageName);
    }

    public static void endStatis4Fragment(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void startStatis4FragmentActivity(Context context) {
        // Should be paired with endStatis4FragmentActivity on the same context, in the activity's
        // resume and pause.
        MobclickAgent.onResume(context);
    }

    public static void endStatis4FragmentActivity(Context context) {
        MobclickAgent.onPause(context);
    }
}
