/*
 * A dialog that loads an image from a URL with Glide and offers two exits: tapping the image
 * dismisses the dialog and then calls the registered ClickListenerInterface, while the close view
 * only dismisses.
 */
package com.ixrebex.androidapp.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrebex.androidapp.R;

/**
 * 弹窗广告：点图片回调并关闭，点关闭只关闭
 */
public class PopUpDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;

    /**
     * Callback for taps on the image; it runs after dismiss().
     */
    public interface ClickListenerInterface {
        void onClick();
    }

    public PopUpDialog(Context context, String imageUrl) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_popup);
        ImageView image = findViewById(R.id.iv_popup);
        // Glide loads asynchronously, so the dialog can be shown before the image arrives.
        Glide.with(context).load(imageUrl).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is optional and read at click time, so setClicklistener can be
                // called after construction.
                if (clickListenerInterface != null) {
                    clickListenerInterface.onClick();
                }
            }
        });
        findViewById(R.id.tv_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
