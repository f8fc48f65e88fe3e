/*
 * Generic wrapper pairing an error code and message with a payload of type T. All three are
 * read-only and stay null until filled from outside.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：NewApp 接口的通用返回，数据在 ResultData 中（如 LRBaseHttpObjectBean&lt;LRCourse&gt;）
 */
public class LRBaseHttpObjectBean<T> {

    /** "100" 表示登录失效 */
    private String ErrCode;
    /** 非空即为错误信息 */
    private String ErrMsg;
    private T ResultData;

    public String getErrCode() {
        return ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public T getResultData() {
        return ResultData;
    }
}
