/*
 * Submits a fixed answer set for chapter 11 of the current exam through the model and keeps the
 * report id returned in ExtData. One test opens TestReportActivity for that id and checks the
 * score ring, the per-type rows and the summary line, then the explanation link. The other opens
 * TestExpalinActivity in wrong-only and all modes, collects a question, and shows that another
 * auth key gets a session-expired state and no result list. Each test calls submit, so each
 * creates its own report.
 */
package com.ixrebex.androidapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGTiKuKaoShiModel;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ReportAndExplainTest extends AppTest {

    // 101 单选对，102 多选对，材料题 104 的小题 1041（单选）错、1042（判断）未答
    static String submit() {
        // Logs in first, because the report is stored under the session's user and auth key.
        logIn();
        List<UserAnswer.LstTExamSubjectsBean> answers = new ArrayList<>();
        // An empty reply marks 1042 as unanswered.
        String[][] replies = {{"101", "B"}, {"102", "A,C,D"}, {"1041", "A"}, {"1042", ""}};
        for (String[] r : replies) {
            UserAnswer.LstTExamSubjectsBean a = new UserAnswer.LstTExamSubjectsBean();
            a.setSbjId(Integer.parseInt(r[0]));
            a.setReplyAnswer(r[1]);
            answers.add(a);
        }
        TiKuResult[] sent = new TiKuResult[1];
        // The callback runs asynchronously; waitFor polls until it has stored the result.
        new TGTiKuKaoShiModel().AddSpecialExamPaperReport("", 0, "言语", 65, answers, 11, Integer.parseInt(TGConfig.getExamID()), new TGOnHttpCallBack<TiKuResult>() {
            public void onSuccessful(TiKuResult r) { sent[0] = r; }
            public void onFaild(String s) { }
        });
        waitFor(() -> sent[0] != null);
        return sent[0].getExtData();
    }

    static Intent intent(Class<?> c, String reportId) {
        // The "special" tag and the reportID extra are what both report screens read in these
        // tests.
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("tag", "special").putExtra("reportID", reportId);
    }

    static String row(TestReportActivity a, int i) {
        View v = a.rlv_situation.getChildAt(i);
        // Joins the row's name and count, for example "单选题" and "答对1/2题".
        return ((TextView) v.findViewById(R.id.tv_report_name)).getText() + "" + ((TextView) v.findViewById(R.id.tv_report_num)).getText();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")   // 一部手机的屏：默认屏太矮，题型树展开的行排不下
    public void reportShowsTheScoreAndOpensExplanations() {
        String id = submit();
        TestReportActivity a = Robolectric.buildActivity(TestReportActivity.class, intent(TestReportActivity.class, id)).setup().get();
        waitFor(() -> a.rlv_result.getAdapter() != null);
        assertEquals("答对", a.tv_ring_des.getText().toString());
        // Two right answers: 101 and 102.
        assertEquals("2", a.tv_num.getText().toString());
        // Four result items, one for each submitted answer.
        assertEquals(4, a.rlv_result.getAdapter().getItemCount());
        waitFor(() -> a.rlv_situation.getChildCount() == 1);
        a.rlv_situation.getChildAt(0).performClick();      // 展开题型：小题按各自题型计
        waitFor(() -> a.rlv_situation.getChildCount() == 4);
        // The single-choice row counts 101 (right) and 1041 (wrong), giving 1/2; the judgement row
        // has only the unanswered 1042, giving 0/1.
        assertEquals("单选题答对1/2题", row(a, 1));
        assertEquals("判断题答对0/1题", row(a, 3));
        // The summary is 4 answered, 2 right (101 and 102), 1 wrong (1041) and 1 unanswered
        // (1042).
        assertEquals("共4题，答对2题，答错1题，未答1题", a.lst_assessment.getAdapter().getItem(0));
        a.findViewById(R.id.tv_baogao_jiexi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TestExpalinActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("explain_no_all", next.getStringExtra("explain_tag"));
        assertEquals(id, next.getStringExtra("reportID"));
    }

    @Test
    public void explanationsWrongOnlyOrAllAndCollect() {
        String id = submit();
        TestExpalinActivity wrong = Robolectric.buildActivity(TestExpalinActivity.class,
                intent(TestExpalinActivity.class, id).putExtra("explain_tag", "explain_no_all")).setup().get();
        waitFor(() -> wrong.mVpJiexiContent.getAdapter() != null);
        // Wrong-only mode must show one page, while all mode must show three.
        assertEquals(1, wrong.mVpJiexiContent.getAdapter().getCount());
        TestExpalinActivity all = Robolectric.buildActivity(TestExpalinActivity.class,
                intent(TestExpalinActivity.class, id).putExtra("explain_tag", "explain_all")).setup().get();
        waitFor(() -> all.mVpJiexiContent.getAdapter() != null);
        assertEquals(3, all.mVpJiexiContent.getAdapter().getCount());
        all.iv_shoucang.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // 别人的报告看不到
        TGConfig.setUserAuthKey("key-unknown");
        TestReportActivity other = Robolectric.buildActivity(TestReportActivity.class, intent(TestReportActivity.class, id)).setup().get();
        TextView state = other.findViewById(R.id.tv_state_message);
        waitFor(() -> state.getText().toString().contains("登录已失效"));
        assertEquals(null, other.rlv_result.getAdapter());
    }
}
