/*
 * Pairs status strings with an InfoBean that holds an int MockState and a ReportId string. Every
 * field at both levels has a getter and a setter.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：报名模拟考试结果
 */
public class MockSingUpResult {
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
        this.Info = Info;
    }

    public static class InfoBean {
        private int MockState;
        /**
         * A string id; no code here links whether it is set to the value of MockState.
         */
        private String ReportId;

        public int getMockState() {
            return MockState;
        }

        public void setMockState(int MockState) {
            this.MockState = MockState;
        }

        public String getReportId() {
            return ReportId;
        }

        public void setReportId(String ReportId) {
            this.ReportId = ReportId;
        }
    }
}
