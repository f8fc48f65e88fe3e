/*
 * Exposes only ErrCode and ErrMsg through getters; nothing in the class ever assigns them.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：点播课（免费课）列表
 */
public class FreeClassListBean {

    private String ErrCode;
    private String ErrMsg;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }
}
