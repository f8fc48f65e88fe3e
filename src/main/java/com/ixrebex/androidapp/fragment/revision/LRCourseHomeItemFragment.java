/*
 * Shows one subject's course catalogue as an expandable list of classes and their class types. It
 * also shows a card for resuming the last lesson and a total learning-hours figure. The subject id
 * comes from the fragment arguments. On lazy load, on pull-to-refresh, and on returning from a
 * pause while visible, the fragment asks LRPackagePresenter for two results. These come back
 * through showData, which fills the catalogue and stores site settings in TGConfig, and
 * showDataShiChang, which fills the card. showData refills the shared mGroupList and mChildList,
 * which the adapter reads by index. Button clicks pass through onViewClicked, which requires an
 * auth key, and toPlay, which prefers a downloaded file over the stream.
 */
package com.ixrebex.androidapp.fragment.revision;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ClassCacheActivity;
import com.ixrebex.androidapp.activity.ElectiveCourseActivity;
import com.ixrebex.androidapp.activity.LRCourseLectureRecordActivity;
import com.ixrebex.androidapp.activity.LRCourseListActivity;
import com.ixrebex.androidapp.activity.LoginActivity;
import com.ixrebex.androidapp.activity.MainActivity;
import com.ixrebex.androidapp.activity.MediaPlayerActivity;
import com.ixrebex.androidapp.activity.ToastUtil;
import com.ixrebex.androidapp.adapter.LRCourseHomeItemAdapter;
import com.ixrebex.androidapp.been.LRChooseClass;
import com.ixrebex.androidapp.contract.LRPackageContract;
import com.ixrebex.androidapp.customView.LRExpandableListView;
import com.ixrebex.androidapp.customView.LRScrollLinearLayoutManager;
import com.ixrebex.androidapp.customView.MultipleStatusView;
import com.ixrebex.androidapp.customView.cardview.LRCustomCardView;
import com.ixrebex.androidapp.fragment.BaseFragment;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.interfaces.NoExpandableDoubleListener;
import com.ixrebex.androidapp.presenter.LRPackagePresenter;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LRCourseHomeItemFragment extends BaseFragment implements LRPackageContract.ILRPackageView,
        OnRefreshLoadMoreListener {


    @BindView(R.id.tv_course_home_item_listen_time)
    TextView tvCourseHomeItemListenTime;
    @BindView(R.id.tv_course_home_lasttime_content)
    TextView tvCourseHomeLasttimeContent;
    @BindView(R.id.cardv_course_home_last_time)
    LRCustomCardView cardView;

    /**
     * Pull-to-refresh container; initPtr turns load-more off, so only onRefresh is ever triggered
     * through it.
     */
    @BindView(R.id.srl_course_home_item)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 科目ID
     */
    private int subjectId;
    /**
     * Set from getContext in initViews and used for intents, toasts and the local lesson lookup.
     */
    private Context mContext;
      @BindView(R.id.elv_course_home_list)
    LRExpandableListView elvCourseHomeList;
      @BindView(R.id.mult_course_home_list)
    MultipleStatusView multCourseHomeList;
    private LRCourseHomeItemAdapter mAdapter;
    /**
     * Groups shown by the adapter, in the order given by the ClassListBean comparator in showData.
     */
    private ArrayList<LRChooseClass.ResultDataBean.ClassListBean> mGroupList;
    /**
     * Parallel to mGroupList: entry i is the class-type list of group i, so both lists are cleared
     * and rebuilt together.
     */
    private ArrayList<List<LRChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>> mChildList;
    /**
     * 页面是否已暂停
     */
    private boolean isOnPause;
    /**
     * Last-studied info from the second request; null until showDataShiChang first receives top
     * info, and the continue button does nothing while it is null.
     */
    private LRChooseClass.ResultDataBean.TopInfoBean topInfoBean;
    private LRPackagePresenter packagePresenter;
    @Override
    protected void onVisibleChange(boolean isVisible) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.course_home_fragment_item_layout;
    }

    /**
     * Creates the presenter and reads subjectId here, so initData and onRefresh depend on this
     * having run first.
     */
    @Override
    public void initViews() {
        mContext = getContext();
        new LRScrollLinearLayoutManager(mContext).setScrollEnabled(true);
        isOnPause = false;
        packagePresenter = new LRPackagePresenter(this);
        Bundle bundle = getArguments();
        // A missing SubjectId key yields 0, which is still sent to the presenter.
        subjectId = bundle.getInt("SubjectId", 0);


       mGroupList = new ArrayList<>();
        mChildList = new ArrayList<>();
        // The adapter receives the same list objects that showData later clears and refills in
        // place.
        mAdapter = new LRCourseHomeItemAdapter(mContext, mGroupList, mChildList);
        elvCourseHomeList.setAdapter(mAdapter);
        elvCourseHomeList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so a group with a positive directory id and
                // type 2 never expands; any other group expands or collapses as usual.
                if (mGroupList.get(groupPosition).getDirectoryId() > 0 && mGroupList.get(groupPosition).getType() == 2) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        elvCourseHomeList.setOnChildClickListener(new NoExpandableDoubleListener() {
            @Override
            public boolean onNoDoubleClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                LRChooseClass.ResultDataBean.ClassListBean classListBean = mGroupList.get(groupPosition);
                // The indexes line up because showData builds mChildList.get(i) from
                // mGroupList.get(i).
                LRChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean classTypeListBean = mChildList.get(groupPosition).get(childPosition);

                // The exam id and name come from the group, and the class type and its name come
                // from the clicked child.
                LRCourseListActivity.go(v.getContext(), classListBean.getExamId(), classListBean.getExamName(), classTypeListBean.getClassType(), classTypeListBean.getClassTypeName());
                return true;
            }
        });

        mAdapter.setOnDownListener(new LRCourseHomeItemAdapter.OnDownListener() {
            @Override
            public void onDownload(int groupPosition, int childPosition, LRChooseClass.ResultDataBean.ClassListBean lesson) {

            }
        });

        initPtr();
        // The status view's retry action opens ElectiveCourseActivity rather than reloading this
        // list.
        multCourseHomeList.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent theIntent = new Intent(getActivity(), ElectiveCourseActivity.class);
                startActivity(theIntent);
            }
        });
    }

    /**
     * 获取当前Fragment实例
     *
     * @param bundle 传递参数的Bundle
     */
    public static LRCourseHomeItemFragment getNewInstance(Bundle bundle) {
        // The caller's bundle should carry SubjectId, which initViews reads back.
        LRCourseHomeItemFragment courseHomeFragmentItem = new LRCourseHomeItemFragment();
        courseHomeFragmentItem.setArguments(bundle);
        return courseHomeFragmentItem;
    }

    /**
     * Sends both requests for the current subject; each answers through its own callback, so the
     * list and the card update separately.
     */
    public void initData() {
        packagePresenter.getLRPackage(subjectId);
        packagePresenter.getLRPackageShiChang(subjectId);
    }
    /**
     * Content stays touchable during refresh and load, and load-more is disabled, so only the
     * refresh gesture reaches this fragment.
     */
    private void initPtr() {
        mSmartRefreshLayout.setDisableContentWhenRefresh(false);
        mSmartRefreshLayout.setDisableContentWhenLoading(false);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }
    @Override
    protected void lazyLoad() {
        initData();
    }

    /**
     * Every bound button first checks for a saved auth key; with none, LoginActivity opens with
     * goToPageType 0 and the button's own action is skipped.
     */
    @OnClick({R.id.tv_course_home_offline, R.id.tv_course_home_listen_record, R.id.tv_course_home_collection, R.id.tv_course_home_live, R.id.tv_course_home_lasttime_continue})
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(TGConfig.getUserAuthKey())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("goToPageType", 0);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.tv_course_home_offline:
                    // This case replaces the empty intent with a new one; the bundle is not
                    // attached here.
                    intent = new Intent(getContext(), ClassCacheActivity.class);
                    break;
                case R.id.tv_course_home_listen_record:
                    intent.setClass(mContext, LRCourseLectureRecordActivity.class);
                    // The subject id travels under the key examId.
                    bundle.putInt("examId", subjectId);
                    intent.putExtras(bundle);
                    break;
                case R.id.tv_course_home_collection:
                    // The collection button ends here without starting anything.
                    return;
                case R.id.tv_course_home_live:
                    intent.setClass(mContext, MainActivity.class);
                    intent.putExtra("PARAS_Position", 1);
                    break;
                case R.id.tv_course_home_lasttime_continue:
                    // topInfoBean is null until showDataShiChang has delivered top info, so an
                    // early tap is ignored.
                    if(null == topInfoBean)
                        return;
                    toPlay(topInfoBean.getLessonObj());
                    break;
                default:
                    break;
            }
            // The continue case has already started its activity inside toPlay, so it is excluded;
            // the other cases start the intent they built.
            if(view.getId() != R.id.tv_course_home_lasttime_continue)
                startActivity(intent);
        }

    }

    /**
     * Starts MediaPlayerActivity for a lesson, using a downloaded file when one is recorded and
     * still on disk, otherwise the remote stream. For example, a lesson with tsTopUrl abc and no
     * local copy plays TGConsts.Video_URL + "abc/low.m3u8".
     */
    private void toPlay(LRChooseClass.ResultDataBean.TopInfoBean.LessonObjBean lesson) {
        if(lesson == null)
            return;
        // A lesson without tsTopUrl shows a toast and opens nothing, even if a local file exists
        // for it.
        if (TextUtils.isEmpty(lesson.getTsTopUrl())) {
            ToastUtil.showShortoastBottom(mContext, "暂无课件!");
            return;
        }
        String strVideoPath;
        boolean local = false;
        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
        // The lesson id is looked up in local data; its path is used only if it is non-empty and
        // the file still exists.
        TgCourseData cursorData = TgDataApi.getCursorData(mContext, lesson.getLessonId());
        if (cursorData!=null && !TextUtils.isEmpty(cursorData.localPath) && TGCommonUtils.isFileExist(cursorData.localPath)){
            //本地存在，优先使用本地
            strVideoPath = cursorData.localPath;
            local = true;
        }else strVideoPath = TGConsts.Video_URL + lesson.getTsTopUrl() + "/low.m3u8";
        intent.putExtra("strVideoPath", strVideoPath);
        intent.putExtra("lessonName", lesson.getLessonName());
        intent.putExtra("currPosition", lesson.getPlayPosition());
        intent.putExtra("lesson_id", lesson.getLessonId());
        intent.putExtra("paras_videotype", 1);
        // isLocal is added only for local files, so it is absent for streams.
        if(local)
            intent.putExtra("isLocal",true);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Repeats the two requests from initData; hideProgress closes the refresh header when a
     * request finishes.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        packagePresenter.getLRPackage(subjectId);
        packagePresenter.getLRPackageShiChang(subjectId);
    }

    @Override
    public void showProgress() {
        // The base progress indicator is suppressed while the refresh header is already spinning
        // or while the fragment is paused.
        if (mSmartRefreshLayout != null && !mSmartRefreshLayout.isRefreshing() && !isOnPause) {
            super.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Ends the refresh header at once if it is spinning and the fragment is still attached,
        // then always runs the base hideProgress.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.isRefreshing() && isAdded()) {
            mSmartRefreshLayout.finishRefresh(0);
        }
        super.hideProgress();
    }

    @Override
    public void showData(LRChooseClass lrChooseClass) {
        // Results that arrive after the host activity is gone are dropped.
        if (getActivity() == null || getActivity().isDestroyed()) return;
        TGConfig.setRankStatus(lrChooseClass.getExpendData());
        LRChooseClass.ResultDataBean resultDataBean = lrChooseClass.getResultData();

        // Each site setting is copied to TGConfig only when non-empty, so an empty value keeps the
        // previously stored one.
        if (!TextUtils.isEmpty(resultDataBean.getSiteBoFangValue()))
            TGConfig.setSiteTypeValue(resultDataBean.getSiteBoFangValue());
        if (!TextUtils.isEmpty(resultDataBean.getSiteDownValue()))
            TGConfig.setSiteDownTypeValue(resultDataBean.getSiteDownValue());
        if (!TextUtils.isEmpty(resultDataBean.getSiteBoFangProtocol()))
            TGConfig.setSiteBoFangProtocolValue(resultDataBean.getSiteBoFangProtocol());
        if (!TextUtils.isEmpty(resultDataBean.getSiteDownProtocol()))
            TGConfig.setSiteDownProtocolValue(resultDataBean.getSiteDownProtocol());
        if (!TextUtils.isEmpty(resultDataBean.getCloseDown()))
            TGConfig.setCloseDownValue(resultDataBean.getCloseDown());
        if (!TextUtils.isEmpty(resultDataBean.getSiteBoFangPCDN()))
            TGConfig.setSiteBoFangPCDNValue(resultDataBean.getSiteBoFangPCDN());
        if (!TextUtils.isEmpty(resultDataBean.getSiteDownPCDN()))
            TGConfig.setSiteDownPCDNValue(resultDataBean.getSiteDownPCDN());

        // A null or empty class list shows the empty state and leaves the earlier list data in
        // place.
        if (resultDataBean.getClassList() != null && resultDataBean.getClassList().size() > 0) {
            if(multCourseHomeList != null) {
                multCourseHomeList.showContent();
            }

            mGroupList.clear();
            mChildList.clear();
            // The sort works in place on the list held by the response, using a new ClassListBean
            // as the comparator.
            ArrayList<LRChooseClass.ResultDataBean.ClassListBean> courseArray = (ArrayList)resultDataBean.getClassList();
            Collections.sort(courseArray, new LRChooseClass.ResultDataBean.ClassListBean());
            mGroupList.addAll(courseArray);
            for (int i = 0; i < mGroupList.size(); i++) {
                    // Builds the child list at the same index as its group, as the click handler
                    // expects.
                    mChildList.add(mGroupList.get(i).getClassTypeList());
            }
            mAdapter.setGroupList(mGroupList);
            mAdapter.setChildList(mChildList);
            mAdapter.notifyDataSetChanged();
        } else {
            if(multCourseHomeList != null) {
                multCourseHomeList.showEmpty();
            }
        }
    }

    @Override
    public void showDataShiChang(LRChooseClass lrChooseClass) {
        // The card is hidden first and shown again only when top info has a lesson with tsTopUrl,
        // the same test toPlay applies.
        cardView.setVisibility(View.GONE);
        if (null != lrChooseClass &&  null != lrChooseClass.getResultData() && null != lrChooseClass.getResultData().getTopInfo()) {
            // Kept even when the card stays hidden; when top info is absent, the hours show 0 and
            // any earlier topInfoBean remains set.
            topInfoBean = lrChooseClass.getResultData().getTopInfo();
            if(null != topInfoBean.getLessonObj() && !TextUtils.isEmpty(topInfoBean.getLessonObj().getTsTopUrl())){
                tvCourseHomeLasttimeContent.setText(topInfoBean.getLessonObj().getLessonName());
                cardView.setVisibility(View.VISIBLE);
            }
            tvCourseHomeItemListenTime.setText(String.valueOf(topInfoBean.getTotalLearnHour()));
        } else {
            tvCourseHomeItemListenTime.setText("0");
        }
    }

    @Override
    public void showInfo(String infoMsg) {
        // Empty messages produce no toast.
        if (TextUtils.isEmpty(infoMsg)) return;
        ToastUtil.showShortToastCenter(mContext, infoMsg);
    }

    @Override
    public void exitLogin(String message) {
        TGConfig.exitToLogin(mContext, message,1);
    }

    @Override
    public void onResume() {
        super.onResume();
        //暂停后重新回到页面时，重新获取数据
        if (isVisible && isOnPause && null != packagePresenter) {
            packagePresenter.getLRPackage(subjectId);
            packagePresenter.getLRPackageShiChang(subjectId);
            isOnPause = false;
        }
        // Paired with onPageEnd in onPause for page analytics.
        MobclickAgent.onPageStart("LRCourseHomeItemFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so that showProgress stays quiet and onResume knows to refetch.
        isOnPause = true;
        MobclickAgent.onPageEnd("LRCourseHomeItemFragment");
    }

}
