// Stand-in for the Alipay SDK (com.alipay.sdk), billing that is not rebuilt: an H5 pay result; unpaid
// ("6001", cancelled) unless test code sets another.
package com.alipay.sdk.util;

public class H5PayResultModel {
    private String resultCode = "6001";
    private String returnUrl = "";

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
