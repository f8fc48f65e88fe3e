/*
 * Result of booking or cancelling an open class, where Info carries only the new status code. That
 * code uses the same numbers as the Statue of OpenClassResult's live entries.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：公开课预约/取消预约的返回（api/Appointment）
 */
public class OpenAppointmentBean {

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

    public static class InfoBean {
        /** 新状态：2 已预约，4 未预约 */
        private int Statue;

        public int getStatue() {
            return Statue;
        }
    }
}
