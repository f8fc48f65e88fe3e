/*
 * Request body for a reread application. The four fields are set only through the constructor and
 * have no getters or setters.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：重读申请提交请求体 (api/ReApplyRead)
 */
public class ApplyRereadSubmitRequest {
    private int UserId;
    private int ClassId;
    private String Reason;
    private String ImgUrl;

    public ApplyRereadSubmitRequest(int UserId, int ClassId, String Reason, String ImgUrl) {
        this.UserId = UserId;
        this.ClassId = ClassId;
        this.Reason = Reason;
        this.ImgUrl = ImgUrl;
    }
}
