/*
 * Study record result, whose code field is named ErrCode rather than the MsgCode the other results
 * use.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：学习记录
 */
public class StudyRecordBean {

    private String ErrCode;
    private String ErrMsg;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }
}
