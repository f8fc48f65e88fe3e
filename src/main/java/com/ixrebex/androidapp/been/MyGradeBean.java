/*
 * Holds status strings and an InfoBean with a level name and an int Score. The status fields have
 * setters, but Info and its fields do not, so that part is read-only to callers. getInfo stays
 * null unless Info is filled from outside.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：用户等级数据 (api/UserLevel)
 */
public class MyGradeBean {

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

    public static class InfoBean {
        private String LevelName;
        private int Score;

        public String getLevelName() {
            return LevelName;
        }

        public int getScore() {
            return Score;
        }
    }
}
