/*
 * Lays out tabs horizontally at equal widths and tracks which one is selected. addItem gives each
 * tab its index and routes its click to setCurrentItem, so taps and code calls take one path.
 * setCurrentItem ignores positions out of range, reports a repeat choice as reselected, lets the
 * listener veto a change, and otherwise unselects the old tab before selecting the new one.
 */
package com.ixrebex.androidapp.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：按 addItem 的顺序排列标签，点击或 setCurrentItem 都会回调选中
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // Positions follow insertion order: the first tab added gets 0 and the third gets 2.
        tab.setTabPosition(mTabs.size());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(tab.getTabPosition());
            }
        });
        // 第一个标签默认选中
        tab.setSelected(mTabs.size() == mCurrentPosition);
        mTabs.add(tab);
        // Width 0 with weight 1 splits the bar evenly; four tabs each take a quarter.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int position) {
        // This also covers an empty bar, where every position is rejected.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        if (position == mCurrentPosition) {
            if (mListener != null) mListener.onTabReselected(position);
            return;
        }
        // 监听返回 false 时不切换
        if (mListener != null && !mListener.onTabSelected(position, mCurrentPosition)) {
            return;
        }
        // Reached only when the listener accepted the change or no listener is set, in which case
        // every change goes through.
        if (mListener != null) mListener.onTabUnselected(mCurrentPosition);
        mTabs.get(mCurrentPosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        // mCurrentPosition has to keep the old index until both tabs are restyled, which is why it
        // is updated last.
        mCurrentPosition = position;
    }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
