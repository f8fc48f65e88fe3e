/*
 * Stores the code, error message and result string of a file upload; each field has a plain getter
 * and setter and no checks.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：问题图片上传结果 (api/uploadFiles)
 */
public class UploadFilesBean {

    private String MsgCode;
    private String ErrMsg;
    private String Info;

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

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }
}
