/*
 * Result of a text message code request, carrying only a settable message code and error message.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：短信验证码请求结果
 */
public class TGSMSCode {

    private String MsgCode;
    private String ErrMsg;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }
}
