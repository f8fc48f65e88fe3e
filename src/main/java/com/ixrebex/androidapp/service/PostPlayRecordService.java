/*
 * Uploads every play-time record buffered in the local playtime table in one request, then stops
 * itself. Each start command opens the database if needed, reads the whole table into request
 * beans and notes the newest record_time seen. With a logged-in user, the request carries the
 * user's id and auth key, and a success code clears the uploaded rows. Without a login, the
 * request is built from the beans alone and the rows stay in the table. SavePlayRecordService
 * writes the rows this service consumes.
 */
package com.ixrebex.androidapp.service;

import android.app.Service;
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
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 将本地存储的时长记录上传至服务器。
 * 已登录时，上传成功后删除本地数据库中已上传的时长记录。
 * 不论结果，上传完毕后，自行销毁服务。
 */
public class PostPlayRecordService extends Service {
    /**
     * The database is opened by the first start command and kept for later ones.
     */
    private SQLiteDatabase db;

    public PostPlayRecordService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 创建数据库对象
        if (db == null) db = new TgOpenHelper(getApplicationContext()).getWritableDatabase();
        sendRecordToNet();
        // Each start command runs its own full read and upload.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 将本地统计的每一条播放记录上传，计入课堂统计
     */
    private void sendRecordToNet() {
        Cursor cursor = db.query("playtime", null, null, null, null, null, null);
        List<UserLearnRequest.ListBean> beans = new ArrayList<>();
        // lastRecord becomes the largest record_time read; for example, rows stamped 1000 and 2500
        // give 2500. A NULL record_time reads as 0 and does not raise it.
        long lastRecord = 0;
        while (cursor.moveToNext()) {
            int play_time = cursor.getInt(cursor.getColumnIndex("play_time"));
            int total_time = cursor.getInt(cursor.getColumnIndex("total_time"));
            int video_type = cursor.getInt(cursor.getColumnIndex("video_type"));
            long record_time = cursor.getLong(cursor.getColumnIndex("record_time"));
            String video_id = cursor.getString(cursor.getColumnIndex("video_id"));
            beans.add(new UserLearnRequest.ListBean(video_id, total_time, play_time, record_time, video_type));
            lastRecord = Math.max(lastRecord, record_time);
        }
        // The bound is held as a one-element String[] so that it can serve directly as the
        // delete's selection argument and be captured by the anonymous callback.
        final String[] uploaded = {"" + lastRecord};

        if (cursor != null) {
            cursor.close();
        }

        if (beans.size() > 0) {
            // 有数据，将其计入课堂统计
            if (TGConfig.getIsLogin()) {
                // 已登录，计入课堂统计，并在上传成功后，销毁本地课堂统计记录
                UserLearnRequest userLearnRequest = new UserLearnRequest(TGConfig.getUserTableId(),
                        TGConfig.getUserAuthKey(), beans);
                // The request runs on a new thread and its callback is delivered on the main
                // thread, where the row deletion and stopSelf happen.
                TGRequest.getInstance().getTgApi()
                        .postUserLearn(userLearnRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new TGSubscriber(new TGOnHttpCallBack<BaseResultNew>() {
                            @Override
                            public void onSuccessful(BaseResultNew brn) {
                                // The uploaded rows are deleted only when MsgCode is "001"; rows
                                // recorded since the query stay. Any other code keeps the rows for
                                // the next run, and the service stops either way.
                                if (TextUtils.equals(brn.MsgCode, "001"))
                                    // 数据上传成功，删除已上传的本地统计记录
                                    db.delete("playtime", "record_time IS NULL OR record_time<=?", uploaded);
                                stopSelf();
                            }

                            @Override
                            public void onFaild(String msg) {
                                stopSelf();
                            }
                        }));
            } else {
                // 未登录，上传后结束
                UserLearnRequest userLearnRequest = new UserLearnRequest(beans);
                // Without a login no rows are deleted here, so the same records are uploaded again
                // on each later run until a logged-in run clears them.
                TGRequest.getInstance().getTgApi()
                        .postUserLearn(userLearnRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new TGSubscriber(new TGOnHttpCallBack<BaseResultNew>() {
                            @Override
                            public void onSuccessful(BaseResultNew brn) {
                                stopSelf();
                            }

                            @Override
                            public void onFaild(String msg) {
                                stopSelf();
                            }
                        }));
            }
        } else {
            // 没有数据，不需要传递
            stopSelf();
        }
    }
}
