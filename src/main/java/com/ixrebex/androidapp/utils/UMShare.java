package com.ixrebex.androidapp.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享：打开分享面板分享链接
 */
public class UMShare {
    private Activity activity;

    public UMShare(Activity activity) {
        this.activity = activity;
    }

    public void share(String url, String title, String summary) {
        // 默认回调只提示结果
        share(url, title, summary, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(activity, "分享成功了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(activity, "分享失败了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(activity, "分享取消了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void share(String url, String title, String summary, UMShareListener listener) {
        new ShareAction(activity).withText(title + "\n" + summary + "\n" + url).setCallback(listener).open();
    }
}
