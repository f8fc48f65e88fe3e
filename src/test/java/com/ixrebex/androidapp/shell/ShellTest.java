/*
 * Walks the app's shell under Robolectric. It covers LauncherActivity's choice between the login
 * guide and MainActivity, MainActivity's bottom-bar tabs and the other ways they get selected, and
 * the once-a-day activity dialog. next reads the start intent an activity queued, then builds and
 * sets up that activity, so a test can follow a chain of screens. tab finds a fragment by using
 * its simple class name as the tag. Before each test the static MyPagerFragment instance is
 * cleared so that every MainActivity gets its own.
 */
package com.ixrebex.androidapp.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ActivePageActivity;
import com.ixrebex.androidapp.activity.LauncherActivity;
import com.ixrebex.androidapp.activity.LoginGuidanceActivity;
import com.ixrebex.androidapp.activity.MainActivity;
import com.ixrebex.androidapp.customView.ActivitiesDialog;
import com.ixrebex.androidapp.customView.BottomBar;
import com.ixrebex.androidapp.fragment.LineTestFragment;
import com.ixrebex.androidapp.fragment.MyPagerFragment;
import com.ixrebex.androidapp.fragment.liveFragments.LiveFragment;
import com.ixrebex.androidapp.utils.EventBusUtil;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import tgserver.StubServer;

/** The shell: the launcher's way in, MainActivity's tabs, the activity pop-up. */
public class ShellTest extends AppTest {

    /** Starts the activity that a has asked for, once it has. */
    static Activity next(Activity a) {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        try {
            // The class named in the intent's component is loaded by reflection and must be an
            // Activity subclass; a missing class fails the test.
            return Robolectric.buildActivity(Class.forName(i[0].getComponent().getClassName())
                    .asSubclass(Activity.class), i[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The "my" tab is a singleton fragment: a new MainActivity of a later test needs a fresh one. */
    @org.junit.Before
    public void freshMyTab() {
        org.robolectric.util.ReflectionHelpers.setStaticField(MyPagerFragment.class, "mMyPagerFragment", null);
    }

    static Fragment tab(Activity main, Class<?> c) {
        return ((MainActivity) main).getSupportFragmentManager().findFragmentByTag(c.getSimpleName());
    }

    @Test
    public void loggedOutStartLooksAroundIntoTheQuestionBank() {
        // With nobody logged in, the launcher goes to LoginGuidanceActivity; "look around" skips
        // the login.
        Activity guide = next(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertTrue(guide instanceof LoginGuidanceActivity);
        guide.findViewById(R.id.btn_look_around).performClick();
        Activity main = next(guide);
        assertTrue(main instanceof MainActivity);
        // The question-bank tab shows first; the live tab exists but is hidden.
        assertTrue(tab(main, LineTestFragment.class).isVisible());
        assertFalse(tab(main, LiveFragment.class).isVisible());
    }

    @Test
    public void loggedInStartOpensMainEvenWhenTheConfigFails() {
        logIn();
        // With the server stopped, the launcher's config request fails; the test still expects
        // MainActivity plus the network-off toast.
        StubServer.stop();
        try {
            assertTrue(next(Robolectric.buildActivity(LauncherActivity.class).setup().get()) instanceof MainActivity);
            assertTrue(ShadowToast.showedToast("网络断开,请打开网络!"));
        } finally {
            // Restarting in finally keeps a failed assertion from leaving later tests without a
            // server.
            StubServer.restart();
        }
    }

    @Test
    public void brushFromTheQuestionTabThenTabsNewIntentAndEventSelectTheirTabs() {
        logIn();
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // 智能刷题：题目来自 MainActivity 从 LanMu 选定的考试
        waitFor(() -> TGConfig.get("DirectoryName", null) != null);
        main.findViewById(R.id.tv_brush_problem).performClick();
        Activity brush = next(main);
        TextView total = brush.findViewById(R.id.tv_total_num);
        // The total must read "/" plus a count without a leading zero, such as /25; /0 does not
        // match, so at least one question must arrive.
        waitFor(() -> total.getText().toString().matches("/[1-9]\\d*"));
        assertEquals("智能刷题", ((TextView) brush.findViewById(R.id.tv_datika_title)).getText().toString());
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // Bottom-bar children by index: 1 is live, 2 elective courses, 3 the my tab, as the checks
        // below confirm.
        bar.getChildAt(1).performClick();
        // Idling the main looper runs the fragment switch the click posted, before visibility is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tab(main, LiveFragment.class).isVisible());
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tab_playlist_layout)).getTabCount());
        bar.getChildAt(3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tab(main, MyPagerFragment.class).isVisible());
        TextView name = main.findViewById(R.id.my_personal_center_name_tv);
        waitFor(() -> "学员".contentEquals(name.getText()));
        // A new intent with PARAS_Position 1 must reselect the live tab and its bar item while the
        // my tab is showing.
        c.newIntent(new Intent().putExtra("PARAS_Position", 1));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tab(main, LiveFragment.class).isVisible());
        assertTrue(bar.getChildAt(1).isSelected());
        // An ElectiveCourse event must show the elective course fragment and select bar item 2.
        EventBusUtil.sendEvent("ElectiveCourse");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.mElectiveCourseFragment.isVisible());
        assertTrue(bar.getChildAt(2).isSelected());
    }

    @Test
    public void aMainActivityOpenedAfterAClosedOneHasItsOwnMyTab() {
        // The first MainActivity is destroyed before the second is created.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The my tab's view must be inflated in the new activity; an instance kept from the first
        // would carry the destroyed one as its context.
        assertSame(main, tab(main, MyPagerFragment.class).getView().getContext());
    }

    @Test
    public void activityDialogShowsOnceADayAndCountsItsClick() throws Exception {
        // No DAY_OF_YEAR equals -1, so today counts as not yet shown.
        TGConfig.setActivityShowDay(-1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activitiesDialog() != null);
        Dialog d = activitiesDialog();
        assertEquals("新学员礼包", ((TextView) d.findViewById(R.id.tv_activity_name)).getText().toString());
        // Showing the dialog stores today's day of year, which the second launch compares against.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), TGConfig.getActivityShowDay());
        int before = MainPresenterTest.clicks();
        d.findViewById(R.id.iv_activity).performClick();
        assertEquals(ActivePageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> { try { return MainPresenterTest.clicks() == before + 1; } catch (Exception e) { return false; } });
        // 同一天再次启动不再弹出
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Nothing signals that the dialog was skipped, so the test waits 1.5 seconds before
        // checking.
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(null, activitiesDialog());
    }

    /** The activity dialog among the shown ones (the upgrade dialog may show too). */
    private static Dialog activitiesDialog() {
        // Other dialogs may be among the shown ones, so the activity dialog is picked out by its
        // type.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ActivitiesDialog) return d;
        }
        return null;
    }
}
