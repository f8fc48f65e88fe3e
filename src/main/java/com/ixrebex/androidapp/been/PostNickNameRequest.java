/*
 * Request body for uploading a nickname. Its three strings are fixed by the constructor and have
 * no getters, so they can only be read reflectively.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：上传昵称请求体 (api/Users)
 */
public class PostNickNameRequest {

    private String UserTableId;
    private String UserAuthKey;
    private String NickName;

    public PostNickNameRequest(String UserTableId, String UserAuthKey, String NickName) {
        this.UserTableId = UserTableId;
        this.UserAuthKey = UserAuthKey;
        this.NickName = NickName;
    }
}
