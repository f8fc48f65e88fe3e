/*
 * Result of the red packet count request, where Info is a plain int rather than a list or object.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：红包次数 (api/RedPacketCount)
 */
public class RecommendGiftResult {

    private String MsgCode;
    private String ErrMsg;
    //可领取的红包次数
    private int Info;

    /**
     * Being a primitive int, the count reads as 0 if the field is never written, so an absent
     * count and a count of zero look the same.
     */
    public int getInfo() {
        return Info;
    }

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
