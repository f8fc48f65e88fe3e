/*
 * Shows the lessons of one recorded class, with the class id and title taken from the intent
 * extras "PARAS_ClassId" and "PARAS_TITLE". refreshData fetches the lesson list, replaces the
 * shown rows and stores each lesson locally as a TgCourseData row; play and download later read
 * those rows by lesson id. The screen binds TGDownloadService to start or pause downloads and
 * listens for a download-status broadcast, redrawing the list each time one arrives. Playback goes
 * to MediaPlayerActivity, starting from the saved play time. The receiver and the service binding
 * set up in onCreate are released in onDestroy.
 */
package com.ixrebex.androidapp.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.RecordClassListAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;
import com.ixrebex.androidapp.http.TGAPIService;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.http.TGHttpParameters;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRetrofitUtils;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.service.TGDownloadService;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 录播班：课节列表（下载状态、观看进度），播放、下载、批量下载
 */
public class RecordClassDetailActivity extends BaseActivity {
    private String mClassId;
    /**
     * The adapter is built with this list; refreshData clears and refills it in place and then
     * notifies. The same list goes whole to the batch-download screen.
     */
    private ArrayList<LuBoAndHuiFangListBean.ClassList> datas = new ArrayList<>();
    private RecordClassListAdapter adapter;
    /**
     * Null until the service connects; download returns early while it is null, so taps before
     * binding do nothing.
     */
    private TGDownloadService.DownloadBinder binder;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (TGDownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    //下载状态变化时刷新列表
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only redraws the list; the broadcast's extras are not read.
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_class_detail);
        mClassId = getIntent().getStringExtra("PARAS_ClassId");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("PARAS_TITLE"));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //批量下载
        findViewById(R.id.tv_download_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecordClassDetailActivity.this, DownloadMoreListActivity.class);
                // Passes the current list, which is empty if the first load has not finished.
                intent.putParcelableArrayListExtra("ALL_CLASS", datas);
                startActivity(intent);
            }
        });
        RecyclerView rv = findViewById(R.id.rv_record_class);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordClassListAdapter(this, datas);
        adapter.setOnItemClickListener(new RecordClassListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row position maps straight into datas, the list the adapter shows.
                play(datas.get(position));
            }

            @Override
            public void onLeftClick(View view, int position) {
                // The lesson's ClassId string is parsed to the int id that the local store and the
                // download binder use.
                download(Integer.parseInt(datas.get(position).ClassId));
            }
        });
        rv.setAdapter(adapter);
        // BIND_AUTO_CREATE creates the service if it is not already running, so the binder becomes
        // available without a separate start.
        bindService(new Intent(this, TGDownloadService.class), connection, Context.BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter("com.ixrebex.androidapp.service.downloadstatus");
        // Registered for a single action string; the service must broadcast exactly this action
        // for rows to refresh.
        registerReceiver(receiver, filter);
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //回到本页时刷新观看进度
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshData() {
        TGHttpParameters para = new TGHttpParameters();
        para.add("UserAuthKey", TGConfig.getUserAuthKey());
        para.add("UserTableId", TGConfig.getUserTableId());
        para.add("ClassId", mClassId);
        // Type "1" with page 1 and size 100 means only the first 100 lessons are requested; no
        // further pages are loaded.
        para.add("Type", "1");
        para.add("PageIndex", "1");
        para.add("PageSize", "100");
        TGRetrofitUtils.newInstence(TGConsts.API_URL).create(TGAPIService.class)
                .getLuBoListData("NewApp.GetLuBoList", "1", para.getJson(para))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber<LuBoAndHuiFangListBean>(new TGOnHttpCallBack<LuBoAndHuiFangListBean>() {
                    @Override
                    public void onSuccessful(LuBoAndHuiFangListBean data) {
                        // A non-empty ErrMsg counts as failure even when the call itself
                        // succeeded, and the current rows are kept.
                        if (!TextUtils.isEmpty(data.getErrMsg())) {
                            ToastUtil.showShortoastBottom(RecordClassDetailActivity.this, data.getErrMsg());
                            return;
                        }
                        datas.clear();
                        datas.addAll(data.ClassList);
                        // Every lesson is written to the local store before the redraw, so play
                        // and download can find its row.
                        for (LuBoAndHuiFangListBean.ClassList c : datas) {
                            saveCourse(c);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFaild(String error) {
                        ToastUtil.showShortoastBottom(RecordClassDetailActivity.this, error);
                    }
                }));
    }

    //存课节，供下载与播放记录使用
    private void saveCourse(LuBoAndHuiFangListBean.ClassList c) {
        TgCourseData cs = new TgCourseData();
        // The lesson id, the exam id from TGConfig and this class id are parsed to ints, and
        // together they form the key checked below.
        cs.serverId = Integer.parseInt(c.getClassId());
        cs.examId = Integer.parseInt(TGConfig.getExamID());
        cs.classId = Integer.parseInt(mClassId);
        cs.name = c.getClassName();
        cs.teacherName = c.getTeacherName();
        // downloadUrl is set to empty on every save; the playable sources are tsTopUrl and
        // playUrl.
        cs.downloadUrl = "";
        cs.tsTopUrl = c.TSTopUrl;
        cs.playUrl = c.getBoFangUrl();
        cs.user = TGConfig.getUserTableId();
        cs.downloadPdfUrl = c.getJiangYiUrl();
        // A row matching serverId, examId and classId is updated; otherwise a new row is inserted,
        // so repeated refreshes do not add duplicates.
        if (!TgDataApi.isCourseExist(this, cs.serverId, cs.examId, cs.classId)) {
            cs.insert(this);
        } else {
            cs.update(this);
        }
    }

    //已下载放本地文件，否则在线播放
    private void play(LuBoAndHuiFangListBean.ClassList c) {
        // Reads the row saved by saveCourse; its playTime becomes the start position and is cast
        // to int.
        TgCourseData course = TgDataApi.getCursorData(this, Integer.parseInt(c.ClassId));
        Intent intent = new Intent(this, MediaPlayerActivity.class);
        intent.putExtra("currPosition", (int) course.playTime);
        intent.putExtra("paras_videotype", 1);
        intent.putExtra("lessonName", c.ClassName);
        intent.putExtra("lesson_id", course.serverId);
        // The local file is used only when status is 4 and the file at localPath still exists;
        // otherwise playback streams.
        if (course.downloadStatus == 4 && TGCommonUtils.isFileExist(course.localPath)) {
            intent.putExtra("isLive", false);
            intent.putExtra("strVideoPath", course.localPath);
            intent.putExtra("isLocal", true);
        } else if (TextUtils.isEmpty(c.BoFangUrl)) {
            intent.putExtra("strVideoPath", TGConsts.Video_URL + c.TSTopUrl + "/low.m3u8");
            intent.putExtra("highPath", TGConsts.Video_URL + c.HighPath);
            intent.putExtra("midPath", TGConsts.Video_URL + c.MidPath);
        } else {
            intent.putExtra("strVideoPath", c.BoFangUrl);
            intent.putExtra("highPath", c.HighPath);
            intent.putExtra("midPath", c.MidPath);
        }
        startActivity(intent);
    }

    //开始或暂停下载
    private void download(int id) {
        TgCourseData course = TgDataApi.getCursorData(this, id);
        // Does nothing when the service is not bound yet, or when the lesson has neither a TS top
        // URL nor a play URL.
        if (binder == null || (TGCommonUtils.isUrlEmpty(course.tsTopUrl) && TextUtils.isEmpty(course.playUrl))) {
            return;
        }
        // Statuses 1 and 3 pause, 0 and 2 start; any other status changes nothing and only
        // redraws.
        if (course.downloadStatus == 1 || course.downloadStatus == 3) {
            binder.pause(id);
        } else if (course.downloadStatus == 2 || course.downloadStatus == 0) {
            binder.download(id);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Both registrations from onCreate are released before super.onDestroy.
        unregisterReceiver(receiver);
        unbindService(connection);
        super.onDestroy();
    }
}
