package com.ixrebex.androidapp.been;

/**
 * 功能：题库个人做题数据
 */
public class TiKuSelfInfoBean {
    private String MsgCode;
    private String MsgContent;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String MsgContent) {
        this.MsgContent = MsgContent;
    }
}
