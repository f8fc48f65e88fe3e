/*
 * Signs the user up for paper 9001 through a blocking API call, then opens the mock exam for that
 * paper. The test answers the first of three questions, checks the answer-sheet count, and hands
 * in, which must start the report and finish the exam. It then reads the report back through the
 * API and opens the report screen, whose explanation link must start the explanation screen in
 * wrong-answers mode.
 */
package com.ixrebex.androidapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.questionadapter.MockQuestionsPagerAdapter;
import com.ixrebex.androidapp.been.MockSingUpResult;
import com.ixrebex.androidapp.been.TestReportBean;
import com.ixrebex.androidapp.http.TGRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The mock exam: questions of a signed-up paper, answers kept and handed in, then the mock report. */
public class MockExamsQuestionsActivityTest extends AppTest {
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void handInOpensTheScoredMockReport() {
        logIn();
        // toBlocking().first() waits for the single sign-up response, so the signup exists before
        // the exam screen asks for the paper; "001" is the expected success code.
        MockSingUpResult sign = TGRequest.getInstance().getTgApi().toSingUp(9001, 1001, "学员", "key-1001").toBlocking().first();
        assertEquals("001", sign.getMsgCode());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MockExamsQuestionsActivity.class).putExtra("MOCK_EXAMS_PAGERID", 9001);
        MockExamsQuestionsActivity a = Robolectric.buildActivity(MockExamsQuestionsActivity.class, intent).setup().get();
        // Question pages are built later by the pager adapter, so the test waits for both the
        // adapter and its current page.
        waitFor(() -> a.vp_mockQuestions_content.getAdapter() != null
                && ((MockQuestionsPagerAdapter) a.vp_mockQuestions_content.getAdapter()).getPrimaryItem() != null);
        assertEquals("/3", a.mTvTotalNum.getText().toString());
        RecyclerView options = ((MockQuestionsPagerAdapter) a.vp_mockQuestions_content.getAdapter()).getPrimaryItem().findViewById(R.id.rlv_kaoshi_options);
        // More than one child must exist before child 1, option B, can be clicked.
        waitFor(() -> options.getChildCount() > 1);
        click(options.getChildAt(1));      // 第1题选 B（对）
        click(a.iv_datika);
        assertEquals("已答 1 题，共 3 题", a.tv_mock_datika_des.getText().toString());
        click(a.tv_mock_tijiao);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // take it on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals("MOCK_REPORT", report.getStringExtra("tag"));
        assertTrue(a.isFinishing());

        TestReportBean.InfoBean info = TGRequest.getInstance().getTgApi()
                .getReportDate("key-1001", 1001, report.getStringExtra("reportID")).toBlocking().first().getInfo().get(0);
        assertEquals("全国公务员考试万人模考（第一期）", info.getTitle());
        // One right answer out of three gives a rate of 33, since 1/3 is about 33%.
        assertEquals(33, info.getCorrectRate());

        // the mock report screen and its explanations
        TestReportActivity r = Robolectric.buildActivity(TestReportActivity.class, report).setup().get();
        TextView rate = r.findViewById(R.id.tv_ring_num);
        waitFor(() -> "33".equals(rate.getText().toString()));
        assertEquals("正确率", ((TextView) r.findViewById(R.id.tv_ring_des)).getText().toString());
        click(r.findViewById(R.id.tv_baogao_jiexi));
        Intent explain = shadowOf(app).getNextStartedActivity();
        // The explanation activity is checked by its class name string.
        assertEquals("com.ixrebex.androidapp.activity.MockExpalinActivity", explain.getComponent().getClassName());
        assertEquals("explain_no_all", explain.getStringExtra("explain_tag"));
    }
}
