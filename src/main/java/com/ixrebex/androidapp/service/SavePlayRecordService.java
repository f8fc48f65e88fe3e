/*
 * Records one playback's progress for a lesson, as passed in the start intent. With a logged-in
 * user, it uploads the record at once and posts an UpdatePlayTimeEvent on a success code. A failed
 * upload, or a logged-out user, stores the record in the local playtime table instead, where
 * PostPlayRecordService later picks it up. The service stops itself when either path completes.
 */
package com.ixrebex.androidapp.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.text.TextUtils;

import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.UserLearnRequest;
import com.ixrebex.androidapp.database.TgOpenHelper;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.event.UpdatePlayTimeEvent;
import com.ixrebex.androidapp.utils.EventBusUtil;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 存储播放记录的服务。
 */
public class SavePlayRecordService extends Service {

    private SQLiteDatabase db;
    /**
     * These fields carry the values of the most recent start command to both storage paths,
     * including the upload callbacks that run later on the main thread.
     */
    private String lessonId;
    private int playTime;
    private int totalTime;
    private int videoType;
    private long currentTimeMillis;

    public SavePlayRecordService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 创建数据库对象
        if (db == null) db = new TgOpenHelper(getApplicationContext()).getWritableDatabase();
        // With a null intent, nothing is read, saved or stopped.
        if (intent != null) {
            // 课程id
            lessonId = intent.getStringExtra("paras_lessonid");
            // 读取进度
            playTime = intent.getIntExtra("paras_play_time", 0);
            // 读取视频总时长
            totalTime = intent.getIntExtra("paras_total_time", 0);
            // 视频类型
            videoType = intent.getIntExtra("paras_videotype", 0);
            // 记录时间
            currentTimeMillis = System.currentTimeMillis();
            // The record time is taken when the command arrives, not when it is stored.
            // PostPlayRecordService later compares it with the newest uploaded stamp to decide
            // which rows to delete.
            upDataNetWorkPalyTime();
        }

        // START_REDELIVER_INTENT makes the system deliver the last intent again if the process is
        // killed before stopSelf, so an unsaved record is retried.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * 已登录的用户将记录上传到网络，未登录的用户将记录存到本地数据库
     */
    private void upDataNetWorkPalyTime() {

        if (TGConfig.getIsLogin()) {

            sendRecordToNet();

        } else {

            saveToNative();

        }
    }

    //更新课程时长
    private void saveToNative() {
        // 查询本地课程数据
        Cursor cursor = db.query("playtime", null, "video_id=?", new String[]{lessonId}, null, null, null);

        // At most one row per lesson is kept. An existing video_id is overwritten with the new
        // progress and timestamp rather than added to; for example, saving 120 after a stored 60
        // leaves 120.
        if (cursor != null && cursor.getCount() != 0) {
            ContentValues values = new ContentValues();
            values.put("video_id", lessonId);
            values.put("play_time", playTime);//播放的时间
            values.put("total_time", totalTime);//总时长
            values.put("record_time", currentTimeMillis);
            values.put("video_type", videoType);
            int result = db.update("playtime", values, "video_id = ?", new String[]{lessonId});
            DebugUtil.i("更新", "结果" + result);
        } else {
            // 数据库未保存这一条记录，将其插入
            ContentValues values = new ContentValues();
            values.put("video_id", lessonId);
            values.put("play_time", playTime);//播放的时间
            values.put("total_time", totalTime);//总时长
            values.put("record_time", currentTimeMillis);
            values.put("video_type", videoType); // 视频类型
            // insert returns the new row id, or -1 on failure, and either result is only logged.
            long rowId = db.insert("playtime", null, values);
            DebugUtil.i("插入播放时长", "结果" + rowId);
        }
        // Both branches end here, so the service stops once the record is written, whether the
        // record came from a logged-out user or from a failed upload.
        cursor.close();
        stopSelf();
    }


    //上传播放记录
    private void sendRecordToNet() {
        // ListBean takes total time before play time, the reverse of this class's field order; the
        // request carries the user's id and auth key.
        UserLearnRequest.ListBean bean = new UserLearnRequest.ListBean(lessonId, totalTime,
                playTime, currentTimeMillis, videoType);
        List<UserLearnRequest.ListBean> beans = new ArrayList<>();
        beans.add(bean);
        UserLearnRequest learnRequest = new UserLearnRequest(TGConfig.getUserTableId(), TGConfig.getUserAuthKey(), beans);
        TGRequest.getInstance().getTgApi().
                postUserLearn(learnRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber(new TGOnHttpCallBack<BaseResultNew>() {
                    @Override
                    public void onSuccessful(BaseResultNew brn) {
                        // Only MsgCode "001" counts as success. Any other code falls back to local
                        // storage, so the record is kept.
                        if (TextUtils.equals(brn.MsgCode, "001")) {
                            EventBusUtil.sendEvent(new UpdatePlayTimeEvent(true));
                            stopSelf();
                        } else {
                            // 上传失败，只能临时记录
                            saveToNative();
                        }
                    }

                    @Override
                    public void onFaild(String msg) {
                        // 上传失败，只能临时记录该次播放记录
                        saveToNative();
                    }
                }));
    }
}
