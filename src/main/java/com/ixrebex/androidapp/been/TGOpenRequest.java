package com.ixrebex.androidapp.been;

/**
 * 功能：公开课预约/取消预约的请求体（api/Appointment）
 */
public class TGOpenRequest {
}
