/*
 * Holds status strings and an InfoBean with a single int flag. Every field is read-only, and
 * getInfo returns null unless Info was filled from outside.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：上课视频头地址（api/LiveClassMultiple）
 */
public class MultipleResult {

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
        /** 1 显示信息采集入口 */
        private int IsCollect;

        public int getIsCollect() {
            return IsCollect;
        }
    }
}
