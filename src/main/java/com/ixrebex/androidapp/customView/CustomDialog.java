/*
 * Builds a message dialog with one or two buttons through a fluent Builder. creatDialog inflates
 * the layout, fills in the body and button texts, shows the cancel button only for type 2, and
 * binds both buttons. A button with no listener just dismisses the dialog. A button with a
 * listener hands the dialog and the standard positive or negative button code to that listener and
 * leaves dismissing to it.
 */
package com.ixrebex.androidapp.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.R;

/**
 * 提示对话框：type 1 只有确定按钮，type 2 有确定与取消
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private String body;
        /**
         * The default button texts are used when the matching setter is never called.
         */
        private String okText = "确定";
        private String cancleText = "取消";
        private OnClickListener okListener;
        private OnClickListener cancleListener;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setOKText(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder setCancleText(String cancleText) {
            this.cancleText = cancleText;
            return this;
        }

        public Builder setOkOnClickListener(OnClickListener listener) {
            this.okListener = listener;
            return this;
        }

        public Builder setCancleOnClickListener(OnClickListener listener) {
            this.cancleListener = listener;
            return this;
        }

        public CustomDialog creatDialog() {
            // Each call makes a new dialog, so one Builder can create several; the caller still
            // has to show each one.
            final CustomDialog dialog = new CustomDialog(context);
            dialog.setContentView(R.layout.dialog_custom);
            ((TextView) dialog.findViewById(R.id.tv_dialog_body)).setText(body);
            TextView ok = dialog.findViewById(R.id.btn_dialog_ok);
            TextView cancle = dialog.findViewById(R.id.btn_dialog_cancle);
            ok.setText(okText);
            cancle.setText(cancleText);
            // Any type other than 2, such as 1, hides the cancel button.
            cancle.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
            bind(dialog, ok, okListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, cancle, cancleListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void bind(final CustomDialog dialog, View button, final OnClickListener listener, final int which) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A set listener replaces the default dismiss, so the listener has to dismiss
                    // the dialog itself if it should close.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
