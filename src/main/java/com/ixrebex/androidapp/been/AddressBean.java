/*
 * Response holder for province, city and district data that carries only a message code and an
 * error message, each with a getter and setter.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：收货地址省市区数据 (api/CityDate)
 */
public class AddressBean {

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
