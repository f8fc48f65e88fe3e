/*
 * Tests the live tab: OpenClassFragment, MyClassFragment, LiveFragment and OpenClassListActivity.
 * host adds a fragment to a bare AppCompatActivity synchronously. list finds the shared
 * recyclerview id. row scrolls to an adapter position and waits for its view holder. next takes
 * the next started intent from the application shadow. The tests cover day grouping and status
 * labels, booking and cancelling, the login and notification checks, the nickname step before
 * entering a room, replay and my-class rows, that recreated views keep one loading page, the push
 * entry, and removing the live tab together with its pages.
 */
package com.ixrebex.androidapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.InformationCollectionActivity;
import com.ixrebex.androidapp.activity.LiveNewActivity;
import com.ixrebex.androidapp.activity.NickNameSettingActivity;
import com.ixrebex.androidapp.activity.OpenClassListActivity;
import com.ixrebex.androidapp.customView.CustomDialog;
import com.ixrebex.androidapp.fragment.liveFragments.LiveFragment;
import com.ixrebex.androidapp.fragment.liveFragments.MyClassFragment;
import com.ixrebex.androidapp.fragment.liveFragments.OpenClassFragment;
import com.ixrebex.androidapp.utils.PermissionUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The live tab's lists: public classes, booking, my live classes, and where a row leads. */
public class LiveClassesTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() {
        // The app's PERMISSION_NECESSARY set is granted before every test.
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_NECESSARY);
    }

    static AppCompatActivity host(Fragment f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow makes the fragment's views available as soon as host returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview);
    }

    /** The row at an adapter position, scrolled into view. */
    static View row(RecyclerView rv, int position) {
        // A RecyclerView has holders only for rows it has laid out, so the position is scrolled
        // into view and the test waits before reading the holder.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    Intent next() {
        // Each call takes the intent off the queue, so successive calls return successive started
        // activities.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openClassesAreGroupedByDayAndBookThenCancel() {
        logIn();
        RecyclerView rv = list(host(OpenClassFragment.newInsteance()));
        // 3 days, 4 classes
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        assertEquals("12月15日", text(row(rv, 0), R.id.tv_group_title));
        assertEquals("观看回放", text(row(rv, 1), R.id.tv_statue));
        assertEquals("进入直播", text(row(rv, 3), R.id.tv_statue));
        assertEquals("课程预约", text(row(rv, 5), R.id.tv_statue));
        assertEquals("取消预约", text(row(rv, 6), R.id.tv_statue));

        // Booking row 5 turns its label into 取消预约; tapping again cancels the booking and restores
        // 课程预约.
        row(rv, 5).performClick();
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消预约", text(row(rv, 5), R.id.tv_statue));
        row(rv, 5).performClick();
        waitFor(() -> "取消预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("课程预约", text(row(rv, 5), R.id.tv_statue));
    }

    @Test
    public void bookingNeedsLoginAndNotifications() {
        // Logged out, the booking tap leads to LoginActivity instead of booking.
        RecyclerView rv = list(host(OpenClassFragment.newInsteance()));
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        row(rv, 5).performClick();
        assertEquals("com.ixrebex.androidapp.activity.LoginActivity", next().getComponent().getClassName());

        logIn();
        // With notifications disabled, the same tap shows a CustomDialog instead of booking.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        row(rv, 5).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void liveRowSetsNicknameThenEntersTheRoom() {
        logIn();   // as user 1002: the stand-in keeps the new name, and other tests log 1001 in as 学员
        TGConfig.setUserTableId("1002");
        TGConfig.setUserAuthKey("key-1002");
        // An empty nickname sends a live row to NickNameSettingActivity before the room.
        TGConfig.setNickName("");
        RecyclerView rv = list(host(OpenClassFragment.newInsteance()));
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        row(rv, 3).performClick();
        Intent toNick = next();
        assertEquals(NickNameSettingActivity.class.getName(), toNick.getComponent().getClassName());
        assertEquals("201", toNick.getStringExtra("LiveId"));

        // The nickname screen is built from the intent it received, so it can pass LiveId and the
        // live name on to LiveNewActivity.
        Activity nick = Robolectric.buildActivity(NickNameSettingActivity.class, toNick).setup().get();
        ((TextView) nick.findViewById(R.id.et_nick_name)).setText("小明");
        nick.findViewById(R.id.btn_save).performClick();
        waitFor(nick::isFinishing);
        Intent toLive = next();
        assertEquals(LiveNewActivity.class.getName(), toLive.getComponent().getClassName());
        assertEquals("小明", toLive.getStringExtra("NickName"));
        assertEquals("行测数量关系", toLive.getStringExtra("LiveName"));
        assertEquals("小明", TGConfig.getNickName());
    }

    @Test
    public void replayRowOpensThePlayerWithTheReplayUrl() {
        RecyclerView rv = list(host(OpenClassFragment.newInsteance()));
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        row(rv, 1).performClick();
        Intent play = next();
        assertEquals("com.ixrebex.androidapp.activity.MediaPlayerActivity", play.getComponent().getClassName());
        // Only the end of the path is checked, so the assertion does not depend on the base
        // address.
        assertTrue(play.getStringExtra("strVideoPath").endsWith("replay/301/low.m3u8"));
        assertEquals(301, play.getIntExtra("lesson_id", 0));
    }

    @Test
    public void myClassesNeedLoginAndListTheUsersBookings() {
        Activity a = host(MyClassFragment.newInsteance());
        // Logged out, the page shows a message, and its action button leads to LoginActivity.
        assertEquals("登录后才能查看哦", ((TextView) a.findViewById(R.id.tv_state_message)).getText().toString());
        a.findViewById(R.id.btn_state_action).performClick();
        assertEquals("com.ixrebex.androidapp.activity.LoginActivity", next().getComponent().getClassName());

        logIn();
        // A new fragment is hosted after logging in, so it loads the user's list from the start.
        RecyclerView rv = list(host(MyClassFragment.newInsteance()));
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("行测数量关系", text(row(rv, 3), R.id.tv_live_name));
        row(rv, 3).performClick();
        Intent live = next();
        assertEquals(LiveNewActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("学员", live.getStringExtra("NickName"));

        // a user without bookings
        TGConfig.setUserTableId("1002");
        // This fragment is hosted after switching to user 1002, so it loads that user's list,
        // which ends in the empty-state message.
        Activity empty = host(MyClassFragment.newInsteance());
        waitFor(() -> "暂无课程".equals(((TextView) empty.findViewById(R.id.tv_state_message)).getText().toString()));
    }

    @Test
    public void listPagesKeepOneLoadingPageWhenTheirViewsAreMadeAgain() {
        logIn();
        OpenClassFragment open = OpenClassFragment.newInsteance();
        AppCompatActivity a = host(open);
        waitFor(() -> list(a).getAdapter().getItemCount() == 7);
        a.getSupportFragmentManager().beginTransaction().detach(open).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(open).commitNow();
        // Detaching and attaching recreates the fragment's view. fl_content still holds exactly
        // one child, so the new view does not stack a second loading page on top of the first.
        assertEquals(1, ((FrameLayout) a.findViewById(R.id.fl_content)).getChildCount());

        MyClassFragment mine = MyClassFragment.newInsteance();
        AppCompatActivity b = host(mine);
        b.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        b.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();
        assertEquals(1, ((FrameLayout) b.findViewById(R.id.fl_content)).getChildCount());
        // After the view is recreated, the list still loads its six items.
        waitFor(() -> list(b).getAdapter().getItemCount() == 6);
    }

    @Test
    public void pushOpensTheClassListActivity() {
        Intent push = new Intent().putExtra("JPUSH_TAG", true);
        // The activity is built from an intent that carries only the JPUSH_TAG extra.
        Activity a = Robolectric.buildActivity(OpenClassListActivity.class, push).setup().get();
        assertEquals("公开课", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> list(a).getAdapter().getItemCount() == 7);
        a.findViewById(R.id.live_collect_data).performClick();
        assertEquals(InformationCollectionActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void liveTabHasTheTwoPages() {
        // The pktg setting is given this value before the fragment is created.
        TGConfig.set("pktg", "[{}]");
        LiveFragment live = LiveFragment.newInsteance();
        AppCompatActivity a = host(live);
        TabLayout tabs = a.findViewById(R.id.tab_playlist_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("公开课", tabs.getTabAt(0).getText());
        assertEquals("我的直播课", tabs.getTabAt(1).getText());
        // the pages belong to the live tab and go with it
        waitFor(() -> list(a) != null);
        a.getSupportFragmentManager().beginTransaction().remove(live).commitNow();
        // Removing LiveFragment leaves no fragments in the activity's manager, since the pages
        // live inside the live tab.
        assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());
    }
}
