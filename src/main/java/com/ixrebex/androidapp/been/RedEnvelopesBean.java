/*
 * Holds red packet records: a separate TotalCount int and the Info list, whose entries keep title,
 * amount and add time as strings. Nothing here ties TotalCount to the size of Info, so a total
 * taken from TotalCount and one counted from the list can differ.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：红包纪录 (api/MyRedPacketList)
 */
public class RedEnvelopesBean {

    private String MsgCode;
    private String ErrMsg;
    private int TotalCount;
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

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    /** 红包 */
    public static class InfoBean {
        private String Title;
        /**
         * Money is a string, so summing or comparing amounts needs parsing first; "1.50" is text
         * until converted.
         */
        private String Money;
        private String AddTime;

        public String getTitle() {
            return Title;
        }

        public String getMoney() {
            return Money;
        }

        public String getAddTime() {
            return AddTime;
        }
    }
}
