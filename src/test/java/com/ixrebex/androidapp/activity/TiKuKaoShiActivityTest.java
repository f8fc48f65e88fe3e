/*
 * Opens TiKuKaoShiActivity in special-practice mode for a chapter of the current exam and answers
 * through the option lists of the current pager page. The first test answers two of four
 * questions, checks the answer-sheet count, and confirms the hand-in. It then reads the report
 * through a blocking API call and checks the right count and the judgement of the second subject.
 * The second test shows that an empty hand-in only toasts, that the collect menu item works, and
 * that back with confirmation finishes the screen.
 */
package com.ixrebex.androidapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.questionadapter.KaoShiViewPagerAdapter;
import com.ixrebex.androidapp.been.TestReportBean;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TiKuKaoShiActivityTest extends AppTest {

    /**
     * Logs in, then waits until the pager has at least one question page, because questions load
     * asynchronously.
     */
    static TiKuKaoShiActivity open(Intent intent) {
        logIn();
        TiKuKaoShiActivity a = Robolectric.buildActivity(TiKuKaoShiActivity.class, intent).setup().get();
        waitFor(() -> a.mVpTikukaoshiContent.getAdapter() != null && a.mVpTikukaoshiContent.getAdapter().getCount() > 0);
        return a;
    }

    static Intent special(int chapterId) {
        // The exam id comes from TGConfig and is parsed as an int, so a non-numeric value throws
        // here.
        return new Intent(RuntimeEnvironment.getApplication(), TiKuKaoShiActivity.class)
                .putExtra("tag", "special").putExtra("key_examid", Integer.parseInt(TGConfig.getExamID())).putExtra("chapterId", chapterId);
    }

    // 当前页第 n 个选项
    static View option(TiKuKaoShiActivity a, int page, int n) {
        // Waits until the pager shows the wanted page and the adapter has its current view, then
        // until the option list has more than n rows, so child n exists.
        waitFor(() -> a.mVpTikukaoshiContent.getCurrentItem() == page
                && ((KaoShiViewPagerAdapter) a.mVpTikukaoshiContent.getAdapter()).getPrimaryItem() != null);
        RecyclerView rv = ((KaoShiViewPagerAdapter) a.mVpTikukaoshiContent.getAdapter()).getPrimaryItem().findViewById(R.id.rlv_kaoshi_options);
        waitFor(() -> rv.getChildCount() > n);
        return rv.getChildAt(n);
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answersAreSubmittedAndScored() {
        TiKuKaoShiActivity a = open(special(11));
        assertEquals("/4", a.mTvTotalNum.getText().toString());
        click(option(a, 0, 1));          // 单选 B（对），自动翻页
        click(option(a, 1, 0));          // 多选 A、C（错，应为 A,C,D）
        click(option(a, 1, 2));
        click(a.iv_datika);
        // Two questions count as answered, because the two options chosen on page 1 belong to one
        // multiple-choice question.
        assertEquals("已答 2 题，共 4 题", a.tv_datika_des.getText().toString());
        click(a.findViewById(R.id.tv_tijiao));
        // Hand-in asks for confirmation first; pressing OK in that dialog starts the submission.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ixrebex.androidapp.activity.TestReportActivity", next.getComponent().getClassName());
        assertEquals("special", next.getStringExtra("tag"));
        TestReportBean.InfoBean report = TGRequest.getInstance().getTgApi()
                .getSpecialReportDate("key-1001", 1001, next.getStringExtra("reportID")).toBlocking().first().getInfo().get(0);
        // One right answer and five subject entries are expected, with entry 1 judged as 2.
        assertEquals(1, report.getRightNum());
        assertEquals(5, report.getLstTExamSubjects().size());
        assertEquals(2, report.getLstTExamSubjects().get(1).getJudgeResult());
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptySubmitCollectAndClose() {
        TiKuKaoShiActivity a = open(special(12));
        click(a.findViewById(R.id.tv_tijiao));
        assertEquals("您还没有答题哦", ShadowToast.getTextOfLatestToast());
        // An empty hand-in only toasts and must start no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Menu item 1 collects the current question, which the success toast confirms.
        a.onMoreItem(1);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Back shows a confirmation dialog, and its OK button finishes the activity.
        a.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        waitFor(a::isFinishing);
    }
}
