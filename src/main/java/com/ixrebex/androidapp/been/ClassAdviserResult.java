/*
 * Response holder for the class adviser: a message code, an error message and one InfoBean with
 * the adviser's name, phone and WeiXin.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：班主任信息 (api/banzhuren)
 */
public class ClassAdviserResult {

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

    /**
     * Adviser details as three read-only Strings; Info itself has no setter either.
     */
    public static class InfoBean {
        private String Name;
        private String Phone;
        private String WeiXin;

        public String getName() {
            return Name;
        }

        public String getPhone() {
            return Phone;
        }

        public String getWeiXin() {
            return WeiXin;
        }
    }
}
