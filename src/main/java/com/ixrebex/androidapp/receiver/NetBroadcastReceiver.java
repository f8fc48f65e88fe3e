/*
 * Receives connectivity-change broadcasts, reads the current network state through NetUtil, logs
 * it, and passes it to the listener that ClassCacheActivity has published in its static evevt
 * field, if one is set.
 */
package com.ixrebex.androidapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixrebex.androidapp.activity.ClassCacheActivity;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.NetUtil;

//接收网络状态变化的广播,这里我还封装了一个在网络状态变化时操作的接口,写在一个内部接口NetEvevt.java 中
public class NetBroadcastReceiver extends BroadcastReceiver {
    // 自定义接口
    public NetEvevt evevt_classcache = ClassCacheActivity.evevt;

    /**
     * The listener is read from ClassCacheActivity.evevt on each broadcast; null means the state
     * is only logged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        evevt_classcache = ClassCacheActivity.evevt;
        // 如果相等的话就说明网络状态发生了变化
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netWorkState = NetUtil.getNetWorkState(context);
            DebugUtil.i("NetBroadcastReceiver","网络状态"+netWorkState);
            // 接口回调传过去状态的类型
            if (evevt_classcache != null) {
                evevt_classcache.onNetChange(netWorkState);
            }
        }
    }

    // 自定义接口
    public interface NetEvevt {
        /**
         * Called on the thread running onReceive with the state code from NetUtil.getNetWorkState,
         * once for each connectivity broadcast while a listener is set.
         */
        void onNetChange(int netWorkState);
    }
}
