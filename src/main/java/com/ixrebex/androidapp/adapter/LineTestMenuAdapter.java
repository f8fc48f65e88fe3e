/*
 * Supplies a fixed two-page menu pager, creating a fresh LineTestMenu for each page with that
 * page's index passed as an argument.
 */
package com.ixrebex.androidapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrebex.androidapp.fragment.lineTestMenus.LineTestMenu;

/**
 * 题库首页的菜单分页：第 0 页为考试菜单，第 1 页为找工作
 */
public class LineTestMenuAdapter extends FragmentPagerAdapter {
    /**
     * This count must match the page indexes that LineTestMenu handles; FragmentPagerAdapter calls
     * getItem only when no fragment for that page is attached yet.
     */
    private static final int PAGE_COUNT = 2;

    public LineTestMenuAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // LineTestMenu reads "position" from its arguments to pick the menu layout.
        LineTestMenu menu = new LineTestMenu();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        menu.setArguments(bundle);
        return menu;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
