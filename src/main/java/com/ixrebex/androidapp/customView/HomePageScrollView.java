/*
 * A ScrollView subclass that adds no behaviour of its own; both constructors pass straight to
 * ScrollView, so it can be created in code or from layout XML.
 */
package com.ixrebex.androidapp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 首页的整页滚动容器
 */
public class HomePageScrollView extends ScrollView {

    public HomePageScrollView(Context context) {
        super(context);
    }

    public HomePageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
