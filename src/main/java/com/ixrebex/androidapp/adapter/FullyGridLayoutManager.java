/*
 * Gives RecyclerViews nested inside a scrolling parent a grid layout manager that lays out spans
 * like GridLayoutManager but refuses vertical scrolling, so drags are left to the parent.
 */
package com.ixrebex.androidapp.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌套使用的网格布局管理器（不滚动，随内容撑开）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
