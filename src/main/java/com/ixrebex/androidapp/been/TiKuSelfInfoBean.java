/*
 * Holds a status code, a message and a nested block of personal practice figures. The figures are
 * all ints, and both Info on the outer class and every field of InfoBean have only getters, so
 * through this API the figures can be read but not set.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：题库个人做题数据
 */
public class TiKuSelfInfoBean {
    private String MsgCode;
    private String MsgContent;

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

    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public static class InfoBean {
        //做题数、答对数、正确率（%）、用时（秒）
        private int DoneNum;
        private int RightNum;
        /**
         * Unlike the String CorrectRate in TiKuKaoShiBean, this one is an int; an InfoBean that
         * was never filled reports 0 for every figure.
         */
        private int CorrectRate;
        private int UseTime;

        public int getDoneNum() {
            return DoneNum;
        }

        public int getRightNum() {
            return RightNum;
        }

        public int getCorrectRate() {
            return CorrectRate;
        }

        public int getUseTime() {
            return UseTime;
        }
    }
}
