/*
 * Response holder for a recommended activity: a message code, an error message and one InfoBean
 * with the activity's id, name, image, link and the IsEnabled and TargetUser flags. It only stores
 * values and has no logic.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：推荐活动 (api/Activity)
 */
public class ActivitiesResult {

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

    /** 活动信息 */
    public static class InfoBean {
        /**
         * In InfoBean only IsEnabled and TargetUser have setters; the id, name, image and link
         * fields can be read but not set through its own methods.
         */
        private int IsEnabled;
        private int TargetUser;
        private int ActivityId;
        private String ActivityName;
        private String ImgUrl;
        private String NewSrc;

        public int getActivityId() {
            return ActivityId;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public int getIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(int IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public int getTargetUser() {
            return TargetUser;
        }

        public void setTargetUser(int TargetUser) {
            this.TargetUser = TargetUser;
        }
    }
}
