/*
 * Stores the status code, error message and image address of a picture upload; the address has
 * only a getter, so it cannot be set through this class.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：图片上传结果 (api/Upload)
 */
public class UploadPictureDataResult {

    private String MsgCode;
    private String ErrMsg;
    //图片地址
    private String Info;

    public String getInfo() {
        return Info;
    }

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
}
