package com.ixrebex.androidapp.been;

/**
 * 功能：上传用户手机号的请求体（api/LiveRoom）
 */
public class MultipleRequest {
}
