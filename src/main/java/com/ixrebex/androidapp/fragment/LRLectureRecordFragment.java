/*
 * Lists the lessons recorded for one exam and opens a chosen lesson in MediaPlayerActivity. The
 * caller supplies the exam id and a starting lesson list through getNewInstance. initViews shows
 * that list at once, then asks the presenter for fresh data. That data comes back through
 * showLectureData, which replaces the list with the lessons of the matching exam group.
 * Pull-to-refresh repeats the same request, and while the view exists the fragment is subscribed
 * on the event bus so a successful play-time update redraws the list.
 */
package com.ixrebex.androidapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.MediaPlayerActivity;
import com.ixrebex.androidapp.activity.ToastUtil;
import com.ixrebex.androidapp.adapter.LRLectureRecordAdapter;
import com.ixrebex.androidapp.been.LRLectureBean;
import com.ixrebex.androidapp.contract.LRLectureRecordContract;
import com.ixrebex.androidapp.event.UpdatePlayTimeEvent;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.presenter.LRCourseLectureRecordPresenter;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.utils.EventBusUtil;
import com.ixrebex.androidapp.utils.ListUtils;
import com.ixrebex.androidapp.utils.TGCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LRLectureRecordFragment extends BaseFragment implements LRLectureRecordContract.ILectureRecordView{

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_lecture_record)
    RecyclerView mRecyclerView;

    private LRLectureRecordAdapter mLectureRecordAdapter;
    /**
     * Page number sent with every request; it starts at 1 and nothing in this class changes it, so
     * a refresh asks for the same page again.
     */
    private int pageIndex = 1;
    private LRCourseLectureRecordPresenter presenter;
    private int examId;
    private List<LRLectureBean.LessonListBean> listBeans;

    /**
     * Values are passed through setters rather than an arguments bundle, so they live only on this
     * instance.
     */
    public static LRLectureRecordFragment getNewInstance(int examId, List<LRLectureBean.LessonListBean> listBeans){
        LRLectureRecordFragment recordFragment = new LRLectureRecordFragment();
        recordFragment.setExamId(examId);
        recordFragment.setListBeans(listBeans);
        return recordFragment;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setListBeans(List<LRLectureBean.LessonListBean> listBeans) {
        this.listBeans = listBeans;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing here pairs with the registration in onActivityCreated, so onEvent, which
        // touches the adapter, only runs while the view exists.
        EventBusUtil.unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lecture_record;
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mLectureRecordAdapter = new LRLectureRecordAdapter();
        mRecyclerView.setAdapter(mLectureRecordAdapter);
        // Shows the caller's list right away; the presenter result later replaces it.
        mLectureRecordAdapter.setNewData(listBeans);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The presenter field is only assigned at the end of initViews, but this callback
                // runs after a user pull, by which time the field is set.
                presenter.getLectureRecord(String.valueOf(examId),pageIndex);
            }
        });
        // 点击条目播放课程视频
        mLectureRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LRLectureBean.LessonListBean item = mLectureRecordAdapter.getItem(position);
                // Lessons without a TSTopUrl have no playable video, so a short toast is shown and
                // nothing is launched.
                if (TextUtils.isEmpty(item.getTSTopUrl())){
                    ToastUtil.showShortoastBottom(mContext,"暂无课件!");
                    return;
                }
                Intent intent = new Intent(mContext,MediaPlayerActivity.class);
                //--判断本地播放视频路径是否存在
                TgCourseData cursorData = TgDataApi.getCursorData(view.getContext(), item.getLessonId());
                String PathName = "";
                // The downloaded copy is used only when a record exists, its path is non-empty and
                // the file is still on disk. Otherwise the stream URL is built: a TSTopUrl of abc
                // gives Video_URL followed by abc/low.m3u8.
                if (cursorData != null && !TextUtils.isEmpty(cursorData.localPath) && TGCommonUtils.isFileExist(cursorData.localPath)) {
                    PathName = cursorData.localPath;
                    // isLocal is only added in this branch, so for streams the player finds it
                    // absent.
                    intent.putExtra("isLocal",true);
                }   else {
                    PathName = TGConsts.Video_URL + item .getTSTopUrl() + "/low.m3u8";
                }
                intent.putExtra("strVideoPath", PathName); // 视频地址
                intent.putExtra("lessonName", item.getLessonName());
                intent.putExtra("currPosition",item.getPlayPosition());
                intent.putExtra("lesson_id",item.getLessonId());
                intent.putExtra("paras_videotype",1);
                startActivity(intent);
            }
        });
        presenter = new LRCourseLectureRecordPresenter(this);
        presenter.getLectureRecord(String.valueOf(examId),pageIndex);
    }

    @Override
    public void showLectureData(LRLectureBean bean) {
        // Stopping the refresh spinner first makes sure it ends even when the early return below
        // is taken.
        mRefreshLayout.finishRefresh();
        List<LRLectureBean.LessonListBean> lessonListBeanList = new ArrayList<>();
        // A null bean or empty LessonData keeps whatever list is already shown.
        if (bean == null || ListUtils.isEmpty(bean.LessonData)) return;
        for (LRLectureBean.LessonDataBean dataBean:bean.LessonData) {
            // Only the first group whose exam id matches is used; if none matches, the adapter
            // receives an empty list and the screen clears.
            if (examId == dataBean.getExamId())
            {
                lessonListBeanList.addAll(dataBean.getLessonList());
                break;
            }
        }
        mLectureRecordAdapter.setNewData(lessonListBeanList);
    }

    // 判断是否执行更新数据操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePlayTimeEvent event){
        // Only a successful update triggers a full redraw, and each row then rebinds from its
        // current item.
        if (event.isUpdateSuccess()){
            mLectureRecordAdapter.notifyDataSetChanged();
        }

    }
}
