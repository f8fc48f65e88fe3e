/*
 * Request body filled in one step by the constructor. Its five string fields are private with no
 * getters, so only code that reads private fields directly can see them.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：上传用户手机号的请求体（api/LiveRoom）
 */
public class MultipleRequest {

    private String UserTableId;
    private String UserAuthKey;
    private String LiveId;
    private String UserName;
    private String Phone;

    public MultipleRequest(String UserTableId, String UserAuthKey, String LiveId, String UserName, String Phone) {
        this.UserTableId = UserTableId;
        this.UserAuthKey = UserAuthKey;
        this.LiveId = LiveId;
        this.UserName = UserName;
        this.Phone = Phone;
    }
}
