/*
 * Models the open-class list as groups: Info holds one entry per live date, and each entry holds
 * that date's live classes with their status, ids, addresses, times and teacher name. Almost every
 * field is read-only from Java code. The one setter, setStatue on a live entry, lets a status
 * change, such as the 2 or 4 returned after booking, be written back into an entry that is already
 * listed.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：公开课列表（api/LiveClassList），按组分的直播课
 */
public class OpenClassResult {

    private String MsgCode;
    private String ErrMsg;
    private List<InfoBean> Info;

    public String getMsgCode() {
        return MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        /** 组标题：直播日期 */
        private String LiveDate;
        /** 不可为 null，列表直接读取 */
        private List<LiveListsBean> LiveLists;

        public String getLiveDate() {
            return LiveDate;
        }

        /**
         * Returns the field as it is; nothing here replaces an absent list with an empty one.
         */
        public List<LiveListsBean> getLiveLists() {
            return LiveLists;
        }

        /**
         * One live class. Its several address forms (WebUrl, ZhiBoUrl, WebUrlMP4, HighPath,
         * MidPath) are plain strings with no checking, so a null or empty one reaches callers
         * unchanged.
         */
        public static class LiveListsBean {
            /** 1 直播中，2 已预约，3 回放，4 未预约 */
            private int Statue;
            private int LiveId;
            private String LiveName;
            private String Domain;
            private String Num;
            private String Code;
            private String ServiceType;
            private String WebUrl;
            private String ZhiBoUrl;
            private String WebUrlMP4;
            private String HighPath;
            private String MidPath;
            /**
             * LiveTime and EndTime stay strings, so any comparison, sorting or formatting of these
             * times is done outside this class.
             */
            private String LiveTime;
            private String EndTime;
            private String TeacherName;

            public int getStatue() {
                return Statue;
            }

            /**
             * This is the only mutator on a live entry, so a status can be updated in place
             * without rebuilding the group list.
             */
            public void setStatue(int Statue) {
                this.Statue = Statue;
            }

            public int getLiveId() {
                return LiveId;
            }

            public String getLiveName() {
                return LiveName;
            }

            public String getDomain() {
                return Domain;
            }

            public String getNum() {
                return Num;
            }

            public String getCode() {
                return Code;
            }

            public String getServiceType() {
                return ServiceType;
            }

            public String getWebUrl() {
                return WebUrl;
            }

            public String getZhiBoUrl() {
                return ZhiBoUrl;
            }

            public String getWebUrlMP4() {
                return WebUrlMP4;
            }

            public String getHighPath() {
                return HighPath;
            }

            public String getMidPath() {
                return MidPath;
            }

            public String getLiveTime() {
                return LiveTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public String getTeacherName() {
                return TeacherName;
            }
        }
    }
}
