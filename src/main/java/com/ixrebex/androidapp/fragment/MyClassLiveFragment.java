/*
 * Shows a paged list of a package's live classes, loaded page by page through
 * TGMyClassDetailPresenter, which calls back into showMyClassDetailData. initView must run first:
 * it reads the package ID, wires the shared list to the adapter, creates the presenter and hooks
 * pull-to-refresh and load-more. Refresh and load-more set the inherited direct flag and
 * pageIndex, then call refreshData. refreshData either swaps in the no-network screen or asks for
 * the page. The results callback reads direct to decide whether to replace or append rows.
 * btnDefaultState records which placeholder is showing, so the retry button knows whether to
 * reload or leave.
 */
package com.ixrebex.androidapp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.MyClassLiveActivity;
import com.ixrebex.androidapp.adapter.MyClassLiveListAdapter;
import com.ixrebex.androidapp.base.BaseMyClassFragment;
import com.ixrebex.androidapp.been.MyClassDetailBean;
import com.ixrebex.androidapp.contract.TGMyClassDetailContract;
import com.ixrebex.androidapp.presenter.TGMyClassDetailPresenter;
import com.ixrebex.androidapp.utils.PermissionUtils;
import com.ixrebex.androidapp.utils.TGCommonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * @module   直播课程
 */
public class MyClassLiveFragment extends BaseMyClassFragment implements TGMyClassDetailContract.IMyClassDetailView {

    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    /**
     * Looked up by hand in initView rather than bound by annotation; it is the container for the
     * placeholder title, message and button.
     */
    View defaultView;
    @BindView(R.id.live_recyclerview)
    RecyclerView live_recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Taken from the "packageID" argument and handed to the presenter, so it must be read before
     * the presenter is built.
     */
    private String mPackageID;

    private TGMyClassDetailPresenter presenter;

    /**
     * The same list object is given to the adapter, so rows change only by clearing or adding to
     * this list and then calling notifyDataSetChanged.
     */
    private ArrayList<MyClassDetailBean.ClassList> datas;
    private MyClassLiveListAdapter mLive_rv_adapter;

    /**
     * Pages are 1-based: refresh resets this to 1 and each load-more adds one before the request
     * is sent.
     */
    int pageIndex = 1;

    public static MyClassLiveFragment newInstance() {
        return new MyClassLiveFragment();
    }

    @Override
    protected void initView() {
        defaultView = mView.findViewById(R.id.layout_default);
        // The fragment must be created with an arguments Bundle, since getArguments() returns null
        // when none was set.
        mPackageID = getArguments().getString("packageID");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        live_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        datas = new ArrayList<MyClassDetailBean.ClassList>();
        mLive_rv_adapter = new MyClassLiveListAdapter(datas, context);
        live_recyclerview.setAdapter(mLive_rv_adapter);
        live_recyclerview.setVisibility(View.VISIBLE);
        mLive_rv_adapter.setOnItemClickListener(new MyClassLiveListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With the required permissions missing, the tap only asks for them and opens
                // nothing. When the user refuses, a dialog points to the app settings. When they
                // grant, they must tap the row again to open it.
                if (!PermissionUtils.hasPermissions(getActivity(), PermissionUtils.PERMISSION_NECESSARY)) {
                    new RxPermissions(MyClassLiveFragment.this)
                            .request(PermissionUtils.PERMISSION_NECESSARY)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (!granted) {//没有权限
                                        openAppDetails();
                                    }
                                }
                            });
                } else {

                    // The adapter position indexes datas directly, because the adapter was built
                    // on this same list.
                    MyClassDetailBean.ClassList data = datas.get(position);
                    Intent mIntent = new Intent(context, MyClassLiveActivity.class);
                    mIntent.putExtra("classid", data.ClassId);
                    mIntent.putExtra("classname", data.ClassName);
                    startActivity(mIntent);
                }
            }
        });
        presenter = new TGMyClassDetailPresenter(this, mPackageID);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 2 marks a refresh (showMyClassDetailData clears the list first) and 1 marks a
                // load-more (rows are appended).
                direct = 2;
                pageIndex=1;
                refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                direct = 1;
                pageIndex++;
                refreshData();
            }
        });
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_live_tv;
    }

    @Override
    protected void lazyLoadDate() {
        // The first load after the page becomes visible behaves like a pull-to-refresh: page 1,
        // replacing any rows.
        pageIndex = 1;
        direct = 2;
        refreshData();
    }

    /**
     * Explains that storage permission is needed and offers a button that opens this app's system
     * "App info" screen, where permissions can be granted by hand.
     */
    private void openAppDetails() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("部分功能需要您的“存储权限”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The settings screen finds the app through a "package:<name>" URI built from this
                // context's package name.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // NEW_TASK lets the screen start from a plain Context, and NO_HISTORY with
                // EXCLUDE_FROM_RECENTS keep it out of the back stack and the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void refreshData() {
        // With no network, nothing is requested. The refresh and load-more spinners are stopped
        // here, a load-more takes its page back, and the retry screen is shown.
        if (TGCommonUtils.isNetworkConnected(context) == false) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (direct == 1) pageIndex--;
            showDefaultLayout();
        } else {
            hideDefaultLayout();
            // Results come back asynchronously through showMyClassDetailData, which stops the
            // matching spinner.
            presenter.getMyClassDetailData(String.valueOf(pageIndex), "2");
        }
    }


    @Override
    public void showMyClassDetailData(MyClassDetailBean data) {
        if (direct == 2) {
            refreshLayout.finishRefresh();
            datas.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        datas.addAll(data.ClassList);
        // TotalCount arrives as a String that must parse as an int. With pages of 10 and
        // TotalCount "25", the list grows 10, 20, 25, and load-more turns off once it holds 25.
        if (datas.size() >= Integer.parseInt(data.TotalCount)) {

            refreshLayout.setEnableLoadMore(false);
        } else {

            refreshLayout.setEnableLoadMore(true);
        }

        // Shows the empty placeholder only when the whole accumulated list is empty, so an empty
        // later page leaves the earlier rows on screen.
        if (datas.size() == 0) {
            showEmptyDefaultLayout();
        } else {

            hideDefaultLayout();
            mLive_rv_adapter.notifyDataSetChanged();
            live_recyclerview.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void exitLogin(String info) {

    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showProgress() {
        // Skips the call while the dialog is already up, so overlapping requests don't stack
        // loading dialogs.
        if (!progress.isShowing()) {
            progress.show(getContext(), getString(R.string.progress_loading), true, null);
        }
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    private void showDefaultLayout() {
        // 0 means the no-network screen; onClick reads it to retry.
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
        // 1 means nothing to show; onClick reads it to close the host activity.
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        live_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class);
    }

    private void hideDefaultLayout() {
        // -1 means no placeholder. The list is made visible again only by showMyClassDetailData,
        // not here.
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_default})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_default:
                switch (btnDefaultState) {
                    case 0://刷新
                        // Undoes the decrement that refreshData made when the network was missing.
                        // For example, a load-more from page 2 sets pageIndex to 3, and with no
                        // network it falls back to 2. Retry raises it to 3 again and asks for page
                        // 3.
                        if (direct == 1) pageIndex++;
                        refreshData();
                        break;
                    case 1://空页面
                        // Only the empty placeholder sets state 1, and here it closes the host
                        // activity.
                        getActivity().finish();
                        break;
                }
                break;


        }
    }
}
