/*
 * Holds answer reports. Each Info entry gives a paper's id and title, total time as a string, the
 * right count, an int correct rate, analysis strings, per-subject judge results and a tree of
 * special exam groups. Report fields all have setters, while group nodes are read-only. A group
 * node has the same shape as ReportItemData (name, total, right, children), so each group can
 * correspond to one tree item.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：答题报告
 */
public class TestReportBean {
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
        private int PaperID;
        private String Title;
        private String TotalUseTime;
        private int RightNum;
        /**
         * CorrectRate is an int here but a string in TiKuJiXiBean. Nothing here derives it from
         * RightNum, so the two agree only as far as the data makes them agree.
         */
        private int CorrectRate;
        private List<String> LstAnalysis;
        private List<LstTExamSubjectsBean> LstTExamSubjects;
        private List<LstTSpecialExamGroupBean> LstTSpecialExamGroup;

        public int getPaperID() {
            return PaperID;
        }

        public void setPaperID(int PaperID) {
            this.PaperID = PaperID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTotalUseTime() {
            return TotalUseTime;
        }

        public void setTotalUseTime(String TotalUseTime) {
            this.TotalUseTime = TotalUseTime;
        }

        public int getRightNum() {
            return RightNum;
        }

        public void setRightNum(int RightNum) {
            this.RightNum = RightNum;
        }

        public int getCorrectRate() {
            return CorrectRate;
        }

        public void setCorrectRate(int CorrectRate) {
            this.CorrectRate = CorrectRate;
        }

        public List<String> getLstAnalysis() {
            return LstAnalysis;
        }

        public void setLstAnalysis(List<String> LstAnalysis) {
            this.LstAnalysis = LstAnalysis;
        }

        public List<LstTExamSubjectsBean> getLstTExamSubjects() {
            return LstTExamSubjects;
        }

        public void setLstTExamSubjects(List<LstTExamSubjectsBean> LstTExamSubjects) {
            this.LstTExamSubjects = LstTExamSubjects;
        }

        public List<LstTSpecialExamGroupBean> getLstTSpecialExamGroup() {
            return LstTSpecialExamGroup;
        }

        public void setLstTSpecialExamGroup(List<LstTSpecialExamGroupBean> LstTSpecialExamGroup) {
            this.LstTSpecialExamGroup = LstTSpecialExamGroup;
        }

        /**
         * Per-subject result: DefineNO is a string label and JudgeResult an unchecked int. Despite
         * the shared name, this type is a different class from TiKuJiXiBean's
         * LstTExamSubjectsBean, and the two are not interchangeable.
         */
        public static class LstTExamSubjectsBean {
            private String DefineNO;
            private int JudgeResult;

            public String getDefineNO() {
                return DefineNO;
            }

            public void setDefineNO(String DefineNO) {
                this.DefineNO = DefineNO;
            }

            public int getJudgeResult() {
                return JudgeResult;
            }

            public void setJudgeResult(int JudgeResult) {
                this.JudgeResult = JudgeResult;
            }
        }

        /**
         * A group node in a tree of any depth: LstChild holds nodes of this same type, so walking
         * the tree is recursive. For a group with two subgroups that have no children, a full walk
         * visits three nodes. A walk has to stop at a null or empty LstChild.
         */
        public static class LstTSpecialExamGroupBean {
            private String GroupName;
            private int TotalNum;
            private int RightNum;
            private List<LstTSpecialExamGroupBean> LstChild;

            public String getGroupName() {
                return GroupName;
            }

            public int getTotalNum() {
                return TotalNum;
            }

            public int getRightNum() {
                return RightNum;
            }

            public List<LstTSpecialExamGroupBean> getLstChild() {
                return LstChild;
            }
        }
    }
}
