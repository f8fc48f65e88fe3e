/*
 * Shows one activity entry in a dialog with its name, an image loaded through Glide, and a close
 * button. Tapping the image reports a click through the optional statistics callback, opens
 * ActivePageActivity with the entry's getNewSrc value and id as extras, then dismisses the dialog.
 * setUserStaticticsInterface has to be called before the tap for the click to be counted.
 */
package com.ixrebex.androidapp.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ActivePageActivity;
import com.ixrebex.androidapp.been.ActivitiesResult;

/**
 * 首页活动弹窗：点击图片进入活动页并统计点击，右上角关闭
 */
public class ActivitiesDialog extends Dialog {
    // 点击活动图片
    private static final int STATE_CLICK = 1;
    /**
     * Optional; while null, a tap still opens the page but reports no count.
     */
    private UserStaticticsInterface mStatictics;

    public ActivitiesDialog(final Context context, final ActivitiesResult.InfoBean infoBean) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_activities);
        ((TextView) findViewById(R.id.tv_activity_name)).setText(infoBean.getActivityName());
        ImageView image = findViewById(R.id.iv_activity);
        Glide.with(context).load(infoBean.getImgUrl()).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatictics != null) {
                    // The count is sent before the page starts and the dialog closes, so it goes
                    // out even though the dialog is gone straight after.
                    mStatictics.addUserCount(infoBean.getActivityId(), STATE_CLICK);
                }
                Intent intent = new Intent(context, ActivePageActivity.class);
                intent.putExtra("3", infoBean.getNewSrc());
                // The id travels as a String, so the receiving screen has to read it as a string
                // extra under ActiveID.
                intent.putExtra("ActiveID", String.valueOf(infoBean.getActivityId()));
                context.startActivity(intent);
                // Dismissing after startActivity closes the dialog once the new page has been
                // requested.
                dismiss();
            }
        });
        findViewById(R.id.iv_activity_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setUserStaticticsInterface(UserStaticticsInterface statictics) {
        mStatictics = statictics;
    }

    public interface UserStaticticsInterface {
        void addUserCount(int id, int state);
    }
}
