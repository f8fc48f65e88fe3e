/*
 * Binds lesson items to rows that show the title, a watched percentage, a download label with an
 * animated indicator, and a download button. The watched position comes from the lesson itself or,
 * when that is 0, from a local cache lookup; the lesson length comes from the replay duration or
 * from KeShi. Taps on the download button go to the listener set through
 * setOnDownLoadClickListener, with the row's data index.
 */
package com.ixrebex.androidapp.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.LRCourse;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.utils.TGConfig;

import org.jetbrains.annotations.NotNull;

/**
 * 课程列表适配器
 */
public class CourseListAdapter extends BaseQuickAdapter<LRCourse.LessonListBean, BaseViewHolder> {

    private OnItemClickListener onDownLoadClickListener;

    public CourseListAdapter() {
        super(R.layout.recycler_item_couse_list);
    }

    public void setOnDownLoadClickListener(OnItemClickListener onDownLoadClickListener) {
        this.onDownLoadClickListener = onDownLoadClickListener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LRCourse.LessonListBean data) {
        // 课程标题
        holder.setText(R.id.tv_title, data.getLessonName());
        long timeStatus = data.getPlayPosition();
        // A zero play position falls back to the locally stored playTime for the same lesson id,
        // when such a record exists.
        if (timeStatus == 0) {
            // 如果本地缓存中有数据，则查看本地
            TgCourseData courseData = TgDataApi.getCursorData(holder.itemView.getContext(), data.getLessonId());
            if (courseData != null) {
                timeStatus = courseData.playTime;
            }
        }
        // 观看进度
        if (timeStatus <= 0) {
            holder.setText(R.id.tv_video_progress, "未观看");
        } else {
            long courseTimeTemp = 0;
            // HFStatus "1" takes HFDuration as it is; otherwise KeShi is multiplied by 1000 before
            // the ratio is taken.
            boolean isLiveHF = TextUtils.equals(data.getHFStatus(), "1"); //是否有回放
            long videoHour;
            try {
                if (isLiveHF) {
                    courseTimeTemp = Long.parseLong(data.getHFDuration());
                } else {
                    videoHour = Long.parseLong(data.getKeShi());
                    courseTimeTemp = videoHour * 1000;
                }
            } catch (NumberFormatException e) {
            }
            // A value that fails to parse leaves the length at 0, which also shows as not watched
            // instead of dividing by zero.
            if (courseTimeTemp == 0 || timeStatus == 0) {
                holder.setText(R.id.tv_video_progress, "未观看");
            } else {
                // Example: a play position of 30,000 and a KeShi of 120 give 30,000 / 120,000 ×
                // 100 = 25.00, shown with two decimals.
                String value = String.format("%.2f", (float) (timeStatus * 1d / courseTimeTemp) * 100f);
                holder.setText(R.id.tv_video_progress, "观看" + value + "%");
            }
        }
        //   GIF
        ImageView view = holder.getView(R.id.iv_gif);
        //下载
        TextView tvDownload = holder.getView(R.id.tv_download);
        // Status 4 and status 0 hide the indicator and show the icon; any other status shows the
        // animated indicator and drops the icon.
        if (data.getDownLoadStatus() == 4) {
            tvDownload.setText("已下载");
            view.setVisibility(View.GONE);
            tvDownload.setCompoundDrawablesWithIntrinsicBounds(R.drawable.download_red, 0, 0, 0);
        } else if (data.getDownLoadStatus() == 0) {
            tvDownload.setText("开始下载");
            tvDownload.setCompoundDrawablesWithIntrinsicBounds(R.drawable.download_red, 0, 0, 0);
            view.setVisibility(View.GONE);
        } else {
            tvDownload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            view.setVisibility(View.VISIBLE);
            tvDownload.setText("开始下载");
        }
        try {
            // A config value of 1 hides the button; a value that is not a number leaves its
            // visibility as set above.
            tvDownload.setVisibility(Integer.valueOf(TGConfig.getCloseDownValue()) == 1 ? View.GONE : View.VISIBLE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The indicator's background must be an AnimationDrawable for this cast; it is started on
        // every bind, even when hidden.
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.getView(R.id.iv_gif).getBackground();
        animationDrawable.start();

        holder.getView(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDownLoadClickListener != null) {
                    // The position is read when the tap happens and reduced by the header count,
                    // so the listener gets an index into the data list.
                    onDownLoadClickListener.onItemClick(CourseListAdapter.this, v, holder.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
    }


}
