/*
 * Reads boolean switches from the same preferences file as TGConfig. A missing key reads as false.
 */
package com.ixrebex.androidapp.utils;

/**
 * 简单的开关偏好，与 TGConfig 同一存储
 */
public class TGPreferences {
    public static boolean getBooleangerValue(String key) {
        return TGConfig.getBool(key, false);
    }
}
