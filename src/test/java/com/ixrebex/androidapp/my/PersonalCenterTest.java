/*
 * Checks the personal center for the logged-in account. It covers the grade label filled from the
 * server, nickname saves written into TGConfig, and replacing the avatar through an image picker.
 * Two nickname saves are made so that TGConfig ends the test holding the name it started with.
 */
package com.ixrebex.androidapp.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.PersonalCenterActivity;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class PersonalCenterTest extends AppTest {
    @Test
    public void gradeNicknameAndAvatar() throws Exception {
        logIn();
        PersonalCenterActivity a = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TextView grade = a.findViewById(R.id.tv_grade);
        // The grade text arrives asynchronously, and the label stays empty until then.
        waitFor(() -> grade.getText().length() > 0);
        assertEquals("秀才（320分）", grade.getText().toString());
        TextView nick = a.findViewById(R.id.tv_nickname);
        assertEquals(TGConfig.getNickName(), nick.getText().toString());
        nick.setText("小王");
        a.findViewById(R.id.btn_save_nickname).performClick();
        waitFor(() -> "小王".equals(TGConfig.getNickName()));
        // Idling the main looper between the two saves lets the first click finish before the
        // second one is made.
        shadowOf(Looper.getMainLooper()).idle();
        nick.setText("学员"); // the stand-in's name back, for the other tests
        a.findViewById(R.id.btn_save_nickname).performClick();
        waitFor(() -> "学员".equals(TGConfig.getNickName()));
        shadowOf(Looper.getMainLooper()).idle();

        a.findViewById(R.id.rl_avatar).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // A three-byte temporary PNG is handed back as the picker's result. The stored image URL
        // must then end with that file's name.
        File png = File.createTempFile("face", ".png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TGConfig.getImgUrl().endsWith(png.getName()));
    }
}
