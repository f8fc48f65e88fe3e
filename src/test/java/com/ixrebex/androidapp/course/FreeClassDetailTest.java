/*
 * Tests FreeClassDetailActivity for class 401: playback order, play-time records, feedback,
 * resuming after reopening, and download mode. setUp logs in and reports mounted storage. open
 * waits until the list has two rows and lesson 2003 has a local record. url builds the playlist
 * address that ShadowMediaPlayer is told about, and player reads the player view's private player
 * field by reflection so its shadow's data source can be checked. The looper is advanced by fixed
 * durations so playback completes on schedule.
 */
package com.ixrebex.androidapp.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.view.View;
import com.ixrebex.androidapp.service.TGDownloadService;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.FreeClassDetailActivity;
import com.ixrebex.androidapp.database.TgOpenHelper;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.provider.TgDataApi;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class FreeClassDetailTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        logIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static String url(int lesson) {
        // For example, url(2001) is Video_URL followed by "media/hls/2001/low.m3u8".
        return TGConsts.Video_URL + "media/hls/" + lesson + "/low.m3u8";
    }

    private ActivityController<FreeClassDetailActivity> open() {
        Intent i = new Intent(app, FreeClassDetailActivity.class).putExtra("PARAS_ClassId", "401").putExtra("PARAS_ClassName", "行测免费公开课");
        ActivityController<FreeClassDetailActivity> ac = Robolectric.buildActivity(FreeClassDetailActivity.class, i).setup();
        ListView list = ac.get().findViewById(R.id.list_view_vedio);
        waitFor(() -> list.getAdapter().getCount() == 2 && TgDataApi.getCursorData(app, 2003) != null);
        return ac;
    }

    private MediaPlayer player(FreeClassDetailActivity a) {
        // This depends on view_m3u8_player having a field named "player"; renaming that field
        // breaks every playback assertion.
        return ReflectionHelpers.getField(a.findViewById(R.id.view_m3u8_player), "player");
    }

    /** 免费课：课节和广告 → 播放第一节，播完自动下一节并记入playtime表；暂停记入dianbo表，再次进入从该节续播；反馈弹出结果 */
    @Test
    public void playsLessonsInTurnAndResumesTheLastOne() {
        // MediaInfo(1000, 0) gives each lesson a 1000 ms duration and no preparation delay, so
        // completion happens after 1000 ms of looper time.
        for (int id : new int[]{2001, 2003})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(id)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<FreeClassDetailActivity> ac = open();
        FreeClassDetailActivity a = ac.get();
        assertEquals("主讲老师：王老师", ((TextView) a.findViewById(R.id.tv_teachers)).getText().toString());
        // The popup is created asynchronously, so the test waits for the field to be set before
        // checking that the popup is showing.
        waitFor(() -> ReflectionHelpers.getField(a, "activitiesPopupWindow") != null);
        assertTrue(((PopupWindow) ReflectionHelpers.getField(a, "activitiesPopupWindow")).isShowing());

        a.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(DataSource.toDataSource(url(2001)), shadowOf(player(a)).getDataSource());
        // The looper has now advanced 1500 ms in total, past lesson 2001's 1000 ms, so its
        // completion has moved the player on to 2003.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(DataSource.toDataSource(url(2003)), shadowOf(player(a)).getDataSource());
        Cursor c = new TgOpenHelper(app).getReadableDatabase().rawQuery("SELECT play_time FROM playtime WHERE video_id='2001'", null);
        assertTrue(c.moveToFirst());
        // The play_time recorded for 2001 equals its full 1000 ms duration.
        assertEquals(1000, c.getInt(0));
        c.close();

        a.findViewById(R.id.btn_feedback).performClick();
        PopupWindow feedback = shadowOf(app).getLatestPopupWindow();
        ((TextView) feedback.getContentView().findViewById(R.id.et_feedback)).setText("第三讲声音太小");
        feedback.getContentView().findViewById(R.id.tv_commit).performClick();
        // After commit, the latest popup no longer contains et_feedback. This means a different
        // popup, the result, has replaced the input popup.
        assertTrue(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.et_feedback) == null);
        // The full pause, stop and destroy sequence runs the activity's teardown, so whatever it
        // saves on pause is written before reopening.
        ac.pause().stop().destroy();
        TgDataApi.deleteVideo(app, 2003, "");   // deleted from the cache: the course row comes back after the resume

        FreeClassDetailActivity again = open().get();
        // On reopening, 500 ms is enough for the resumed lesson to be set as the data source.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(DataSource.toDataSource(url(2003)), shadowOf(player(again)).getDataSource());
    }

    /** 缓存模式：行内下载按钮交给下载服务，下载完成后该节从本地文件播放 */
    @Test
    public void downloadModeDownloadsALessonThatThenPlaysLocally() {
        bind(TGDownloadService.class);
        network(ConnectivityManager.TYPE_WIFI);
        FreeClassDetailActivity a = open().get();
        // This switches the screen into download mode, which makes the row download buttons
        // visible.
        a.findViewById(R.id.btn_video_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = a.findViewById(R.id.list_view_vedio);
        // The row is built directly from the adapter, so the check does not depend on the ListView
        // having laid out its children.
        TextView download = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        waitFor(() -> TgDataApi.getCursorData(app, 2001).downloadStatus == 4);
        String local = TgDataApi.getCursorData(app, 2001).localPath;
        // The local file path must be registered with ShadowMediaPlayer before playback, just as
        // the remote URLs are.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local), new ShadowMediaPlayer.MediaInfo(1000, 0));
        a.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(DataSource.toDataSource(local), shadowOf(player(a)).getDataSource());
    }
}
