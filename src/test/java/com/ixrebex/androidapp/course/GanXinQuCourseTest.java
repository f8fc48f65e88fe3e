/*
 * Tests LRGanXinQuCourseActivity, where a course of interest is chosen, both logged in and logged
 * out. The test registers itself on the default EventBus so onEvent stores the posted
 * SaveLocalGanxinquEvent in saved. open waits until slCourse's tab strip has two tabs; choose taps
 * a row of rv_select_exam once it exists; commit taps select_commit and then idles the main
 * looper. When logged in, the choice goes to the server and comes back after logging in again.
 * When logged out, an empty commit is refused and a made choice is kept only in TGConfig.
 */
package com.ixrebex.androidapp.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.LRGanXinQuCourseActivity;
import com.ixrebex.androidapp.activity.LoginActivity;
import com.ixrebex.androidapp.event.SaveLocalGanxinquEvent;
import com.ixrebex.androidapp.utils.TGConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GanXinQuCourseTest extends AppTest {
    /**
     * saved stays null until an event is posted while this test is registered.
     */
    SaveLocalGanxinquEvent saved;

    @Subscribe
    public void onEvent(SaveLocalGanxinquEvent e) { saved = e; }

    private static LRGanXinQuCourseActivity open() {
        LRGanXinQuCourseActivity a = Robolectric.buildActivity(LRGanXinQuCourseActivity.class).setup().get();
        // The first child of slCourse holds the tab views; two children means both tabs are in
        // place.
        waitFor(() -> ((ViewGroup) ((ViewGroup) a.findViewById(R.id.slCourse)).getChildAt(0)).getChildCount() == 2);
        return a;
    }

    private static void choose(LRGanXinQuCourseActivity a, int item) {
        RecyclerView rv = a.findViewById(R.id.rv_select_exam);
        // The test waits until the row count exceeds the index, so getChildAt(item) is not null.
        waitFor(() -> rv.getChildCount() > item);
        rv.getChildAt(item).performClick();
    }

    private static void commit(LRGanXinQuCourseActivity a) {
        a.findViewById(R.id.select_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife 的防连点（静态标记）在下一轮消息后才解除
    }

    @Test
    public void loggedInChoiceIsSentToTheServer() {
        logIn();
        EventBus.getDefault().register(this);
        // unregister is in finally so a failed assertion does not leave this test registered on
        // the default bus, which later tests share.
        try {
            LRGanXinQuCourseActivity a = open();
            TextView tab = (TextView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.slCourse)).getChildAt(0)).getChildAt(1);
            assertEquals("事业单位", tab.getText().toString());
            // Row index 1 is stored as 12 with the name 省考. Row 0 is stored as 11 with the name
            // 国考, as the logged-out test shows.
            choose(a, 1);
            commit(a);
            // The wait ends on either finishing or a toast; the assertion below then requires the
            // toast to be the success message.
            waitFor(() -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null); // 服务器保存成功后才关闭
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            assertEquals(12, TGConfig.getSelectGanxinqu());
            assertEquals("省考", saved.getName());

            // logging in again brings the choice back, and the subjects of the bought classes are listed as bought
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
            ((EditText) login.findViewById(R.id.et_password)).setText("123456");
            login.findViewById(R.id.btn_login).performClick();
            waitFor(login::isFinishing);
            assertEquals("省考", TGConfig.getLikeClass().get(0).DirectoryName);
            // A fresh screen is opened so it reads the choices and purchases that the new login
            // stored.
            RecyclerView bought = open().findViewById(R.id.rvMyBuy);
            assertTrue(bought.isShown());
            assertEquals(2, bought.getAdapter().getItemCount());   // 国考 (package 501, order 301), 省考 (package 502)
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void loggedOutCommitNeedsAChoiceAndStaysLocal() {
        LRGanXinQuCourseActivity a = open();
        commit(a);
        // Committing with nothing chosen shows this toast and leaves the activity open.
        assertEquals("请选择感兴趣课程", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        choose(a, 0);
        commit(a);
        // Logged out, commit finishes the activity right away, and the choice is kept only in
        // TGConfig.
        assertTrue(a.isFinishing());
        assertEquals(11, TGConfig.getSelectGanxinqu());
        assertEquals("国考", TGConfig.getSelectGanxinquName());
    }
}
