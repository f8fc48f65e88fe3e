/*
 * Holds the detail of one problem as a list of entries, each a question or an answer with content,
 * an attachment string and an add time. The top-level fields have setters; entry fields are
 * read-only from Java code.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：问题详情 (api/problemDetail)
 */
public class ProblemDetailBean {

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

    /** 提问或回答 */
    public static class InfoBean {
        /**
         * Type is an unchecked int; no value is validated or mapped to a name here.
         */
        private int Type;
        private String Content;
        private String Attachment;
        /**
         * AddTime is a string, so ordering entries by time needs parsing outside this class.
         */
        private String AddTime;

        public int getType() {
            return Type;
        }

        public String getContent() {
            return Content;
        }

        public String getAttachment() {
            return Attachment;
        }

        public String getAddTime() {
            return AddTime;
        }
    }
}
