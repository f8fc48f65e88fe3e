/*
 * Holds status strings and a list of InfoBean entries, each with an order id, package name, title
 * and Url. Every field at both levels has a getter and a setter.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：我的协议列表 (api/XieYi)
 */
public class MyAgreementResult {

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

    /**
     * Stores the list by reference, without copying it.
     */
    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    /** 协议 */
    public static class InfoBean {
        /**
         * An int here, while DingDanInfo keeps OrderId as a string, so values from the two types
         * need converting before they can be compared.
         */
        private int OrderID;
        private String PackageName;
        private String XieyiTitle;
        private String Url;

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public String getXieyiTitle() {
            return XieyiTitle;
        }

        public void setXieyiTitle(String XieyiTitle) {
            this.XieyiTitle = XieyiTitle;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }
    }
}
