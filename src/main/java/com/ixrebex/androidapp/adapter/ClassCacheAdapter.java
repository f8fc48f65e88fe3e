/*
 * Shows cached course downloads from a database cursor as list rows, each with a name, an
 * estimated duration, a size, a progress bar and a download status line. In edit mode each row
 * shows a choice mark, and the adapter keeps the chosen rows as a list of their server_id values.
 * setSelectedItems toggles one value and selectAll fills or empties the list. setCompileState,
 * setSelectedItems and selectAll end with notifyDataSetChanged (selectAll skips it when the cursor
 * is empty), so bindView redraws the rows from the cursor and the selection. Download speed is
 * sampled per row view: bindView compares the current download_size with the size and time that
 * view's holder saved on an earlier bind.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.provider.TgDataApi;
import com.ixrebex.androidapp.utils.DataCleanManager;
import com.ixrebex.androidapp.utils.StringUtils;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.ArrayList;

/**
 * 课程缓存adapter
 * <p>ListView 适配器</p>
 */
public class ClassCacheAdapter extends CursorAdapter {

    private Context mContext;
    /**
     * When true, rows show a red or grey choice mark instead of the play icon, and taps can change
     * the selection.
     */
    private boolean compileState = false;// 编辑状态
    /**
     * Holds server_id values, not positions, and bindView matches each row's server_id against
     * them.
     */
    private ArrayList<Integer> selectedItems = new ArrayList<>(); //已选中的视频id
    private ViewHolder holder;

    public ClassCacheAdapter(Context context, Cursor c) {
        super(context, c);
        this.mContext = context;
    }

    /**
     * 设置编辑状态
     *
     * @param compileState
     */
    public void setCompileState(boolean compileState) {
        // Entering edit mode starts from an empty selection; leaving it keeps the list, so
        // getSelectItems can still return it.
        this.compileState = compileState;
        if (compileState) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 设置已选择状态
     *
     * @param pos
     */
    public void setSelectedItems(int pos) {
        // Ignored outside edit mode, and also when the cursor is missing or closed.
        if (!compileState) {
            return;
        }
        Cursor mCursor = this.getCursor();
        if (mCursor == null || mCursor.isClosed()) {
            return;
        }
        mCursor.moveToPosition(pos);
        int courseId = mCursor.getInt(mCursor.getColumnIndex("server_id"));
        // A second tap on the same row removes its id again; the cast to Integer makes remove take
        // the value rather than an index.
        if (selectedItems.contains(courseId)) {
            selectedItems.remove((Integer) courseId);
        } else {
            selectedItems.add(courseId);
        }
        notifyDataSetChanged();
    }

    /**
     * 全选
     *
     * @param isAll
     */
    public void selectAll(boolean isAll) {
        // Cleared first, so false empties the selection and true rebuilds it without duplicates.
        selectedItems.clear();
        if (isAll) {
            Cursor mCursor = this.getCursor();
            // With an empty cursor this returns before the redraw, leaving the selection cleared
            // but not yet shown.
            if (mCursor == null || !mCursor.moveToFirst()) {
                return;
            }
            for (int i = 0; i < mCursor.getCount(); i++) {
                mCursor.moveToPosition(i);
                int courseId = mCursor.getInt(mCursor.getColumnIndex("server_id"));
                selectedItems.add(courseId);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 是否已全选
     *
     * @return
     */
    public boolean isSelectedAll() {
        // Compares counts only, so with no rows and nothing selected this returns true.
        return selectedItems.size() == this.getCount();
    }

    /**
     * 获取已选列表
     *
     * @return
     */
    public ArrayList<Integer> getSelectItems() {
        // Returns the adapter's own list, so a caller that changes it changes the selection.
        return selectedItems;
    }

    @Override
    public Object getItem(int pos) {
        // Looks up the course record by the row's server_id; returns null when the cursor is
        // missing or closed.
        Cursor mCursor = this.getCursor();
        if (mCursor == null || mCursor.isClosed()) {
            return null;
        }
        mCursor.moveToPosition(pos);
        int courseId = mCursor.getInt(mCursor.getColumnIndex("server_id"));
        return TgDataApi.getCursorData(mContext, courseId);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The holder is stored as the view's tag so bindView can reuse the child views and the
        // speed sample kept in it.
        ViewHolder viewHolder = new ViewHolder();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_class_cache, parent, false);
        viewHolder.tvClassName = view.findViewById(R.id.tv_class_name);
        viewHolder.ivChoose = view.findViewById(R.id.iv_choose);
        viewHolder.tvClassInfo = view.findViewById(R.id.tv_class_info);
        viewHolder.tvDownloadSpeed = view.findViewById(R.id.tv_download_speed);
        viewHolder.tvTotalSize = view.findViewById(R.id.tv_total_size);
        viewHolder.pb_download = view.findViewById(R.id.pb_download);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        holder = (ClassCacheAdapter.ViewHolder) view.getTag();
        String className = cursor.getString(cursor.getColumnIndex("name"));
        long downloadSize = cursor.getLong(cursor.getColumnIndex("download_size"));
        long totalSize = cursor.getLong(cursor.getColumnIndex("total_size"));
        // currentTime is the timestamp for the speed sample. The duration estimate uses integer
        // division: a total_size of 10,240,000 gives 10,240,000 / 500 = 20,480, then / 1024 = 20,
        // then × 5 = 100 seconds.
        long currentTime = System.currentTimeMillis();
        // 由文件大小估算视频时长（秒）
        int duration = (int) (totalSize / 500 / 1024 * 5);
        int downloadStatus = cursor.getInt(cursor.getColumnIndex("download_status"));
        SpannableStringBuilder style = new SpannableStringBuilder(className + "*"); //这里'*'代表占位符
        holder.tvClassName.setText(style);
        String strTotalSize;
        String strDuration;
        // 设置总大小、视频时长
        if (totalSize == 0) {
            // With no known size, both the size and the duration get placeholder texts.
            strTotalSize = "未知大小";
            strDuration = "未知";
        } else {
            // The displayed size is the total scaled by 0.788 before formatting, the same factor
            // that multiplies the elapsed seconds in the speed formula.
            strTotalSize = DataCleanManager.getFormatSize(totalSize * 0.788);
            strDuration = StringUtils.second2HD(duration);
        }
        holder.tvTotalSize.setText(strTotalSize);

        // 设置详情状态（下载状态）网络、速度
        if (downloadStatus == 4) {
            // Status 4 hides the progress bar, speed and size views and puts the size into the
            // info line instead.
            holder.pb_download.setVisibility(View.GONE);
            holder.tvDownloadSpeed.setVisibility(View.GONE);
            holder.tvTotalSize.setVisibility(View.GONE);
            String info = String.format("%s 时长%s %s", "", strDuration, strTotalSize);
            holder.tvClassInfo.setText(info);
        } else {
            String info = String.format("%s 时长%s", "", strDuration);
            holder.tvClassInfo.setText(info);
            // Every other status makes those views visible again, because a recycled view may have
            // been hidden by a status-4 row.
            holder.pb_download.setVisibility(View.VISIBLE);
            holder.tvDownloadSpeed.setVisibility(View.VISIBLE);
            holder.tvTotalSize.setVisibility(View.VISIBLE);
            // Grey is reset on each bind so the red set for a paused row does not stay on a
            // recycled view.
            holder.tvDownloadSpeed.setTextColor(context.getResources().getColor(R.color.color_999999));
            // Network checks come first: with no connection, or a non-Wi-Fi connection while the
            // config setting is off, their text replaces the per-status text.
            if (!TGCommonUtils.isNetworkConnected(mContext)) {
                holder.tvDownloadSpeed.setText("搜索网络...");
            } else if (!TGCommonUtils.isWifiConnected(mContext) && !TGConfig.get4gDawnload()) {
                holder.tvDownloadSpeed.setText("运营商网络下暂停");
            } else {
                if (downloadStatus == 1) {
                    // 计算速度
                    if (holder.starSize != downloadSize) {
                        // 初始化
                        if (holder.startTime == 0 || holder.starSize == 0) {
                            // The first sample for this view, or a zero start size, gives speed 0
                            // until a later bind has a baseline.
                            holder.speed = 0;
                        } else {
                            // Bytes gained divided by elapsed seconds times 0.788: going from
                            // 1,000,000 to 1,394,000 bytes in 1000 ms gives 394,000 / 0.788 =
                            // 500,000.
                            holder.speed = (downloadSize - holder.starSize) / ((currentTime - holder.startTime) / 1000.0 * 0.788);
                        }
                        // The baseline is replaced only when the size changed, so binds with no
                        // progress keep showing the last speed.
                        holder.startTime = currentTime;
                        holder.starSize = downloadSize;
                    }
                    holder.tvDownloadSpeed.setText(StringUtils.getFormatSpeed(holder.speed));
                } else if (downloadStatus == 3) {
                    holder.tvDownloadSpeed.setText("等待下载");
                } else if (downloadStatus == 2) {
                    holder.tvDownloadSpeed.setText("已暂停");
                    holder.tvDownloadSpeed.setTextColor(context.getResources().getColor(R.color.color_f05b48));
                }
            }
        }
        // 计算进度
        int progress = (totalSize != 0) ? (int) (downloadSize * 100 / totalSize) : 0;
        //设置选择状态
        int classID = cursor.getInt(cursor.getColumnIndex("server_id"));
        // The progress uses long arithmetic before the cast: 2,500 of 10,000 bytes gives 25, and a
        // zero total gives 0.
        holder.pb_download.setProgress(progress);

        // The choice mark shows only in edit mode; otherwise every row shows the play-waiting
        // icon.
        if (compileState) {
            if (selectedItems.contains(classID)) {
                holder.ivChoose.setImageResource(R.drawable.choose_red);
            } else {
                holder.ivChoose.setImageResource(R.drawable.choose_grey);
            }
        } else {
            holder.ivChoose.setImageResource(R.drawable.play_waiting);
        }
    }

    private class ViewHolder {
        TextView tvClassName; //课程标题
        ImageView ivChoose; //选择框（编辑状态）
        TextView tvClassInfo; // 视频时长及总大小
        TextView tvDownloadSpeed; // 下载状态、速度
        TextView tvTotalSize; // 文件总大小
        ProgressBar pb_download; //进度条（下载状态）
        /**
         * The last download_size and time seen by this view, and the speed derived from them; they
         * persist between binds of the same view.
         */
        private long starSize = 0l;
        private long startTime = 0l;
        private double speed = 0;
    }
}
