/*
 * Exercises mock-exam sign-up and paper data through TGMockExamsPresenter with a recording view,
 * then MyMockPageActivity's list and its start button. One test signs up as user 1702; the other
 * uses logIn's user with a bad key and then with an unknown paper id. Each presenter call is
 * followed by waitFor, since the replies come off the main thread.
 */
package com.ixrebex.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrebex.androidapp.activity.MyMockPageActivity;
import com.ixrebex.androidapp.been.MockBean;
import com.ixrebex.androidapp.been.MockSingUpResult;
import com.ixrebex.androidapp.contract.TGMockExamsContract;
import com.ixrebex.androidapp.presenter.TGMockExamsPresenter;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Mock exams: the paper and sign-up (MockExamsActivity's presenter), "my mock exams" and the helpers in BaseActivity. */
public class MockExamTest extends AppTest {
    /**
     * Each field holds what the matching callback last received; progress callbacks are ignored.
     */
    static class View implements TGMockExamsContract.IMockExamsView {
        MockBean data;
        MockSingUpResult signUp;
        String exit;
        boolean error;

        public void showProgress() { }
        public void hideProgress() { }
        public void showExit(String info) { exit = info; }
        public void showErrorInfo() { error = true; }
        public void showMockData(MockBean d) { data = d; }
        public void showSignUp(MockSingUpResult d) { signUp = d; }
    }

    /** User 1702 (not VIP) is used only here. */
    private static void logInOther() {
        TGConfig.setUserTableId("1702");
        TGConfig.setUserAuthKey("key-1702");
        TGConfig.setNickName("普通学员");
        TGConfig.setIsLogin(true);
    }

    /**
     * Waits for any of the three outcomes, so a rejected or failed sign-up returns at once instead
     * of timing out; callers read whichever field they expect.
     */
    private static View signUp(int paperId) {
        View v = new View();
        new TGMockExamsPresenter(v).toSingUp(paperId);
        waitFor(() -> v.signUp != null || v.error || v.exit != null);
        return v;
    }

    @Test
    public void signUpThenMyMockPageOffersTheExam() {
        logInOther();
        // 第二期 not yet open: sign-up only
        assertEquals(1, signUp(9002).signUp.getInfo().getMockState());
        // 9001 is expected at state 2 where 9002 gave 1; below, the row that starts 9001 shows
        // 开始考试 and the other row waits.
        assertEquals(2, signUp(9001).signUp.getInfo().getMockState());
        View v = new View();
        new TGMockExamsPresenter(v).getMockData(9001);
        waitFor(() -> v.data != null);
        assertEquals(1, v.data.getInfo().getEnroll());
        assertEquals("全国公务员考试万人模考（第一期）", v.data.getInfo().getMockMessage().get(0).getExamTitle());

        ActivityController<MyMockPageActivity> c = Robolectric.buildActivity(MyMockPageActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.rlv_my_mock);
        // Both counts are awaited: the adapter fills from the reply before RecyclerView lays out
        // the rows, and getChildAt reads laid-out rows only.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_mock_btn);
        TextView second = list.getChildAt(1).findViewById(R.id.tv_mock_btn);
        assertEquals("已报名，等待开考", second.getText().toString());
        assertFalse(second.isEnabled());
        assertEquals("开始考试", first.getText().toString());
        first.performClick();
        // The shadow records the started intent instead of launching it; getNextStartedActivity
        // takes it off that record.
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals("com.ixrebex.androidapp.activity.MockExamsQuestionsActivity", next.getComponent().getClassName());
        assertEquals(9001, next.getIntExtra("MOCK_EXAMS_PAGERID", 0));
    }

    @Test
    public void signUpNeedsAValidKeyAndAnOpenWindow() {
        logIn();
        TGConfig.setUserAuthKey("no-such-key");
        assertEquals("登录已失效，请重新登录", signUp(9001).exit);
        // logIn restores key-1001, so the second sign-up can fail only on the paper id.
        logIn();
        assertTrue(signUp(12345).error);
    }
}
