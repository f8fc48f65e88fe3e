/*
 * Exposes only MsgCode and ErrMsg through getters; nothing in the class assigns them.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：首页正在直播/预约信息（api/LiveClassListFirst）
 */
public class LiveNowResult {

    private String MsgCode;
    private String ErrMsg;

    public String getMsgCode() {
        return MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }
}
