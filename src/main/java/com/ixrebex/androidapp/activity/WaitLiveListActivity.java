/*
 * Shows the list of classes passed in by the launching intent and lets the user start a PDF
 * download for a row or open the handout cache screen. onCreate binds the views, sets up the
 * XRecyclerView with an adapter over the intent's "waitLiveList" extra, and binds
 * TGPDFDownloadService through the application context. The service binder arrives later in
 * pdfServiceConnection and is null until then. While the activity is started, a receiver listens
 * for two download-status broadcasts and redraws the whole list. onDestroy unbinds the service.
 */
package com.ixrebex.androidapp.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.WaitLiveAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.LiveClassDetailBean;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.service.TGPDFDownloadService;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;

public class WaitLiveListActivity extends BaseActivity {

    /**
     * Set to this in onCreate before initView runs, because initView, downloadPDF and the receiver
     * methods all use it.
     */
    private Context context;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private WaitLiveAdapter adapter;
    private ArrayList<LiveClassDetailBean.ClassList> datas;
    /**
     * Null until onServiceConnected runs; downloadPDF returns without doing anything while it is
     * null.
     */
    private TGPDFDownloadService.DownloadBinder pdfBinder;
    private ServiceConnection pdfServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugUtil.i("service disconnected", "" + name);

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the service's binder to be a DownloadBinder; a different binder
            // type throws ClassCastException here.
            pdfBinder = (TGPDFDownloadService.DownloadBinder) service;

            DebugUtil.i("service connected", "" + name);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_live_list);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call installs.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        this.context = this;
        initView();
        // Binding runs after initView, so the list is already shown while the service connects.
        bindDownloadService();
    }


    private void initView() {
        this.tvTitle.setText("待直播列表");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerview.setLayoutManager(layoutmanager);
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_thick);
        recyclerview.addItemDecoration(recyclerview.new DividerItemDecoration(dividerDrawable));
        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingListener(loadingListener);

        datas = new ArrayList<LiveClassDetailBean.ClassList>();
        // The adapter and the right-click handler both use this same list, so a position from the
        // adapter indexes straight into it.
        datas = (ArrayList<LiveClassDetailBean.ClassList>) getIntent().getSerializableExtra("waitLiveList");
        adapter = new WaitLiveAdapter(context, datas);
        adapter.setOnItemClickListener(new WaitLiveAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void onRightClick(View v, int pos) {
                // ClassId is a string parsed to int and used as the video id; a non-numeric
                // ClassId throws NumberFormatException here.
                downloadPDF(Integer.parseInt(datas.get(pos).ClassId));
            }

            @Override
            public void onLeftClick(View v, int pos) {

            }
        });
        recyclerview.setAdapter(adapter);
    }


    //PDF下载
    private void downloadPDF(int VideoId) {
        // Only the missing-storage case shows a toast; every later early return is silent.
        if (TGCommonUtils.getCurrSelectPath() == null) {
            Toast.makeText(context, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }

        // Loads the stored record for this id, which supplies the PDF URL and download status
        // checked below.
        TgCourseData cursorData = TgDataApi.getCursorData(context, VideoId);
        if (pdfBinder == null || cursorData == null) {
            return;
        }

        if (TGCommonUtils.isUrlEmpty(cursorData.downloadPdfUrl)) {
            return;
        }

        // Status 0 starts a download through the service, status 4 opens HandoutCacheActivity, and
        // any other status does nothing.
        if (cursorData.downloadPdfStatus == 0) {
            pdfBinder.downloadPDF(VideoId);

        } else if (cursorData.downloadPdfStatus == 4) {
            Intent intent = new Intent(context, HandoutCacheActivity.class);
            startActivity(intent);
        }
    }

    private void bindDownloadService() {
        Intent intent = new Intent(context, TGPDFDownloadService.class);
        // Bound through the application context, so the unbind in onDestroy must use the
        // application context as well; BIND_AUTO_CREATE starts the service if it is not running.
        getApplicationContext().bindService(intent, pdfServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * There is nothing to fetch, so both callbacks end the spinner at once and the list does not
     * stay in its loading state.
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {

        @Override
        public void onRefresh() {
            recyclerview.refreshComplete();

        }

        @Override
        public void onLoadMore() {
            recyclerview.loadMoreComplete();
        }
    };


    private TgDataChangeBroadCastReceiver mReceiver;

    /**
     * One receiver takes both actions; a fresh receiver is made on each registration and dropped
     * on unregistration.
     */
    private void registerBroadcastReceiver() {
        mReceiver = new TgDataChangeBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixrebex.androidapp.service.downloadstatus");
        intentFilter.addAction("com.ixrebex.androidapp.service.pdfdownloadstatus");
        context.registerReceiver(mReceiver, intentFilter);
    }

    private void unregisterBroadcastReceiver() {
        // The null check turns repeated calls into a no-op.
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private class TgDataChangeBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Only downsize is logged; any matching broadcast redraws every row rather than the
            // one for videoId.
            if ("com.ixrebex.androidapp.service.downloadstatus".equals(intent.getAction())) {
                String videoId = intent.getStringExtra("videoId");
                long downsize = intent.getLongExtra("downsize", -1);
                long totalsize = intent.getLongExtra("totalsize", -1);
                DebugUtil.i("下载状态监听", downsize + "");
                adapter.notifyDataSetChanged();
            }
            if ("com.ixrebex.androidapp.service.pdfdownloadstatus".equals(intent.getAction())) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onStart() {
        // Registered in onStart and removed in onStop, so broadcasts are handled only while the
        // screen is visible.
        registerBroadcastReceiver();
        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterBroadcastReceiver();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Uses the same application context that bindService used in bindDownloadService.
        context.getApplicationContext().unbindService(pdfServiceConnection);
        super.onDestroy();
    }


    /**
     * The back button closes the activity.
     */
    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
