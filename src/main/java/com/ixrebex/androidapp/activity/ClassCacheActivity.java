/*
 * Lists cached courses from a database cursor, plays finished ones, pauses or starts the others
 * through the bound download service, and deletes selected rows in an edit mode. onCreate binds
 * the views, builds the cursor adapter and binds TGDownloadService; binder stays null until
 * onServiceConnected, and downloadVideo does nothing until then. Playing is a round trip:
 * playVideo stores courseData and asks the presenter for the learn record, and showLearnRecord
 * saves the expiry flag and opens the player. A receiver registered in onResume and removed in
 * onStop posts to mHandler to refresh the storage text, and onNetChange resumes downloads when the
 * network allows it.
 */
package com.ixrebex.androidapp.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.ClassCacheAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.LearnRecordSigle;
import com.ixrebex.androidapp.contract.TGClassCacheContract;
import com.ixrebex.androidapp.presenter.TGClassCachePresenter;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.receiver.NetBroadcastReceiver;
import com.ixrebex.androidapp.service.TGDownloadService;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.NetUtil;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.ZYFileUtils;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * 课程缓存列表
 */

public class ClassCacheActivity extends BaseActivity implements TGClassCacheContract.IClassCacheView ,NetBroadcastReceiver.NetEvevt{
    private static final String TAG = "ClassCacheActivity调试网络";
    private Context context;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_compile)
    TextView btnCompile;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.layout_storage)
    LinearLayout layoutStorage;
    @BindView(R.id.tv_storage_space_size)
    TextView tvStorageSpaceSize;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.item_clear)
    LinearLayout itemClear;

    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    View defaultView;
    /**
     * Set to 1 while the empty placeholder is shown and to -1 while the list is shown.
     */
    private int btnDefaultState=-1;
    /**
     * True while the list is in edit mode. It decides whether a row tap toggles selection or plays
     * or downloads the course, and only changeCompile() flips it.
     */
    private boolean compileStatc = false;


    private TGClassCachePresenter presenter;

    private ClassCacheAdapter adapter;
    
    //广播接收
    private ZYDataChangeBroadCastReceiver mReceiver;
    private ServiceConnection serviceConnection;
    /**
     * Stays null until onServiceConnected stores the download service's binder.
     */
    private TGDownloadService.DownloadBinder binder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_cache);
        ButterKnife.bind(this);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // Stores this activity in the static network-change callback. onDestroy clears it only if
        // it still points here, so a newer instance keeps its registration.
        evevt= this;
        initView();
        bindDownloadService();
    }

    @Override
    protected void onResume() {
        // Registering only when mReceiver is null prevents a second registration. onStop
        // unregisters the receiver and nulls the field, so each resume after a stop registers it
        // again.
        if (mReceiver == null) registerBroadcastReceiver();
        super.onResume();
    }

    @Override
    protected void onStop() {
        unregisterBroadcastReceiver();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unbinds through the application context because bindDownloadService bound through it,
        // and it passes the same connection object.
        context.getApplicationContext().unbindService(serviceConnection);
        if (evevt == this) evevt = null;
        super.onDestroy();
    }

    private void initView() {
        defaultView = findViewById(R.id.layout_default);
        tvTitle.setText("课程缓存");
        // This cursor also feeds the adapter below. A null or empty result shows the placeholder
        // instead of the list, storage bar and edit button.
        Cursor data = TgDataApi.getDownloadingAndFinishedCourse(context);
        if (data==null||data.getCount()==0){
            showEmptyDefaultLayout();
        }else{
            //显示内容界面
            hideDefaultLayout();
        }
        tvStorageSpaceSize.setText(getSize());
        adapter = new ClassCacheAdapter(context, data);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // In edit mode a tap toggles that row's selection, and the select-all label
                // follows whether every row is now selected. Outside edit mode, status 4 plays the
                // cached course and any other status goes to downloadVideo.
                if (compileStatc) {
                    adapter.setSelectedItems(position);
                    if (adapter.isSelectedAll()) {
                        tvAll.setText("取消全选");
                    } else {
                        tvAll.setText("全选");
                    }
                } else {
                    TgCourseData course = (TgCourseData)adapter.getItem(position);
                    if(course.downloadStatus == 4){
                        playVideo(course);
                    }else{
                        downloadVideo(course);
                    }
                }
            }
        });

        // playVideo relies on the presenter, which is created here at the end of setup.
        presenter = new TGClassCachePresenter(this);
    }

    /**
     * Holds the course that is waiting for the learn-record reply. showLearnRecord and
     * gotoPlayActivity read it, and a later play tap replaces it.
     */
    private TgCourseData courseData;
    private void playVideo(TgCourseData courseData){
        if(courseData == null) return;
        String playUrl = courseData.playUrl;
        String tsTopUrl = courseData.tsTopUrl;
        long playTime = courseData.playTime;
        // A course with neither a play URL nor a ts URL is ignored.
        if(TextUtils.isEmpty(playUrl)&&TextUtils.isEmpty(tsTopUrl)) return;

        String localPath = courseData.localPath;
        // An empty path gets a file in a per-serverId folder, and the path is saved to the
        // database. If playUrl is empty it becomes "<dir>/output.m3u8"; otherwise, for serverId
        // 42, it becomes "<dir>/42.mp4". The course passed on to the player gets the path too.
        if (localPath.equals("")) {
            File dir = TGCommonUtils.createTsVideoDir(context, courseData.localPath, String.valueOf(courseData.serverId));
            if (TextUtils.isEmpty(courseData.playUrl)) {
                TgDataApi.updateCursorLocalPath(context, courseData.serverId, dir.getAbsolutePath() + "/output.m3u8");
                localPath = dir.getAbsolutePath() + "/output.m3u8";
            } else {
                TgDataApi.updateCursorLocalPath(context, courseData.serverId, dir.getAbsolutePath() + "/" + courseData.serverId + ".mp4");
                localPath = dir.getAbsolutePath() + "/" + courseData.serverId + ".mp4";
            }
            courseData.localPath = localPath;
        }
        // The file must exist on disk, even when its path was only just derived. If it does not, a
        // toast is shown and nothing plays.
        if (!TGCommonUtils.isFileExist(localPath)) {
            Toast.makeText(context, "缓存不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only .m3u8 or .mp4 paths go on. The course is kept in courseData, and the presenter is
        // asked for the learn record, whose reply arrives in showLearnRecord.
        if (localPath.endsWith(".m3u8") || localPath.endsWith(".mp4")) {
            this.courseData = courseData;
            presenter.getLearnRecord(TGConfig.getUserID(),courseData.serverId,courseData.classId);
        }
    }


    private void downloadVideo(TgCourseData course){
        if(binder!=null){
            // Status 1 or 3 means downloading: the service pauses the course and the row is set to
            // status 2 here. Any other status asks the service to download the course.
            if(course.downloadStatus == 1 || course.downloadStatus ==3){
                //正在下载  点击暂停
                binder.pause(course.serverId);
                DebugUtil.i(TAG,"Activity暂停serverId = "+course.serverId);

                TgDataApi.updateCursorStatus(context, course.serverId, 2);//更新状态为暂停状态

            }else{
                binder.download(course.serverId);
                DebugUtil.i(TAG,"Activity开始download（）方法serverId = "+course.serverId);
            }
        }
    }


    public void deleteItems() {
        // Each selected entry is loaded with TgDataApi.getCursorData. Courses whose status is not
        // 4 are cancelled in the service before their files and row are removed.
        ArrayList<Integer> items = adapter.getSelectItems();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                TgCourseData data = TgDataApi.getCursorData(context, items.get(i));
                if(data.downloadStatus != 4){
                    binder.cancel(data.serverId);
                }

                deleteVideo(data);

            }
            // After a deletion the activity leaves edit mode, gives the adapter a fresh cursor,
            // toggles the placeholder on the new count and recomputes the storage text. With
            // nothing selected, none of this happens and edit mode stays on.
            changeCompile();
            //根据下载状态判断是否显示默认界面
            Cursor data = TgDataApi.getDownloadingAndFinishedCourse(context);
            adapter.changeCursor(data);
            if (data==null||data.getCount()==0){
                showEmptyDefaultLayout();
            }else{
                //显示内容界面
                hideDefaultLayout();
            }
            tvStorageSpaceSize.setText(getSize());
        }
    }

    private void deleteVideo(TgCourseData video){
        // An empty localPath skips file removal, but the database row is still deleted. An .m3u8
        // path removes its whole parent folder, the per-course folder that playVideo creates; any
        // other path deletes only that file.
        if(video.localPath.length()>0){
            if (video.localPath.endsWith(".m3u8")) {
                File file = new File(video.localPath);
                ZYFileUtils.DeleteFile(file.getParentFile());
            }else{
                File file = new File(video.localPath);
                ZYFileUtils.DeleteFile(file);
            }
        }
        TgDataApi.deleteVideo(context, video.serverId, video.localPath);
    }

    /**
     * Bound by ButterKnife for four views. For tv_all, the label shows the next action: when every
     * row is selected it unselects all, and otherwise it selects all.
     */
    @OnClick({R.id.btn_back, R.id.btn_compile, R.id.tv_clear, R.id.tv_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_compile:
                //编辑或者取消
                changeCompile();
                break;
            case R.id.tv_all:
                if (adapter.isSelectedAll()) {
                    tvAll.setText("全选");
                    adapter.selectAll(false);
                } else {
                    tvAll.setText("取消全选");
                    adapter.selectAll(true);
                }
                break;
            case R.id.tv_clear:
                //删除选择的项
                deleteItems();
                break;
            default:
                break;
        }
    }

    /**
     * Entering edit mode shows the clear bar and labels the button 取消. Leaving hides the bar and
     * resets both labels. The adapter is told the state after the flip.
     */
    private void changeCompile() {
        if (compileStatc) {
            //变为非编辑
            itemClear.setVisibility(View.GONE);
            tvAll.setText("全选");
            btnCompile.setText("编辑");
        } else {
            itemClear.setVisibility(View.VISIBLE);
            btnCompile.setText("取消");
        }
        compileStatc = !compileStatc;
        adapter.setCompileState(compileStatc);
    }

    /**
     * TGConfig.getExternalStorage() decides which volume's usage is reported.
     */
    private String getSize() {
        if (TGConfig.getExternalStorage()) {
            return getSDcardStorageSize();
        }
        return getStorageSize();
    }

    /**
     * The helper sizes are formatted as megabytes. A used size of 1536 gives 1536/1024 = 1.5, so
     * "1.5G", and 512 gives "512.0M". The free-space test uses integer division, so 1023 stays
     * "1023.0M" and 2048 becomes "2.0G".
     */
    private String getStorageSize() {
        long size = TGCommonUtils.getSDcardAvailaleSize();
        float usedSize = TGCommonUtils.getSDUsedSize();
        float usedG = usedSize / 1024f;
        String u = "";
        if (usedG >= 1) {
            u = String.format("%.1fG", usedG);
        } else {
            u = String.format("%.1fM", usedSize);
        }
        String s;
        if (size / 1024 > 0) {
            s = String.format("%.1fG", size / 1024f);

        } else {
            s = String.format("%.1fM", (float) size);
        }
        return String.format("已使用%s，可用空间%s", u, s);
    }

    /**
     * Formats sizes the same way as getStorageSize, using the external volume's used and available
     * sizes.
     */
    private String getSDcardStorageSize() {
        long size = TGCommonUtils.getExternalAvailaleSize();
        float usedSize = TGCommonUtils.getExternalUsedSize();
        float usedG = usedSize / 1024f;
        String u = "";
        if (usedG >= 1) {
            u = String.format("%.1fG", usedG);
        } else {
            u = String.format("%.1fM", usedSize);
        }
        String s;
        if (size / 1024 > 0) {
            s = String.format("%.1fG", size / 1024f);

        } else {
            s = String.format("%.1fM", (float) size);
        }
        return String.format("已使用%s，可用空间%s", u, s);
    }

    /**
     * Binds through the application context with BIND_AUTO_CREATE, so the service is created if
     * needed. binder is assigned only in onServiceConnected.
     */
    private void bindDownloadService(){
        Intent intent = new Intent(context, TGDownloadService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                DebugUtil.i(TAG,"" +name);
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = (TGDownloadService.DownloadBinder) service;
                DebugUtil.i(TAG,"" +name);
            }
        };
        context.getApplicationContext().bindService(intent, serviceConnection, BIND_AUTO_CREATE);

    }

    /**
     * Listens for the data-change action named in resources and for the service's downloading and
     * downloadstatus actions.
     */
    private void registerBroadcastReceiver() {
        mReceiver = new ZYDataChangeBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(context.getResources().getString(R.string.DataChangeBroadCastReceiver));
        filter.addAction("com.ixrebex.androidapp.service.downloading");
        filter.addAction("com.ixrebex.androidapp.service.downloadstatus");
        context.registerReceiver(mReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * 当网络改变时回调的对象
     */
    public static NetBroadcastReceiver.NetEvevt evevt;
    /**传入网络值
     *
     * @param netWorkState
     */
    @Override
    public void onNetChange(int netWorkState) {
        // Downloads resume on Wi-Fi, or on mobile data only when TGConfig.get4gDawnload() allows
        // it. The list is refreshed in every case.
        if(netWorkState == NetUtil.NETWORK_WIFI || (netWorkState == NetUtil.NETWORK_MOBILE && TGConfig.get4gDawnload())) {
            // Resumes the first downloading row. If there is none, it takes the first pending row
            // instead and passes its server_id to the binder.
            Cursor downloading = TgDataApi.getDownloading(context);//查询正在下载的视频
            if (!downloading.moveToFirst()) {
                downloading = TgDataApi.getPadding(context);//查询等待下载的视频
            }
            if(downloading!=null&&downloading.moveToFirst()){
                int columnIndex = downloading.getColumnIndex("server_id");
                int serverId = downloading.getInt(columnIndex);
                if (binder != null) binder.download(serverId);//启动下载
            }

        }
        // The list is re-queried, and then every entry in TGDownloadService.courseHashMap is
        // logged with its status.
        notifyDataChange();
        Set<Map.Entry<String, TgCourseData>> entrySet = TGDownloadService.courseHashMap.entrySet();
        for (Map.Entry<String, TgCourseData> stringTgCourseDataEntry : entrySet) {
            String key = stringTgCourseDataEntry.getKey();
            TgCourseData value = stringTgCourseDataEntry.getValue();
            DebugUtil.i(TAG,"视频serverId = "+value.serverId+" ; 视频状态 = "+value.downloadStatus);
        }
    }

    /**
     * 数据改变 通知adapter
     */
        private void notifyDataChange() {
        // Runs a new database query on each call, so the rows reflect the latest status written by
        // the service or this activity.
        Cursor data = TgDataApi.getDownloadingAndFinishedCourse(context);
        DebugUtil.i(TAG,"notifyDataChange---");
        adapter.changeCursor(data);
        adapter.notifyDataSetChanged();
    }

    //播放课程需判断是否过期
    @Override
    public void showLearnRecord(LearnRecordSigle learnRecordInfoSigle) {
        // A null reply or a message code other than "001" is handled as a network error. Otherwise
        // the course's expiry is stored as 1 or 0, only unexpired courses open the player, and the
        // list is redrawn in both cases.
        if (learnRecordInfoSigle==null||!learnRecordInfoSigle.getMsgCode().equals("001")){
            showNetErrror();
        }else {
            if (learnRecordInfoSigle.getInfo().isExpire()){
                TgDataApi.updateCursorIsExpire(context, courseData.serverId, 1);
                ToastUtil.showShortoastBottom(context,"购买课程已过期，无法观看");
            }else{
                TgDataApi.updateCursorIsExpire(context, courseData.serverId, 0);
                gotoPlayActivity();
            }
            adapter.notifyDataSetChanged();
            DebugUtil.i(TAG,"notifyDataChange---showLearnRecord");
        }

    }

    /**
     * Passes the local path, name, id and resume position to the player. The second "currPosition"
     * put replaces the first, so that extra arrives as an int.
     */
    private void gotoPlayActivity() {
        Intent intent = new Intent(context, MediaPlayerActivity.class);
        intent.putExtra("isLive", false);
        intent.putExtra("strVideoPath", courseData.localPath);
        intent.putExtra("currPosition", courseData.playTime);
        intent.putExtra("lessonName",courseData.name);
        intent.putExtra("currPosition",(int)courseData.playTime);
        intent.putExtra("lesson_id",courseData.serverId);
        intent.putExtra("isLocal",true);
        startActivity(intent);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showInfo(String msgCode) {

    }

    @Override
    public void showNetErrror() {

    }




    public static final int HANDLE_MSG_WHAT_DOWNLOAD = 1;
    public static final int HANDLE_MSG_WHAT_UPDATEUI = 2;
    public static final int HANDLE_MSG_WHAT_UPDATESTATUS = 3;
    public static final int HANDLE_MSG_WHAT_NOTIFYDATA = 4;

    /**
     * Created with the no-argument constructor while the activity is built, so messages are
     * handled on that thread and can touch views. A status message recomputes the storage text.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what){
                case HANDLE_MSG_WHAT_DOWNLOAD:

                    break;
                case HANDLE_MSG_WHAT_UPDATEUI:
                    break;
                case HANDLE_MSG_WHAT_UPDATESTATUS:
                    tvStorageSpaceSize.setText(getSize());
                    break;
            }
        }
    };



    /**
     * Turns broadcasts into handler messages and ignores a null intent.
     */
    private class ZYDataChangeBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (context.getResources().getString(R.string.DataChangeBroadCastReceiver)
                    .equals(intent.getAction())) {

            } else if ("com.ixrebex.androidapp.service.downloading".equals(intent.getAction())) {
                //更新进度
                Message msg = new Message();
                msg.what = HANDLE_MSG_WHAT_UPDATEUI;
                Bundle bundle = new Bundle();
                // The progress sizes default to -1 when the broadcast leaves them out.
                bundle.putString("videoId",intent.getStringExtra("videoId"));
                bundle.putLong("downsize",intent.getLongExtra("downsize",-1));
                bundle.putLong("totalsize",intent.getLongExtra("totalsize",-1));
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            } else if ("com.ixrebex.androidapp.service.downloadstatus".equals(intent.getAction())) {
                //更新下载状态
                mHandler.sendEmptyMessage(HANDLE_MSG_WHAT_UPDATESTATUS);
            }
        }
    }


    /**
     * Shows the empty-cache placeholder with only its title and hides the list, storage bar, edit
     * button, message and button.
     */
    private void showEmptyDefaultLayout(){
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
        layoutStorage.setVisibility(View.GONE);
        btnCompile.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_cache_title);
    }

    /**
     * Reverses the visibility changes of showEmptyDefaultLayout, except that the placeholder's
     * message and button keep their state.
     */
    private void hideDefaultLayout(){
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        layoutStorage.setVisibility(View.VISIBLE);
        btnCompile.setVisibility(View.VISIBLE);
    }
}
