/*
 * Holds status strings and an InfoBean with title and time text, an image URL, three int values
 * and a list of MockMessageBean entries. Every field at every level has a getter and a setter, so
 * the whole tree can be read, built or changed in code. Nothing validates values: each setter
 * stores exactly what it receives.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：模拟考试卷信息
 */
public class MockBean {
    private String MsgCode;
    private String ErrMsg;
    private InfoBean Info;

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

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        // Replaces the whole nested object, so callers still holding the old InfoBean keep seeing
        // its old values.
        this.Info = Info;
    }

    /**
     * Static nested class, so an InfoBean needs no enclosing MockBean and can be created on its
     * own.
     */
    public static class InfoBean {
        private String StrTimeTitle;
        private String StrTime;
        private String ImgUrl;
        /**
         * Enroll, MockState and NowTime are plain ints with no named constants or checks here, so
         * their meaning is left to callers.
         */
        private int Enroll;
        private int MockState;
        /**
         * Stored as an int, not a long, so any value must fit in the int range, up to 2147483647.
         */
        private int NowTime;
        private List<MockMessageBean> MockMessage;

        public String getStrTimeTitle() {
            return StrTimeTitle;
        }

        public void setStrTimeTitle(String StrTimeTitle) {
            this.StrTimeTitle = StrTimeTitle;
        }

        public String getStrTime() {
            return StrTime;
        }

        public void setStrTime(String StrTime) {
            this.StrTime = StrTime;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getEnroll() {
            return Enroll;
        }

        public void setEnroll(int Enroll) {
            this.Enroll = Enroll;
        }

        public int getMockState() {
            return MockState;
        }

        public void setMockState(int MockState) {
            this.MockState = MockState;
        }

        public int getNowTime() {
            return NowTime;
        }

        public void setNowTime(int NowTime) {
            this.NowTime = NowTime;
        }

        public List<MockMessageBean> getMockMessage() {
            return MockMessage;
        }

        /**
         * Stores the list by reference; a null is not replaced with an empty list.
         */
        public void setMockMessage(List<MockMessageBean> MockMessage) {
            this.MockMessage = MockMessage;
        }

        public static class MockMessageBean {
            private int PaperId;
            private String ExamTitle;
            private String ExaminationNotes;
            /**
             * Kept per message, separate from InfoBean's Enroll; neither value is derived from the
             * other.
             */
            private int EnrolmentNum;
            /**
             * PackageIdStr is a string while PaperId is an int; no conversion between them happens
             * here.
             */
            private String PackageIdStr;
            private String PackageTitle;

            public int getPaperId() {
                return PaperId;
            }

            public void setPaperId(int PaperId) {
                this.PaperId = PaperId;
            }

            public String getExamTitle() {
                return ExamTitle;
            }

            public void setExamTitle(String ExamTitle) {
                this.ExamTitle = ExamTitle;
            }

            public String getExaminationNotes() {
                return ExaminationNotes;
            }

            public void setExaminationNotes(String ExaminationNotes) {
                this.ExaminationNotes = ExaminationNotes;
            }

            public int getEnrolmentNum() {
                return EnrolmentNum;
            }

            public void setEnrolmentNum(int EnrolmentNum) {
                this.EnrolmentNum = EnrolmentNum;
            }

            public String getPackageIdStr() {
                return PackageIdStr;
            }

            public void setPackageIdStr(String PackageIdStr) {
                this.PackageIdStr = PackageIdStr;
            }

            public String getPackageTitle() {
                return PackageTitle;
            }

            public void setPackageTitle(String PackageTitle) {
                this.PackageTitle = PackageTitle;
            }
        }
    }
}
