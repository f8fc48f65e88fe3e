/*
 * Video player view that stacks, in a FrameLayout, a SurfaceView, a loading/error label, a title
 * label and optional share labels, and drives a platform MediaPlayer. play creates a fresh player
 * and prepares it asynchronously. Until onPrepared sets prepared, seeks and starts are only
 * recorded in pendingPosition and playing, and onPrepared applies them. The surface callback and
 * play both attach the display, whichever happens second. A platform MediaController, anchored to
 * this view and shown on touch, calls back into the MediaPlayerControl methods implemented here.
 */
package com.ixrebex.androidapp.media.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.ixrebex.androidapp.media.IMediaController;
import com.ixrebex.androidapp.utils.DebugUtil;

/**
 * 视频播放控件：系统MediaPlayer + SurfaceView，IMediaController为控制条
 */
public class VideoPlayView extends FrameLayout implements MediaController.MediaPlayerControl {
    private static final String TAG = "VideoPlayView";

    public interface OnCompleteListener {
        void onComplete();
    }

    public interface ShareOnClickListener {
        void onShare();
    }

    // 系统控制条
    private static class Controller extends MediaController implements IMediaController {
        Controller(Context context) {
            super(context);
        }

        @Override
        public void showOnce(View view) {
            show();
        }
    }

    private MediaPlayer player;
    private final SurfaceView surfaceView;
    private final TextView tvTitle;
    private final TextView tvNoReady;
    private final IMediaController controller;
    private SurfaceHolder holder;
    /**
     * True only from onPrepared until stopPlayVideo or release. Player calls that need a prepared
     * MediaPlayer check it, because MediaPlayer throws IllegalStateException in the wrong state.
     */
    private boolean prepared;
    private boolean playing;      // 暂停前是否在播放
    /**
     * Milliseconds. Reported by getCurrentPosition and applied by onPrepared while the player is
     * not ready.
     */
    private int pendingPosition;  // 准备好后要跳到的位置
    private boolean isLocal;
    private boolean fullScreenOnly;
    private String highUrl, midUrl;
    private String scaleType;
    private double beishu = 1.0;  // 播放倍速
    private OnCompleteListener onCompleteListener;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder h) {
                // The surface is created asynchronously after the view is attached, so it may
                // arrive before or after play. Saving the holder lets a later play attach to it,
                // and an existing player is attached now.
                holder = h;
                if (player != null) player.setDisplay(h);
            }

            @Override
            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder h) {
                // Clears the display so the player no longer holds the destroyed surface. The next
                // surfaceCreated attaches again.
                holder = null;
                if (player != null) player.setDisplay(null);
            }
        });
        // Labels are added after the SurfaceView, so FrameLayout draws them on top of the video.
        tvNoReady = text(context, "视频加载中...", Gravity.CENTER);
        tvTitle = text(context, "", Gravity.TOP | Gravity.START);
        controller = new Controller(context);
        controller.setMediaPlayer(this);
        // setMediaPlayer makes the bar call start, pause, seekTo and the getters of this view. The
        // anchor places the bar over this view.
        controller.setAnchorView(this);
    }

    private TextView text(Context context, String s, int gravity) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(24, 24, 24, 24);
        tv.setText(s);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return tv;
    }

    public VideoPlayView setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /** 播放url（网络地址或本地文件），从position毫秒处开始 */
    public void play(String url, int position) {
        // Frees any previous player and resets prepared, so the old player's state cannot leak
        // into the new one.
        release();
        pendingPosition = position;
        // Asks onPrepared to start playback automatically.
        playing = true;
        tvNoReady.setVisibility(VISIBLE);
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                tvNoReady.setVisibility(GONE);
                // Seek happens before start, so play(url, 30000) begins at 30 s. A position of 0
                // skips the seek.
                if (pendingPosition > 0) mp.seekTo(pendingPosition);
                if (playing) mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onCompleteListener != null) onCompleteListener.onComplete();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                tvNoReady.setText("视频加载失败");
                tvNoReady.setVisibility(VISIBLE);
                // Returning true marks the error as handled, so MediaPlayer does not follow it
                // with onCompletion and the complete listener is not called.
                return true;
            }
        });
        try {
            player.setDataSource(url);
            if (holder != null) player.setDisplay(holder);
            player.prepareAsync();
        } catch (Exception e) {
            DebugUtil.e(TAG, "play " + url + " : " + e);
            tvNoReady.setText("视频加载失败");
        }
    }

    /**
     * Before preparation, only the position is stored and start is ignored. onPrepared then seeks,
     * and starts only if playing is set.
     */
    public void seekTo(int position, boolean start) {
        if (prepared) {
            player.seekTo(position);
            if (start) player.start();
        } else {
            pendingPosition = position;
        }
    }

    @Override
    public void seekTo(int position) {
        seekTo(position, false);
    }

    @Override
    public void start() {
        playing = true;
        // Before preparation, this only records the intent, and onPrepared does the actual start.
        if (prepared) player.start();
    }

    @Override
    public void pause() {
        // Remembers whether the video was running, so onResume restarts only what this pause
        // stopped. Before preparation, playing keeps its value.
        playing = prepared ? player.isPlaying() : playing;
        if (prepared && player.isPlaying()) player.pause();
    }

    /** 回到界面时继续暂停前的播放 */
    public void onResume() {
        if (prepared && playing && !player.isPlaying()) player.start();
    }

    public void stopPlayVideo() {
        // The player is stopped but not released, and a later play releases it. With prepared
        // false, start no longer calls a stopped player, and the getters fall back to
        // pendingPosition and -1.
        if (prepared) player.stop();
        prepared = false;
    }

    public void onDestroy() {
        release();
    }

    private void release() {
        if (player != null) player.release();
        // Nulling lets the surface callbacks and getAudioSessionId skip a released player.
        player = null;
        prepared = false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        requestLayout();
    }

    /** 返回键：只全屏播放时交给界面关闭 */
    public boolean onBackPressed() {
        // Hides the bar and returns false in every case, leaving the back action to the caller.
        controller.hide();
        return false;
    }

    @Override
    public int getCurrentPosition() {
        // Before preparation, reports the requested start, so the bar shows where playback will
        // begin.
        return prepared ? player.getCurrentPosition() : pendingPosition;
    }

    @Override
    public int getDuration() {
        // -1 stands for an unknown duration until the player is prepared.
        return prepared ? player.getDuration() : -1;
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Reports full buffering whatever the network state, so the bar's secondary progress is
        // always full.
        return 100;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // 0 when no player exists, for example before play or after onDestroy.
        return player == null ? 0 : player.getAudioSessionId();
    }

    public double getPlayBeishu() {
        return beishu;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    /** 高清、标清地址 */
    public void setPlayTypeUrl(String highUrl, String midUrl) {
        this.highUrl = highUrl;
        this.midUrl = midUrl;
    }

    public void setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    /** 画面宽高，0为占满 */
    public void setPlayerWH(int width, int height) {
        // A non-positive size means match parent. For example, setPlayerWH(0, 400) fills the
        // width, is 400 px tall, and is centred.
        surfaceView.setLayoutParams(new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT,
                height > 0 ? height : LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** 控件高度 */
    public void setMeasuredHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Does nothing until the view has layout params, that is, before it is added to a parent.
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public void hideNoReady() {
        // While loading, the label stays, so it is not hidden early.
        if (prepared) tvNoReady.setVisibility(GONE);
    }

    public void setOnComplete(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    public void setShareOnClickListener(final ShareOnClickListener listener) {
        // Each call adds another share label at the top end. Its click calls the given listener.
        TextView share = text(getContext(), "分享", Gravity.TOP | Gravity.END);
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShare();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the whole gesture, which is needed to receive ACTION_UP after
        // ACTION_DOWN. The bar is shown when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) controller.show();
        return true;
    }
}
