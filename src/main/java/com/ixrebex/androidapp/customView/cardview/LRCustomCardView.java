/*
 * A CardView subclass adding no behaviour; both constructors forward to CardView so it can be
 * built in code or from layout XML.
 */
package com.ixrebex.androidapp.customView.cardview;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * 课程首页“上次听课”卡片
 */
public class LRCustomCardView extends CardView {

    public LRCustomCardView(Context context) {
        super(context);
    }

    public LRCustomCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
