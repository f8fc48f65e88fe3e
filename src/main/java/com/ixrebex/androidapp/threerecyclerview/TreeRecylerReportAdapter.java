/*
 * Shows a report's grouped results as a flattened tree, where mList holds only the visible rows in
 * display order. Expanding a row inserts its direct children right after it. Collapsing removes
 * every following row of deeper level. toggle edits the list in place, and since it is the
 * caller's list, the caller sees the same changes.
 */
package com.ixrebex.androidapp.threerecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.ReportItemData;
import com.ixrebex.androidapp.utils.DensityUtil;

import java.util.List;

/**
 * 答题报告的分组树：点击有下级的条目展开或收起
 */
public class TreeRecylerReportAdapter extends RecyclerView.Adapter<TreeRecylerReportAdapter.Holder> {
    private Context mContext;
    private List<ReportItemData> mList;

    public TreeRecylerReportAdapter(Context context, List<ReportItemData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_report_tree, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ReportItemData item = mList.get(position);
        // Rows without children get no sign; others show minus when expanded and plus when
        // collapsed.
        String sign = item.getChildren().isEmpty() ? "" : item.isExpand() ? "－ " : "＋ ";
        holder.tv_name.setText(sign + item.getName());
        // Indent grows by 20 dp per level from a 16 dp start; level 2 gets 56 dp, converted to
        // pixels.
        holder.tv_name.setPadding(DensityUtil.dip2px(mContext, 16 + 20 * item.getLevel()), 0, 0, 0);
        holder.tv_num.setText("答对" + item.getRightNum() + "/" + item.getTotalNum() + "题");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because rows shift as others expand and
                // collapse.
                toggle(holder.getAdapterPosition());
            }
        });
    }

    //展开插入下级，收起移除全部后代
    private void toggle(int position) {
        ReportItemData item = mList.get(position);
        if (item.getChildren().isEmpty()) {
            return;
        }
        if (item.isExpand()) {
            int end = position + 1;
            // Descendants are the consecutive rows deeper than this one. For a level-0 row at 2
            // followed by levels 1, 2, 1, 0, the rows at 3 to 5 are removed and the scan stops at
            // the level-0 row.
            while (end < mList.size() && mList.get(end).getLevel() > item.getLevel()) {
                // Expand flags are reset so a child that was open shows collapsed, without its own
                // children, the next time this row opens.
                mList.get(end).setExpand(false);
                end++;
            }
            mList.subList(position + 1, end).clear();
        } else {
            // Only direct children are inserted; deeper rows appear when those children are
            // opened.
            mList.addAll(position + 1, item.getChildren());
        }
        item.setExpand(!item.isExpand());
        // The whole list is redrawn, which also rebinds the toggled row so its sign changes.
        notifyDataSetChanged();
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
