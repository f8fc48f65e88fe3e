/*
 * An ExpandableListView that measures itself to the full height of all its groups and children, so
 * the surrounding scroll container does the scrolling instead of the list.
 */
package com.ixrebex.androidapp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 嵌在滚动布局中的 ExpandableListView：高度展开到全部内容
 */
public class LRExpandableListView extends ExpandableListView {

    public LRExpandableListView(Context context) {
        super(context);
    }

    public LRExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets the list measure every row and report their total height;
        // shifting right by 2 keeps the value within the 30 bits a MeasureSpec holds for size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
