/*
 * Lists classes for choosing several to cache, and marks each row chosen or not from a list of row
 * positions. Each row view gets the adapter as its click handler when created, and its position as
 * a tag on each bind. A click toggles that position, calls the listener set by
 * setOnItemClickListener, and redraws all rows. chooseAll and cancleAll fill or empty the
 * selection, and isChooseAll compares its size with the list size.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程缓存--多项适配器
 */
public class DownLoadMoreAdapter extends RecyclerView.Adapter<DownLoadMoreAdapter.ViewHolder> implements View.OnClickListener {
    private Context context = null;
    private ArrayList<LuBoAndHuiFangListBean.ClassList> datas = null;
    private LuBoAndHuiFangListBean.ClassList item = null;
    /**
     * Stores positions, so each entry means whichever class sits at that index in datas.
     */
    private List<Integer> selectedItems = new ArrayList<>(); //该集合中的数据（position），表示已被选择的数据， 集合中的 position无序
    private DownLoadMoreAdapter.OnRecyclerViewItemClickListener itemClickListener = null;


    public DownLoadMoreAdapter(Context context, ArrayList<LuBoAndHuiFangListBean.ClassList> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public DownLoadMoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_download_more, parent, false);
        // One handler serves all rows; the position comes from the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return new DownLoadMoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DownLoadMoreAdapter.ViewHolder holder, int position) {
        if (datas != null && datas.size() > 0) {
            businessLogic(position, holder, datas);
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Calls size() on the list, so it must be non-null.
        return datas.size();
    }


    /**
     * 业务逻辑
     */
    private void businessLogic(int position, DownLoadMoreAdapter.ViewHolder holder, ArrayList<LuBoAndHuiFangListBean.ClassList> datas) {
        item = datas.get(position);
        // 课程名称
        holder.tvClassName.setText(item.getClassName());
        // 设置选择
        if (selectedItems.contains(position)) {
            holder.ivChoose.setImageResource(R.drawable.choose_red);
        } else {
            holder.ivChoose.setImageResource(R.drawable.choose_grey);
        }
    }


    @Override
    public void onClick(View v) {
        if (selectedItems.contains((int) v.getTag())) {
            // The cast to Integer makes remove drop the value rather than the element at that
            // index: with selection [5, 0], tapping position 0 removes the 0 and leaves [5].
            selectedItems.remove((Integer) v.getTag());
        } else {
            selectedItems.add((int) v.getTag());
        }
        // The listener is called after the toggle, so getSelectedItems inside it already returns
        // the new selection; the listener must be set before the first click.
        itemClickListener.onItemClick(v, (int) v.getTag());
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void chooseAll() {
        selectedItems.clear();
        // Adds every index from 0 to size − 1, so a list of 3 gives [0, 1, 2].
        for (int i = 0; i < datas.size(); i++) {
            selectedItems.add(i);
        }
        notifyDataSetChanged();
    }

    /**
     * 取消全选
     */
    public void cancleAll() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedItems() {
        // Returns the adapter's own list, not a copy, so changes a caller makes change the
        // selection.
        return selectedItems;
    }

    public boolean isChooseAll() {
        // Equal counts mean all are chosen, because a position is never added twice; an empty list
        // with nothing chosen counts as all chosen.
        if (datas.size() == selectedItems.size()) {
            return true;
        } else {
            return false;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvClassName;
        ImageView ivChoose;
        TextView tvSize;

        public ViewHolder(View itemView) {
            super(itemView);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            ivChoose = itemView.findViewById(R.id.iv_choose);
            tvSize = itemView.findViewById(R.id.tv_size);
        }
    }

    /**
     * 创建一个接口
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * 回调主体
         *
         * @param view     view
         * @param position 所点击item的位置
         */
        void onItemClick(View view, int position);

    }

    /**
     * 对外提供set方法
     *
     * @param listener
     */
    public void setOnItemClickListener(DownLoadMoreAdapter.OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
