/*
 * One page of a category grid among pages that share one selection. getInstance stores the list as
 * JSON and the selected id in the arguments; initViews decodes them and builds a 3-column grid.
 * Tapping an item posts a CourseSelectEvent, and every registered instance, the sender included,
 * takes the new id on the main thread and redraws, which keeps the highlight in sync across pages.
 * Registration in initViews is undone in onDestroyView.
 */
package com.ixrebex.androidapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.LikeClassBean;
import com.ixrebex.androidapp.event.CourseSelectEvent;
import com.ixrebex.androidapp.utils.EventBusUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 感兴趣课程：一个目录下的考试分类，点击即选中
 */
public class SelectInterestedFragment extends BaseFragment {
    private List<LikeClassBean> mExamList;
    private int mSelectId;
    private CommonAdapter<LikeClassBean> mAdapter;

    public static Fragment getInstance(List<LikeClassBean> examList, int selectId) {
        SelectInterestedFragment fragment = new SelectInterestedFragment();
        Bundle bundle = new Bundle();
        // Serialized with Gson so the list fits in the Bundle as a string and is rebuilt from it
        // after re-creation.
        bundle.putString("ExamList", new Gson().toJson(examList));
        bundle.putInt("SelectId", selectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_interested;
    }

    @Override
    public void initViews() {
        // The TypeToken keeps the generic element type, so Gson builds LikeClassBean items rather
        // than maps.
        mExamList = new Gson().fromJson(getArguments().getString("ExamList"), new TypeToken<List<LikeClassBean>>() {}.getType());
        mSelectId = getArguments().getInt("SelectId");
        RecyclerView rvExam = mView.findViewById(R.id.rv_select_exam);
        rvExam.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new CommonAdapter<LikeClassBean>(mContext, R.layout.select_interested_item, mExamList) {
            @Override
            protected void convert(ViewHolder holder, final LikeClassBean item, int position) {
                holder.setText(R.id.tv_exam_name, item.DirectoryName);
                // Selection is derived from mSelectId on each bind, so notifyDataSetChanged is
                // enough to move the highlight; with mSelectId 5, only the item whose DirectoryID
                // is 5 is selected.
                holder.getView(R.id.tv_exam_name).setSelected(item.DirectoryID == mSelectId);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap does not change mSelectId directly; this fragment receives its
                        // own event in onEvent and updates like the other pages.
                        EventBusUtil.sendEvent(new CourseSelectEvent(item.DirectoryID, item.DirectoryName));
                    }
                });
            }
        };
        rvExam.setAdapter(mAdapter);
        // Registered after the adapter exists, since onEvent uses mAdapter.
        EventBusUtil.register(this);
    }

    // 任一页选中后各页同步选中状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseSelectEvent event) {
        mSelectId = event.getmId();
        // A full refresh, because both the old and the new selected item must redraw.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is destroyed so no later event redraws a grid whose view is
        // gone.
        EventBusUtil.unregister(this);
        super.onDestroyView();
    }
}
