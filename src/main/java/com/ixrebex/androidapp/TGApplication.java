/*
 * Runs TGConfig.init with the application once at process start, before any activity is created,
 * so every screen can read the shared configuration.
 */
package com.ixrebex.androidapp;

import android.app.Application;

import com.ixrebex.androidapp.utils.TGConfig;

/**
 * 应用入口：初始化全局配置
 */
public class TGApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        TGConfig.init(this);
    }
}
