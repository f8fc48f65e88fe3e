/*
 * Process-wide singleton that forwards intents to the support library's LocalBroadcastManager, so
 * push messages reach receivers inside this app only. Get it with getInstance, then call
 * sendBroadcast.
 */
package com.ixrebex.androidapp.jpush;

import android.content.Context;
import android.content.Intent;

/**
 * 推送消息的应用内广播，交给 support 库的 LocalBroadcastManager 发送
 */
public final class LocalBroadcastManager {
    private static LocalBroadcastManager mInstance;
    private final android.support.v4.content.LocalBroadcastManager mManager;

    private LocalBroadcastManager(Context context) {
        mManager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (mInstance == null) {
            // Holds the application context, so the singleton never keeps an Activity alive. The
            // context passed on the first call wins, and later contexts are ignored. synchronized
            // keeps two threads from creating separate instances.
            mInstance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public boolean sendBroadcast(Intent intent) {
        // Returns true if at least one registered receiver matched the intent.
        return mManager.sendBroadcast(intent);
    }
}
