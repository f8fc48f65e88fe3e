/*
 * Response holder for the feedback-question list: a message code, an error message and a list of
 * InfoBean entries. Info has only a getter, so the list cannot be replaced through this class.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：问题反馈列表 (api/problemList)
 */
public class AnswerQuestionResult {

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
     * One feedback entry with its id, content, type name, add time as a String and an IsNew flag.
     * All fields are read-only here.
     */
    public static class InfoBean {
        private int ProblemId;
        private String Content;
        private String ProblemTypeName;
        private String AddTime;
        private boolean IsNew;

        public int getProblemId() {
            return ProblemId;
        }

        public String getContent() {
            return Content;
        }

        public String getProblemTypeName() {
            return ProblemTypeName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public boolean getIsNew() {
            return IsNew;
        }
    }
}
