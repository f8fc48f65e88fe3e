/*
 * Generic response holder with MsgCode, MsgContent, Result and Info, all Strings and all readable
 * and settable.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：通用返回结果
 */
public class BaseResult {

    private String MsgCode;
    private String MsgContent;
    private String Result;
    /**
     * Info here is a plain String, unlike the object or list forms of Info in the other result
     * classes.
     */
    private String Info;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String MsgContent) {
        this.MsgContent = MsgContent;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }
}
