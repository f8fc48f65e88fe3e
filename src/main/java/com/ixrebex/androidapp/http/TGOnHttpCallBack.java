package com.ixrebex.androidapp.http;

/**
 *  接口基类
 * @param <T>
 */
public interface TGOnHttpCallBack<T> {
    //成功回调接口
    void onSuccessful(T models);
    //失败回调接口
    void onFaild(String message);
}
