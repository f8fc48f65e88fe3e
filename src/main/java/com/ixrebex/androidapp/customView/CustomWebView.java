/*
 * A WebView set up for full web pages: DOM storage on, and pages scaled to fit the screen width.
 */
package com.ixrebex.androidapp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 应用内网页：开启 DOM 存储，可设置是否允许 js
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this shows the whole page width at first.
        settings.setLoadWithOverviewMode(true);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        // JavaScript stays at the WebView default, which is off, until this is called with true.
        getSettings().setJavaScriptEnabled(enabled);
    }
}
