/*
 * Hosts one live class as two tabs, a live page and a playback page, and fetches the waiting-live
 * list on demand. The class id and name come from the "classid" and "classname" extras; the id
 * goes to both tab fragments through a Bundle and to the presenter when the waiting-live button is
 * tapped. The presenter answers through showLivingData, which hands the returned class list to
 * WaitLiveListActivity, while the progress, info and logout callbacks only show the dialog or a
 * toast.
 */
package com.ixrebex.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.LiveClassDetailBean;
import com.ixrebex.androidapp.been.LuBoAndHuiFangListBean;
import com.ixrebex.androidapp.contract.TGLiveClassDetailContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.fragment.MyClassLivingFragment;
import com.ixrebex.androidapp.fragment.MyClassPlayBackFragment;
import com.ixrebex.androidapp.presenter.TGLiveClassDetailPresenter;

import java.util.ArrayList;

/**
 * 一个直播班：直播、回放两页，标题栏进入待直播列表
 */
public class MyClassLiveActivity extends BaseActivity implements TGLiveClassDetailContract.ILiveClassDetailView {
    private String[] tabs = {"直播", "回放"};
    private String mClassId;
    private TGCustomProgress mProgress;
    private TGLiveClassDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class_live);
        // Null if the extra is missing; the value is passed on unchanged to the fragments and the
        // presenter.
        mClassId = getIntent().getStringExtra("classid");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("classname"));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProgress = new TGCustomProgress(this);
        presenter = new TGLiveClassDetailPresenter(this);
        //待直播列表：取第一页直播课
        findViewById(R.id.tv_wait_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends "1", the class id and "2"; the reply arrives in showLivingData, which
                // opens the next screen.
                presenter.getLivingData("1", mClassId, "2");
            }
        });

        // One Bundle is set on both fragments, so each reads the same "classID" value.
        final Bundle bundle = new Bundle();
        bundle.putString("classID", mClassId);
        ViewPager vp = findViewById(R.id.vp_live);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 builds the live fragment and every other position the playback
                // fragment, matching the order of tabs.
                Fragment fragment = position == 0 ? MyClassLivingFragment.newInstance() : MyClassPlayBackFragment.newInstance();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        // A limit equal to the page count keeps both fragments alive when switching tabs instead
        // of rebuilding them.
        vp.setOffscreenPageLimit(tabs.length);
        ((TabLayout) findViewById(R.id.tab_live)).setupWithViewPager(vp);
    }

    @Override
    public void showLivingData(LiveClassDetailBean data) {
        Intent intent = new Intent(this, WaitLiveListActivity.class);
        // The class list is copied into an ArrayList, which the intent stores as a Serializable
        // extra under "waitLiveList".
        intent.putExtra("waitLiveList", new ArrayList<>(data.ClassList));
        startActivity(intent);
    }

    @Override
    public void showHuiFangData(LuBoAndHuiFangListBean data) {
    }

    @Override
    public void showProgress() {
        mProgress.show(this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void exitLogin(String info) {
        // Unlike the list screens, a logout message here only shows a toast and leaves the screen
        // open.
        ToastUtil.showShortoastBottom(this, info);
    }

    @Override
    public void showInfo(String info) {
        ToastUtil.showShortoastBottom(this, info);
    }
}
