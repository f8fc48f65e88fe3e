/*
 * Extends the com.flyco.tablayout tab bar with a setViewPager overload. The overload builds a
 * pager adapter from a fragment list and a title array, then binds the tabs to the pager.
 */
package com.ixrebex.androidapp.tabview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * 标签栏：由标题和 Fragment 列表直接生成 ViewPager 的页面
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 每个标题一页，current 为初始选中的标签 */
    public void setViewPager(ViewPager vp, final String[] titles, FragmentActivity fa, final ArrayList<Fragment> fragments, int current) {
        // Titles and fragments are read by position, so titles needs at least as many entries as
        // fragments or getPageTitle throws.
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The pager's item is set before the tabs are bound, so the tab bar picks up that page
        // when it binds.
        vp.setCurrentItem(current);
        setViewPager(vp);
    }
}
