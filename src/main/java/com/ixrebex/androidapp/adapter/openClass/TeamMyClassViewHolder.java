package com.ixrebex.androidapp.adapter.openClass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.MyClassResult;

/**
 * 分组标题：直播日期
 */
public class TeamMyClassViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvGroupTitle;

    public TeamMyClassViewHolder(View itemView) {
        super(itemView);
        tvGroupTitle = itemView.findViewById(R.id.tv_group_title);
    }

    public void update(MyClassResult.InfoBean group) {
        tvGroupTitle.setText(group.getLiveDate());
    }
}
