/*
 * Backs a list of free-course lessons. Each row shows the lesson name and teacher and colours the
 * row at selectedItem. In download mode a button is shown whose label comes from the download
 * record stored for that lesson's id. Both setters call notifyDataSetChanged so every row redraws,
 * and button taps are passed to the registered listener by row position.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.FreeClassDetailBean;
import com.ixrebex.androidapp.provider.TgCourseData;
import com.ixrebex.androidapp.provider.TgDataApi;

import java.util.ArrayList;

/**
 * 免费课课节列表：当前播放的课节标红，下载模式下每行显示下载按钮
 */
public class FreeClassDetailAdapter extends BaseAdapter {
    private ArrayList<FreeClassDetailBean.LessonList> datas;
    private Context context;
    /**
     * No position equals -1, so by default no row is highlighted.
     */
    private int selectedItem = -1;//当前播放下标
    /**
     * When true, every row shows its download button.
     */
    private boolean isDownload;//下载模式
    private OnDownloadClickListener onDownloadClickListener;

    public interface OnDownloadClickListener {
        void onDownloadClick(int position);
    }

    public FreeClassDetailAdapter(ArrayList<FreeClassDetailBean.LessonList> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    public void setDownload(boolean download) {
        isDownload = download;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; every text, colour, visibility and listener is set again
        // below, so no state carries over from an earlier position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_free_class_detail, parent, false);
        }
        FreeClassDetailBean.LessonList data = datas.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_lesson_name);
        TextView tvTeacher = convertView.findViewById(R.id.tv_lesson_teacher);
        TextView tvDownload = convertView.findViewById(R.id.tv_download);
        tvName.setText(data.LessonName);
        tvTeacher.setText(data.LessonTeacher);
        int color = context.getResources().getColor(position == selectedItem ? R.color.color_f05b48 : R.color.color_666666);
        tvName.setTextColor(color);

        tvDownload.setVisibility(isDownload ? View.VISIBLE : View.GONE);
        //下载状态：1 下载中 2 暂停 3 等待 4 完成
        TgCourseData td = TgDataApi.getCursorData(context, Integer.parseInt(data.LessonId));
        // A missing record counts as status 0, which shows the default download label.
        int status = td == null ? 0 : td.downloadStatus;
        tvDownload.setText(status == 1 ? "正在下载" : status == 2 ? "已暂停" : status == 3 ? "等待下载" : status == 4 ? "下载完成" : "下载视频");
        // The listener is re-attached on each bind, so a recycled view reports its current
        // position; if no listener is registered, the tap does nothing.
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDownloadClickListener != null) {
                    onDownloadClickListener.onDownloadClick(position);
                }
            }
        });
        return convertView;
    }
}
