/*
 * Response holder for the third-level directory under a year's exam questions: a message code, an
 * error message and a list of id and name pairs.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：年份试题下的三级目录
 */
public class CommonExamDirectory {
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

    /**
     * One directory node: an int Id and a display Name, both read-only.
     */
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
