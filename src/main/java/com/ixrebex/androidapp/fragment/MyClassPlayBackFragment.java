/*
 * Shows a paginated list of replay lessons for one class and lets each row be played or downloaded
 * for offline viewing. Refresh and load-more on the XRecyclerView set direct and pageIndex,
 * refreshData asks TGLiveClassDetailPresenter for that page, and showHuiFangData either replaces
 * or extends the shared datas list. Each received lesson is also upserted into the local course
 * store on a single background thread. That store later supplies the local path, resume position
 * and download status that playVedio and downloadVideo rely on. Download commands go through a
 * bound TGDownloadService, and its status broadcasts make the list redraw.
 */
package com.ixrebex.androidapp.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.MediaPlayerActivity;
import com.ixrebex.androidapp.adapter.RecordRvDetailAdapter;
import com.ixrebex.androidapp.base.BaseMyClassFragment;
import com.ixrebex.androidapp.been.LiveClassDetailBean;
import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;
import com.ixrebex.androidapp.contract.TGLiveClassDetailContract;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.presenter.TGLiveClassDetailPresenter;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.service.TGDownloadService;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述：回放
 */
public class MyClassPlayBackFragment extends BaseMyClassFragment implements TGLiveClassDetailContract.ILiveClassDetailView{

    private final String TAG = "MyClassPlayBackFragment";
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.live_recyclerview)
    XRecyclerView live_recyclerview;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;

    /**
     * Placeholder layout shown instead of the list when there is no network or no lesson.
     */
    View defaultView;
    /**
     * Same list instance the adapter renders, so it is changed in place and then followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private ArrayList<LuBoAndHuiFangListBean.ClassList> datas;
    private TGLiveClassDetailPresenter presenter;
    private String mClassID;
    /**
     * 1-based page number sent to the presenter; reset to 1 on refresh and incremented on
     * load-more.
     */
    private int pageIndex;
    /**
     * -1 while the placeholder is hidden, 0 while it shows the no-network message (the button
     * retries), 1 while it shows the empty-list message (the button closes the activity).
     */
    private int btnDefaultState = -1;
    private RecordRvDetailAdapter mLive_rv_adapter;
    /**
     * Row index of the last download button pressed.
     */
    private int mVideoPosition;
    private TgDataChangeBroadCastReceiver mReceiver;

    /**
     * Stays null until onServiceConnected runs, so a download tap before the bind completes does
     * nothing.
     */
    private TGDownloadService.DownloadBinder binder = null;
    private ServiceConnection serviceConnection;
    /**
     * One worker thread, so the upserts submitted by showHuiFangData run one at a time, in
     * submission order, off the main thread.
     */
    private ExecutorService pool = Executors.newFixedThreadPool(1);

    public MyClassPlayBackFragment(){
        pageIndex = 1;
        // Created in the constructor so it already exists when onCreate binds with it; the binder
        // arrives asynchronously in onServiceConnected.
        serviceConnection = new ServiceConnection(){
            @Override
            public void onServiceDisconnected(ComponentName name) {
                DebugUtil.i("service disconnected",name + "");
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (TGDownloadService.DownloadBinder)service;
                DebugUtil.i("service connected",name + "");
            }
        };
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_live_tv;
    }

    public static MyClassPlayBackFragment newInstance(){
        return new MyClassPlayBackFragment();
    }

    /**
     * The service is bound and the receiver registered here; both are released in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindDownloadService();
        registerBroadcastReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row when the fragment comes back to the foreground; the adapter is null
        // until initView has run.
        if(mLive_rv_adapter != null){
            mLive_rv_adapter.notifyDataSetChanged();
        }
    }

    /*注册一个广播*/
    private void registerBroadcastReceiver(){
        mReceiver = new TgDataChangeBroadCastReceiver();
        // Both video and handout download status broadcasts are received; either one makes the
        // list redraw.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixrebex.androidapp.service.downloadstatus");
        filter.addAction("com.ixrebex.androidapp.service.pdfdownloadstatus");
        context.registerReceiver(mReceiver, filter);
    }

    @Override
    protected void lazyLoadDate() {
        // The first load behaves like a pull-to-refresh: page 1 with direct 2, so the list is
        // replaced.
        pageIndex = 1;
        direct = 2;
        refreshData();
    }

    @Override
    protected void initView() {
        defaultView = mView.findViewById(R.id.layout_default);
        // Requires a "classID" argument; it scopes both the presenter request and the local course
        // records.
        mClassID = getArguments().getString("classID");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        live_recyclerview.setLayoutManager(layoutManager);
        live_recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        live_recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        live_recyclerview.setLoadingListener(loadingListener);    //下拉刷新回调
        datas = new ArrayList<>();
        mLive_rv_adapter = new RecordRvDetailAdapter(datas,context);
        live_recyclerview.setAdapter(mLive_rv_adapter);
        live_recyclerview.setVisibility(View.VISIBLE);
        //item 各种点击事件
        mLive_rv_adapter.setOnItemClickListener(new RecordRvDetailAdapter.OnRecyclerViewItemClickListener(){

            @Override
            public void onItemClick(View view, int position) {
                playVedio(position);
            }

            //离线下载
            @Override
            public void onLeftClick(View view,int position) {
                mVideoPosition = position;
                // ClassId is a numeric string; parsed, it is both the course store key and the
                // download id.
                downloadVideo(Integer.parseInt(datas.get(position).ClassId));
            }
        });
        // Created after the list and adapter exist; refreshData needs it non-null.
        presenter = new TGLiveClassDetailPresenter(this);
    }

    /**
     * Looks up the stored course for the tapped row, makes sure it has a local path, then starts
     * MediaPlayerActivity with either local-file or streaming extras.
     */
    private void playVedio(int position) {
        TgCourseData course = TgDataApi.getCursorData(context, Integer.parseInt(datas.get(position).getClassId()));
        String path = course.localPath;
        // With no stored path, one is derived under the directory from createTsVideoDir and saved:
        // an empty BoFangUrl gives <dir>/output.m3u8, otherwise <dir>/<ClassId>.mp4, e.g. ClassId
        // "57" gives <dir>/57.mp4.
        if(path.equals("")){
            File filePath = TGCommonUtils.createTsVideoDir(context,course.localPath, String.valueOf(course.serverId));
            if(TextUtils.isEmpty(datas.get(position).BoFangUrl)){
                path = filePath.getAbsolutePath() +"/output.m3u8";
                TgDataApi.updateCursorLocalPath(context,course.serverId,path);
            }else{
                path = filePath.getAbsolutePath() +"/"+ datas.get(position).ClassId +".mp4";
                TgDataApi.updateCursorLocalPath(context,course.serverId,path);
            }
        }
        Intent intent = new Intent(context, MediaPlayerActivity.class);
        // The stored playTime, cast to int, is passed as the resume position.
        intent.putExtra("currPosition", (int) course.playTime);
        intent.putExtra("paras_videotype",1);

        // Local playback happens only when downloadStatus is 4 and the file at the path exists;
        // otherwise the lesson streams, even if a path was recorded.
        if(course.downloadStatus == 4 && TGCommonUtils.isFileExist(path)) {
            intent.putExtra("isLive", false);
            intent.putExtra("strVideoPath", path);
            intent.putExtra("lessonName", course.name);
            intent.putExtra("lesson_id", course.serverId);
            intent.putExtra("isLocal", true);
        }else{
            String strVideoPath;
            String highPath;
            String midPath;
            // Without BoFangUrl every URL is relative and gets TGConsts.Video_URL prefixed, the
            // default stream being <TSTopUrl>/low.m3u8; with BoFangUrl, it and the high and mid
            // paths are used unchanged.
            if(TextUtils.isEmpty(datas.get(position).BoFangUrl)){
                strVideoPath= TGConsts.Video_URL + datas.get(position).TSTopUrl + "/low.m3u8";
                highPath= TGConsts.Video_URL + datas.get(position).HighPath;
                midPath= TGConsts.Video_URL + datas.get(position).MidPath;
            }else{
                strVideoPath= datas.get(position).BoFangUrl;
                highPath= datas.get(position).HighPath;
                midPath= datas.get(position).MidPath;
            }
            // These two paths get the Video_URL prefix in both branches.
            String mOnePointHalfPath = TGConsts.Video_URL + datas.get(position).OnePointHalfPath;
            String mTwoPath = TGConsts.Video_URL + datas.get(position).TwoPath;
            intent.putExtra("lessonName", datas.get(position).ClassName);
            intent.putExtra("strVideoPath", strVideoPath);
            intent.putExtra("highPath", highPath);
            intent.putExtra("midPath", midPath);
            intent.putExtra("onePointHalfPath", mOnePointHalfPath);
            intent.putExtra("twoPath", mTwoPath);
            intent.putExtra("lesson_id", Integer.parseInt(datas.get(position).ClassId));
        }
        startActivity(intent);
    }

    /**视频下载 开始、暂停下载
     * @param id
     */
    private void downloadVideo(int id) {
        // With no storage path selected, a toast is shown and nothing is queued.
        if(TGCommonUtils.getCurrSelectPath()==null){
            Toast.makeText(context, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }
        TgCourseData course = TgDataApi.getCursorData(context, id);
        if(binder!=null){
            // Nothing happens if the binder has not connected yet, or if the course has neither a
            // TS top URL nor a play URL.
            if(TGCommonUtils.isUrlEmpty(course.tsTopUrl) && TextUtils.isEmpty(course.playUrl)){
                return;
            }
            // Status 1 or 3 pauses, status 2 or 0 starts the download; any other status leaves it
            // alone.
            if (course.downloadStatus == 1 || course.downloadStatus == 3) {
                binder.pause(id);
            }else if(course.downloadStatus == 2 || course.downloadStatus == 0){
                binder.download(id);
            }
        }
    }

    /**绑定TG service*/
    private void bindDownloadService (){
        Intent intent = new Intent(context, TGDownloadService.class);
        // BIND_AUTO_CREATE creates the service if needed; the binder is delivered later through
        // serviceConnection.
        context.bindService(intent,serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**刷新数据*/
    private void refreshData(){
        // Offline, the placeholder with a retry button replaces the list and no request is sent.
        if(!TGCommonUtils.isNetworkConnected(context)){
            showDefaultLayout();
        }else{
            hideDefaultLayout();
            // Asks for page pageIndex of mClassID; the answer comes back through showHuiFangData.
            presenter.getHuiFangData(String.valueOf(pageIndex),mClassID,"3");
        }
    }

    @Override
    public void exitLogin(String error) {
    }

    @Override
    public void showInfo(String info) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops new upsert tasks from being accepted; tasks already queued still run.
        pool.shutdown();
        if(serviceConnection!=null){
            context.unbindService(serviceConnection);
            serviceConnection = null;
        }
        if(mReceiver!=null){
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void showProgress() {
        progress.show(context, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void showHuiFangData(final LuBoAndHuiFangListBean luBoAndHuiFangListBean) {
        // Every lesson in the response is upserted on the pool thread; insertCourse reads mClassID
        // and context from this fragment.
        for(int i=0; i < luBoAndHuiFangListBean.ClassList.size(); i++){
            final int finalI = i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    insertCourse(luBoAndHuiFangListBean.ClassList.get(finalI));
                }
            });
        }
        // direct 2 (refresh) ends the pull animation and drops the old rows; any other value ends
        // the load-more footer, and the rows are appended.
        if(direct == 2){
            live_recyclerview.refreshComplete();
            datas.clear();
        }else{
            live_recyclerview.loadMoreComplete();
        }
        datas.addAll(luBoAndHuiFangListBean.ClassList);
        // Load-more stays enabled until the list holds TotalCount rows, e.g. TotalCount "25" with
        // pages of 10 turns it off once the third page brings the size to 25. TotalCount must be
        // numeric or parseInt throws.
        if(datas.size() >= Integer.parseInt(luBoAndHuiFangListBean.TotalCount)){
            live_recyclerview.setLoadingMoreEnabled(false);
        }else{
            live_recyclerview.setLoadingMoreEnabled(true);
        }
        if(datas.size()==0){
            showEmptyDefaultLayout();
        }else {
            hideDefaultLayout();
            mLive_rv_adapter.notifyDataSetChanged();
            live_recyclerview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLivingData(LiveClassDetailBean liveClassDetailBean) {
    }


    /**
     * Builds a course record from a server lesson, then inserts it or updates the existing one
     * matched by server id, exam id and class id. ClassId, the configured exam id and mClassID are
     * parsed as ints, so a non-numeric value throws NumberFormatException on the pool thread.
     * playUrl ends up as the lesson's BoFangUrl, and downloadUrl stays empty.
     */
    public void insertCourse(LuBoAndHuiFangListBean.ClassList course) {
        TgCourseData cs = new TgCourseData();
        cs.serverId = Integer.parseInt(course.getClassId());
        cs.examId = Integer.parseInt(TGConfig.getExamID());
        cs.classId = Integer.parseInt(mClassID);
        cs.name = course.getClassName();
        cs.teacherName = course.getTeacherName();
        cs.downloadUrl = "";
        cs.playUrl = "";
        cs.tsTopUrl = course.TSTopUrl;
        cs.user = TGConfig.getUserTableId();
        cs.downloadPdfUrl = course.getJiangYiUrl();
        DebugUtil.e("MMJ","living pdf url is:"+ course.getJiangYiUrl());
        cs.playUrl = course.getBoFangUrl();
        if(!TgDataApi.isCourseExist(context, cs.serverId, cs.examId, cs.classId)){
            cs.insert(context);
        }else{
            cs.update(context);
        }
    }

    /**
     * 监听service中下载状态的广播
     */
    private class TgDataChangeBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null){
                return;
            }
            // The extras of a video status broadcast are read, but only the downloaded size is
            // logged; both actions just redraw the whole list.
            if(("com.ixrebex.androidapp.service.downloadstatus").equals(intent.getAction())){
                intent.getStringExtra("videoId");
                intent.getLongExtra("downsize",-1);
                intent.getLongExtra("totalsize",-1);
                DebugUtil.i("下载状态监听",""+intent.getLongExtra("downsize",-1));
                mLive_rv_adapter.notifyDataSetChanged();
            }
            if(("com.ixrebex.androidapp.service.pdfdownloadstatus").equals(intent.getAction())){
                mLive_rv_adapter.notifyDataSetChanged();
            }
        }
    }

    private void showDefaultLayout() {
        // No-network placeholder: hides the list and sets state 0, so the button retries.
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        live_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    private void showEmptyDefaultLayout() {
        // Empty-list placeholder: the message and button are hidden and the state becomes 1.
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        live_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class);
    }

    /**
     * Leaves the list's visibility untouched; callers that have data make it visible themselves.
     */
    private void hideDefaultLayout() {
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_default)
    public void onClick(View view) {
        if(view.getId() == R.id.btn_default) {
            // State -1 (placeholder hidden) does nothing.
            switch (btnDefaultState) {
                case 0:
                    refreshData();
                    break;
                case 1:
                    getActivity().finish();
                    break;
            }

        }
    }


    /**
     * Pull-to-refresh reloads page 1 and replaces the list; load-more asks for the next page and
     * appends it.
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            direct = 2;
            pageIndex = 1;
            refreshData();
        }

        @Override
        public void onLoadMore() {
            direct = 1;
            pageIndex ++;
            refreshData();
        }
    };
}
