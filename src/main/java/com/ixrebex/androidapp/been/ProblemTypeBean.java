/*
 * Holds the problem categories, each an int Id paired with a display Name. The message code and
 * error message can be set, but Info and the entries have getters only, so they can only be filled
 * by writing the fields directly.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：问题分类列表 (api/problemClassify)
 */
public class ProblemTypeBean {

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
        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
