/*
 * Checks the question error-report screen for a logged-in user opened with SubjectID and
 * SubjectType. Submitting without a chosen scope only toasts and keeps the screen. The text is
 * capped at 200 characters with a live counter, and submitting after ticking an option sends the
 * report and finishes the activity.
 */
package com.ixrebex.androidapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixrebex.androidapp.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CorrectActivityTest extends AppTest {

    @Test
    public void correctionIsSentAndScreenCloses() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CorrectActivity.class)
                .putExtra("SubjectID", "101").putExtra("SubjectType", "1");
        CorrectActivity a = Robolectric.buildActivity(CorrectActivity.class, intent).setup().get();
        // 没选范围不提交
        a.et_correct_content.setText("答案有误");
        a.tv_correct_tijiao.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择纠错范围", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // 超过 200 字截断
        a.et_correct_content.setText(new String(new char[205]).replace('\0', '字'));
        assertEquals(200, a.et_correct_content.getText().length());
        assertEquals("200/200", a.tv_num.getText().toString());
        // Ticking the third option supplies the scope the first submit lacked.
        a.ckb_option3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.tv_correct_tijiao.performClick();
        waitFor(a::isFinishing);
        assertEquals("您的问题已提交", ShadowToast.getTextOfLatestToast());
    }
}
