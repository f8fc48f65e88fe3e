/*
 * Request body for booking or cancelling an open class. It names the user, the live class by int
 * LiveId, matching LiveListsBean's LiveId type, and the action as a string, all fixed by the
 * constructor.
 */
package com.ixrebex.androidapp.been;

/**
 * 功能：公开课预约/取消预约的请求体（api/Appointment）
 */
public class TGOpenRequest {

    private String UserTableId;
    private String UserAuthKey;
    private int LiveId;
    /** "1" 预约，"0" 取消预约 */
    private String Type;

    public TGOpenRequest(String UserTableId, String UserAuthKey, int LiveId, String Type) {
        this.UserTableId = UserTableId;
        this.UserAuthKey = UserAuthKey;
        this.LiveId = LiveId;
        this.Type = Type;
    }
}
