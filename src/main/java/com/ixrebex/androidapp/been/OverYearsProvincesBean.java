/*
 * Holds the provinces offered for past exam papers, each with a sort value, the RrovinceName
 * string and two counts, PeopleNumber and CoverCount. Unlike most result classes in this package,
 * every field at both levels has a setter, so the list and its entries can be built or edited from
 * Java code.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：历年真题省份列表
 */
public class OverYearsProvincesBean {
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

    public static class InfoBean {
        /**
         * ProvinceSort is only stored; nothing here sorts Info by it, so any ordering by this
         * value happens wherever the list is read.
         */
        private int ProvinceSort;
        private String RrovinceName;
        private int PeopleNumber;
        private int CoverCount;

        public int getProvinceSort() {
            return ProvinceSort;
        }

        public void setProvinceSort(int ProvinceSort) {
            this.ProvinceSort = ProvinceSort;
        }

        public String getRrovinceName() {
            return RrovinceName;
        }

        public void setRrovinceName(String RrovinceName) {
            this.RrovinceName = RrovinceName;
        }

        public int getPeopleNumber() {
            return PeopleNumber;
        }

        public void setPeopleNumber(int PeopleNumber) {
            this.PeopleNumber = PeopleNumber;
        }

        public int getCoverCount() {
            return CoverCount;
        }

        public void setCoverCount(int CoverCount) {
            this.CoverCount = CoverCount;
        }
    }
}
