/*
 * Response holder for the answer report: a message code, an error message and one InfoBean per
 * chapter with question counts and a correct rate.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：答题报告单个题目详解
 */
public class DataReportBean {
    private String MsgCode;
    private String ErrMsg;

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

    /**
     * Info is declared after the accessors and has only a getter, so the list cannot be replaced
     * through this class.
     */
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        //章节的做题数据
        private int SpecialID;
        private String Title;
        private int TotalNum;
        private int DoneNum;
        private int RightNum;
        /**
         * CorrectRate is an int, so it holds only whole values; this class does not compute it
         * from RightNum and DoneNum.
         */
        private int CorrectRate;

        public int getSpecialID() {
            return SpecialID;
        }

        public String getTitle() {
            return Title;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public int getDoneNum() {
            return DoneNum;
        }

        public int getRightNum() {
            return RightNum;
        }

        public int getCorrectRate() {
            return CorrectRate;
        }
    }
}
