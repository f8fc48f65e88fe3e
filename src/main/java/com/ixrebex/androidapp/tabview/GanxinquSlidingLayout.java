/*
 * Tab bar that works exactly like SlidingTabLayout and adds only the FragmentFactory interface,
 * which builds a page from a directory id and name.
 */
package com.ixrebex.androidapp.tabview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;

/**
 * 感兴趣分类标签栏，FragmentFactory 按分类生成页面
 */
public class GanxinquSlidingLayout extends SlidingTabLayout {

    public interface FragmentFactory {
        Fragment createFragment(int DirectoryID, String DirectoryName);
    }

    public GanxinquSlidingLayout(Context context) {
        super(context);
    }

    public GanxinquSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
