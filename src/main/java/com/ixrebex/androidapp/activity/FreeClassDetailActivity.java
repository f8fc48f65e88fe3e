/*
 * Shows one free course as a lesson list under a video player, and resumes the lesson and position
 * last saved for that course. onCreate reads that saved lesson and position from the dianbo table,
 * builds the list and the presenter, sizes the player and binds the video and handout download
 * services. The presenter's reply reaches showDianBoDetailtData, which fills the list, starts the
 * saved lesson and writes each lesson into the course store on a thread pool. playVedio sets
 * playIndax and lessonId, which list clicks, completion and onPause then use to save per-lesson
 * progress into playtime and the course's last lesson into dianbo. A broadcast receiver,
 * registered from onResume to onStop, redraws the list and the handout button as the download
 * services report progress.
 */
package com.ixrebex.androidapp.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.FreeClassDetailAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.Advertisement;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.FreeClassDetailBean;
import com.ixrebex.androidapp.contract.TGDianBoDetailContract;
import com.ixrebex.androidapp.customView.ActivitiesPopupWindow;
import com.ixrebex.androidapp.customView.CustomDialog;
import com.ixrebex.androidapp.customView.FeedBackPopupWindow;
import com.ixrebex.androidapp.customView.FeedBackResultPopupWindow;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.database.TgOpenHelper;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.media.view.VideoPlayView;
import com.ixrebex.androidapp.presenter.TGDianBoDetailPresenter;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.service.PostPlayRecordService;
import com.ixrebex.androidapp.service.TGDownloadService;
import com.ixrebex.androidapp.service.TGPDFDownloadService;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.DensityUtil;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.UMShare;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the view of TGDianBoDetailPresenter: initView hands this activity to the presenter, and
 * the contract methods implemented near the end are how loaded data, progress state, messages and
 * logout requests reach the screen.
 */
public class FreeClassDetailActivity extends BaseActivity implements TGDianBoDetailContract.IDianBoDetailView {
    /**
     * Binding callbacks for the video download service. binder stays null until onServiceConnected
     * runs, and downloadVideo does nothing while it is null, so download taps made before the bind
     * completes have no effect.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugUtil.i(TAG ,name + "service disconnected");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (TGDownloadService.DownloadBinder)service;
            DebugUtil.i(TAG ,name + "service connected");
        }
    };
    private TGDownloadService.DownloadBinder binder;
    /**
     * Same pattern for the handout download service. While pdfBinder is null, downloadPDF still
     * writes the handout row but neither starts the download nor opens the cache screen.
     */
    private ServiceConnection pdfServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugUtil.i(TAG ,name + "service disconnected");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            pdfBinder = (TGPDFDownloadService.DownloadBinder)service;
            DebugUtil.i(TAG ,name + "service connected");
        }
    };
    private TGPDFDownloadService.DownloadBinder pdfBinder;
    /**
     * The views below are filled by ButterKnife.bind in onCreate and are null before it, so
     * initView and initPlayer must run after that call.
     */
    @BindView(R.id.view_m3u8_player)
    VideoPlayView videoItemView;
    @BindView(R.id.list_view_vedio)
    ListView listViewVedio;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.btn_handouts_download)
    TextView btn_handouts_download;
    @BindView(R.id.tv_teachers)
    TextView tvTeachers;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_button)
    LinearLayout layoutButton;

    /**
     * Reassigned on every playVedio call, either to the local output.m3u8 path or to the server's
     * low.m3u8 stream.
     */
    private String url = "";//视频地址
    /**
     * This and midPath are set only when a lesson plays from the server; they are handed to the
     * player as its alternative quality streams.
     */
    private String highPath = "";//高清视频地址
    private String midPath = "";//超清视频地址

    private FreeClassDetailAdapter adapter;
    private ArrayList<FreeClassDetailBean.LessonList> datas;
    /**
     * -1 means no lesson has played yet, so the first list tap on any row, row 0 included, starts
     * playback. onPause stores playIndax + 1, so 0 is saved if nothing has played.
     */
    private int playIndax = -1;//当前播放下标
    /**
     * Opened in initData and closed and nulled in onDestroy; share results, onPause and
     * saveToNative all use it on the main thread.
     */
    private SQLiteDatabase db;
    private String classId;//课程标识
    private String className;//课程名称
    /**
     * Starts as the lesson saved in dianbo, then playVedio overwrites it with the lesson now
     * playing. While it is null or empty, onPause and saveToNative write no progress.
     */
    private String lessonId;//课程表标识
    private String teacherName;
    /**
     * Start position handed to play() and to seekTo in onResume. It begins as the saved value from
     * initData and is reset to 0 before a different lesson starts, so only the resumed lesson
     * opens part-way through.
     */
    private int playTime;//当前播放时间
    private int totalTime;//总时长
    private Context context;
    private PopupWindow exitPopupWindow;

    private TGDianBoDetailPresenter presenter;
    private TGCustomProgress progress;
    private String TAG = FreeClassDetailActivity.class.getSimpleName();
    private ActivitiesPopupWindow activitiesPopupWindow;
    /**
     * Five worker threads, used only by showDianBoDetailtData to write lessons into the course
     * store, and shut down in onDestroy.
     */
    private ExecutorService pool = Executors.newFixedThreadPool(5);
    /**
     * Non-null exactly while the receiver is registered; onResume and unregisterBroadcastReceiver
     * both check it, so registration and removal stay paired.
     */
    private TgDataChangeBroadCastReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView so the layout is built without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏statusBar
        setContentView(R.layout.activity_free_class_detail);
        ButterKnife.bind(this);
        context = this;
        // initData must run first: the presenter built in initView needs classId, and
        // showDianBoDetailtData matches lessons against the lessonId restored here.
        initData();
        initView();
        initPlayer();
        bindDownloadService();
    }

    private void initData() {
        classId = getIntent().getStringExtra("PARAS_ClassId");
        className = getIntent().getStringExtra("PARAS_ClassName");

        TgOpenHelper openHelper = new TgOpenHelper(context);
        db = openHelper.getWritableDatabase();
        // dianbo holds one row per course, keyed by class_id, with the last lesson and position
        // written by upDataLocalPalyTime.
        Cursor cursor = db.query("dianbo", null,
                "class_id=?", new String[]{classId}, null, null, null);
        // Only exactly one matching row is restored. With no row, lessonId stays null and playTime
        // stays 0, so no lesson starts automatically.
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            lessonId = cursor.getString(cursor.getColumnIndex("lesson_id"));
            playTime = cursor.getInt(cursor.getColumnIndex("play_time"));
        }
        cursor.close();
    }

    private void initView() {
        datas = new ArrayList<>();
        adapter = new FreeClassDetailAdapter(datas,context);
        adapter.setOnDownloadClickListener(new FreeClassDetailAdapter.OnDownloadClickListener() {
            @Override
            public void onDownloadClick(int position) {
                // LessonId must be numeric; Integer.parseInt throws NumberFormatException
                // otherwise.
                downloadVideo(Integer.parseInt(datas.get(position).LessonId));
            }
        });
        listViewVedio.setAdapter(adapter);
        listViewVedio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row that is already playing does nothing. Otherwise the old lesson's
                // position is saved under the old lessonId before playVedio replaces it, and
                // playTime is cleared so the new lesson starts at 0.
                if (playIndax != position) {
                    //播放位置已是原始时长（毫秒），按倍速无需换算
                    playTime = videoItemView.getCurrentPosition();
                    //保存播放记录到本地
                    saveToNative(lessonId, playTime, videoItemView.getDuration());
                    playTime = 0;
                    videoItemView.pause();
                    playVedio(position);
                }
            }
        });
        videoItemView.setOnComplete(new VideoPlayView.OnCompleteListener() {
            @Override
            public void onComplete() {
                // A finished lesson is saved with its full duration as play time. Playback then
                // moves on and wraps: with 5 lessons, finishing index 2 plays 3, and finishing
                // index 4 plays 0.
                saveToNative(lessonId, videoItemView.getDuration(), videoItemView.getDuration());
                playTime = 0;
                if (playIndax == datas.size() - 1) {
                   playVedio(0);
                } else {
                    playVedio(playIndax+1);
                }
            }
        });
        videoItemView.setShareOnClickListener(new VideoPlayView.ShareOnClickListener() {
            @Override
            public void onShare() {
                // -1 means the share comes from the player, so a successful share starts no
                // lesson, and an error or cancel leaves the selection as it is.
                toShare(-1);
            }
        });
        progress = new TGCustomProgress(context);
        // Both requests are sent at once; their results come back through showDianBoDetailtData
        // and showAdvertisement.
        presenter = new TGDianBoDetailPresenter(this, classId, TGConfig.getUserTableId(),
                TGConfig.getUserAuthKey());
        presenter.getDianBoDetailtData();
        presenter.getAdvertisement();
    }

    //播放视频前的分享结果处理
    private void toShare(final int index) {
        // index is the lesson to start once the share succeeds, or -1 for none. On success, the
        // course's dianbo row is marked is_share = 1; the row is inserted if the course has none
        // yet.
        String url = "http://m.app.example/pages/freeplaying.html?id=" + classId;
        String title = "全套精品课程免费学";
        String summary = "我正在示例网校免费学习，快来和我一起上岸吧！";
        UMShare umShare = new UMShare((Activity) context);
        umShare.share(url, title, summary, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                DebugUtil.i(TAG ,"share onStart" + share_media);
            }
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                DebugUtil.i(TAG ,"onResult"  + share_media);
                Toast.makeText(context, "分享成功了", Toast.LENGTH_SHORT).show();
                // Without a course id there is no row to mark, but a requested lesson still starts
                // below.
                if (!TextUtils.isEmpty(classId)) {
                    Cursor shareCursor = db.query("dianbo", null,
                            "class_id=?", new String[]{classId}, null, null, null);
                    if ((shareCursor == null) || (shareCursor.getCount() == 0)) {
                        ContentValues values = new ContentValues();
                        values.put("class_id", classId);
                        values.put("is_share", 1);
                        long result = db.insert("dianbo", null, values);
                        DebugUtil.i(TAG ,"插入是否分享过结果 是" + result);
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("class_id", classId);
                        values.put("is_share", 1);
                        long result = db.update("dianbo", values, "class_id = ?", new String[] {classId});
                        DebugUtil.i(TAG ,"更新是否分享过结果 是" + result);
                    }
                    shareCursor.close();
                }

                // A successful share with a lesson index starts that lesson from 0.
                if (index != -1) {
                    playTime = 0;
                    playVedio(index);
                }
            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                DebugUtil.i(TAG ,"share onError" + share_media + throwable.toString());
                UMShareAPI shareAPI = UMShareAPI.get((Activity) context);
                boolean isinstall = shareAPI.isInstall((Activity) context, share_media);
                if (!isinstall){
                    Toast.makeText(context, "您还没有安装此应用", Toast.LENGTH_SHORT).show();
                }
                // With a lesson index, an error or cancel moves the selection back to row 0
                // without starting playback.
                if (index != -1) {
                    playIndax = 0;
                    adapter.setSelectedItem(0);
                }
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(context, "分享取消了", Toast.LENGTH_SHORT).show();
                if (index != -1) {
                    playIndax = 0;
                    adapter.setSelectedItem(0);
                }
            }
        });
    }

    private void initPlayer() {
        // The height is set before it is read back on the next line, so setPlayerWH gets the 202dp
        // value converted to pixels.
        videoItemView.setMeasuredHeight(DensityUtil.dip2px(context, 202));
        videoItemView.setScaleType("fitXY");
        videoItemView.setPlayerWH(0, videoItemView.getMeasuredHeight());
    }



    @OnClick({R.id.btn_video_download, R.id.btn_refer,
        R.id.btn_handouts_download, R.id.btn_feedback, R.id.iv_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_video_download:
                showDownloadButton();
                break;
            case R.id.btn_refer:
                toConsult();
                break;
            case R.id.btn_handouts_download:
                downloadPDF();
                break;
            case R.id.btn_feedback:
                toFeedBack();
                break;
            case R.id.iv_play:
                // If no lessons are loaded (the reply has not arrived or the list is empty), a
                // dialog appears and its OK button closes the activity. Otherwise playback starts
                // at the first lesson from 0.
                if (datas == null || datas.size() == 0) {
                    new CustomDialog.Builder(context, 1)
                            .setBody("暂无相关课程")
                            .setOkOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).creatDialog().show();
                } else {
                    playTime = 0;
                    playVedio(0);
                }
                break;
            default:
                break;
        }
    }

    private void toFeedBack() {
        FeedBackPopupWindow popupWindow = new FeedBackPopupWindow(context, FeedBackPopupWindow.FeedBackTapy.FreeClass);
        popupWindow.setCommiterListener(new FeedBackPopupWindow.CommiterListener() {
            @Override
            public void onCommit(int tapy, int doubtTapy, String content) {
                // The result popup opens as soon as the request is handed to the presenter; the
                // contract callback showFeedBackResult(BaseResult) leaves the screen unchanged.
                presenter.sendFeedBack(classId, tapy, content);
                showFeedBackResult();
            }

            @Override
            public void onClose() {
            }
        });
        popupWindow.show();
    }

    @Override
    public void showFeedBackResult(BaseResult baseResult) {

    }

    /**
     * This no-argument version is the one the feedback popup calls; the overload above is the
     * contract method.
     */
    private void showFeedBackResult() {
        FeedBackResultPopupWindow feedBackResultPopupWindow = new FeedBackResultPopupWindow(context);
        feedBackResultPopupWindow.show();
    }

    private void toConsult() {
        String url = "YOUR_LEYU_ID";
        toLeyu(url);
    }

    private void playVedio(int index) {

        // The player overlay and the large play icon are hidden first, so any path that starts a
        // lesson leaves the screen in playing mode.
        videoItemView.hideNoReady();
        if (ivPlay.getVisibility() == View.VISIBLE) ivPlay.setVisibility(View.GONE);
        adapter.setSelectedItem(index);
        // playIndax and lessonId are updated here, before playback starts, and the later save
        // paths record progress under them.
        playIndax = index;
        lessonId = datas.get(index).LessonId;
        // lessonId must be numeric. A null result means the lesson has no course row yet, and it
        // then plays from the server.
        TgCourseData courseData = TgDataApi.getCursorData(context, Integer.parseInt(lessonId));
        String localPath = courseData == null ? "" : courseData.localPath;
        // When no local path is stored yet, an output.m3u8 path inside a per-lesson directory is
        // created and saved. Later reads of this lesson then find that path. A lesson without its
        // course row yet (stored by showDianBoDetailtData after this call) plays from the server.
        if (courseData != null && localPath.equals("")) {
            File dir = TGCommonUtils.createTsVideoDir(context, courseData.localPath, String.valueOf(courseData.serverId));
            TgDataApi.updateCursorLocalPath(context, courseData.serverId, dir.getAbsolutePath() + "/output.m3u8");
            localPath = dir.getAbsolutePath() + "/output.m3u8";
        }
        //判断是否已经下载
        if (courseData != null && courseData.downloadStatus == 4 && TGCommonUtils.isFileExist(localPath)) {
            url = localPath;
            videoItemView.setIsLocal(true);
        } else {
            // The stream URL is built from the lesson's top path, so a TSTopUrl of "abc" gives
            // Video_URL + "abc/low.m3u8".
            url = TGConsts.Video_URL + datas.get(index).TSTopUrl + "/" + "low.m3u8";
            highPath = TGConsts.Video_URL + datas.get(index).HighPath;
            midPath = TGConsts.Video_URL + datas.get(index).MidPath;
            videoItemView.setIsLocal(false);
            //设置高清流畅url
            videoItemView.setPlayTypeUrl(highPath,midPath);
        }
        // The start position is whatever playTime holds: the saved value when resuming, 0 after a
        // switch.
        videoItemView.setTitle(datas.get(index).LessonName).play(url, playTime);
    }

    private void downloadVideo(int lessonId) {

        // With no storage path selected, only a toast is shown.
        if (TGCommonUtils.getCurrSelectPath() == null) {
            Toast.makeText(context, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }

        TgCourseData courseData = TgDataApi.getCursorData(context, lessonId);
        if (binder != null) {
            // Lessons without a segment URL cannot be downloaded.
            if ((TGCommonUtils.isUrlEmpty(courseData.tsTopUrl)))
                return;
            // A tap toggles the download: statuses 1 or 3 are paused, statuses 2 or 0 are started,
            // and other statuses, such as 4, are left alone.
            if (courseData.downloadStatus == 1 ||
                    courseData.downloadStatus == 3) {
                binder.pause(lessonId);
            } else if (courseData.downloadStatus == 2 ||
                    courseData.downloadStatus == 0) {
                binder.download(lessonId);
            }
        }
    }

    private void downloadPDF() {
        // Downloads need a signed-in user; goToPageType 0 is passed to the login screen.
        if (!TGConfig.getIsLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("goToPageType", 0);
            startActivity(intent);
            return;
        }

        if (TGCommonUtils.getCurrSelectPath() == null) {
            Toast.makeText(context, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }

        // The handout is kept as the course row with serverId 0. It is inserted or updated using
        // that id and the new object's exam and class ids.
        TgCourseData data = new TgCourseData();
        data.serverId = 0;
        data.downloadPdfUrl = "https://files.example/handouts/高分上岸秘籍.pdf";
        //如果本地不存在，把设置在本地新插入一条数据
        if (!TgDataApi.isCourseExist(context, data.serverId, data.examId, data.classId)) {
            data.insert(context);
        } else {
            data.update(context);
        }

        // The row is read back so its stored download status decides the next step.
        TgCourseData courseData = TgDataApi.getCursorData(context, 0);
        if (pdfBinder != null) {
            if ((TGCommonUtils.isUrlEmpty(courseData.downloadPdfUrl)))
                return;

            // A finished handout opens the cache screen; any other status starts or restarts the
            // download of row 0.
            if (courseData.downloadPdfStatus == 4) {
                startActivity(new Intent(context,HandoutCacheActivity.class));
            } else {
                pdfBinder.downloadPDF(0);
            }
        }
    }


/************************   视频播放上传记录等相关    ***********************************/

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered on resume unless it still is, and removed in onStop.
        if (mReceiver == null) registerBroadcastReceiver();
        // Returns to the position saved in onPause, or on first start to the one restored by
        // initData.
        if (videoItemView != null) {
            videoItemView.seekTo(playTime, true);
        }
        videoItemView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //保存播放记录
        if (videoItemView == null) {
            return;
        }
        videoItemView.pause();
        // The player is paused before its position is read, so the value saved here matches where
        // the user stopped. Like in onItemClick, the position is kept unscaled by the speed.
        playTime = videoItemView.getCurrentPosition();
        totalTime = videoItemView.getDuration();
        DebugUtil.i(TAG , "当前直播时间2 : " + playTime + "总时长" + totalTime);

        // Progress is saved only when both the course and the lesson are known. The course row and
        // the lesson row are written first, and the upload service is started after them.
        if (!(TextUtils.isEmpty(classId)) && !TextUtils.isEmpty(lessonId)) {
            //更新上次播放记录
            upDataLocalPalyTime();
            //保存播放记录到本地
            saveToNative(lessonId, playTime, totalTime);
            //立刻启动服务上传播放记录
            Intent intent = new Intent(this, PostPlayRecordService.class);
            startService(intent);
        }
    }

    private void upDataLocalPalyTime() {
        // One dianbo row per course is updated, or inserted if missing, with the current lesson
        // and position. play_position is stored 1-based, so playIndax 2 is saved as 3.
        Cursor cursor = db.query("dianbo", null,
                "class_id=?", new String[]{classId}, null, null, null);
        if (cursor != null && cursor.getCount() != 0) {
            ContentValues values = new ContentValues();
            values.put("class_id", classId);
            values.put("lesson_id", lessonId);
            values.put("total_time", totalTime);
            values.put("play_time", playTime);
            values.put("play_position", playIndax + 1);
            long result = db.update("dianbo", values, "class_id = ?", new String[] {classId});
            DebugUtil.i(TAG ,"更新结果" + result + "class_id = " + classId +
                    ",lesson_id = " + lessonId + ",play_time = " + playTime);
        } else {
            ContentValues values = new ContentValues();
            values.put("class_id", classId);
            values.put("lesson_id", lessonId);
            values.put("total_time", totalTime);
            values.put("play_time", playTime);
            values.put("play_position", playIndax + 1);
            long result = db.insert("dianbo", null, values);
            DebugUtil.i(TAG , "插入结果" + result + "class_id = " + classId +
                    ",lesson_id = " + lessonId + ",play_time = " + playTime);
        }
        cursor.close();
    }

    /**
     * 保存至本地播放时长
     */
    private void saveToNative(String videoId, int playTime, int totalTime) {
        // Without a lesson id there is no key to save under.
        if (TextUtils.isEmpty(videoId))
            return;
        long mRecordTime = System.currentTimeMillis();
        // playtime keeps one row per video id, overwritten on each save with the latest position
        // and the time it was recorded.
        Cursor cursor = db.query("playtime", null,
                "video_id=?", new String[]{videoId}, null, null, null);
        if (cursor != null && cursor.getCount() != 0) {
            ContentValues values = new ContentValues();
            values.put("video_id", videoId);
            values.put("play_time", playTime);
            values.put("total_time", totalTime);
            values.put("record_time", mRecordTime);
            // Every row written here carries video_type 2.
            values.put("video_type", 2);

            long result = db.update("playtime", values, "video_id = ?", new String[]{videoId});
            DebugUtil.i(TAG ,"更新结果" + result);
        } else {
            ContentValues values = new ContentValues();
            values.put("video_id", videoId);
            values.put("play_time", playTime);
            values.put("total_time", totalTime);
            values.put("record_time", mRecordTime);
            values.put("video_type", 2);
            long result = db.insert("playtime", null, values);
            DebugUtil.i(TAG ,"插入播放时长结果" + result);
        }
        cursor.close();
    }

    /**
     *  缓存按钮
     */
    private void showDownloadButton() {
        // As with handouts, only a signed-in user gets the download mode.
        if (!TGConfig.getIsLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("goToPageType", 0);
            startActivity(intent);
            return;
        }

        // Each call builds a new 49dp bar at the bottom with an exit label. Showing it switches
        // the adapter into download mode; tapping exit, or a configuration change, dismisses the
        // bar and switches the adapter back.
        exitPopupWindow = new PopupWindow();
        exitPopupWindow.setAnimationStyle(R.style.anim_bottom_popup_window);
        exitPopupWindow.setHeight(DensityUtil.dip2px(context, 49));
        exitPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        exitPopupWindow.setBackgroundDrawable(new ColorDrawable());

        TextView view = new TextView(context);
        view.setText("退出");
        view.setTextSize(15);
        view.setTextColor(getResources().getColor(R.color.color_white));
        view.setGravity(Gravity.CENTER);
        view.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        view.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        view.setBackgroundColor(0xff323232);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPopupWindow.dismiss();
                adapter.setDownload(false);
            }
        });
        exitPopupWindow.setContentView(view);
        exitPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        adapter.setDownload(true);
    }


    @Override
    protected void onStop() {
        // Pairs with the registration in onResume, so no status broadcast reaches the list while
        // the activity is stopped.
        unregisterBroadcastReceiver();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped and the player released before the database is closed and the
        // services are unbound.
        videoItemView.stopPlayVideo();
        videoItemView.onDestroy();
        if (db != null) {
            db.close();
            db = null;
        }
        if (activitiesPopupWindow != null && activitiesPopupWindow.isShowing()) {
            activitiesPopupWindow.dismiss();
            activitiesPopupWindow = null;
        }
        // Unbinding goes through the application context because bindDownloadService bound through
        // it.
        context.getApplicationContext().unbindService(serviceConnection);
        context.getApplicationContext().unbindService(pdfServiceConnection);
        // shutdown lets lesson inserts already queued finish but accepts no new ones.
        pool.shutdown();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can complete shares that returned from
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoItemView != null) {
            videoItemView.onConfigurationChanged(newConfig);
        }

        if (null != activitiesPopupWindow) {
            activitiesPopupWindow.update(newConfig);
        }

        // A rotation closes the exit bar and leaves download mode, so the list never stays in
        // download mode without its exit bar.
        if (exitPopupWindow != null && exitPopupWindow.isShowing()) {
            adapter.setDownload(false);
            exitPopupWindow.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (videoItemView != null) {
            // The player handles back first; the activity only closes when the player does not
            // consume it.
            if (videoItemView.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /************************* IDianBoDetailListView ***********************/

    @Override
    public void showProgress() {
        progress.show(context, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void showDianBoDetailtData(final FreeClassDetailBean data) {
        teacherName = data.ClassTeacher;
        tvTeachers.setText("主讲老师：" + data.ClassTeacher);
        tvName.setText(data.ClassName);
        // The list is replaced, not appended, so a repeated reply does not duplicate lessons.
        datas.clear();
        datas.addAll(data.LessonList);
        adapter.notifyDataSetChanged();
        // Finds the lesson restored from dianbo and starts it from the saved playTime. If no
        // lesson matches, nothing plays until the user taps.
        for (int i = 0; i < data.LessonList.size(); i ++) {
            if (TextUtils.equals(data.LessonList.get(i).LessonId, lessonId) ) {
                playVedio(i);
                adapter.setSelectedItem(i);
            }
        }

        for(int i = 0; i < data.LessonList.size(); i ++) {
            // The index is copied into a final local so each task writes its own lesson.
            final int finalI = i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    insertCourse(data.LessonList.get(finalI));
                }
            });
        }
    }

    @Override
    public void showInfo(String tipInfo) {
        Toast.makeText(context, tipInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin(String msg) {
        TGConfig.exitToLogin(context, msg, 1);
    }

    @Override
    public void showAdvertisement(Advertisement advertisement) {
        // The popup appears only when the reply code is "001" and the info's switch is 1; it is
        // anchored to the player view.
        if (TextUtils.equals(advertisement.getMsgCode(),"001")) {
            if (advertisement.getInfo() != null && advertisement.getInfo().getSwitch() == 1) {
                activitiesPopupWindow = new ActivitiesPopupWindow(context, advertisement);
                activitiesPopupWindow.show(videoItemView);
            }
        }
    }

    //插入或者更新课程到数据库
    public void insertCourse(FreeClassDetailBean.LessonList data) {
        // LessonId, the exam id and classId must all parse as integers, or Integer.parseInt
        // throws. Download and play URLs are left blank; tsTopUrl is the part downloadVideo
        // checks.
        TgCourseData courseData = new TgCourseData();
        courseData.serverId = Integer.parseInt(data.LessonId);
        courseData.examId = Integer.parseInt(TGConfig.getExamID());
        courseData.classId = Integer.parseInt(classId);
        courseData.name = data.LessonName;
        courseData.teacherName = data.LessonTeacher;
        courseData.downloadUrl = "";
        courseData.playUrl = "";
        courseData.tsTopUrl = data.TSTopUrl;
        courseData.user = TGConfig.getUserTableId();

        // Existence is keyed on lesson, exam and class, so reloading the course updates the
        // existing rows instead of duplicating them.
        if (!TgDataApi.isCourseExist(context,courseData.serverId,courseData.examId,courseData.classId)) {
            courseData.insert(context);
            DebugUtil.d("111", "serverId is :" + courseData.serverId + "Course not Exist" );
        } else {
            courseData.update(context);
            DebugUtil.d("111", "serverId is :" + courseData.serverId + "Course Exist do update" );
        }
    }

    private void bindDownloadService(){
        Intent intent = new Intent(context, TGDownloadService.class);
        // Both services are bound through the application context with BIND_AUTO_CREATE, which
        // starts them if they are not running; the binders arrive later in the connection
        // callbacks.
        boolean ret = getApplicationContext().bindService(intent, serviceConnection, BIND_AUTO_CREATE);

        Intent intent2 = new Intent(context, TGPDFDownloadService.class);
        boolean ret2 = getApplicationContext().bindService(intent2, pdfServiceConnection, BIND_AUTO_CREATE);

        DebugUtil.i(TAG ,ret + "....." + ret2 );
    }

    private class TgDataChangeBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            else if ("com.ixrebex.androidapp.service.downloadstatus".equals(intent.getAction())) {
                // The adapter is redrawn so every row picks up its current download state.
                String vid = intent.getStringExtra("videoId");
                long downloadSize = intent.getLongExtra("downsize",-1);
                long totalSize = intent.getLongExtra("totalsize",-1);
                DebugUtil.i(TAG ,"下载状态监听" + intent.getLongExtra("downsize",-1));
                adapter.notifyDataSetChanged();
            }

            // A separate check for the handout action, which refreshes the handout button from the
            // stored row.
            if ("com.ixrebex.androidapp.service.pdfdownloadstatus".equals(intent.getAction())) {
                updataPdfUI();
            }
        }
    }

    private void registerBroadcastReceiver() {
        mReceiver = new TgDataChangeBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixrebex.androidapp.service.downloadstatus");
        filter.addAction("com.ixrebex.androidapp.service.pdfdownloadstatus");
        // One receiver serves both the video and the handout status actions.
        context.registerReceiver(mReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private void updataPdfUI() {
        // Reads the handout row (serverId 0). Status 1 disables the button and shows it as
        // downloading; any other status enables it again with its normal label.
        TgCourseData courseData = TgDataApi.getCursorData(context, 0);
        if (courseData == null) return;
        if (courseData.downloadPdfStatus == 1) {
            btn_handouts_download.setEnabled(false);
            btn_handouts_download.setTextColor(getResources().getColor(R.color.color_f05b48));
            btn_handouts_download.setText("正在下载");
        } else {
            btn_handouts_download.setEnabled(true);
            btn_handouts_download.setTextColor(getResources().getColor(R.color.color_666666));
            btn_handouts_download.setText("配套讲义");
        }

        // Status 4 also opens a dialog whose button goes to the handout cache screen.
        if (courseData.downloadPdfStatus == 4) {
            btn_handouts_download.setText("配套讲义");
            CustomDialog dialog = new CustomDialog
                .Builder(context, 2)
                .setBody("下载成功\n\n请到我的-讲义缓存中查看")
                .setOKText("查看")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(context, HandoutCacheActivity.class));
                    }
                })
                .creatDialog();

            dialog.show();
        }
    }
}
