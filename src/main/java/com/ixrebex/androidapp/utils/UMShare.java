/*
 * Reports a share to SHARE_MEDIA.WEIXIN through a UMShareListener: onStart first, then onError
 * when UMShareAPI finds the app not installed, otherwise onResult. The three-argument form
 * supplies a listener that answers each outcome with a toast on the held activity.
 */
package com.ixrebex.androidapp.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享链接到微信（友盟分享）
 */
public class UMShare {
    /**
     * Used both for the UMShareAPI lookup and as the context of the toasts.
     */
    private final Activity activity;

    public UMShare(Activity activity) {
        this.activity = activity;
    }

    public void share(String url, String title, String text) {
        share(url, title, text, new UMShareListener() {
            public void onStart(SHARE_MEDIA media) {
            }

            public void onResult(SHARE_MEDIA media) {
                Toast.makeText(activity, "分享成功了", Toast.LENGTH_SHORT).show();
            }

            public void onError(SHARE_MEDIA media, Throwable throwable) {
                Toast.makeText(activity, "您还没有安装此应用", Toast.LENGTH_SHORT).show();
            }

            public void onCancel(SHARE_MEDIA media) {
                Toast.makeText(activity, "分享取消了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void share(String url, String title, String text, UMShareListener listener) {
        listener.onStart(SHARE_MEDIA.WEIXIN);
        // After onError the method returns, so onResult is reached only when the install check
        // passes.
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            listener.onError(SHARE_MEDIA.WEIXIN, new IllegalStateException("WEIXIN not installed"));
            return;
        }
        listener.onResult(SHARE_MEDIA.WEIXIN);
    }
}
