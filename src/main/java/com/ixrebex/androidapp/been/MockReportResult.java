/*
 * Holds only a status code and an error message, both readable and writable; the class has no
 * report fields of its own.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：模拟考报告
 */
public class MockReportResult {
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
