/*
 * A TextView subclass with no added behaviour; text layout is the platform TextView's, and both
 * constructors only forward to it.
 */
package com.ixrebex.androidapp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 小题题干文本
 */
public class JustifyTextView extends TextView {
    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
