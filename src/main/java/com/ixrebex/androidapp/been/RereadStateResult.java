/*
 * Result of checking a reread application: Info holds a CanApply flag and a Notice text. If
 * CanApply is never written, it stays false, the Java default for boolean.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：重读申请状态 (api/ApplyReread)
 */
public class RereadStateResult {

    private String MsgCode;
    private String ErrMsg;
    private InfoBean Info;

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

    public InfoBean getInfo() {
        return Info;
    }

    public static class InfoBean {
        private boolean CanApply;
        private String Notice;

        public boolean getCanApply() {
            return CanApply;
        }

        public String getNotice() {
            return Notice;
        }
    }
}
