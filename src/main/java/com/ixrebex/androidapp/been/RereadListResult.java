/*
 * Holds the user's reread applications, each with an int id, the class name, a State code, its
 * display text StateName and an IsKnow flag. The top-level code and message can be set; entries
 * are read-only from Java code.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：重读申请列表 (api/ReApplyRead)
 */
public class RereadListResult {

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

    public static class InfoBean {
        private int ReApplyReadID;
        private String ClassName;
        /**
         * State and StateName arrive as a pair; nothing here derives one from the other or keeps
         * them consistent.
         */
        private int State;
        private String StateName;
        private boolean IsKnow;

        public int getReApplyReadID() {
            return ReApplyReadID;
        }

        public String getClassName() {
            return ClassName;
        }

        public int getState() {
            return State;
        }

        public String getStateName() {
            return StateName;
        }

        public boolean getIsKnow() {
            return IsKnow;
        }
    }
}
