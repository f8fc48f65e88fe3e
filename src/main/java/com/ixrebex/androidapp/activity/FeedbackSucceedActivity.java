/*
 * Confirmation screen shown after feedback is sent. It has a white, light-mode status bar, a fixed
 * title, and a back button that closes it.
 */
package com.ixrebex.androidapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 意见反馈成功
 */
public class FeedbackSucceedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_succeed);
        // The white bar is paired with light mode so the status-bar icons turn dark and stay
        // visible against it.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("反馈意见");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
