/*
 * Backs a RecyclerView that shows a practice catalogue as an indented tree in one flat list,
 * mList. Every row shows its name, its nesting depth and a done/total count. A row that has
 * children opens or closes in place: its direct children are inserted below it, or all rows deeper
 * than it are removed. A row with no children opens the question page for that chapter. The
 * adapter edits the list it was given, so the caller's list changes with each toggle.
 */
package com.ixrebex.androidapp.threerecyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.TiKuKaoShiActivity;
import com.ixrebex.androidapp.been.ItemData;
import com.ixrebex.androidapp.utils.DensityUtil;

import java.util.List;

/**
 * 专项练习目录树：有下级的条目展开或收起，末级章节打开做题页
 */
public class TreeRecylerViewAdapter extends RecyclerView.Adapter<TreeRecylerViewAdapter.Holder> {
    /**
     * The context inflates rows, converts dp values and starts the question page.
     */
    private Context mContext;
    /**
     * The flat list of rows currently visible. toggle inserts rows into it and removes rows from
     * it, so its size and positions change on every expand or collapse.
     */
    private List<ItemData> mList;

    public TreeRecylerViewAdapter(Context context, List<ItemData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_report_tree, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ItemData item = mList.get(position);
        // Only rows with children get a sign: "－ " when expanded and "＋ " when collapsed. Leaf
        // rows get no prefix.
        String sign = item.getChildren().isEmpty() ? "" : item.isExpand() ? "－ " : "＋ ";
        holder.tv_name.setText(sign + item.getName());
        // Indentation grows by 20dp per level from a 16dp base. For example, level 2 gives 16 + 40
        // = 56dp, converted to pixels.
        holder.tv_name.setPadding(DensityUtil.dip2px(mContext, 16 + 20 * item.getLevel()), 0, 0, 0);
        // Shows the progress as done over total, for example "3/10题".
        holder.tv_num.setText(item.getDoneNum() + "/" + item.getTotalNum() + "题");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because earlier toggles may have shifted this
                // row since it was bound.
                toggle(holder.getAdapterPosition());
            }
        });
    }

    //展开插入下级，收起移除全部后代
    private void toggle(int position) {
        ItemData item = mList.get(position);
        // A row with no children is a chapter leaf, so the click opens it instead of toggling it.
        if (item.getChildren().isEmpty()) {
            openChapter(item);
            return;
        }
        if (item.isExpand()) {
            // Removes the contiguous run of rows after this one whose level is deeper. For
            // example, with rows at positions 2 (level 0), 3 (level 1), 4 (level 2) and 5 (level
            // 0), end stops at 5 and rows 3–4 are cleared. Each removed row is marked collapsed,
            // so reopening the parent shows only its direct children.
            int end = position + 1;
            while (end < mList.size() && mList.get(end).getLevel() > item.getLevel()) {
                mList.get(end).setExpand(false);
                end++;
            }
            mList.subList(position + 1, end).clear();
        } else {
            // Expanding inserts only the direct children. Each grandchild appears only when its
            // own parent is expanded.
            mList.addAll(position + 1, item.getChildren());
        }
        item.setExpand(!item.isExpand());
        // Every row is rebound so that shifted positions and the +/- signs refresh together.
        notifyDataSetChanged();
    }

    //末级章节：打开做题页（错题、收藏目录各自覆盖）
    protected void openChapter(ItemData item) {
        Intent intent = new Intent(mContext, TiKuKaoShiActivity.class);
        intent.putExtra("tag", "special");
        intent.putExtra("key_examid", item.getExamId());
        intent.putExtra("chapterId", item.getId());
        intent.putExtra("title", item.getName());
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_num;

        Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_report_name);
            tv_num = itemView.findViewById(R.id.tv_report_num);
        }
    }
}
