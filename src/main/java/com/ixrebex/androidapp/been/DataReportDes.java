/*
 * Response holder for the brief per-question analysis in the answer report: a message code, an
 * error message and a list of questions with each one's last result.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：答题报告单个题目简要解析
 */
public class DataReportDes {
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

    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * One question with its id, its content and JudgeResult; all three are read-only here.
     */
    public static class InfoBean {
        //章节里每题最近一次的作答：0 没做，1 对，2 错
        private int SbjId;
        private String SbjContent;
        private int JudgeResult;

        public int getSbjId() {
            return SbjId;
        }

        public String getSbjContent() {
            return SbjContent;
        }

        public int getJudgeResult() {
            return JudgeResult;
        }
    }
}
