/*
 * An AppCompatEditText with the two standard constructors and no added behaviour, used as the chat
 * input box.
 */
package com.ixrebex.androidapp.customView.EmotionKeyBoard;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 聊天输入框
 */
public class EmotionEditText extends AppCompatEditText {
    public EmotionEditText(Context context) {
        super(context);
    }

    public EmotionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
