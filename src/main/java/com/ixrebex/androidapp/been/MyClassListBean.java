/*
 * Lists ClassList entries, each with a package id, a name, an int IsTop flag and an int ClassNum.
 * The entries are public and writable, while the error fields are read-only.
 */
package com.ixrebex.androidapp.been;

import java.util.List;

/**
 * 功能：我的课程列表（也是置顶操作的返回）
 */
public class MyClassListBean {

    private String ErrCode;
    private String ErrMsg;
    public List<ClassList> ClassList;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    /** 一个已购套餐 */
    public static class ClassList {
        public String PackageId;
        public String PackageName;
        /** 1 已置顶 */
        public int IsTop;
        public int ClassNum;
    }
}
