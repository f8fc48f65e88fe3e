/*
 * Exposes only MsgCode and ErrMsg through getters; nothing in the class ever assigns them.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：火爆课程列表（api/Elective）
 */
public class ElectiveListResult {

    private String MsgCode;
    private String ErrMsg;

    public String getMsgCode() {
        return MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }
}
