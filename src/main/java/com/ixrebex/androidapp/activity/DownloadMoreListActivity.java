/*
 * Lets the user tick several classes from a list passed in the starting Intent and queue them with
 * the download service. onCreate reads the list, builds the adapter over it, and then binds the
 * service through the application context; onDestroy unbinds through that same context. Selection
 * state lives in the adapter. The select-all button's label follows adapter.isChooseAll() both on
 * item taps and on its own clicks. Download does nothing until the service connection has
 * delivered the binder.
 */
package com.ixrebex.androidapp.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.DownLoadMoreAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;
import com.ixrebex.androidapp.service.TGDownloadService;
import com.ixrebex.androidapp.utils.DensityUtil;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;

public class DownloadMoreListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_all)
    TextView btnAll;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.btn_download)
    Button btnDownload;

    /**
     * Holds the activity itself; it is set in onCreate before initView needs it for resources and
     * the adapter.
     */
    Context context;
    DownLoadMoreAdapter adapter;

    /**
     * Null when the Intent carries no ALL_CLASS extra. The positions selected in the adapter index
     * into this list.
     */
    ArrayList<LuBoAndHuiFangListBean.ClassList> datas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_more_list);
        ButterKnife.bind(this);
        context=this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // initData must run before initView, because the adapter is built over datas.
        initData();
        initView();
        // 绑定下载服务
        getApplicationContext().bindService(new Intent(context, TGDownloadService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Stays null until onServiceConnected fires asynchronously after bindService, so a download
     * tap before then is ignored.
     */
    private TGDownloadService.DownloadBinder binder;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (TGDownloadService.DownloadBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onDestroy() {
        // Unbinds on the application context because the bind was made on it; unbindService must
        // be called on the context that registered the connection.
        getApplicationContext().unbindService(serviceConnection);
        super.onDestroy();
    }

    private void initData() {
        Intent intent=getIntent();
        if(intent!=null){
            datas= intent.getParcelableArrayListExtra("ALL_CLASS");
        }
    }

    private void initView() {

        tvTitle.setText("批量下载");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_thin);
        // The divider is inset by 15 dp, converted to pixels, on the left and right, so each line
        // stops short of the list's edges.
        int px= DensityUtil.dip2px(context, 15);
        InsetDrawable insetDrawable=new InsetDrawable(drawable,px,0,px,0);
        //设置分割线
        recyclerview.addItemDecoration(recyclerview.new  DividerItemDecoration(insetDrawable));
        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // The loading listener below finishes refresh and load-more at once.
        recyclerview.setLoadingListener(loadingListener);


        adapter=new DownLoadMoreAdapter(context,datas);
        // Each item tap re-reads the adapter's all-selected state. Ticking the last unticked row
        // turns the button into 取消, and unticking any row turns it back to 全选.
        adapter.setOnItemClickListener(new DownLoadMoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (adapter.isChooseAll()) {
                    btnAll.setText("取消");
                } else {
                    btnAll.setText("全选");
                }
            }
        });
        recyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_all, R.id.btn_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_all:
                // Toggle: when every item is already selected the tap clears all, otherwise it
                // selects all. The label then shows the action the next tap will take.
                if(adapter.isChooseAll()){
                    adapter.cancleAll();
                    btnAll.setText("全选");
                }else{
                    adapter.chooseAll();
                    btnAll.setText("取消");
                }
                break;
            case R.id.btn_download:
                // 下载选中的课程，课程行由列表页写入
                if (binder == null || adapter.getSelectedItems().isEmpty()) {
                    break;
                }
                // Each selected position is looked up in datas and its classId string parsed to an
                // int for the binder, e.g. "1024" becomes download(1024). A non-numeric classId
                // throws NumberFormatException and stops the loop partway through.
                for (int position : adapter.getSelectedItems()) {
                    binder.download(Integer.parseInt(datas.get(position).getClassId()));
                }
                ToastUtil.showShortoastBottom(context, "已加入下载列表");
                // The screen closes only after queueing. With no selection or no binder it stays
                // open and shows no toast.
                finish();
                break;
        }
    }

    /**
     * The list comes only from the Intent, so pull-to-refresh and load-more are acknowledged at
     * once just to stop their spinners.
     */
    XRecyclerView.LoadingListener loadingListener =new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            recyclerview.refreshComplete();
        }

        @Override
        public void onLoadMore() {
            recyclerview.loadMoreComplete();
        }
    };
}
