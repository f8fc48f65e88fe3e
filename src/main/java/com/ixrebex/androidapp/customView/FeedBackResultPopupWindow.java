/*
 * A centred thank-you popup that fills the width and closes from its close button.
 */
package com.ixrebex.androidapp.customView;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixrebex.androidapp.R;

/**
 * 反馈提交后的感谢弹窗
 */
public class FeedBackResultPopupWindow extends PopupWindow {
    /**
     * Must be an Activity, because show casts it to reach the window's decor view.
     */
    private Context context;

    public FeedBackResultPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_feedback_result, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        getContentView().findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
