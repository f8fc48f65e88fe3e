/*
 * Lists class notes by title, each with one action button whose label and callback depend on
 * whether the note's PDF is already on disk. The local path comes from TGConfig.getPdf for the
 * note's URL and is checked only when the row is bound. A finished download therefore shows only
 * after the list is rebound.
 */
package com.ixrebex.androidapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.NotesBean;
import com.ixrebex.androidapp.utils.TGConfig;

import java.io.File;
import java.util.List;

/**
 * 课堂笔记列表：未下载的点“导出”，已下载的点“分享”
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.ViewHolder> {
    /**
     * Kept by reference; callers change this list and then notify the adapter, and its size drives
     * getItemCount.
     */
    private List<NotesBean.InfoBean> datas;
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public NotesAdapter(List<NotesBean.InfoBean> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notes, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        NotesBean.InfoBean item = datas.get(position);
        holder.tvTitle.setText(item.getJiangyiTitle());
        //已下载：本地文件存在
        String path = TGConfig.getPdf(item.getJiangyiUrl());
        // An empty path and a missing file both count as not downloaded.
        final boolean finished = !TextUtils.isEmpty(path) && new File(path).exists();
        holder.tvExport.setText(finished ? "分享" : "导出");
        holder.tvExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download state is captured at bind time, and a click made before any
                // listener is set does nothing.
                if (itemClickListener == null) {
                    return;
                }
                if (finished) {
                    // The holder's current position is passed, which can be NO_POSITION while the
                    // row is being removed.
                    itemClickListener.onFinish(v, holder.getAdapterPosition());
                } else {
                    itemClickListener.onExportClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnRecyclerViewItemClickListener {
        //导出（下载）
        void onExportClick(View view, int position);

        //已下载，分享
        void onFinish(View view, int position);

        void onPause(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvExport;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_notes_title);
            tvExport = itemView.findViewById(R.id.tv_export);
        }
    }
}
