package com.ixrebex.androidapp.http;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：按添加顺序组成 JSON 对象（req 参数）
 */
public class TGHttpParameters {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void add(String key, Object value) {
        params.put(key, value);
    }

    public String getJson(TGHttpParameters parameters) {
        return new Gson().toJson(parameters.params);
    }
}
