/*
 * Holds a group header row whose single title is set to the group's live date in update. The date
 * string is shown exactly as the bean holds it, with no formatting.
 */
package com.ixrebex.androidapp.adapter.openClass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.OpenClassResult;

/**
 * 分组标题：直播日期
 */
public class TeamViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvGroupTitle;

    public TeamViewHolder(View itemView) {
        super(itemView);
        tvGroupTitle = itemView.findViewById(R.id.tv_group_title);
    }

    public void update(OpenClassResult.InfoBean group) {
        tvGroupTitle.setText(group.getLiveDate());
    }
}
