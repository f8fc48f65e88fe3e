/*
 * Lists the user's live classes in groups and opens a class when its entry is tapped. onCreateView
 * keeps one inflated view across view recreations, binds the fields and calls initView. initView
 * builds a fresh adapter, presenter and loading-state page, then asks for data. refreshData passes
 * the user id and page number to the presenter, which reports back through the view methods at the
 * bottom. Progress calls bracket the request, and showMyClassFragmentList either fills the shared
 * teams list or shows a blank page.
 */
package com.ixrebex.androidapp.fragment.liveFragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.LiveNewActivity;
import com.ixrebex.androidapp.activity.LoginActivity;
import com.ixrebex.androidapp.activity.NickNameSettingActivity;
import com.ixrebex.androidapp.adapter.openClass.MyClassViewHolder;
import com.ixrebex.androidapp.adapter.openClass.TeamMyClassViewHolder;
import com.ixrebex.androidapp.been.MyClassResult;
import com.ixrebex.androidapp.contract.TGMyClassFragmentContract;
import com.ixrebex.androidapp.customView.EndLessOnScrollListener;
import com.ixrebex.androidapp.customView.GroupRecyclerAdapter.GroupItemDecoration;
import com.ixrebex.androidapp.customView.GroupRecyclerAdapter.GroupRecyclerAdapter;
import com.ixrebex.androidapp.customView.GroupRecyclerAdapter.OnChildClickListener;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGMyClassFragmentPresenter;
import com.ixrebex.androidapp.utils.StatisticsUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：列表页面
 */

public class MyClassFragment extends Fragment implements TGMyClassFragmentContract.IMyClassFragmentView {
    private View mView;
    private Unbinder unbinder;
    private Context mContext;
    private TGCustomProgress customProgress;
    private TGMyClassFragmentPresenter presenter;

    /**
     * Every request path here sets or leaves this at 1, so only the first page is requested.
     */
    private int pageIndex = 1; // 页码加载 默认是从第一页开始的
    private int direct; // 刷新方向

    /**
     * Re-created on each initView and added to fl_content; refreshData sends nothing while it is
     * null.
     */
    private LoadingStatePage mLoadingStatePage; // 加载状态布局

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    @BindView(R.id.live_collect_data)ImageView liveCollectData;
    @BindView(R.id.live_collect_close)ImageView liveCollectClose;
    @BindView(R.id.fl_content)FrameLayout fl_content;
    private boolean ImageIsShow = false;
    private List<MyClassResult.InfoBean> teams;
    private GroupRecyclerAdapter<MyClassResult.InfoBean, TeamMyClassViewHolder, MyClassViewHolder> recyclerAdapter;
    private int mGroupPosition;
    private int mChildPosition;
    private boolean mJpushTag;
    private EndLessOnScrollListener listener;

    public static MyClassFragment newInsteance() {
        return new MyClassFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化视图
        if (mView == null) {
            // The view is inflated only once and reused when the fragment's view is recreated. It
            // is detached from any previous parent first, because a view can have only one parent
            // and adding it again would throw.
            mView = inflater.inflate(R.layout.fragment_my_class_list, null);
        }
        ViewGroup mViewGroup = (ViewGroup) mView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(mView);
        }
        // Binding on every call restores the field references that onDestroyView cleared.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        initView();
        return mView;
    }

    /**
     * Runs on every onCreateView, also for a reused view, so each step must tolerate a second run.
     * The list and adapter are replaced, and the loading page and item decorations are swapped
     * rather than added twice.
     */
    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        teams = new ArrayList<>();
        initRecycleAdapter();
        customProgress = new TGCustomProgress(mContext);
        presenter = new TGMyClassFragmentPresenter(this);
        // A reused view still holds the loading page of the last initView.
        fl_content.removeView(mLoadingStatePage);
        // 加载状态布局
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                // A retry from the loading page restarts from the first page and shows the loading
                // dialog.
                direct = PULL_DOWN;
                pageIndex = 1;
                refreshData(true);
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("goToPageType", 0);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        // The loading page must be in place before this call, because refreshData skips the
        // request while it is null.
        refreshData(true);
    }

    private void initRecycleAdapter() {
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Group rows come from teams and child rows from each group's getLiveLists(). Every group
        // therefore needs a non-null live list, or getChildCount throws.
        recyclerAdapter = new GroupRecyclerAdapter<MyClassResult.InfoBean, TeamMyClassViewHolder, MyClassViewHolder>(teams) {

            @Override
            protected TeamMyClassViewHolder onCreateGroupViewHolder(ViewGroup viewGroup) {
                return new TeamMyClassViewHolder(mInflater.inflate(R.layout.item_group_open_class, viewGroup, false));
            }

            @Override
            protected MyClassViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
                return new MyClassViewHolder(mInflater.inflate(R.layout.item_open_class, viewGroup, false));
            }

            @Override
            protected void onBindGroupViewHolder(TeamMyClassViewHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(MyClassViewHolder holder, int groupPosition, int childPosition) {
                holder.update(getGroup(groupPosition).getLiveLists().get(childPosition));
            }

            @Override
            protected int getChildCount(MyClassResult.InfoBean group) {
                return group.getLiveLists().size();
            }
        };
        recyclerview.setAdapter(recyclerAdapter);
        GroupItemDecoration decor = new GroupItemDecoration(recyclerAdapter);
        decor.setGroupDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        decor.setTitleDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        decor.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        while (recyclerview.getItemDecorationCount() > 0) recyclerview.removeItemDecorationAt(0);
        // Old decorations are removed first because initView runs again on a reused RecyclerView.
        // Without that, each pass would stack another set of dividers.
        recyclerview.addItemDecoration(decor);
        //在Fragment实现
        recyclerAdapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View v, int groupPosition, int childPosition) {
                MyClassResult.InfoBean.LiveListsBean liveListsBean = recyclerAdapter.getGroup(groupPosition).getLiveLists().get(childPosition);
                mGroupPosition = groupPosition;
                mChildPosition = childPosition;
                // Only entries whose status is 1 react to a tap; any other status does nothing.
                if (liveListsBean.getStatue()== 1){
                    String nickName = TGConfig.getNickName();
                    // With no stored nickname the user goes to the nickname screen, which gets its
                    // address from getWebUrl. Otherwise the live screen opens directly, with the
                    // nickname and the address from getZhiBoUrl. LiveId is sent as a String in
                    // both cases, e.g. 42 becomes "42".
                    if (TextUtils.isEmpty(nickName)) {
                        Intent intent = new Intent(mContext, NickNameSettingActivity.class);
                        intent.putExtra("LiveName", liveListsBean.getLiveName());
                        intent.putExtra("Domain",liveListsBean.getDomain());
                        intent.putExtra("Num",liveListsBean.getNum());
                        intent.putExtra("Code", liveListsBean.getCode());
                        intent.putExtra("ServiceType",liveListsBean.getServiceType());
                        intent.putExtra("WebUrl",liveListsBean.getWebUrl());
                        intent.putExtra("LiveTime",liveListsBean.getLiveTime());
                        intent.putExtra("LiveId",liveListsBean.getLiveId()+"");
                        intent.putExtra("TeacherName",liveListsBean.getTeacherName());
                        intent.putExtra("EndTime",liveListsBean.getEndTime());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, LiveNewActivity.class);
                        intent.putExtra("NickName", nickName);
                        intent.putExtra("LiveName", liveListsBean.getLiveName());
                        intent.putExtra("Domain",liveListsBean.getDomain());
                        intent.putExtra("Num",liveListsBean.getNum());
                        intent.putExtra("Code", liveListsBean.getCode());
                        intent.putExtra("ServiceType",liveListsBean.getServiceType());
                        intent.putExtra("WebUrl",liveListsBean.getZhiBoUrl());
                        intent.putExtra("LiveTime",liveListsBean.getLiveTime());
                        intent.putExtra("LiveId",liveListsBean.getLiveId()+"");
                        intent.putExtra("TeacherName",liveListsBean.getTeacherName());
                        intent.putExtra("EndTime",liveListsBean.getEndTime());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 初始化数据
     * @param needDialog 显示加载Dialog ,首次刷新显示加载
     */
    public void refreshData(boolean needDialog) {
        //请求数据
        if (mLoadingStatePage != null && mLoadingStatePage.show()) {
            // A request is sent only when the loading page exists, its show() returns true and a
            // presenter is set. Calls before initView are therefore dropped. The user id stays 0
            // when none is stored, and a stored id that is not a whole number makes parseInt
            // throw.
            int userId = 0;
            if (!TextUtils.isEmpty(TGConfig.getUserTableId())) {
                userId = Integer.parseInt(TGConfig.getUserTableId());
            }
            if (presenter != null) {
                presenter.getMyClassFragmentList(needDialog, userId, pageIndex);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible are the status bar colour set to white and light mode applied,
        // so returning to this fragment restores that look.
        if (!hidden) {
            // 白色状态栏
            StatusBarCompat.setStatusBarColor(getActivity(), Color.WHITE);
            StatusBarCompat.StatusBarLightMode(getActivity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requests the list again with the dialog each time the fragment becomes visible in a
        // pager.
        if (isVisibleToUser) {
            refreshData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts statistics here under the class's simple name; onPause ends them under the same
        // key, so the two calls must stay paired.
        StatisticsUtils.startStatis4Fragment(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtils.endStatis4Fragment(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views while mView itself is kept for the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
        // customProgress is created in initView, so both progress calls rely on initView having
        // run.
        String loadMsg = getString(R.string.progress_loading);
        customProgress.show(mContext, loadMsg, true, null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    @Override
    public void showInfo(String msg) {
    }

    @Override
    public void showMyClassFragmentList(MyClassResult data) {
        // The list is cleared and refilled in place rather than replaced. data.getInfo() must not
        // be null, because addAll throws on null.
        teams.clear();
        teams.addAll(data.getInfo());
        // An empty result shows the blank page with the "no courses" text and leaves the adapter
        // and RecyclerView untouched. A non-empty result pushes teams to the adapter and makes the
        // list visible.
        if (teams.size() <= 0){
            mLoadingStatePage.showBlankLayout("暂无课程");
        }else {
            recyclerAdapter.update(teams);
            recyclerview.setVisibility(View.VISIBLE);
        }


    }
}
