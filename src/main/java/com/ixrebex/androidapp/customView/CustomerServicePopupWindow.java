/*
 * A bottom popup with a call button and a cancel button, showing one of two messages. The
 * constructor reads the service number from resources, puts it on the call button, and makes a tap
 * open the dialer with that number. show and showLogout both go through showWith, which sets the
 * message and shows the popup at the bottom of the activity window.
 */
package com.ixrebex.androidapp.customView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrebex.androidapp.R;

/**
 * 客服弹窗：拨打客服电话；注销账号时提示联系客服
 */
public class CustomerServicePopupWindow extends PopupWindow {
    /**
     * Must be an Activity, because showWith casts it to reach the window's decor view.
     */
    private Context context;

    public CustomerServicePopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_customer_service, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        // The same number is used for the button text and for the dial URI, so the two always
        // match.
        final String tel = context.getString(R.string.service_tel);
        ((TextView) getContentView().findViewById(R.id.btn_call)).setText("拨打客服电话 " + tel);
        getContentView().findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                CustomerServicePopupWindow.this.context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                dismiss();
            }
        });
        getContentView().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //客服
    public void show() {
        showWith("如有疑问，请联系客服");
    }

    //注销账号
    public void showLogout() {
        showWith("注销账号请联系客服办理");
    }

    private void showWith(String message) {
        ((TextView) getContentView().findViewById(R.id.tv_message)).setText(message);
        // The popup is anchored to the decor view so that it sits at the bottom of the whole
        // window.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
