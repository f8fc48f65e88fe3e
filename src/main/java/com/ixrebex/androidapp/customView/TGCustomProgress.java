/*
 * Wraps a single progress Dialog with a message: each show() dismisses any current dialog and
 * builds a new one, and hide() dismisses it and drops the reference.
 */
package com.ixrebex.androidapp.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.ixrebex.androidapp.R;

/**
 * 加载进度框
 */
public class TGCustomProgress {
    private final Context context;
    private Dialog dialog;

    public TGCustomProgress(Context context) {
        this.context = context;
    }

    public void show(Context context, CharSequence message, boolean cancelable,
                     DialogInterface.OnCancelListener cancelListener) {
        // Keeps at most one dialog from this instance on screen at a time.
        hide();
        // Built with the context passed to this method, not the one from the constructor;
        // showprogress() passes the stored one.
        dialog = new Dialog(context, R.style.ProgressDialog);
        dialog.setContentView(R.layout.dialog_progress);
        ((TextView) dialog.findViewById(R.id.tv_progress_message)).setText(message);
        dialog.setCancelable(cancelable);
        // A null listener is accepted, as showprogress() passes.
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    //默认文字的加载框
    public void showprogress() {
        show(context, "正在加载...", true, null);
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so isShowing() then reports false.
        dialog = null;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
