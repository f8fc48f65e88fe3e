/*
 * Drives the feedback screen through one refused submission and one that goes through. A category
 * button is clicked first, then a one-character text is submitted and no activity may start. A
 * longer text is then submitted, and the screen must finish and open the success page.
 */
package com.ixrebex.androidapp.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.FeedbackActivity;
import com.ixrebex.androidapp.activity.FeedbackSucceedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FeedbackTest extends AppTest {
    @Test
    public void feedbackIsSentAndOpensTheSuccessPage() {
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class, new Intent()).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // A category is picked before either submit, so only the text length decides whether the
        // first submit is refused.
        a.findViewById(R.id.btn_kadun_bengkui).performClick();
        EditText text = a.findViewById(R.id.et_yijian);
        // too short: nothing is sent
        text.setText("慢");
        a.findViewById(R.id.btn_submit).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife drops a click until the last one is done
        text.setText("播放时卡顿严重");
        a.findViewById(R.id.btn_submit).performClick();
        // The started activity is read only once the screen is finishing, which means the
        // submission has completed.
        waitFor(() -> a.isFinishing());
        assertEquals(FeedbackSucceedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
