/*
 * A LinearLayoutManager whose vertical scrolling can be switched off and on at runtime through a
 * single flag, which starts enabled.
 */
package com.ixrebex.androidapp.customView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可关闭竖向滚动的 LinearLayoutManager
 */
public class LRScrollLinearLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public LRScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the base orientation check must allow scrolling; with a horizontal
        // orientation the flag has no effect.
        return isScrollEnabled && super.canScrollVertically();
    }
}
