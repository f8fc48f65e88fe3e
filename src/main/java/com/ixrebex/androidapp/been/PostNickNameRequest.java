package com.ixrebex.androidapp.been;

/**
 * 功能：上传昵称请求体 (api/Users)
 */
public class PostNickNameRequest {
}
