/*
 * Carries the status code, message and an extra string returned by a question-bank action, and
 * only stores and returns them. Unlike TiKuKaoShiBean, it does not implement Serializable.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：题库操作结果（交卷、收藏、纠错等）
 */
public class TiKuResult {
    private String MsgCode;
    private String MsgContent;
    private String ExtData;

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

    public String getExtData() {
        return ExtData;
    }

    public void setExtData(String ExtData) {
        this.ExtData = ExtData;
    }
}
