/*
 * Exercises three cache-related screens against the server named by the tg.server property, with a
 * logged-in user and external storage reported as mounted before each test. The handout test
 * downloads a PDF through the bound PDF service and checks the stored row and file. It then builds
 * the handout list from the intent the cache menu started and opens the file. The batch test
 * selects one lesson in the multi-select list and checks which rows the download service queued.
 * The location test checks which storage choice is offered and saved.
 */
package com.ixrebex.androidapp.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.DownLoadLocationActivity;
import com.ixrebex.androidapp.activity.DownloadCacheActivity;
import com.ixrebex.androidapp.activity.DownloadMoreListActivity;
import com.ixrebex.androidapp.activity.HandoutCacheActivity;
import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.service.TGDownloadService;
import com.ixrebex.androidapp.service.TGPDFDownloadService;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public class CacheScreensTest extends AppTest {
    /**
     * Started activities are read from this application's shadow rather than from each screen's.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        logIn();
        // Makes Environment report mounted external storage for every test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** 讲义：下载PDF写入状态、路径和大小；缓存下载 → 讲义缓存页列出并打开它 */
    @Test
    public void handoutDownloadsAndOpensFromTheHandoutCache() throws Exception {
        TgCourseData c = new TgCourseData();
        c.serverId = 2001;
        c.name = "第一讲讲义";
        // The PDF URL sits under the tg.server system property, so the download goes to that
        // server.
        c.downloadPdfUrl = System.getProperty("tg.server") + "media/pdf/2001.pdf";
        c.insert(app);
        TGPDFDownloadService.DownloadBinder pdf = bind(TGPDFDownloadService.class);
        pdf.downloadPDF(2001);
        // Polls until the row's PDF status reaches 4; the path and size are read only after that.
        waitFor(() -> TgDataApi.getCursorData(app, 2001).downloadPdfStatus == 4);
        TgCourseData d = TgDataApi.getCursorData(app, 2001);
        File file = new File(d.localPdfPath);
        // The stored total size must equal the file's length on disk, and the bytes must begin
        // with the PDF header %PDF.
        assertEquals(file.length(), d.totalPdfSize);
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("%PDF"));

        DownloadCacheActivity menu = Robolectric.buildActivity(DownloadCacheActivity.class).setup().get();
        menu.findViewById(R.id.item_handouts_cache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu click only records the start of the handout cache screen, so that intent is
        // replayed to build the screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        HandoutCacheActivity a = Robolectric.buildActivity(HandoutCacheActivity.class, next).setup().get();
        ListView list = a.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        // Clicking the only row asks the system to view the file as application/pdf.
        list.performItemClick(null, 0, 0);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    /** 批量下载：选中的课程交给下载服务 */
    @Test
    public void downloadMoreQueuesTheChosenLessons() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected WiFi network, the case in which DownloadTest shows queued lessons
        // starting.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ArrayList<LuBoAndHuiFangListBean.ClassList> all = new ArrayList<>();
        for (int id : new int[]{2001, 2002}) {
            TgCourseData c = new TgCourseData();
            c.serverId = id;
            // Both rows share one HLS path; only their ids and names differ.
            c.tsTopUrl = "media/hls/2001";
            c.insert(app);
            LuBoAndHuiFangListBean.ClassList l = new LuBoAndHuiFangListBean.ClassList();
            l.ClassId = "" + id;
            l.ClassName = "第" + id + "讲";
            all.add(l);
        }
        // The download service is bound before the screen is built.
        bind(TGDownloadService.class);
        DownloadMoreListActivity a = Robolectric.buildActivity(DownloadMoreListActivity.class,
                new Intent(app, DownloadMoreListActivity.class).putParcelableArrayListExtra("ALL_CLASS", all)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Measuring and laying out the RecyclerView creates its view holders; without this
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        // Position 2 selects lesson 2002: after the download button 2002 is at status 3, while
        // 2001, not chosen, stays at 0.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, TgDataApi.getCursorData(app, 2001).downloadStatus);
        assertEquals(3, TgDataApi.getCursorData(app, 2002).downloadStatus);
        // Handing the chosen lessons over also closes the list.
        assertTrue(a.isFinishing());
    }

    /** 下载位置：没有存储卡时只能选手机存储 */
    @Test
    public void downloadLocationFallsBackToThePhone() {
        // The external-storage setting starts switched on.
        TGConfig.setExternalStorage(true);
        DownLoadLocationActivity a = Robolectric.buildActivity(DownLoadLocationActivity.class).setup().get();
        RadioGroup group = a.findViewById(R.id.radio_group);
        // Only one storage option is offered, and submitting it writes false back to the setting.
        assertEquals(1, group.getChildCount());
        a.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TGConfig.getExternalStorage());
    }
}
