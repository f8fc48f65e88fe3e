/*
 * Checks lesson playback and the saving of play records. The first test stores a play position for
 * lesson 2001 and registers its stream URL with Robolectric's media player shadow. It plays for
 * five seconds of looper time and pauses, then reads the new position from the course row and from
 * the intent sent to SavePlayRecordService. The second test runs that service directly under three
 * login states and counts the rows it leaves in the local playtime table.
 */
package com.ixrebex.androidapp.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.activity.MediaPlayerActivity;
import com.ixrebex.androidapp.database.TgOpenHelper;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.service.SavePlayRecordService;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class PlaybackTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** 播放一节课：地址和位置到达播放器，暂停时位置写入课程行并交给SavePlayRecordService */
    @Test
    public void playsFromTheSavedPositionAndSavesItOnPause() {
        logIn();
        TgCourseData c = new TgCourseData();
        c.serverId = 2001;
        c.classId = 301;
        c.insert(app);
        // Saves 30000 as the position and 600000 as the length.
        TgDataApi.updateCursorPlayTime(app, 2001, 30000, 600000);
        String url = System.getProperty("tg.server") + "media/hls/2001/low.m3u8";
        // Registers the URL with a 600000 duration and no preparation delay, so the shadow player
        // can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));

        Intent i = new Intent(app, MediaPlayerActivity.class).putExtra("strVideoPath", url)
                .putExtra("lessonName", "第一讲").putExtra("currPosition", 0).putExtra("lesson_id", 2001);
        ActivityController<MediaPlayerActivity> ac = Robolectric.buildActivity(MediaPlayerActivity.class, i).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The MediaPlayer is a private field of the player view, read by reflection.
        MediaPlayer player = ReflectionHelpers.getField(ac.get().findViewById(com.ixrebex.androidapp.R.id.view_m3u8_player), "player");
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        ac.pause();

        // 35000 is the saved 30000 plus the five seconds the looper idled while playing.
        assertEquals(35000, TgDataApi.getCursorData(app, 2001).playTime);
        Intent record = shadowOf(app).getNextStartedService();
        assertEquals(SavePlayRecordService.class.getName(), record.getComponent().getClassName());
        assertEquals("2001", record.getStringExtra("paras_lessonid"));
        assertEquals(35000, record.getIntExtra("paras_play_time", 0));
        ac.destroy();
    }

    /** 播放记录：登录时上传，未登录或上传失败时存入playtime表 */
    @Test
    public void playRecordUploadsOrStaysInThePlaytimeTable() {
        logIn();
        // Logged in with a valid key, no row is kept for the lesson.
        assertEquals(0, runSave("3001"));
        TGConfig.setUserAuthKey("bad-key");
        // With a bad key one row stays, and when logged out one row is kept as well.
        assertEquals(1, runSave("3002"));
        TGConfig.setIsLogin(false);
        assertEquals(1, runSave("3003"));
    }

    private int runSave(String lessonId) {
        Intent i = new Intent(app, SavePlayRecordService.class).putExtra("paras_lessonid", lessonId)
                .putExtra("paras_play_time", 1000).putExtra("paras_total_time", 9000);
        ServiceController<SavePlayRecordService> sc = Robolectric.buildService(SavePlayRecordService.class, i).create().startCommand(0, 1);
        // The service stops itself when done, and the table is read only after that.
        waitFor(() -> shadowOf(sc.get()).isStoppedBySelf());
        SQLiteDatabase db = new TgOpenHelper(app).getReadableDatabase();
        // Counts rows whose video_id is the lesson id passed in; each call uses a new id, so
        // counts do not carry over.
        Cursor cursor = db.query("playtime", null, "video_id=?", new String[]{lessonId}, null, null, null);
        int n = cursor.getCount();
        cursor.close();
        return n;
    }
}
