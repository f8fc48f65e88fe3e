/*
 * Shows an advertisement popup that is sized to its content, centred on a parent view, and closed
 * by its close button. The constructor inflates the layout and wires the close button. show places
 * the popup. update(Configuration) re-centres a popup that is already showing.
 */
package com.ixrebex.androidapp.customView;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.Advertisement;

/**
 * 活动广告弹窗（api/AppADControl 开关为 1 时弹出）
 */
public class ActivitiesPopupWindow extends PopupWindow {
    public ActivitiesPopupWindow(Context context, Advertisement advertisement) {
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // open.
        super(LayoutInflater.from(context).inflate(R.layout.popup_activities, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    //横竖屏切换后重新居中
    public void update(Configuration newConfig) {
        if (isShowing()) {
            // Offsets 0,0 reapply the centred placement, and -1 for width and height keeps the
            // current size; a popup that is not showing is left alone.
            update(0, 0, -1, -1);
        }
    }
}
