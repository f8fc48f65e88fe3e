package com.ixrebex.androidapp.been;

/**
 * 功能：通用返回结果 (api/ 接口)
 */
public class BaseResultNew {

    public String MsgCode;
    public String ErrMsg;
}
