/*
 * Plays one lesson video full screen from intent extras and saves how far the user got. onCreate
 * reads the extras in initData, then initPlayer sets up the VideoPlayView and starts playback at
 * the given position. onResume replaces that position with the one stored for the lesson through
 * TgDataApi and seeks to it. onPause pauses the player, writes the position and duration back to
 * TgDataApi, and starts SavePlayRecordService with the same values. Back presses and configuration
 * changes go to the player first, and share results go to UMShareAPI.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMShareAPI;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.media.view.VideoPlayView;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.service.SavePlayRecordService;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.UMShare;

public class MediaPlayerActivity extends BaseActivity {
    private static String TAG = "MediaPlayerActivity";
    @BindView(R.id.view_m3u8_player)
    VideoPlayView videoItemView;
    String mTestUrl = "http://video.example/2021/02/05/382014/m4382014.mp4";
    @BindView(R.id.muu8_play_layout)
    RelativeLayout muu8PlayLayout;
    private String url = "";
    private boolean isLocal = false;
    private Context mContext;
    private String lessonName;
    private String highPath = "";
    private String midPath = "";
    /**
     * Start position: taken from the "currPosition" extra (0 when absent), then replaced in
     * onResume by the position stored for lessonId, if there is one.
     */
    private int playTime;
    /**
     * Key for the stored play record, both when it is read in onResume and when it is written in
     * onPause; 0 when the extra is missing.
     */
    private int lessonId;
    private int videoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        mContext = this;
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initData();
        initPlayer();
        // Runs after the player has been started, and only changes the TGConfig play-time flag
        // when there is no network connection.
        if (!TGCommonUtils.isNetworkConnected(this)) {
            TGConfig.setPlaytimeValue(false);
        }
    }

    /**
     * getStringExtra returns null for a missing extra, so an absent "highPath" or "midPath"
     * replaces the "" defaults with null.
     */
    private void initData() {
        url = getIntent().getStringExtra("strVideoPath");
        isLocal = getIntent().getBooleanExtra("isLocal", false);
        lessonName = getIntent().getStringExtra("lessonName");
        playTime = getIntent().getIntExtra("currPosition", 0);

        DebugUtil.i(TAG, "playTime 1= " + playTime);
        highPath = getIntent().getStringExtra("highPath");
        midPath = getIntent().getStringExtra("midPath");
        lessonId = getIntent().getIntExtra("lesson_id", 0);
        videoType = getIntent().getIntExtra("paras_videotype", 0);
    }

    /**
     * play() is called with the start position before the alternative quality URLs, scale type and
     * size are set on the player.
     */
    private void initPlayer() {
        DebugUtil.i(TAG, "url = " + url + "; isLocal = " + isLocal);
        videoItemView.setFullScreenOnly(true);   //只允许全屏播放
        videoItemView.setIsLocal(isLocal);
        videoItemView.setShareOnClickListener(new VideoPlayView.ShareOnClickListener() {
            @Override
            public void onShare() {
                toShare();
            }
        });
        videoItemView.setTitle(lessonName).play(url, playTime);
        videoItemView.setPlayTypeUrl(highPath, midPath);
        videoItemView.setScaleType("fitXY");
        videoItemView.setPlayerWH(0, videoItemView.getMeasuredHeight());

        videoItemView.hideNoReady();
    }

    /**
     * Shares a fixed download link, with the app name as the title and the title_share string as
     * the text.
     */
    private void toShare() {
        UMShare mShare = new UMShare(this);
        mShare.share("http://app.example/app/appdown/", mContext.getString(R.string.app_name), mContext.getString(R.string.title_share));
    }

    /**
     * A stored record takes precedence over the intent. For example, with "currPosition" 0 and a
     * stored playTime of 120, the player seeks to 120. The stored value is narrowed to int.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DebugUtil.i(TAG, "onResume " + playTime);
        TgCourseData cursorData = TgDataApi.getCursorData(mContext, lessonId);
        if (cursorData != null) {
            playTime = (int) cursorData.playTime;
        }
        if (videoItemView != null)
            videoItemView.seekTo(playTime, true);
        videoItemView.onResume();
    }

    /**
     * Saves nothing when duration or position is zero or negative. For example, pausing before
     * playback has advanced leaves both the local record and the service untouched.
     */
    @Override
    protected void onPause() {
        super.onPause();
        DebugUtil.i(TAG, "onPause 1 " + playTime);
        if (videoItemView == null) {
            return;
        }
        videoItemView.pause();
        double beishu = videoItemView.getPlayBeishu();
        // The player reports the position in the media's own time, so it is saved as it is at any
        // playback speed.
        int current_time = videoItemView.getCurrentPosition();
        DebugUtil.i(TAG, "onPause 2 " + videoItemView.getCurrentPosition());
        int duration = videoItemView.getDuration();
        if (duration <= 0 || current_time <= 0) {
            return;
        }
        DebugUtil.i(TAG, "当前直播时间 : " + current_time + "总时长" + duration);
        //更新播放记录数据
        DebugUtil.i(TAG, "lessonId = " + lessonId + " ; playTime = " + current_time + " ; totalTime = " + duration);
        // The local record is written first. The service then gets the same position and duration,
        // plus the video type from the intent.
        TgDataApi.updateCursorPlayTime(this, lessonId, current_time, duration);
        // 保存播放记录
        Intent intent = new Intent(this, SavePlayRecordService.class);
        // The lesson id goes to the service as a string, while the position, duration and video
        // type go as ints.
        intent.putExtra("paras_lessonid", String.valueOf(lessonId));
        intent.putExtra("paras_play_time", current_time);
        intent.putExtra("paras_total_time", duration);
        intent.putExtra("paras_videotype", videoType);
        startService(intent);

    }

    /**
     * The player is stopped and released before the activity's own teardown runs.
     */
    @Override
    protected void onDestroy() {
        videoItemView.stopPlayVideo();
        videoItemView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoItemView != null) {
            videoItemView.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. Only when it returns false does the activity
        // handle it and close.
        if (videoItemView != null && videoItemView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so that share callbacks started from toShare reach the UMShareAPI
        // SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
