// Stand-in for the Alipay SDK (com.alipay.sdk), billing that is not rebuilt: it intercepts no URL,
// so nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        return false;
    }
}
