/*
 * Holds directories, each with an id, a name and an ExamListBean list. Unlike most holders here,
 * every field has both a getter and a setter, so instances can be built or edited in code.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：栏目(科目和考试类别)数据
 */
public class LanMuData {

    private String MsgCode;
    private String ErrMsg;
    private List<LanMuList> LanMuList;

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

    public List<LanMuList> getLanMuList() {
        return LanMuList;
    }

    public void setLanMuList(List<LanMuList> LanMuList) {
        this.LanMuList = LanMuList;
    }

    /** 栏目 */
    public static class LanMuList {
        /**
         * Spelled DirectoryID here, while LRChooseClass and LikeClassBean use other spellings, so
         * these types cannot be matched up by field name.
         */
        private int DirectoryID;
        private String DirectoryName;
        private List<ExamListBean> ExamList;

        public int getDirectoryID() {
            return DirectoryID;
        }

        public void setDirectoryID(int DirectoryID) {
            this.DirectoryID = DirectoryID;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }

        public List<ExamListBean> getExamList() {
            return ExamList;
        }

        /**
         * Stores the given list by reference, so later changes to that list show through
         * getExamList.
         */
        public void setExamList(List<ExamListBean> ExamList) {
            this.ExamList = ExamList;
        }

        /** 栏目下的考试 */
        public static class ExamListBean {
        }
    }
}
