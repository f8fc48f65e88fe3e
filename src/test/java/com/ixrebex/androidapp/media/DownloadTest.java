/*
 * Checks the lesson download service and the lesson cache screen against the tg.server server.
 * setUp logs in, reports mounted storage, inserts HLS lesson 2001 and MP4 lesson 2002, binds the
 * download service and clears the cache screen's static listener. The network helper switches
 * between WiFi and mobile, and the tests use these switches to show which queued lessons start,
 * wait or stay paused. The cache screen tests play, pause and delete rows, and check that the
 * screen lets go of its broadcast receivers.
 */
package com.ixrebex.androidapp.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ClassCacheActivity;
import com.ixrebex.androidapp.activity.MediaPlayerActivity;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.service.TGDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class DownloadTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Binder of the download service, bound anew in setUp for each test.
     */
    private TGDownloadService.DownloadBinder binder;

    @Before
    public void setUp() {
        logIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        lesson(2001, 301, "media/hls/2001", "");
        lesson(2002, 302, "", System.getProperty("tg.server") + "media/mp4/2002.mp4");
        binder = bind(TGDownloadService.class);
        ClassCacheActivity.evevt = null;   // no cache screen of an earlier test hears the network
    }

    /**
     * Inserts one lesson row; setUp gives each lesson either a tsTopUrl or a playUrl and leaves
     * the other empty.
     */
    private void lesson(int id, int classId, String tsTopUrl, String playUrl) {
        TgCourseData c = new TgCourseData();
        c.serverId = id;
        c.classId = classId;
        c.name = "第" + id + "讲";
        c.tsTopUrl = tsTopUrl;
        c.playUrl = playUrl;
        c.insert(app);
    }

    private int status(int id) {
        // Reads the row afresh from the provider on each call, so waitFor sees statuses written
        // later by the service.
        return TgDataApi.getCursorData(app, id).downloadStatus;
    }

    /** 下载：一次一个，其余等待；HLS生成output.m3u8和本地ts，mp4存为<serverId>.mp4 */
    @Test
    public void downloadsOneAtATimeIntoTheAppStorage() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        binder.download(2001);
        binder.download(2002);
        // The first download takes status 1 while the second waits at 3, and the binder reports
        // 500 for the waiting one.
        assertEquals(1, status(2001));
        assertEquals(3, status(2002));
        assertEquals(500, binder.getDownloadStatus(2002));
        waitFor(() -> status(2001) == 4 && status(2002) == 4);

        // The HLS row's local path points at the playlist file, whose folder also holds the
        // segment files.
        File m3u8 = new File(TgDataApi.getCursorData(app, 2001).localPath);
        assertEquals("output.m3u8", m3u8.getName());
        String list = new String(Files.readAllBytes(m3u8.toPath()), "UTF-8");
        // The local playlist names numbered segment files and holds no text containing low.
        assertTrue(list.contains("0.ts") && list.contains("2.ts") && !list.contains("low"));
        assertEquals(376, new File(m3u8.getParentFile(), "2.ts").length());
        File mp4 = new File(TgDataApi.getCursorData(app, 2002).localPath);
        // The MP4 is saved under the lesson's server id, with all 1024 bytes.
        assertEquals("2002.mp4", mp4.getName());
        assertEquals(1024, mp4.length());
        assertEquals(1128, TgDataApi.getCursorData(app, 2001).totalSize);   // the finished rows hold their sizes
        assertEquals(1024, TgDataApi.getCursorData(app, 2002).totalSize);
    }

    /** 移动网络下不下载（除非打开4G下载），网络恢复后等待的课程继续下载 */
    @Test
    public void mobileNetworkWaitsUntilWifiComesBack() {
        network(ConnectivityManager.TYPE_MOBILE);
        binder.download(2001);
        // On a mobile network the lesson is queued at 3 and does not start.
        assertEquals(3, status(2001));
        // A cache screen is set up before WiFi returns, and the waiting lesson then goes on to
        // status 4.
        Robolectric.buildActivity(ClassCacheActivity.class).setup();
        network(ConnectivityManager.TYPE_WIFI);
        waitFor(() -> status(2001) == 4);
    }

    /** 网络恢复不继续用户暂停的课程；移动网络时正在下载的转为等待，WiFi恢复后继续 */
    @Test
    public void networkChangesResumeTheDownloadButNotAPausedOne() {
        lesson(2003, 401, "media/hls/2003", "");
        network(ConnectivityManager.TYPE_MOBILE);
        // Both lessons are queued on mobile data, and only 2003 is then paused.
        binder.download(2003);
        binder.download(2001);
        binder.pause(2003);
        network(ConnectivityManager.TYPE_WIFI);
        // Returning to WiFi leaves the paused lesson at 2.
        assertEquals(2, status(2003));
        // A second round of mobile then WiFi lets 2001 finish, while 2003 still stays at 2.
        network(ConnectivityManager.TYPE_MOBILE);
        network(ConnectivityManager.TYPE_WIFI);
        waitFor(() -> status(2001) == 4);
        assertEquals(2, status(2003));
    }

    /** 缓存页：暂停后恢复不重复注册广播接收者，关闭后不再接收网络变化 */
    @Test
    public void cacheScreenLetsGoOfItsReceivers() {
        ActivityController<ClassCacheActivity> ac = Robolectric.buildActivity(ClassCacheActivity.class).setup();
        // After two pause and resume rounds and a stop, no receiver declared inside
        // ClassCacheActivity is left for the download-status action; getEnclosingClass picks out
        // its inner and anonymous receivers.
        ac.pause().resume().pause().stop();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("com.ixrebex.androidapp.service.downloadstatus")).stream()
                .noneMatch(r -> r.getClass().getEnclosingClass() == ClassCacheActivity.class));
        ac.destroy();
        // Destroying the screen clears the static listener.
        assertEquals(null, ClassCacheActivity.evevt);
    }

    /** 缓存列表：已完成的本地播放，过期的提示，未完成的点击暂停，编辑删除文件和记录 */
    @Test
    public void cacheScreenPlaysPausesAndDeletes() {
        network(ConnectivityManager.TYPE_WIFI);
        binder.download(2001);
        binder.download(2002);
        waitFor(() -> status(2001) == 4 && status(2002) == 4);
        // Lesson 2003 shares 2001's class id and HLS path, and is put straight into status 3
        // without downloading.
        lesson(2003, 301, "media/hls/2001", "");
        TgDataApi.updateCursorStatus(app, 2003, 3);

        ClassCacheActivity a = Robolectric.buildActivity(ClassCacheActivity.class).setup().get();
        ListView list = a.findViewById(R.id.listview);
        waitFor(() -> true);
        // The rows appear in the order 2001, 2002, 2003, and the clicks below rely on that order.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), play.getComponent().getClassName());
        // A finished row plays its local path, with the isLocal flag set.
        assertEquals(TgDataApi.getCursorData(app, 2001).localPath, play.getStringExtra("strVideoPath"));
        assertTrue(play.getBooleanExtra("isLocal", false));
        TgDataApi.updateCursorLocalPath(app, 2001, "");   // a row without its path plays from the lesson's folder
        list.performItemClick(null, 0, 0);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The expected path is read after the click, so it is the path the row holds once the
        // screen has played it.
        assertEquals(TgDataApi.getCursorData(app, 2001).localPath, shadowOf(app).getNextStartedActivity().getStringExtra("strVideoPath"));

        list.performItemClick(null, 1, 0);
        // Row 1, lesson 2002, shows the expiry toast instead of playing.
        waitFor(() -> "购买课程已过期，无法观看".equals(ShadowToast.getTextOfLatestToast()));
        list.performItemClick(null, 2, 0);
        // Clicking the unfinished row 2 sets lesson 2003 to status 2.
        assertEquals(2, status(2003));

        // The lesson's folder is taken before deletion, so the check below can see that it was
        // removed.
        File dir = new File(TgDataApi.getCursorData(app, 2001).localPath).getParentFile();
        a.findViewById(R.id.btn_compile).performClick();
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // In edit mode the clear button deletes the selected lesson's folder and its row, and the
        // list shrinks to two once the looper idles.
        a.findViewById(R.id.tv_clear).performClick();
        assertFalse(dir.exists());
        assertEquals(null, TgDataApi.getCursorData(app, 2001));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount());
    }
}
