/*
 * A bottom popup where the user picks a feedback type and writes text before submitting. Submit
 * rejects empty text, maps the checked radio button to a number, closes the popup, and then passes
 * that number, the ordinal of the constructor's FeedBackTapy and the text to the listener. Close
 * dismisses the popup and notifies the listener.
 */
package com.ixrebex.androidapp.customView;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixrebex.androidapp.R;

/**
 * 反馈弹窗：选问题类型、填内容后提交
 */
public class FeedBackPopupWindow extends PopupWindow {
    /**
     * FreeClass is the only value, so its ordinal is always 0.
     */
    public enum FeedBackTapy { FreeClass }

    public interface CommiterListener {
        void onCommit(int tapy, int doubtTapy, String content);
        void onClose();
    }

    /**
     * Must be an Activity, because show casts it to reach the window's decor view.
     */
    private Context context;
    private FeedBackTapy feedBackTapy;
    private CommiterListener commiterListener;

    public FeedBackPopupWindow(Context context, FeedBackTapy feedBackTapy) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_feedback, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.feedBackTapy = feedBackTapy;
        getContentView().findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ((EditText) getContentView().findViewById(R.id.et_feedback)).getText().toString().trim();
                // The text is trimmed first, so whitespace alone also counts as empty, and the
                // popup stays open.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(FeedBackPopupWindow.this.context, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                //类型：视频 1，讲义 2，其他 3
                int checked = ((RadioGroup) getContentView().findViewById(R.id.rg_feedback_type)).getCheckedRadioButtonId();
                // A video choice gives 1 and a handout choice gives 2. Any other choice, including
                // none, gives 3, because no selection returns -1.
                int tapy = checked == R.id.rb_video ? 1 : checked == R.id.rb_handout ? 2 : 3;
                // The popup is dismissed before the callback runs, so the listener can show
                // another popup straight away.
                dismiss();
                if (commiterListener != null) {
                    commiterListener.onCommit(tapy, FeedBackPopupWindow.this.feedBackTapy.ordinal(), content);
                }
            }
        });
        getContentView().findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (commiterListener != null) {
                    commiterListener.onClose();
                }
            }
        });
    }

    public void setCommiterListener(CommiterListener commiterListener) {
        this.commiterListener = commiterListener;
    }

    public void show() {
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
