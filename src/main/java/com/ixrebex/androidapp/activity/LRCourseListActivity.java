/*
 * Shows a paged list of lessons for one exam and class type, and plays or downloads each lesson.
 * The presenter fetches a page by pageIndex and calls back showData or showInfo. Pull-to-refresh
 * resets to page 1 and load-more moves to the next page. Each page that arrives goes into the
 * adapter and is then written to the local course table on a background task. Download taps go
 * through a binder from the bound download service, and a broadcast receiver redraws the list as
 * the service reports progress. onCreate registers the receiver, binds the service and requests
 * the first page; onDestroy releases each of these.
 */
package com.ixrebex.androidapp.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.CourseListAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.LRCourse;
import com.ixrebex.androidapp.contract.LRCourseContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.presenter.LRCoursePresenter;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.service.TGDownloadService;
import com.ixrebex.androidapp.utils.ListUtils;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LRCourseListActivity extends BaseActivity implements LRCourseContract.ICourseView{
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_course_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.layout_default)
    View defaultView;

    /**
     * Starts at 1. showData and showInfo both test for 1 to tell a refresh result from a load-more
     * result.
     */
    private int pageIndex = 1;
    private int examID;
    private String examName;
    private int classType;
    private String classTypeName;

    private CourseListAdapter mAdapter;
    private LRCoursePresenter mCoursePresenter;
    private TGCustomProgress mProgress;

    private MyTask mTask;
    /**
     * Null until onServiceConnected runs, which happens some time after bindService in initView.
     * Until then downloadVideo skips the service calls.
     */
    private TGDownloadService.DownloadBinder binder;

    private Set<Integer> downloadPositions = new HashSet<>();

    /**
     * The four values go into extras under the same keys that onCreate reads back, so the keys in
     * both places must match.
     */
    public static void go(Context context, int examID, String examName,
                          int classType, String classTypeName) {
        Intent intent = new Intent(context, LRCourseListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("examID", examID);
        bundle.putString("examName", examName);
        bundle.putInt("classType", classType);
        bundle.putString("classTypeName", classTypeName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ButterKnife.bind(this);
        mProgress = new TGCustomProgress(this);
        registerBroadcastReceiver();
        mCoursePresenter = new LRCoursePresenter(this);

        // With no extras, examID and classType stay 0, the title keeps its layout text, and the
        // first request is still sent with those zeros.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            examID = bundle.getInt("examID", 0);
            examName = bundle.getString("examName");
            classType = bundle.getInt("classType", 0);
            classTypeName = bundle.getString("classTypeName");
            tvTitle.setText(examName + " " + classTypeName);
        }
        // The order matters: initView creates the adapter that setListeners attaches to, and
        // requestData comes last so the result finds the adapter ready.
        initView();
        setListeners();
        requestData();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        bindService(new Intent(this, TGDownloadService.class), serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    private void setListeners() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LRCourse.LessonListBean bean = mAdapter.getItem(position);
                toPlay(bean);
            }
        });
        // A lesson not yet downloaded (no cached row, or downloadStatus below 4) goes to
        // downloadVideo; a finished download plays instead.
        mAdapter.setOnDownLoadClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LRCourse.LessonListBean bean = mAdapter.getItem(position);
                TgCourseData courseData = TgDataApi.getCursorData(view.getContext(),
                        bean.getLessonId());
                if (courseData == null || courseData.downloadStatus != 4) {
                    downloadPositions.add(position);
                    downloadVideo(bean.getLessonId(), position);
                    return;
                }
                toPlay(bean);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes showData replace the list instead of appending to it.
                pageIndex = 1;
                requestData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, showInfo steps it
                // back so the same page is asked for again on the next load-more.
                pageIndex++;
                requestData();
            }
        });
    }

    private void requestData() {
        mCoursePresenter.getCourse(examID, classType, pageIndex);
    }

    /**
     * A lesson needs a non-empty tsTopUrl even to play a downloaded copy. With a local file the
     * path is sent with isLocal set; otherwise a stream URL is built.
     */
    private void toPlay(LRCourse.LessonListBean bean) {
        if (bean == null) return;

        if (TextUtils.isEmpty(bean.getTsTopUrl())) {
            ToastUtil.showShortoastBottom(this, "暂无课件!");
            return;
        }


        Intent intent = new Intent(this, MediaPlayerActivity.class);
        String videoUrl;

        // Prefer the downloaded file when it is still on disk
        TgCourseData courseData = TgDataApi.getCursorData(this, bean.getLessonId());
        if (courseData != null && !TextUtils.isEmpty(courseData.localPath) && TGCommonUtils.isFileExist(courseData.localPath)) {
            videoUrl = courseData.localPath;
            intent.putExtra("isLocal", true);
        } else {
            // For example, a tsTopUrl of "abc" gives Video_URL + "abc/low.m3u8".
            videoUrl = TGConsts.Video_URL + bean.getTsTopUrl() + "/low.m3u8";
        }

        intent.putExtra("strVideoPath", videoUrl);
        intent.putExtra("lessonName", bean.getLessonName());
        // Carries the bean's saved play position so the player can resume from there.
        intent.putExtra("currPosition", bean.getPlayPosition());
        intent.putExtra("lesson_id", bean.getLessonId());
        intent.putExtra("paras_videotype", 1);
        startActivity(intent);
    }

    private void downloadVideo(int lessonId, int position) {
        // With no storage path selected, the method returns at once, before the toast and before
        // the row is touched.
        if (TGCommonUtils.getCurrSelectPath() == null) {
            Toast.makeText(LRCourseListActivity.this, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }

        ToastUtil.showShortoastBottom(this, "开始下载");
        // Reads the cached row again to decide between pause and download. A missing row or an
        // empty tsTopUrl returns here, before the row is marked.
        TgCourseData tgCourse = TgDataApi.getCursorData(this, lessonId);
        if (binder != null) {
            if (tgCourse == null || TGCommonUtils.isUrlEmpty(tgCourse.tsTopUrl)) {
                return;
            }
            // 1 and 3 pause a running download, 0 and 2 start it
            if (tgCourse.downloadStatus == 1 || tgCourse.downloadStatus == 3) {
                binder.pause(lessonId);
            } else if (tgCourse.downloadStatus == 2 || tgCourse.downloadStatus == 0) {
                binder.download(lessonId);
            }
        }
        // Runs after either branch, and also when binder is still null. It sets the item's status
        // to 1 and redraws only that row.
        mAdapter.getData().get(position).setDownLoadStatus(1);
        mAdapter.notifyItemChanged(position);
    }

    @OnClick(R.id.btn_back)
    void onBack() {
        finish();
    }

    @Override
    public void showProgress() {
        if (mProgress != null) {
            mProgress.show(this, "加载中...", true, null);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgress != null) {
            mProgress.hide();
        }
    }

    /**
     * Load-more is enabled only when the page holds at least 10 lessons. For example, 10 turns it
     * on, while 7 or a null list turns it off. Page 1 replaces the data and switches to the empty
     * layout when the list is empty; later pages append. The refresh or load-more indicator is
     * finished even when lrCourse is null.
     */
    @Override
    public void showData(LRCourse lrCourse) {
        if (lrCourse != null) {
            if (!ListUtils.isEmpty(lrCourse.getLessonList()) && lrCourse.getLessonList().size() >= 10) {
                mRefreshLayout.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
            if (pageIndex == 1) {
                mAdapter.setNewData(lrCourse.getLessonList());
                if (ListUtils.isEmpty(lrCourse.getLessonList())) {
                    showEmptyDefaultLayout();
                } else {
                    hideDefaultLayout();
                }
            } else {
                mAdapter.addData(lrCourse.getLessonList());
            }
            // A new task is started for each page. mTask keeps only the latest one, which is the
            // one onDestroy cancels.
            mTask = new MyTask();
            mTask.execute(lrCourse.getLessonList());
        }
        if (pageIndex == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * An empty message returns at once, leaving both the indicator and pageIndex as they are.
     */
    @Override
    public void showInfo(String info) {
        if (TextUtils.isEmpty(info)) return;
        if (pageIndex == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // For example, if a load-more to page 3 fails, pageIndex goes back to 2 and the next
        // load-more asks for 3 again. A failure on page 1 leaves it at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtil.showShortoastBottom(this, info);
    }

    @Override
    public void exitLogin(String exitMsg) {
        TGConfig.exitToLogin(this, exitMsg, 1);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            binder = (TGDownloadService.DownloadBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {}
    };

    /**
     * Undoes what onCreate set up: it unbinds the service, cancels the latest task with
     * interruption, hides the progress dialog and unregisters the receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        if (mTask != null && !mTask.isCancelled()) {
            mTask.cancel(true);
        }
        if (mProgress != null) {
            mProgress.hide();
            mProgress = null;
        }
        unregisterBroadcastReceiver();
    }

    /**
     * Calls insertCourse for each lesson of one page, off the main thread. A null or empty list
     * does nothing, and the result is always null.
     */
    private class MyTask extends AsyncTask<List<LRCourse.LessonListBean>, Integer, String> {
        @Override
        protected String doInBackground(List<LRCourse.LessonListBean>... params) {
            if (!ListUtils.isEmpty(params[0])) {
                for (LRCourse.LessonListBean bean : params[0]) {
                    insertCourse(bean);
                }
            }
            return null;
        }
    }

    /**
     * Builds a row for the current user with empty download and play URLs. It inserts the row when
     * no row matches the lesson id, exam id and class id, and updates it otherwise. It runs on
     * MyTask's background thread.
     */
    public void insertCourse(LRCourse.LessonListBean bean) {
        TgCourseData courseData = new TgCourseData();
        courseData.serverId = bean.getLessonId();
        courseData.examId = bean.getEExamId();
        courseData.classId = bean.getClassId();
        courseData.name = bean.getLessonName();
        courseData.downloadUrl = "";
        courseData.playUrl = "";
        courseData.tsTopUrl = bean.getTsTopUrl();
        courseData.user = TGConfig.getUserTableId();
        if (!TgDataApi.isCourseExist(this, courseData.serverId,courseData.examId,courseData.classId)) {
            courseData.insert(this);
        } else {
            courseData.update(this);
        }
    }

    private LRDataChangeBroadCastReceiver mReceiver;
    /**
     * Created in onCreate and released in onDestroy through unregisterBroadcastReceiver, which
     * also clears the field so a second call does nothing.
     */
    private void registerBroadcastReceiver() {
        mReceiver = new LRDataChangeBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixrebex.androidapp.service.downloadstatus");
        intentFilter.addAction("com.ixrebex.androidapp.service.downloading");
        registerReceiver(mReceiver, intentFilter);
    }

    private void unregisterBroadcastReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private class LRDataChangeBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            // Of the two registered actions, only the downloading one posts message 0; any other
            // intent is ignored.
            if ("com.ixrebex.androidapp.service.downloading".equals(intent.getAction())) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * The receiver posts through this handler. It is created with the activity, so its messages
     * run on the main thread. Message 0 redraws every row, and other values do nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Hides the list and the default layout's message and button, leaving only the title with the
     * no-class text.
     */
    private void showEmptyDefaultLayout() {
        defaultView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class);
    }

    private void hideDefaultLayout() {
        defaultView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }
}
