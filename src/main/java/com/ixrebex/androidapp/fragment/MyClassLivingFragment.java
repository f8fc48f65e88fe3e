/*
 * Lists the live sessions of one class, loaded page by page through TGLiveClassDetailPresenter,
 * which calls back into showLivingData. XRecyclerView's pull-down and pull-up listeners set direct
 * and pageIndex, then call refreshData. Each delivered row is also written to local course storage
 * on a single background thread, while the same rows are appended to, or replace, the on-screen
 * list. Tapping a row opens the live player, passing the user's nickname. If no nickname is saved
 * yet, the row opens the nickname screen first, with the same session extras.
 */
package com.ixrebex.androidapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.LiveNewActivity;
import com.ixrebex.androidapp.activity.NickNameSettingActivity;
import com.ixrebex.androidapp.adapter.LiveRvDetailAdapter;
import com.ixrebex.androidapp.base.BaseMyClassFragment;
import com.ixrebex.androidapp.been.LiveClassDetailBean;
import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;
import com.ixrebex.androidapp.contract.TGLiveClassDetailContract;
import com.ixrebex.androidapp.presenter.TGLiveClassDetailPresenter;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @module  直播列表
 */
public class MyClassLivingFragment extends BaseMyClassFragment implements TGLiveClassDetailContract.ILiveClassDetailView {

    /**
     * PULL_UP and PULL_DOWN are the values of direct, telling showLivingData whether to append
     * rows or replace them.
     */
    protected static final int PULL_UP = 1;// 上拉低层
    protected static final int PULL_DOWN = 2;// 下拉顶部

    private int direct;
    private int pageIndex = 1;
    private int mJianyiposition;
    /**
     * Read from the "classID" argument. It is sent with every page request and parsed as an int
     * when rows are saved, so it must hold digits.
     */
    private String mClassID;

    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    View defaultView;
    @BindView(R.id.live_detail_recyclerview)
    XRecyclerView live_detail_recyclerview;

    private Intent mIntent;
    private TGLiveClassDetailPresenter presenter;

    private ArrayList<LiveClassDetailBean.ClassList> datas;
    private LiveRvDetailAdapter mLive_rv_adapter;

    public static MyClassLivingFragment newInstance() {
        return new MyClassLivingFragment();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_live_tv_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoadDate() {
        pageIndex = 1;
        direct = PULL_DOWN;
        refreshData();
    }

    @Override
    protected void initView() {

        // The fragment must be created with an arguments Bundle carrying "classID", since
        // getArguments() is null without one.
        mClassID = getArguments().getString("classID");
        defaultView = mView.findViewById(R.id.layout_default);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        live_detail_recyclerview.setLayoutManager(manager);
        live_detail_recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//刷新的样式
        live_detail_recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Refresh and load-more both go through loadingListener, which defines how each changes
        // the page number.
        live_detail_recyclerview.setLoadingListener(loadingListener);
        datas = new ArrayList<LiveClassDetailBean.ClassList>();
        mLive_rv_adapter = new LiveRvDetailAdapter(datas, context);
        live_detail_recyclerview.setAdapter(mLive_rv_adapter);
        live_detail_recyclerview.setVisibility(View.VISIBLE);
        mLive_rv_adapter.setOnItemClickListener(new LiveRvDetailAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a tap on the row body starts playback; onLeftClick does nothing.
                playLiveVideo(position);
            }

            @Override
            public void onLeftClick(View view, int position) {
            }
        });
        presenter = new TGLiveClassDetailPresenter(this);
    }

    private void playLiveVideo(int position) {
        LiveClassDetailBean.ClassList data = datas.get(position);
        String nickName = TGConfig.getNickName();
        // An empty or null nickname sends the user to NickNameSettingActivity with the same
        // session extras minus "NickName"; otherwise the player opens directly with the saved
        // name.
        if (TextUtils.isEmpty(nickName)) {
            mIntent = new Intent(context, NickNameSettingActivity.class);

            mIntent.putExtra("LiveName", data.ClassName);
            mIntent.putExtra("Domain", data.Domain);
            mIntent.putExtra("Num", data.Num);
            mIntent.putExtra("Code", data.Code);
            mIntent.putExtra("ServiceType", data.ServiceType);
            mIntent.putExtra("LiveTime", data.PlayTime);
            mIntent.putExtra("LiveId", data.ClassId);
            mIntent.putExtra("TeacherName",data.getTeacherName());
            mIntent.putExtra("EndTime",data.getEndTime());
            startActivity(mIntent);
        } else {

            mIntent = new Intent(context, LiveNewActivity.class);
            mIntent.putExtra("NickName", nickName);
            mIntent.putExtra("LiveName", data.ClassName);
            mIntent.putExtra("Domain", data.Domain);
            mIntent.putExtra("Num", data.Num);
            mIntent.putExtra("Code", data.Code);
            mIntent.putExtra("ServiceType", data.ServiceType);
            mIntent.putExtra("LiveTime", data.PlayTime);
            mIntent.putExtra("LiveId", data.ClassId);
            mIntent.putExtra("TeacherName",data.getTeacherName());
            mIntent.putExtra("EndTime",data.getEndTime());
            startActivity(mIntent);

        }
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {

        //上拉加载的onLoadMore方法。
        public void onLoadMore() {
            // Page numbers start at 1. Each pull-up asks for the next page and appends it, while
            // pull-down goes back to page 1 and replaces the list.
            direct = PULL_UP;
            pageIndex++;
            refreshData();
        }

        //下拉刷新的onRefresh方法
        public void onRefresh() {
            direct = PULL_DOWN;
            pageIndex = 1;
            refreshData();
        }
    };

    private void refreshData() {
        // Without a network no request is sent and the no-network placeholder takes the place of
        // the list.
        if (TGCommonUtils.isNetworkConnected(context) == false) {
            showDefaultLayout();
        } else {
            hideDefaultLayout();
            presenter.getLivingData(String.valueOf(pageIndex), mClassID, "2");
        }
    }

    /**
     * One worker thread, so course rows are saved one at a time in the order they were queued.
     */
    private ExecutorService pool = Executors.newFixedThreadPool(1);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets queued saves finish but accepts no new tasks, so this fragment instance
        // cannot save after onDestroy.
        pool.shutdown();
    }

    @Override
    public void showLivingData(LiveClassDetailBean data) {
        for (int i = 0; i < data.ClassList.size(); i++) {
            final int num = i;
            // Each row of the page is queued for saving before the list is updated, so storage
            // gets every delivered row even if the same page is fetched again.
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    insertCourse(data.ClassList.get(num));
                }
            });
        }
        // Stops the spinner that matches how the request began, and clears the old rows only on a
        // refresh.
        if (direct == PULL_DOWN) {
            live_detail_recyclerview.refreshComplete();
            datas.clear();
        } else {
            live_detail_recyclerview.loadMoreComplete();
        }
        datas.addAll(data.ClassList);
        // TotalCount must parse as an int. For example, with TotalCount "15" and pages of 10, the
        // second page brings the list to 15 and pull-up is switched off.
        if (datas.size() >= Integer.parseInt(data.TotalCount)) {
            live_detail_recyclerview.setLoadingMoreEnabled(false);
        } else {
            live_detail_recyclerview.setLoadingMoreEnabled(true);
        }
        // The empty placeholder appears only when the accumulated list holds nothing at all.
        if (datas.size() == 0) {
            showEmptyDefaultLayout();
        } else {
            hideDefaultLayout();
            mLive_rv_adapter.notifyDataSetChanged();
            live_detail_recyclerview.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs on the pool thread, not the UI thread. It maps one session into a TgCourseData row with
     * blank URLs, keeping the handout link as the PDF URL.
     */
    public void insertCourse(LiveClassDetailBean.ClassList data) {
        TgCourseData courseData = new TgCourseData();
        // The session's class ID, the exam ID from TGConfig and mClassID must all parse as ints,
        // or parseInt throws on the worker thread and that row is not saved.
        courseData.serverId = Integer.parseInt(data.getClassId());
        courseData.examId = Integer.parseInt(TGConfig.getExamID());
        courseData.classId = Integer.parseInt(mClassID);
        courseData.name = data.getClassName();
        courseData.teacherName = data.getTeacherName();
        courseData.downloadUrl = "";
        courseData.playUrl = "";
        courseData.tsTopUrl = "";
        courseData.user = TGConfig.getUserTableId();
        courseData.downloadPdfUrl = data.getJiangYiUrl();
        DebugUtil.e("MMJ", "living pdf url is:" + data.getJiangYiUrl());

        // The row is keyed by server ID, exam ID and class ID, so a session seen again updates its
        // existing row instead of being added twice.
        if (TgDataApi.isCourseExist(context, courseData.serverId, courseData.examId, courseData.classId) == false) {
            courseData.insert(context);
        } else {
            courseData.update(context);
        }
    }

    @Override
    public void showHuiFangData(LuBoAndHuiFangListBean data) {

    }


    @Override
    public void exitLogin(String info) {

    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showProgress() {
        progress.show(context, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    private void showDefaultLayout() {
        // 0 marks the no-network screen, which onClick answers by requesting the current page
        // again.
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        live_detail_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    private void showEmptyDefaultLayout() {
        // 1 marks the empty screen, which onClick answers by closing the host activity.
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        live_detail_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.live_null_class);
        btnDefault.setText(R.string.default_null_btn);
    }

    private void hideDefaultLayout() {
        // -1 means no placeholder, and onClick ignores it. showLivingData makes the list visible
        // again.
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_default})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_default:
                switch (btnDefaultState) {
                    // Requests the current pageIndex again unchanged, because refreshData kept the
                    // page number when the network was missing.
                    case 0://刷新
                        refreshData();
                        break;
                    case 1://空页面
                        getActivity().finish();
                        break;
                }
                break;


        }
    }


}
