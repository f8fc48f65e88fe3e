/*
 * A separate type for my-course live rows, with views and binding inherited unchanged from
 * MemberViewHolder.
 */
package com.ixrebex.androidapp.adapter.openClass;

import android.view.View;

/**
 * 我的课程中的直播课一行，与公开课一行相同
 */
public class MyClassViewHolder extends MemberViewHolder {

    public MyClassViewHolder(View itemView) {
        super(itemView);
    }
}
