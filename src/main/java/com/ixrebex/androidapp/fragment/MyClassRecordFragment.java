/*
 * Shows the recorded classes of one package as a paginated list inside a SmartRefreshLayout, and
 * opens RecordClassDetailActivity for a tapped class. Pull-to-refresh and load-more set direct and
 * pageIndex. refreshData asks TGMyClassDetailPresenter for that page, and showMyClassDetailData
 * replaces or extends the datas list the adapter shows. When offline, a placeholder replaces the
 * list and its button retries the same request.
 */
package com.ixrebex.androidapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.RecordClassDetailActivity;
import com.ixrebex.androidapp.adapter.RecordRv2Adapter;
import com.ixrebex.androidapp.base.BaseMyClassFragment;
import com.ixrebex.androidapp.been.MyClassDetailBean;
import com.ixrebex.androidapp.contract.TGMyClassDetailContract;
import com.ixrebex.androidapp.presenter.TGMyClassDetailPresenter;
import com.ixrebex.androidapp.utils.TGCommonUtils;

import java.util.ArrayList;

/**
 * 描述：录播
 */
public class MyClassRecordFragment extends BaseMyClassFragment implements TGMyClassDetailContract.IMyClassDetailView {


    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.live_recyclerview)
    RecyclerView record_recyclerview;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Placeholder layout shown instead of the list when there is no network or no class.
     */
    View defaultView;
    /**
     * Same list instance the adapter shows, so it is changed in place and then notified.
     */
    private ArrayList<MyClassDetailBean.ClassList> datas;
    private TGMyClassDetailPresenter presenter;
    private String mPackageID;
    /**
     * 1-based page number sent to the presenter.
     */
    private int pageIndex = 1;
    private RecordRv2Adapter mLive_rv_adapter;
    private int direct; // 1:加载更多; 2:刷新视频列表

    @Override
    public int setContentView() {
        return R.layout.fragment_live_tv;
    }

    public MyClassRecordFragment(){
    }

    public static MyClassRecordFragment newInstance(){
        return new MyClassRecordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        defaultView = mView.findViewById(R.id.layout_default);
        // Requires a "packageID" argument; it is given to the presenter once instead of with every
        // request.
        mPackageID = getArguments().getString("packageID");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        record_recyclerview.setLayoutManager(layoutManager);
        datas = new ArrayList<>();
        mLive_rv_adapter = new RecordRv2Adapter(datas);
        record_recyclerview.setAdapter(mLive_rv_adapter);
        record_recyclerview.setVisibility(View.VISIBLE);
        //item 点击事件
        mLive_rv_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes datas directly; the class name and id go to the detail
                // screen as extras.
                MyClassDetailBean.ClassList classList = datas.get(position);
                Intent intent = new Intent(context, RecordClassDetailActivity.class);
                intent.putExtra("PARAS_TITLE",classList.ClassName);
                intent.putExtra("PARAS_ClassId",classList.ClassId);
                startActivity(intent);
            }
        });
        presenter = new TGMyClassDetailPresenter(this,mPackageID);

        // Load-more steps one page forward and marks the response as an append; refresh goes back
        // to page 1 and marks it as a replacement.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                direct = 1;
                pageIndex ++;
                refreshData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                direct = 2;
                pageIndex = 1;
                refreshData();
            }
        });
    }

    @Override
    protected void lazyLoadDate() {
        // The first load acts as a refresh of page 1.
        pageIndex = 1;
        direct = 2;
        refreshData();
    }

    /**刷新数据*/
    private void refreshData(){
        if(!TGCommonUtils.isNetworkConnected(context)){
            // Ends the pull animations, since no response will arrive to end them; a load-more
            // takes its page back.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if(direct == 1) pageIndex--;
            showDefaultLayout();
        }else{
            hideDefaultLayout();
            // The result arrives in showMyClassDetailData.
            presenter.getMyClassDetailData(String.valueOf(pageIndex),"1");
        }
    }

    @Override
    public void showMyClassDetailData(MyClassDetailBean myClassDetailBean) {
        // direct 2 ends the refresh animation and drops the old rows; direct 1 ends load-more, and
        // the new rows are appended.
        if(direct == 2){
            refreshLayout.finishRefresh();
            datas.clear();
        }else{
            refreshLayout.finishLoadMore();
        }
        for (int i = 0; i < myClassDetailBean.ClassList.size(); i++) {
            datas.add(myClassDetailBean.ClassList.get(i));
        }
        // Load-more is turned off once the list holds TotalCount rows, e.g. TotalCount "12" with
        // pages of 10 allows one load-more, after which 12 rows disable it. TotalCount must be
        // numeric or parseInt throws.
        if(datas.size() >= Integer.parseInt(myClassDetailBean.TotalCount)){
            refreshLayout.setEnableLoadMore(false);
        }else{
            refreshLayout.setEnableLoadMore(true);
        }
        if(datas.size() == 0 ){
            showEmptyDefaultLayout();
        }else{
            hideDefaultLayout();
            mLive_rv_adapter.notifyDataSetChanged();
            record_recyclerview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        // Skips show while the dialog is already visible, so overlapping requests do not open it
        // twice.
        if(!progress.isShowing()){
            progress.show(getContext(), getString(R.string.progress_loading), true, null);
        }
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void exitLogin(String error) {
    }

    @Override
    public void showInfo(String info) {
    }

    private void showDefaultLayout() {
        // No-network placeholder: hides the list and sets state 0, so the button retries.
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        record_recyclerview.setVisibility(View.GONE);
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
        record_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class);
    }

    private void hideDefaultLayout() {
        // Leaves the list's visibility untouched; callers that have data make it visible
        // themselves.
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_default)
    public void onClick(View view) {
        if(view.getId() == R.id.btn_default) {
            switch (btnDefaultState) {
                case 0:
                    // refreshData took the page back after an offline load-more, so the retry
                    // steps forward again and asks for the same page: page 2, load-more to 3,
                    // offline back to 2, retry to 3.
                    if(direct == 1) pageIndex++;
                    refreshData();
                    break;
                case 1:
                    // State 1 closes the host activity; -1 does nothing.
                    getActivity().finish();
                    break;
            }

        }
    }
}
