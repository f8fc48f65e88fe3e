package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：我的课程中的直播课列表（api/LiveClassList，IsMyClass），按组分
 */
public class MyClassResult {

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

        public List<LiveListsBean> getLiveLists() {
            return LiveLists;
        }

        public static class LiveListsBean {
            /** 1 直播中，只有 1 可点击进入 */
            private int Statue;
            private int LiveId;
            private String LiveName;
            private String Domain;
            private String Num;
            private String Code;
            private String ServiceType;
            private String WebUrl;
            private String ZhiBoUrl;
            private String LiveTime;
            private String EndTime;
            private String TeacherName;

            public int getStatue() {
                return Statue;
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
