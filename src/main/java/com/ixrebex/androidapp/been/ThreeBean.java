/*
 * Holds a directory tree. Each InfoBean node has an id, a name, an exam id, total and done counts,
 * and LstChild nodes of the same type, which is how the levels nest. The whole list can be
 * replaced through setInfo, but nodes are read-only from Java code.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：专项练习、错题、收藏的三级目录
 */
public class ThreeBean {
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

    public static class InfoBean {
        private int ID;
        private String Name;
        private int ExamID;
        /**
         * TotalNum and DoneNum are independent ints. With 20 and 5, a "5/20" display reads both
         * exactly as sent, and nothing here checks that DoneNum stays at or below TotalNum.
         */
        private int TotalNum;
        private int DoneNum;
        private List<InfoBean> LstChild;

        public int getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public int getExamID() {
            return ExamID;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public int getDoneNum() {
            return DoneNum;
        }

        public List<InfoBean> getLstChild() {
            return LstChild;
        }
    }
}
