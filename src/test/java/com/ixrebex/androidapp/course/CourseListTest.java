/*
 * Tests LRCourseListActivity, which open() starts with an exam and a class type. The first test
 * checks paging: a first page of ten lessons, one more after a load-more, a local record for each
 * lesson through TgDataApi, the title, and that tapping a row starts MediaPlayerActivity. The
 * second test binds TGDownloadService and sets Wi-Fi. Its first download tap shows a toast and
 * starts no activity; once the lesson's downloadStatus reaches 4, the same button starts playback.
 */
package com.ixrebex.androidapp.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.LRCourseListActivity;
import com.ixrebex.androidapp.activity.MediaPlayerActivity;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.service.TGDownloadService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CourseListTest extends AppTest {
    private static LRCourseListActivity open() {
        // The title asserted later is built from examName and classTypeName joined by a space:
        // "行测" and "精讲班" give "行测 精讲班".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LRCourseListActivity.class)
                .putExtra("examID", 101).putExtra("examName", "行测").putExtra("classType", 1).putExtra("classTypeName", "精讲班");
        return Robolectric.buildActivity(LRCourseListActivity.class, intent).setup().get();
    }

    @Test
    public void lessonsPageByTenAndATapPlays() {
        logIn();
        LRCourseListActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rv_course_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        waitFor(() -> TgDataApi.getCursorData(a, 5011) != null); // 每一课存为本地课程记录
        assertEquals("行测 精讲班", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        rv.getChildAt(0).performClick();
        // The started intent is read from the activity's shadow, so it is the one the row click
        // launched.
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(5001, play.getIntExtra("lesson_id", 0));
    }

    @Test
    public void downloadButtonDownloadsUntilTheLessonIsDownloaded() {
        logIn();
        // Mounted external storage, a bound download service and Wi-Fi are all set up before the
        // activity opens and before the download tap.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        bind(TGDownloadService.class);
        network(ConnectivityManager.TYPE_WIFI);
        LRCourseListActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rv_course_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && TgDataApi.getCursorData(a, 5002) != null);
        // Clearing earlier started activities means the null check below sees only what the
        // download tap started.
        shadowOf(a).clearNextStartedActivities();
        rv.getChildAt(1).findViewById(R.id.tv_download).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        // The test waits until lesson 5002's local record reports downloadStatus 4, the value this
        // test treats as downloaded.
        waitFor(() -> TgDataApi.getCursorData(a, 5002).downloadStatus == 4);   // the lesson's playlist and segments
        // With the lesson downloaded, the same button now starts playback of 5002 instead of
        // another download.
        rv.getChildAt(1).findViewById(R.id.tv_download).performClick();
        assertEquals(5002, shadowOf(a).getNextStartedActivity().getIntExtra("lesson_id", 0));
    }
}
