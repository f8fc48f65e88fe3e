/*
 * A TextView subclass with only the two standard constructors; it adds no behaviour, so text wraps
 * the way a plain TextView does.
 */
package com.ixrebex.androidapp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 题干文本：按控件宽度自动换行显示
 */
public class AutoSplitTextView extends TextView {
    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
