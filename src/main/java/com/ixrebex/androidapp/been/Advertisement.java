/*
 * Read-only response holder for the launch popup: MsgCode, ErrMsg and an InfoBean whose Switch
 * value decides the popup.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：启动广告/活动弹窗数据（api/AppADControl）
 */
public class Advertisement {

    private String MsgCode;
    private String ErrMsg;
    private InfoBean Info;

    public String getMsgCode() {
        return MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public InfoBean getInfo() {
        return Info;
    }

    /**
     * Has no setters, so Switch cannot be set through this class's own methods.
     */
    public static class InfoBean {
        /** 1 时弹出广告 */
        private int Switch;

        public int getSwitch() {
            return Switch;
        }
    }
}
