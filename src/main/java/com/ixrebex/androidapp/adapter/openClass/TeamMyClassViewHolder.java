/*
 * A separate type for my-course group headers; its views and update come unchanged from
 * TeamViewHolder.
 */
package com.ixrebex.androidapp.adapter.openClass;

import android.view.View;

/**
 * 我的课程中直播课的组标题，与公开课的组标题相同
 */
public class TeamMyClassViewHolder extends TeamViewHolder {

    public TeamMyClassViewHolder(View itemView) {
        super(itemView);
    }
}
