/*
 * Holds an order-list response as public, writable fields: two status strings and a list of
 * OrderList entries, each made of strings plus one boolean.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：订单列表
 */
public class DingDanInfo {

    public String MsgCode;
    public String ErrMsg;
    public List<OrderList> OrderList;

    /** 订单 */
    public static class OrderList {
        public String OrderId;
        public String ClassName;
        public String Cash;
        public String Time;
        public boolean IsExpire;
        public String State;
        public String KuaiDiStatus;
    }
}
