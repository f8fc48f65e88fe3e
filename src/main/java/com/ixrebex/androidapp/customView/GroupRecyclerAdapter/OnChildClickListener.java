/*
 * Receives a tap on a child row, with the group index and the child's index within that group.
 */
package com.ixrebex.androidapp.customView.GroupRecyclerAdapter;

import android.view.View;

/**
 * 分组列表子项点击
 */
public interface OnChildClickListener {
    void onChildClick(View view, int groupPosition, int childPosition);
}
