/*
 * Handles JPush broadcasts. It stores the registration ID, forwards custom messages to in-app
 * listeners while the main screen is in front, and opens a screen chosen by the notification's
 * extras when the user taps a notification. onReceive dispatches on the intent action, and each
 * branch reads its data from the intent's extras bundle. Any exception raised while dispatching is
 * logged and swallowed, so a malformed broadcast does not escape the receiver.
 */
package com.ixrebex.androidapp.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrebex.androidapp.activity.ActivePageActivity;
import com.ixrebex.androidapp.activity.MainActivity;
import com.ixrebex.androidapp.activity.MyClassListActivity;
import com.ixrebex.androidapp.activity.OpenClassListActivity;
import com.ixrebex.androidapp.jpush.LocalBroadcastManager;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.ExampleUtil;
import com.ixrebex.androidapp.utils.TGConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义 JPush 接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";

    private NotificationManager nm;
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        // The notification service is looked up on the first broadcast this instance receives and
        // reused afterwards.
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        try {
            // A broadcast without extras leaves bundle null; the exception this causes in any
            // branch that reads it lands in the catch below and is only logged.
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                // A missing registration key makes getString return null, and that null is passed
                // to TGConfig unchanged.
                TGConfig.setJPushRegistrationID(regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                receivingNotification(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                openNotification(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {
            DebugUtil.e(TAG, e.toString());
        }
    }

    private void receivingNotification(Context context, Bundle bundle) {

    }

    /**
     * 打开通知，自定义
     */
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        JSONObject mJSnotificationExtras;
        String pushType;
        String linkUrl;
        // If the extras are missing or are not valid JSON, a warning is logged and the method
        // returns without opening any screen.
        try {
            mJSnotificationExtras = new JSONObject(extras);
            // optString yields an empty string for a missing key, so a notification without
            // PushType falls to the default case and opens nothing.
            pushType = mJSnotificationExtras.optString("PushType");
            linkUrl = mJSnotificationExtras.optString("LinkUrl");
        } catch (Exception e) {
            DebugUtil.w(TAG, "Unexpected: extras is not a valid json");
            return;
        }

        // PushType is mapped to an internal type: "1" gives 2 (open class list), "2" gives 1 (my
        // class list) and "3" gives 0 (active page); any other value leaves -1, which matches no
        // case below.
        int type = -1;
        switch (pushType) {
            case "1":
                type = 2;
                break;
            case "2":
                type = 1;
                break;
            case "3": // 点击打开活动页
                type = 0;
                break;
            default:
                break;
        }

        switch (type) {
            case 0:
                Intent activePage = new Intent(context, ActivePageActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // receiver's context rather than from an activity; each branch sets it for this
                // reason.
                activePage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The link URL travels under the extra key "3", and JPUSH_TAG marks the launch as
                // coming from a push, so the target screen must read these same keys.
                activePage.putExtra("3", linkUrl);
                activePage.putExtra("JPUSH_TAG", true);
                context.startActivity(activePage);
                break;
            case 1:
                Intent liveType = new Intent(context, MyClassListActivity.class);
                liveType.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                liveType.putExtra("JPUSH_TAG", true);
                context.startActivity(liveType);
                break;
            case 2:
                Intent classroom = new Intent(context, OpenClassListActivity.class);
                classroom.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                classroom.putExtra("JPUSH_TAG", true);
                context.startActivity(classroom);
                break;
        }
    }

    // 消息接收
    private void processCustomMessage(Context context, Bundle bundle) {

        // Custom messages are forwarded only while MainActivity reports itself in the foreground;
        // otherwise they are dropped.
        if (MainActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // extras is attached only when it is non-empty text that parses as a JSON object with
            // at least one key. A parse error just leaves it off, and the message is still sent.
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            // The broadcast goes through the app's own LocalBroadcastManager, so only receivers
            // registered there for this action see it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }

    }
}
