/*
 * Collects request fields in insertion order and turns them into the JSON string that the model
 * classes pass as the request argument. withUser seeds UserAuthKey and UserID from TGConfig.
 * Callers then add their own fields and finish with getJson.
 */
package com.ixrebex.androidapp.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：按添加顺序组成 JSON 对象（req 参数）
 */
public class TGHttpParameters {
    /**
     * LinkedHashMap keeps keys in the order add was called, so the JSON fields come out in that
     * order. Adding an existing key replaces its value but keeps its original position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    //带用户身份的参数：UserAuthKey、UserID，未登录时为空串
    public static TGHttpParameters withUser() {
        TGHttpParameters para = new TGHttpParameters();
        String userAuthKey = TGConfig.getUserAuthKey();
        String userId = TGConfig.getUserTableId();
        // An empty or null value from TGConfig becomes "", so a logged-out user still sends both
        // keys as strings.
        para.add("UserAuthKey", TextUtils.isEmpty(userAuthKey) ? "" : userAuthKey);
        para.add("UserID", TextUtils.isEmpty(userId) ? "" : userId);
        return para;
    }

    public void add(String key, Object value) {
        params.put(key, value);
    }

    public String getJson(TGHttpParameters parameters) {
        // Serializes the argument's map, not this instance's, so callers pass the same object, as
        // in para.getJson(para). Values keep their Java types: an int becomes a JSON number and a
        // String stays quoted.
        return new Gson().toJson(parameters.params);
    }
}
