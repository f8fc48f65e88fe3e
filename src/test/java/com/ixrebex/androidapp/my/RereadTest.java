/*
 * Walks the reread flow from the list screen. Tapping the first result acknowledges it, and the
 * list reloads showing it as known. On the apply screen, submitting without a picture is refused
 * with a toast. After a picture is picked and its label changes, submitting finishes the screen.
 * Its result code is handed back to the list, which then shows the new application as a second row
 * under review.
 */
package com.ixrebex.androidapp.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ApplyRereadActivity;
import com.ixrebex.androidapp.activity.ApplyRereadListActivity;
import com.ixrebex.androidapp.been.RereadListResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class RereadTest extends AppTest {
    /**
     * Reads the row from the adapter on every call, so a wait after a reload sees the current data
     * and not a row held from before.
     */
    private static RereadListResult.InfoBean row(ListView lv, int i) {
        return (RereadListResult.InfoBean) lv.getAdapter().getItem(i);
    }

    @Test
    public void acknowledgeResultThenApplyWithPicture() throws Exception {
        logIn();
        ApplyRereadListActivity list = Robolectric.buildActivity(ApplyRereadListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_list);
        waitFor(() -> lv.getAdapter().getCount() > 0);
        assertFalse(row(lv, 0).getIsKnow());
        lv.performItemClick(null, 0, 0);
        // The count check comes first so that row(lv, 0) is never read while the reloaded list is
        // still empty.
        waitFor(() -> lv.getAdapter().getCount() > 0 && row(lv, 0).getIsKnow());

        list.findViewById(R.id.btn_apply).performClick();
        Intent applyIntent = shadowOf(list).getNextStartedActivity();
        ApplyRereadActivity apply = Robolectric.buildActivity(ApplyRereadActivity.class, applyIntent).setup().get();
        ListView classes = apply.findViewById(R.id.lv_class);
        waitFor(() -> classes.getAdapter().getCount() == 2);
        // One of the two classes is checked and a reason entered, so the picture is the only
        // missing field when the first submit is refused.
        classes.setItemChecked(0, true);
        ((EditText) apply.findViewById(R.id.et_reason)).setText("笔试成绩未过线");
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传考试成绩图片", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        apply.findViewById(R.id.tv_picture).performClick();
        Intent picker = shadowOf(apply).getNextStartedActivity();
        File png = File.createTempFile("score", ".png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        TextView picture = apply.findViewById(R.id.tv_picture);
        waitFor(() -> picture.getText().toString().equals("已上传"));
        apply.findViewById(R.id.btn_submit).performClick();
        waitFor(apply::isFinishing);
        // Passing the apply screen's result code to the list screen stands in for the return that
        // makes the list reload with two rows.
        shadowOf(list).receiveResult(applyIntent, shadowOf(apply).getResultCode(), null);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        assertEquals("审核中", row(lv, 1).getStateName());
    }
}
