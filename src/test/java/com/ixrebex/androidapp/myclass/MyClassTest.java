/*
 * Tests the my-classes screens with shared setup: each test logs in, grants the permissions the
 * app lists as necessary, and marks external storage as mounted. Helpers wait for RecyclerView
 * rows to be bound, read texts, take the next started activity from the application and check its
 * class, and find the list inside a ViewPager page's fragment. The tests cover pinning a package,
 * an auth key the server refuses, the package detail tabs, a live class and its replays, the
 * waiting list's handout, a recorded class's state and downloads, and exporting notes.
 */
package com.ixrebex.androidapp.myclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ClassCacheActivity;
import com.ixrebex.androidapp.activity.ClassDetailActivity;
import com.ixrebex.androidapp.activity.DownloadMoreListActivity;
import com.ixrebex.androidapp.activity.ExportNotesActivity;
import com.ixrebex.androidapp.activity.HandoutCacheActivity;
import com.ixrebex.androidapp.activity.LiveNewActivity;
import com.ixrebex.androidapp.activity.MediaPlayerActivity;
import com.ixrebex.androidapp.activity.MyClassListActivity;
import com.ixrebex.androidapp.activity.MyClassLiveActivity;
import com.ixrebex.androidapp.activity.RecordClassDetailActivity;
import com.ixrebex.androidapp.activity.WaitLiveListActivity;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.service.TGDownloadService;
import com.ixrebex.androidapp.service.TGPDFDownloadService;
import com.ixrebex.androidapp.utils.PermissionUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

/** My classes: packages, package detail, a live class, a recorded class, the waiting list, notes. */
public class MyClassTest extends AppTest {
    /**
     * Started activities and broadcasts are read from this application, the same one the screens
     * start from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        logIn();
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION_NECESSARY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Waits for the adapter to hold the position, then scrolls to it so a view holder gets bound.
     * It then waits until that holder is a data row and returns its item view.
     */
    private static View row(RecyclerView rv, int position) {
        waitFor(() -> rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        // XRecyclerView 的加载更多行（ProgressBar）不是数据行
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null
                && !(rv.findViewHolderForAdapterPosition(position).itemView instanceof ProgressBar));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Waits until some activity has been started, then consumes it. Passing Intent.class skips the
     * class check, for a chooser intent that names no component.
     */
    private Intent next(Class<?> expected) {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (expected != Intent.class) assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The list in the fragment of a pager page (XRecyclerView rows start at position 1). */
    private static RecyclerView page(AppCompatActivity a, int pager, int index, int listId) {
        ((ViewPager) a.findViewById(pager)).setCurrentItem(index);
        // FragmentPagerAdapter tags each page "android:switcher:" + pager view id + ":" +
        // position, so the page's fragment can be found once setCurrentItem has created it.
        String tag = "android:switcher:" + pager + ":" + index;
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(listId);
    }

    @Test
    public void myCoursesPinAPackageAndOpenIt() {
        MyClassListActivity a = Robolectric.buildActivity(MyClassListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_my_class);
        assertEquals("国考系统班", text(row(rv, 0), R.id.tv_package_name));
        // Clicking tv_top on the second package moves it to row 0, where its button reads "取消置顶".
        // Clicking that button again restores the first package to the top.
        row(rv, 1).findViewById(R.id.tv_top).performClick();
        waitFor(() -> "申论专项班".equals(text(row(rv, 0), R.id.tv_package_name)));
        assertEquals("取消置顶", text(row(rv, 0), R.id.tv_top));
        row(rv, 0).findViewById(R.id.tv_top).performClick();
        waitFor(() -> "国考系统班".equals(text(row(rv, 0), R.id.tv_package_name)));

        row(rv, 0).performClick();
        // Opening a package passes its id and title as string extras.
        Intent detail = next(ClassDetailActivity.class);
        assertEquals("501", detail.getStringExtra("PARAS_PackageId"));
        assertEquals("国考系统班", detail.getStringExtra("PARAS_TITLE"));
    }

    @Test
    public void myCoursesAskToLogInAgainOnAStaleKey() {
        // With an auth key the server does not accept, the list shows the re-login message and
        // holds no rows.
        TGConfig.setUserAuthKey("stale");
        Activity a = Robolectric.buildActivity(MyClassListActivity.class).setup().get();
        waitFor(() -> "登录已失效，请重新登录".equals(text(a.getWindow().getDecorView(), R.id.tv_state_message)));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_my_class)).getAdapter().getItemCount());
    }

    @Test
    public void packageDetailListsLiveAndRecordedClasses() {
        Intent in = new Intent(app, ClassDetailActivity.class).putExtra("PARAS_TITLE", "国考系统班").putExtra("PARAS_PackageId", "501");
        ClassDetailActivity a = Robolectric.buildActivity(ClassDetailActivity.class, in).setup().get();
        // Tab 1 is the recorded tab, and its page is read later through pager index 1.
        assertEquals("录播", ((TabLayout) a.findViewById(R.id.tab_playlist_layout)).getTabAt(1).getText());
        RecyclerView live = page(a, R.id.vp_playlist, 0, R.id.live_recyclerview);
        assertEquals("行测直播班", text(row(live, 1), R.id.tv_class_name));
        // The first live class row shows the export-notes link and the second row hides it.
        assertEquals(View.VISIBLE, row(live, 1).findViewById(R.id.tv_export_notes).getVisibility());
        assertEquals(View.GONE, row(live, 2).findViewById(R.id.tv_export_notes).getVisibility());
        row(live, 1).findViewById(R.id.tv_export_notes).performClick();
        // The export screen receives classid as an int, while the live class screen receives it as
        // the string "401".
        assertEquals(401, next(ExportNotesActivity.class).getIntExtra("classid", 0));
        row(live, 1).performClick();
        assertEquals("401", next(MyClassLiveActivity.class).getStringExtra("classid"));

        RecyclerView record = page(a, R.id.vp_playlist, 1, R.id.live_recyclerview);
        assertEquals("行测录播课", text(row(record, 1), R.id.tv_class_name));
        row(record, 1).performClick();
        assertEquals("403", next(RecordClassDetailActivity.class).getStringExtra("PARAS_ClassId"));
    }

    @Test
    public void liveClassJoinsTheRoomAndPlaysItsReplay() {
        Intent in = new Intent(app, MyClassLiveActivity.class).putExtra("classid", "401").putExtra("classname", "行测直播班");
        MyClassLiveActivity a = Robolectric.buildActivity(MyClassLiveActivity.class, in).setup().get();
        RecyclerView live = page(a, R.id.vp_live, 0, R.id.live_detail_recyclerview);
        assertEquals("第三次直播 数量关系", text(row(live, 1), R.id.tv_class_name));
        // Opening the live class stores a record for 2101 in TgDataApi. The wait lets that write
        // land before its PDF URL is checked.
        waitFor(() -> TgDataApi.getCursorData(app, 2101) != null);
        assertTrue(TgDataApi.getCursorData(app, 2101).downloadPdfUrl.endsWith("media/pdf/2001.pdf"));
        row(live, 1).performClick();
        Intent room = next(LiveNewActivity.class);
        assertEquals("2101", room.getStringExtra("LiveId"));
        // The nickname passed to the room is the logged-in account's name.
        assertEquals("学员", room.getStringExtra("NickName"));

        RecyclerView replay = page(a, R.id.vp_live, 1, R.id.live_recyclerview);
        assertEquals("下载视频", text(row(replay, 1), R.id.tv_left));
        waitFor(() -> TgDataApi.getCursorData(app, 2001) != null);
        row(replay, 1).performClick();
        // A replay opens its HLS playlist under TGConsts.Video_URL.
        assertEquals(TGConsts.Video_URL + "media/hls/2001/low.m3u8", next(MediaPlayerActivity.class).getStringExtra("strVideoPath"));
        // the replay page's view is made again: download states still reach its rows
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_live + ":1");
        // Detach then attach with commitNow destroys and recreates the fragment's view at once, so
        // the rows must be looked up again in the new view.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        RecyclerView again = f.getView().findViewById(R.id.live_recyclerview);
        assertEquals("下载视频", text(row(again, 1), R.id.tv_left));
        // Status 4 is written to record 2001 and the download-status broadcast is sent. The
        // recreated view's row must then change its label.
        TgDataApi.updateCursorStatus(app, 2001, 4);
        app.sendBroadcast(new Intent("com.ixrebex.androidapp.service.downloadstatus"));
        waitFor(() -> "下载完成".equals(text(row(again, 1), R.id.tv_left)));
    }

    @Test
    public void waitingListDownloadsAHandoutThenOpensIt() {
        // The PDF download service is bound before the handout button is clicked.
        bind(TGPDFDownloadService.class);
        Intent in = new Intent(app, MyClassLiveActivity.class).putExtra("classid", "401").putExtra("classname", "行测直播班");
        MyClassLiveActivity a = Robolectric.buildActivity(MyClassLiveActivity.class, in).setup().get();
        waitFor(() -> TgDataApi.getCursorData(app, 2102) != null);
        a.findViewById(R.id.tv_wait_live).performClick();
        Intent waiting = next(WaitLiveListActivity.class);
        // The waiting list travels as a serializable extra holding two classes.
        assertEquals(2, ((List<?>) waiting.getSerializableExtra("waitLiveList")).size());

        Activity w = Robolectric.buildActivity(WaitLiveListActivity.class, waiting).setup().get();
        RecyclerView rv = w.findViewById(R.id.recyclerview);
        assertEquals("下载讲义", text(row(rv, 1), R.id.tv_right));
        assertEquals("暂无讲义", text(row(rv, 2), R.id.tv_right));
        ImageView teacher = row(rv, 1).findViewById(R.id.civ_teacher);
        // The teacher image starts from the default drawable and must change once the picture has
        // loaded.
        waitFor(() -> shadowOf(teacher.getDrawable()).getCreatedFromResId() != R.drawable.defaul_teacher);
        row(rv, 1).findViewById(R.id.btn_right).performClick();
        // The first click downloads the handout and its label then changes. The second click opens
        // the handout cache screen.
        waitFor(() -> "查看讲义".equals(text(row(rv, 1), R.id.tv_right)));
        row(rv, 1).findViewById(R.id.btn_right).performClick();
        next(HandoutCacheActivity.class);
        // the class's stored record is deleted: no handout, and its button does nothing
        TgDataApi.deleteVideo(app, 2101, null);
        // After the record is deleted, the rows are rebound so the label is read again from the
        // store.
        rv.getAdapter().notifyDataSetChanged();
        waitFor(() -> "暂无讲义".equals(text(row(rv, 1), R.id.tv_right)));
        row(rv, 1).findViewById(R.id.btn_right).performClick();
    }

    @Test
    public void recordedClassShowsStateDownloadsPlaysAndBatchDownloads() {
        // The video download service is bound and a Wi-Fi network is set before the download
        // click.
        bind(TGDownloadService.class);
        network(ConnectivityManager.TYPE_WIFI);
        Intent in = new Intent(app, RecordClassDetailActivity.class).putExtra("PARAS_TITLE", "行测录播课").putExtra("PARAS_ClassId", "403");
        Activity a = Robolectric.buildActivity(RecordClassDetailActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_record_class);
        assertEquals("第一讲 言语理解", text(row(rv, 0), R.id.tv_class_name));
        assertEquals("下载视频", text(row(rv, 0), R.id.tv_left));
        assertEquals("未观看", text(row(rv, 0), R.id.tv_live_state));
        assertEquals("暂无视频", text(row(rv, 1), R.id.tv_left));
        // Playing 30 of 120 gives 30 / 120 = 25%, shown as "观看25%" once the row is rebound.
        TgDataApi.updateCursorPlayTime(app, 2002, 30, 120);
        rv.getAdapter().notifyDataSetChanged();
        waitFor(() -> "观看25%".equals(text(row(rv, 0), R.id.tv_live_state)));

        row(rv, 0).findViewById(R.id.tv_left).performClick();
        waitFor(() -> "下载完成".equals(text(row(rv, 0), R.id.tv_left)));
        row(rv, 0).performClick();
        Intent play = next(MediaPlayerActivity.class);
        // Once the video is downloaded, the row plays the local file ending in 2002.mp4 instead of
        // a stream.
        assertTrue(play.getBooleanExtra("isLocal", false));
        assertTrue(play.getStringExtra("strVideoPath").endsWith("2002.mp4"));
        // the class is bought in a package, so the cache screen plays it too
        ListView cache = Robolectric.buildActivity(ClassCacheActivity.class).setup().get().findViewById(R.id.listview);
        cache.performItemClick(null, 0, 0);
        assertTrue(next(MediaPlayerActivity.class).getBooleanExtra("isLocal", false));

        a.findViewById(R.id.tv_download_more).performClick();
        // The batch download screen receives the recorded classes as a parcelable list of two.
        assertEquals(2, next(DownloadMoreListActivity.class).getParcelableArrayListExtra("ALL_CLASS").size());
        // the class's record is deleted: its row no longer shows the share watched
        TgDataApi.deleteVideo(app, 2002, null);
        rv.getAdapter().notifyDataSetChanged();
        waitFor(() -> "未观看".equals(text(row(rv, 0), R.id.tv_live_state)));
    }

    @Test
    public void notesExportThenShareThroughAContentUri() {
        Intent in = new Intent(app, ExportNotesActivity.class).putExtra("classid", 401).putExtra("classname", "行测直播班");
        Activity a = Robolectric.buildActivity(ExportNotesActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.x_recyclerview_notes);
        assertEquals("数量关系讲义", text(row(rv, 0), R.id.tv_notes_title));
        row(rv, 0).findViewById(R.id.tv_export).performClick();
        // The first click exports the notes and the label turns to "分享". The second click shares
        // them through a chooser whose wrapped send intent carries a content URI as its stream.
        waitFor(() -> "分享".equals(text(row(rv, 0), R.id.tv_export)));
        row(rv, 0).findViewById(R.id.tv_export).performClick();
        Intent chooser = next(Intent.class);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());

        // 没买的班级没有笔记
        Activity none = Robolectric.buildActivity(ExportNotesActivity.class, new Intent(app, ExportNotesActivity.class).putExtra("classid", 999)).setup().get();
        waitFor(() -> "暂无数据".equals(text(none.getWindow().getDecorView(), R.id.tv_state_message)));
    }
}
