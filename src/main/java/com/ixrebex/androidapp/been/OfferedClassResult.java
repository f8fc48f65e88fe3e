/*
 * Carries the list of classes that can be applied for again, each an int ClassId paired with a
 * display name. The message code and error message have setters, while Info and the entry fields
 * can only be read from Java code.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：可重读的授课列表 (api/ReApplyRead)
 */
public class OfferedClassResult {

    private String MsgCode;
    private String ErrMsg;
    private List<InfoBean> Info;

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

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        private int ClassId;
        private String ClassName;

        public int getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }
    }
}
