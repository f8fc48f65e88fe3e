/*
 * Exposes only ErrCode and ErrMsg through getters; nothing in the class ever assigns them.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：考试科目列表
 */
public class ExamSubjectListBean {

    private String ErrCode;
    private String ErrMsg;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }
}
