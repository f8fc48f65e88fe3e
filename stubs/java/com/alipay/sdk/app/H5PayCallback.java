// Stand-in for the Alipay SDK (com.alipay.sdk), billing that is not rebuilt: the H5 pay callback.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
