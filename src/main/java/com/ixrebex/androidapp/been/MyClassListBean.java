package com.ixrebex.androidapp.been;

/**
 * 功能：我的课程列表（也是置顶操作的返回）
 */
public class MyClassListBean {

    private String ErrCode;
    private String ErrMsg;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }
}
