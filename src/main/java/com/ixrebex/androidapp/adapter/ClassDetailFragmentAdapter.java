/*
 * Supplies the two pages of a course detail pager, live and recorded, and passes each one the
 * package id given to the constructor. Each fragment is created on the first getItem call for its
 * position, and that same instance is returned on later calls.
 */
package com.ixrebex.androidapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixrebex.androidapp.fragment.MyClassLiveFragment;
import com.ixrebex.androidapp.fragment.MyClassRecordFragment;

/**
 * <p>用于课程详情fragment的adapter</p>
 */
public class ClassDetailFragmentAdapter extends FragmentPagerAdapter {
    @SuppressWarnings("unused")
    private String TAG = "ClassDetailFragmentAdapter";

    /**
     * 直播和录播
     */
    private MyClassLiveFragment mMyClassLiveFragment;
    private MyClassRecordFragment mMyClassRecordFragment;
    private Bundle mBundle;
    private String packageId; // 套餐id
    /**
     * getCount returns this array's length, so the pager asks for positions 0 and 1, which both
     * getItem and getPageTitle handle.
     */
    private String[] tabs = {"直播", "录播"};

    public ClassDetailFragmentAdapter(FragmentManager fm, String packageId) {
        super(fm);
        this.packageId = packageId;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh bundle with the key packageID is built on every call, but it is attached only
        // when a fragment is first created.
        mBundle = new Bundle();
        mBundle.putString("packageID", packageId);

        switch (position) {
            case 0:
                if (mMyClassLiveFragment == null) {
                    mMyClassLiveFragment = MyClassLiveFragment.newInstance();
                    mMyClassLiveFragment.setArguments(mBundle);
                }
                return mMyClassLiveFragment;
            case 1:
                if (mMyClassRecordFragment == null) {
                    mMyClassRecordFragment = MyClassRecordFragment.newInstance();
                    mMyClassRecordFragment.setArguments(mBundle);
                }
                return mMyClassRecordFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
