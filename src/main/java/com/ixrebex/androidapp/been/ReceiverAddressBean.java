/*
 * Result of the address request; as declared, it carries only a message code and an error message,
 * both with getters and setters.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：用户收货地址列表 (api/CityDate)
 */
public class ReceiverAddressBean {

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
