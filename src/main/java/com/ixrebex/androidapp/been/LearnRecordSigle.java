/*
 * Its Info holds a single expiry flag. Nothing here sets Info, so getInfo must be checked for null
 * before isExpire is called.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：单节课的学习记录（XueXi/Learn），用于判断课程是否过期
 */
public class LearnRecordSigle {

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
        /** 购买的课程已过期 */
        private boolean Expire;

        public boolean isExpire() {
            return Expire;
        }
    }
}
