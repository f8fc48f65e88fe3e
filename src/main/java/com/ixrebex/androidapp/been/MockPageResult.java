/*
 * Info is a list of InfoBean entries, each with a paper id, title, time text, two int values and a
 * report id. The outer status fields have setters, but Info and every InfoBean field are
 * read-only, unlike MockBean's InfoBean.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：模拟考首页数据
 */
public class MockPageResult {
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

    /** 我的模考：一场模考 */
    public static class InfoBean {
        private int PaperId;
        private String ExamTitle;
        private String StrTime;
        private int Enroll;
        private int MockState;
        /**
         * A string, unlike the int PaperId; nothing here parses it.
         */
        private String ReportId;

        public int getPaperId() {
            return PaperId;
        }

        public String getExamTitle() {
            return ExamTitle;
        }

        public String getStrTime() {
            return StrTime;
        }

        public int getEnroll() {
            return Enroll;
        }

        public int getMockState() {
            return MockState;
        }

        public String getReportId() {
            return ReportId;
        }
    }
}
