package com.ixrebex.androidapp.been;

/**
 * 功能：重读申请提交请求体 (api/ReApplyRead)
 */
public class ApplyRereadSubmitRequest {
}
