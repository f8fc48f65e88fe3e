/*
 * Exercises SearchActivity against the server: a search result opens SearchDetailActivity, where a
 * judgement question is answered, scored and collected. Another test stops StubServer so a new
 * search and a pull both toast a network error, then restarts it so a pull loads again. A
 * destroyed screen must leave EventBus. The last test covers an empty result and a logged-out tap,
 * which goes to login with goToPageType 15. The static click helper is reused by other tests in
 * this package.
 */
package com.ixrebex.androidapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseQuestionFragmnet;
import com.ixrebex.androidapp.utils.TGConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tgserver.StubServer;

public class SearchActivityTest extends AppTest {

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SearchActivity search(String text) {
        // The search button must be disabled while the field is empty, before any text is typed.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertFalse(a.tv_search.isEnabled());            // 空内容不能搜
        a.et_search.setText(text);
        click(a.tv_search);
        return a;
    }

    static TextView firstRow(SearchActivity a) {
        // Child 0 of the XRecyclerView is not a result, so the first result is child 1; the test
        // waits until it is a TextView.
        waitFor(() -> a.recyclerview.getChildAt(1) instanceof TextView);
        return (TextView) a.recyclerview.getChildAt(1);
    }

    @Test
    public void searchOpensTheQuestionWhichIsJudgedAndCollected() {
        logIn();
        SearchActivity a = search("论语");
        TextView row = firstRow(a);
        assertTrue(row.getText().toString().contains("三人行"));
        click(row);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchDetailActivity.class.getName(), next.getComponent().getClassName());

        SearchDetailActivity d = Robolectric.buildActivity(SearchDetailActivity.class, next).setup().get();
        LinearLayout q = d.findViewById(R.id.ll_question);
        // Child 1 of ll_question holds the options, and its second child is option B; child 2 is
        // the verdict text checked next.
        click(((LinearLayout) q.getChildAt(1)).getChildAt(1));   // 判断题选 B（错）
        assertTrue(((TextView) q.getChildAt(2)).getText().toString().startsWith("回答错误\n正确答案：A  你的答案：B"));
        click(d.findViewById(R.id.tv_collect));
        BaseQuestionFragmnet f = (BaseQuestionFragmnet) d.getSupportFragmentManager().findFragmentByTag("1");
        // The collect request is asynchronous, so the test waits for the fragment's
        // isCollectionClicked flag before reading the toast.
        waitFor(() -> f.isCollectionClicked);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    static void pull(XRecyclerView list) {
        // A down at y=10 and an up at y=2000 on the list form the pull that makes it request data
        // again.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 2000, 0));
    }

    @Test
    public void searchAgainAndPullWhileTheServerIsDownThenLeave() {
        logIn();
        SearchActivity a = search("论语");
        firstRow(a);
        // The finally block restarts the server even if an assertion fails, so later tests still
        // reach it.
        StubServer.stop();
        try {
            click(a.tv_search);   // the old rows go at once, before any answer
            assertNull(a.recyclerview.getChildAt(1));
            waitFor(() -> "亲，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // Resetting toasts makes the next wait see a new network toast, not the one already
            // shown.
            ShadowToast.reset();
            pull(a.recyclerview);
            waitFor(() -> "亲，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StubServer.restart();
        }
        pull(a.recyclerview);   // the failed pull has ended, so a new one loads
        assertTrue(firstRow(a).getText().toString().contains("三人行"));
        // A SearchActivity destroyed right after setup must have unregistered from the default
        // EventBus.
        SearchActivity closed = Robolectric.buildActivity(SearchActivity.class).setup().destroy().get();
        assertFalse(EventBus.getDefault().isRegistered(closed));
    }

    @Test
    public void nothingFoundAndLoggedOutTap() {
        // Logged out: tapping a result must open LoginActivity with goToPageType 15 instead of the
        // detail screen.
        TGConfig.setIsLogin(false);
        SearchActivity none = search("没有这样的题");
        waitFor(() -> none.findViewById(R.id.rl_default).getVisibility() == View.VISIBLE);
        SearchActivity a = search("金属");
        click(firstRow(a));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(15, next.getIntExtra("goToPageType", 0));
    }
}
