/*
 * Wraps ExpandableListView child clicks so that a click arriving within one second of the last
 * accepted click is dropped. Subclasses implement onNoDoubleClick, which runs only for accepted
 * clicks. Each listener instance keeps its own timer.
 */
package com.ixrebex.androidapp.interfaces;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 防连点的子项点击：一秒内的重复点击不处理
 */
public abstract class NoExpandableDoubleListener implements ExpandableListView.OnChildClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting at minus the delay lets the first click through even when uptimeMillis is small.
     * For example, now=200 gives 200-(-1000)=1200, which is not under 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        long now = android.os.SystemClock.uptimeMillis();
        // Returning true marks the dropped click as handled, so the list takes no default action
        // for it. uptimeMillis is unaffected by wall-clock changes.
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) return true;
        lastClickTime = now;
        return onNoDoubleClick(parent, v, groupPosition, childPosition, id);
    }

    public abstract boolean onNoDoubleClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id);
}
