/*
 * Holds a province's list of exam papers. Unlike the Info-based results in this package, it
 * reports its text as MsgContent, carries an extra ExtData string and puts the papers in
 * ListContainer. Every field at both levels has a getter and a setter, so entries can be changed
 * after loading.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：省份试卷列表
 */
public class QuestionListBean {
    private String MsgCode;
    private String MsgContent;
    private String ExtData;
    private List<ListContainerBean> ListContainer;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String MsgContent) {
        this.MsgContent = MsgContent;
    }

    public String getExtData() {
        return ExtData;
    }

    public void setExtData(String ExtData) {
        this.ExtData = ExtData;
    }

    public List<ListContainerBean> getListContainer() {
        return ListContainer;
    }

    public void setListContainer(List<ListContainerBean> ListContainer) {
        this.ListContainer = ListContainer;
    }

    /**
     * One paper. OperateStatus and IsVip are ints with no range checks, and DownUrl is a plain
     * string, so null or unexpected values pass through to callers unchanged.
     */
    public static class ListContainerBean {
        private int PaperID;
        private String PaperName;
        private int OperateStatus;
        private int IsVip;
        private String DownUrl;

        public int getPaperID() {
            return PaperID;
        }

        public void setPaperID(int PaperID) {
            this.PaperID = PaperID;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public int getOperateStatus() {
            return OperateStatus;
        }

        public void setOperateStatus(int OperateStatus) {
            this.OperateStatus = OperateStatus;
        }

        public int getIsVip() {
            return IsVip;
        }

        public void setIsVip(int IsVip) {
            this.IsVip = IsVip;
        }

        public String getDownUrl() {
            return DownUrl;
        }

        public void setDownUrl(String DownUrl) {
            this.DownUrl = DownUrl;
        }
    }
}
