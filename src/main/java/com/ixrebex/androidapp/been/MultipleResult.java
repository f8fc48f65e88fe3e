package com.ixrebex.androidapp.been;

/**
 * 功能：上课视频头地址（api/LiveClassMultiple）
 */
public class MultipleResult {

    private String MsgCode;
    private String ErrMsg;

    public String getMsgCode() {
        return MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }
}
