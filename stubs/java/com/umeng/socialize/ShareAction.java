// Stand-in for the Umeng share SDK (com.umeng.socialize), a service that is not rebuilt: opening the
// share board reports that nothing was shared (onStart, then onCancel).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        if (callback != null) {
            callback.onStart(SHARE_MEDIA.WEIXIN);
            callback.onCancel(SHARE_MEDIA.WEIXIN);
        }
    }
}
