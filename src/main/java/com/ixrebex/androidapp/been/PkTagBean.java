/*
 * Holds the live-class tag response: a message code, an error message and a list of tag entries.
 * InfoBean declares no fields, so a tag entry carries no readable data through this class.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：直播分类标签 (api/pkTg)
 */
public class PkTagBean {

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

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    /** 标签 */
    public static class InfoBean {
    }
}
