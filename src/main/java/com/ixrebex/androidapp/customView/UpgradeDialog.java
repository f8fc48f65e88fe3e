/*
 * An upgrade prompt built on a shared dialog layout: the body and both button texts are set in
 * code, the confirm button opens the version's download URL with an ACTION_VIEW intent and then
 * dismisses, and the other button only dismisses.
 */
package com.ixrebex.androidapp.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.VersionBeen;

/**
 * 版本升级提示：立即更新（打开下载地址）/ 以后再说
 */
public class UpgradeDialog extends Dialog {

    public UpgradeDialog(final Context context, final VersionBeen versionBeen) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_custom);
        ((TextView) findViewById(R.id.tv_dialog_body)).setText("发现新版本，是否立即更新？");
        TextView ok = findViewById(R.id.btn_dialog_ok);
        TextView cancle = findViewById(R.id.btn_dialog_cancle);
        ok.setText("立即更新");
        cancle.setText("以后再说");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read at tap time from the VersionBeen passed in, and whichever app
                // handles the VIEW intent opens it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionBeen.getDownloadUrl())));
                // Dismissed after the activity starts, so the prompt is gone when the user comes
                // back.
                dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
