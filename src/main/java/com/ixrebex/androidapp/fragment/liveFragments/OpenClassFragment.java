/*
 * Shows the open-class schedule as a grouped list and sends each class tap to live viewing,
 * booking or replay. onCreateView keeps one inflated view across view recreations and calls
 * initView, which builds the adapter, both presenters and a loading page, then asks
 * TGOpenClassPresenter for the list. The presenter answers through showOpenClassList, which
 * refills the teams list. A child tap stores its group and child position, and
 * showOpenAppointmentData later writes the booking response back at those positions. A side panel
 * with two buttons is shown or hidden by animating its width.
 */
package com.ixrebex.androidapp.fragment.liveFragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.InformationCollectionActivity;
import com.ixrebex.androidapp.activity.LiveNewActivity;
import com.ixrebex.androidapp.activity.LoginActivity;
import com.ixrebex.androidapp.activity.MediaPlayerActivity;
import com.ixrebex.androidapp.activity.NickNameSettingActivity;
import com.ixrebex.androidapp.activity.ToastUtil;
import com.ixrebex.androidapp.adapter.openClass.MemberViewHolder;
import com.ixrebex.androidapp.adapter.openClass.TeamViewHolder;
import com.ixrebex.androidapp.been.OpenAppointmentBean;
import com.ixrebex.androidapp.been.OpenClassResult;
import com.ixrebex.androidapp.contract.TGOpenAppointmentContract;
import com.ixrebex.androidapp.contract.TGOpenClassContract;
import com.ixrebex.androidapp.customView.GroupRecyclerAdapter.GroupItemDecoration;
import com.ixrebex.androidapp.customView.GroupRecyclerAdapter.GroupRecyclerAdapter;
import com.ixrebex.androidapp.customView.GroupRecyclerAdapter.OnChildClickListener;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.presenter.TGOpenAppointmentPresenter;
import com.ixrebex.androidapp.presenter.TGOpenClassPresenter;
import com.ixrebex.androidapp.utils.NotificationsUtils;
import com.ixrebex.androidapp.utils.PermissionUtils;
import com.ixrebex.androidapp.utils.StatisticsUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 公开课
 */
public class OpenClassFragment extends Fragment implements TGOpenClassContract.IOpenClassView, TGOpenAppointmentContract.IOpenAppointmentView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Unbinder unbinder;
    //采集按钮是否已经显示
    private boolean ImageIsShow = false;
    @BindView(R.id.live_collect_data)
    ImageView liveCollectData;
    @BindView(R.id.live_collect_close)
    ImageView liveCollectClose;
    @BindView(R.id.live_collect_data_rl)
    RelativeLayout liveCollectDataRl;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    /**
     * Group list given to the adapter's constructor and to each update call; showOpenClassList
     * clears and refills it, and showOpenAppointmentData edits items in it.
     */
    private List<OpenClassResult.InfoBean> teams;
    private GroupRecyclerAdapter<OpenClassResult.InfoBean, TeamViewHolder, MemberViewHolder> recyclerAdapter;
    private View mView;
    private Context mContext;
    private TGOpenClassPresenter presenter;
    private TGOpenAppointmentPresenter mOpenAppointmentPresenter;
    private boolean mJpushTag;
    /**
     * Set on each child tap that passes the permission check; the later booking response is
     * applied to whatever item sits at these positions in teams.
     */
    private int mGroupPosition;
    private int mChildPosition;
    private TGCustomProgress customProgress;        //耗时进度对话框
    private LoadingStatePage mLoadingStatePage;

    /**
     * Returns a fresh instance with no arguments; all setup happens in onCreateView.
     */
    public static OpenClassFragment newInsteance() {
        return new OpenClassFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mView, so when the fragment's view is recreated the same
        // tree is reused instead of inflated again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_open_class_list, null);
        }
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned; adding it again would otherwise throw.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        // Binding is redone each time because onDestroyView unbinds, which nulls the bound view
        // fields.
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        // Runs on every onCreateView, so the adapter, presenters and loading page are rebuilt even
        // when mView is reused.
        initView();
        return mView;
    }

    @OnClick({R.id.live_collect_close, R.id.live_collect_data})
    public void onClick(View view) {
        // Both buttons set ImageIsShow to true before calling showInformation, so each click takes
        // the collapse branch and animates the panel to width 0; the data button also opens
        // InformationCollectionActivity first.
        switch (view.getId()) {
            case R.id.live_collect_data:
                toConsult();
                ImageIsShow = true;
                showInformation();
                break;
            case R.id.live_collect_close:
                ImageIsShow = true;
                showInformation();
                break;
        }
    }

    //初始化
    private void initView() {
        LinearLayoutManager work_manager = new LinearLayoutManager(mContext);
        work_manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(work_manager);
        // A new empty list each time; the adapter built next is given this instance.
        teams = new ArrayList<>();
        initRecycleAdapter();
        customProgress = new TGCustomProgress(mContext);
        presenter = new TGOpenClassPresenter(this);
        mOpenAppointmentPresenter = new TGOpenAppointmentPresenter(this);
        // A reused view still holds the loading page of the last initView.
        fl_content.removeView(mLoadingStatePage);
        // Retry on the loading page reruns refreshData; toLogin does nothing here.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }
            @Override
            public void toLogin() {
            }
        };
        fl_content.addView(mLoadingStatePage);
        // First load; the list arrives later through showOpenClassList.
        refreshData();
    }

    //适配器
    private void initRecycleAdapter() {
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Groups are InfoBean items and children are the entries of each group's getLiveLists();
        // getChildCount tells the adapter how many child rows follow each group header.
        recyclerAdapter = new GroupRecyclerAdapter<OpenClassResult.InfoBean, TeamViewHolder, MemberViewHolder>(teams) {
            @Override
            protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new TeamViewHolder(layoutInflater.inflate(R.layout.item_group_open_class, parent, false));
            }

            @Override
            protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                return new MemberViewHolder(layoutInflater.inflate(R.layout.item_open_class, parent, false));
            }

            @Override
            protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(MemberViewHolder holder, int groupPosition, int childPosition) {
                holder.update(getGroup(groupPosition).getLiveLists().get(childPosition));
            }

            @Override
            protected int getChildCount(OpenClassResult.InfoBean openClassResult) {
                return openClassResult.getLiveLists().size();
            }
        };
        recyclerview.setAdapter(recyclerAdapter);
        GroupItemDecoration groupItemDecoration = new GroupItemDecoration(recyclerAdapter);
        groupItemDecoration.setGroupDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        groupItemDecoration.setTitleDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        groupItemDecoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_thin, null));
        while (recyclerview.getItemDecorationCount() > 0) recyclerview.removeItemDecorationAt(0);
        recyclerview.addItemDecoration(groupItemDecoration);

        recyclerAdapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View view, final int groupPosition, final int childPosition) {
                //判断用户有没有所需权限
                if (!PermissionUtils.hasPermissions(getActivity(), PermissionUtils.PERMISSION_NECESSARY)) {
                    // Missing permissions are requested and this tap is dropped; a grant does
                    // nothing more, so the class opens only on the next tap, while a denial shows
                    // the settings dialog.
                    new RxPermissions(OpenClassFragment.this)
                            .request(PermissionUtils.PERMISSION_NECESSARY)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean grant) throws Exception {
                                    if (!grant) {
                                        openAppDetails();
                                    }
                                }
                            });
                    return;
                }
                OpenClassResult.InfoBean.LiveListsBean bean = recyclerAdapter.getGroup(groupPosition).getLiveLists().get(childPosition);
                mGroupPosition = groupPosition;
                mChildPosition = childPosition;
                // Branches on the item's status: 1 opens the live room, 2 and 4 send a booking
                // request, 3 opens the replay, and any other value does nothing.
                switch (bean.getStatue()) {
                    case 1://直播中，直接跳转
                        String nickName = TGConfig.getNickName();
                        // With no saved nickname the user goes to NickNameSettingActivity with the
                        // class extras and WebUrl from getWebUrl(); with one, LiveNewActivity
                        // opens directly with the nickname and WebUrl from getZhiBoUrl().
                        if (TextUtils.isEmpty(nickName)) {
                            Intent intent = new Intent(mContext, NickNameSettingActivity.class);
                            intent.putExtra("LiveName", bean.getLiveName());
                            intent.putExtra("Domain", bean.getDomain());
                            intent.putExtra("Num", bean.getNum());
                            intent.putExtra("Code", bean.getCode());
                            intent.putExtra("ServiceType", bean.getServiceType());
                            intent.putExtra("WebUrl", bean.getWebUrl());
                            intent.putExtra("isOpen", true);//直播课程的标识
                            intent.putExtra("LiveTime", bean.getLiveTime());//直播时间
                            intent.putExtra("LiveId", bean.getLiveId() + "");//直播Ｉｄ
                            intent.putExtra("TeacherName", bean.getTeacherName());//教师名称
                            intent.putExtra("EndTime", bean.getEndTime());//直播结束时间
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, LiveNewActivity.class);
                            intent.putExtra("NickName", nickName);
                            intent.putExtra("LiveName", bean.getLiveName());
                            intent.putExtra("Domain", bean.getDomain());
                            intent.putExtra("Num", bean.getNum());
                            intent.putExtra("Code", bean.getCode());
                            intent.putExtra("ServiceType", bean.getServiceType());
                            intent.putExtra("WebUrl", bean.getZhiBoUrl());
                            intent.putExtra("isOpen", true);//直播课程的标识
                            intent.putExtra("LiveTime", bean.getLiveTime());//直播时间
                            intent.putExtra("LiveId", bean.getLiveId() + "");//直播id
                            intent.putExtra("TeacherName", bean.getTeacherName());//教师名称
                            intent.putExtra("EndTime", bean.getEndTime());//直播结束时间
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        //已预约，显示取消预约，跳转预约接口
                        if (!TGConfig.getIsLogin()) {//用户是否登录
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("goToPageType", 0);
                            startActivity(intent);
                        } else {
                            //判断通知是否打开
                            if (NotificationsUtils.notificationIsOpen(mContext)) {
                                // The third argument is "0" here, for a booked class, and "1" in
                                // case 4, for an unbooked one; the result comes back through
                                // showOpenAppointmentData.
                                mOpenAppointmentPresenter.getOpenAppointment(TGConfig.getUserTableId(), bean.getLiveId(), "0");
                            } else {
                                // With notifications off no request is sent; a dialog is shown
                                // instead.
                                NotificationsUtils.otificationSettingDialog(getActivity());
                            }
                        }
                        break;
                    case 3:
                        //跳转回放页面
                        Intent overIntent = new Intent(mContext, MediaPlayerActivity.class);
                        // A getWebUrlMP4 containing ".mp4" in any letter case is used as is, with
                        // no quality extras. Otherwise the URL is built from getWebUrl(). For
                        // example, webUrl "abc" gives Video_URL + "abc/low.m3u8", plus highPath
                        // and midPath when those are present; an empty webUrl leaves no URL.
                        String videoUrl = "";
                        if (!TextUtils.isEmpty(bean.getWebUrlMP4())&&bean.getWebUrlMP4().toLowerCase().contains(".mp4")) {//服务器返回的路径就是直接的视频，则直接赋值即可  否则走默认的路径进行拼接
                            videoUrl = bean.getWebUrlMP4();
                        } else{
                            videoUrl = TextUtils.isEmpty(bean.getWebUrl()) ? "" : TGConsts.Video_URL + bean.getWebUrl() + "/low.m3u8";
                            if (!TextUtils.isEmpty(bean.getHighPath())) {
                                overIntent.putExtra("highPath", TGConsts.Video_URL + bean.getHighPath());
                            }
                            if (!TextUtils.isEmpty(bean.getMidPath())) {
                                overIntent.putExtra("midPath", TGConsts.Video_URL + bean.getMidPath());
                            }
                        }
                        // An empty URL shows a toast instead of launching the player.
                        if (TextUtils.isEmpty(videoUrl)) {
                            ToastUtil.showShortoastBottom(mContext, "暂无课件!");
                        } else {
                            overIntent.putExtra("lessonName", bean.getLiveName());
                            overIntent.putExtra("strVideoPath", videoUrl);
                            overIntent.putExtra("lesson_id", Integer.valueOf(bean.getLiveId()));
                            overIntent.putExtra("paras_videotype", 1);
                            startActivity(overIntent);
                        }
                        break;
                    case 4:
                        //未预约，显示“课程预约”，提交预约
                        if (!TGConfig.getIsLogin()) {//用户是否登录
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("goToPageType", 0);
                            startActivity(intent);
                        } else {
                            //判断通知是否打开
                            if (NotificationsUtils.notificationIsOpen(mContext)) {
                                mOpenAppointmentPresenter.getOpenAppointment(TGConfig.getUserTableId(), bean.getLiveId(), "1");
                            } else {
                                NotificationsUtils.otificationSettingDialog(getActivity());
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 异步加载数据
     */
    public void refreshData() {
        // Loads only once the loading page exists and its showNoLoginLayout() returns true;
        // setUserVisibleHint can call this before onCreateView, while mLoadingStatePage and
        // presenter are still null.
        if (mLoadingStatePage != null && mLoadingStatePage.showNoLoginLayout()) {
            int user_id = 0;
            // An empty user table id sends 0; otherwise it is parsed, so "42" gives 42, and a
            // non-numeric id would throw NumberFormatException.
            if (!TextUtils.isEmpty(TGConfig.getUserTableId())) {
                user_id = Integer.parseInt(TGConfig.getUserTableId());
            }
            if (presenter != null) {
                presenter.getOpenClassList(user_id);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the status bar is set to white and switched to light
        // mode.
        if (!hidden) {
            StatusBarCompat.setStatusBarColor(getActivity(), Color.WHITE);
            StatusBarCompat.StatusBarLightMode(getActivity());
        }
    }

    //对当前页或者父页以及TAB的变化
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the list is fetched again.
        if (isVisibleToUser) {  //可见
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end statistics are keyed by the simple class name, so this call and the one in
        // onPause must stay paired.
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
        // Only the bindings are released; mView stays cached for the next onCreateView.
        unbinder.unbind();
    }

    /**
     * 显示隐藏采集库
     */
    private void showInformation() {
        // When collapsed, the panel width animates over 500 ms from its current value to the data
        // button's layout width; when expanded, from its current value to 0. The flag flips before
        // the animation starts, so a second call within those 500 ms animates the other way from
        // the width reached so far.
        if (!ImageIsShow) {
            ImageIsShow = true;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(liveCollectDataRl.getLayoutParams().width, liveCollectData.getLayoutParams().width);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int i = (int) animation.getAnimatedValue();
                    // Writing the width into the existing LayoutParams changes nothing on screen
                    // until requestLayout is called.
                    liveCollectDataRl.getLayoutParams().width = i;
                    liveCollectDataRl.requestLayout();
                }
            });
            valueAnimator.start();
        } else if (ImageIsShow) {
            ImageIsShow = false;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(liveCollectDataRl.getLayoutParams().width, 0);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int i = (int) animation.getAnimatedValue();
                    liveCollectDataRl.getLayoutParams().width = i;
                    liveCollectDataRl.requestLayout();
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Opens InformationCollectionActivity with no extras.
     */
    private void toConsult() {
        Intent intent_toConsult = new Intent(mContext, InformationCollectionActivity.class);
        startActivity(intent_toConsult);
    }

    //------------------------------------------------------   presenter 公开课程列表
    @Override
    public void showProgress() {
        customProgress.show(mContext, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    @Override
    public void showInfo(String errCode) {
    }

    @Override
    public void showOpenClassList(OpenClassResult result) {
        // A null info list leaves the previous groups in teams. An empty list shows the blank
        // layout and leaves the adapter untouched; otherwise the adapter gets the refreshed list
        // and the RecyclerView is made visible.
        if (result.getInfo() != null) {
            teams.clear();
            teams.addAll(result.getInfo());
        }
        if (teams.size() <= 0) {
            mLoadingStatePage.showBlankLayout("暂无课程");
        } else {
            recyclerAdapter.update(teams);
            recyclerview.setVisibility(View.VISIBLE);
        }
    }

    //------------------------------------------------------   presenter 预约课程

    @Override
    public void showOpenAppointmentData(OpenAppointmentBean bean) {
        // Status 2 in the response shows a booked toast and 4 a cancelled toast, the same codes
        // the list uses for booked and unbooked classes; other values show no toast but are still
        // written back.
        if (bean.getInfo().getStatue() == 2) {
            ToastUtil.showShortToastCenter(mContext, "预约成功");
        } else if (bean.getInfo().getStatue() == 4) {
            ToastUtil.showShortToastCenter(mContext, "取消预约");
        }

        // The returned status goes into the item at the positions stored on the tap. A booked
        // class (2) that comes back as 4 becomes bookable again, and the adapter is then refreshed
        // with the whole list.
        OpenClassResult.InfoBean group = teams.get(mGroupPosition);
        OpenClassResult.InfoBean.LiveListsBean child = group.getLiveLists().get(mChildPosition);
        child.setStatue(bean.getInfo().getStatue());
        group.getLiveLists().set(mChildPosition, child);
        teams.set(mGroupPosition, group);
        recyclerAdapter.update(teams);
    }


    /**
     * 打开权限设置
     */
    private void openAppDetails() {
        // Built with mContext, the activity captured in onCreateView.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("部分功能需要您的“存储权限”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The package: URI opens this app's details page in system settings; NO_HISTORY
                // and EXCLUDE_FROM_RECENTS keep that screen out of the back stack and the recents
                // list.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.startActivity(intent);
            }
        });
        // A null listener just dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

}
