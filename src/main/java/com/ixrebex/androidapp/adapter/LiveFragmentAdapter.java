/*
 * Supplies the two live tabs: page 0 builds an OpenClassFragment, and every other index builds a
 * MyClassFragment, each titled from TITLES.
 */
package com.ixrebex.androidapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrebex.androidapp.fragment.liveFragments.MyClassFragment;
import com.ixrebex.androidapp.fragment.liveFragments.OpenClassFragment;

/**
 * 直播页的两个标签页：公开课、我的直播课
 */
public class LiveFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Its length sets the page count, so a new tab needs both a title here and a branch in
     * getItem.
     */
    private static final String[] TITLES = {"公开课", "我的直播课"};

    public LiveFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? OpenClassFragment.newInsteance() : MyClassFragment.newInsteance();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
