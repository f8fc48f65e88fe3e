/*
 * Checks whether the app may post notifications, and offers a dialog that sends the user to the
 * system settings where notifications can be turned on.
 */
package com.ixrebex.androidapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.ixrebex.androidapp.customView.CustomDialog;

/**
 * 通知权限
 */
public class NotificationsUtils {

    //通知是否打开
    public static boolean notificationIsOpen(Context context) {
        // Reads the user's app-level notification switch through the support library, so the same
        // call works across platform versions.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    //提示打开通知，跳转到本应用的通知设置
    public static void otificationSettingDialog(final Activity activity) {
        // The dialog asks whether to open settings so that course reminders can be delivered.
        // Cancel only closes it.
        new CustomDialog.Builder(activity, 2)
                .setBody("预约课程需要打开通知，开课时提醒您，是否去设置？")
                .setOKText("去设置")
                .setCancleText("取消")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the activity leaves, so it is not left
                        // attached to the window.
                        dialog.dismiss();
                        // Opens the platform's per-app notification settings screen. The package
                        // name selects this app's page.
                        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        activity.startActivity(intent);
                    }
                })
                .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).creatDialog().show();
    }
}
