package com.ixrebex.androidapp.been;

/**
 * 功能：添加收货地址请求体 (api/ReceiverAddress)
 */
public class AddAddressRequest {
}
