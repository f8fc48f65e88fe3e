/*
 * Response holder for banner and popup details: a message code, an error message and a list of
 * InfoBean entries, with getters and setters for each level.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：广告banner及弹窗详情
 */
public class AppBannerDataResult {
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

    /**
     * One banner entry with an image, a link type, a link source, an IsShare flag and an activity
     * id. LinkType and IsShare are plain ints; this class gives their values no meaning, and every
     * field can be read and set.
     */
    public static class InfoBean {
        private String NewImage;
        private int LinkType;
        private String NewSrc;
        private int IsShare;
        private int ActivityId;

        public String getNewImage() {
            return NewImage;
        }

        public void setNewImage(String NewImage) {
            this.NewImage = NewImage;
        }

        public int getLinkType() {
            return LinkType;
        }

        public void setLinkType(int LinkType) {
            this.LinkType = LinkType;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public void setNewSrc(String NewSrc) {
            this.NewSrc = NewSrc;
        }

        public int getIsShare() {
            return IsShare;
        }

        public void setIsShare(int IsShare) {
            this.IsShare = IsShare;
        }

        public int getActivityId() {
            return ActivityId;
        }

        public void setActivityId(int ActivityId) {
            this.ActivityId = ActivityId;
        }
    }
}
