/*
 * Shows the tabbed detail screen for one course package. onCreate binds the views and styles the
 * status bar. initView then reads the title and package id from the launching intent and wires a
 * fragment adapter into the ViewPager and TabLayout. onResume checks connectivity to switch a
 * fallback no-network layout on or off. The back and fallback buttons share onClick, and onDestroy
 * releases the view bindings.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.ClassDetailFragmentAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 课程详情页
 */
public class ClassDetailActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_playlist_layout)
    TabLayout tab_playlist_layout;
    @BindView(R.id.vp_playlist)
    ViewPager vp_playlist;

    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;

    private ClassDetailFragmentAdapter mClassDetailFragmentAdapter;
    private Unbinder mBind;
    private Context context;
    private String mPackageId;
    View defaultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        // Binding must follow setContentView because it looks up views in the just-inflated
        // layout; initView relies on these fields being set.
        mBind = ButterKnife.bind(this);
        context = this;

        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    public void initView() {
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is missing; that null then goes into the title
        // text and into the adapter as the package id.
        String title = intent.getStringExtra("PARAS_TITLE");
        mPackageId = intent.getStringExtra("PARAS_PackageId");
        tvTitle.setText(title);
        tvTitle.setSelected(true);
        defaultView = findViewById(R.id.layout_default);

        // The null check keeps the adapter and tab wiring from being created a second time if
        // initView runs again.
        if (mClassDetailFragmentAdapter == null) {
            mClassDetailFragmentAdapter = new ClassDetailFragmentAdapter(getSupportFragmentManager(), mPackageId);
            vp_playlist.setAdapter(mClassDetailFragmentAdapter);
            //缓存全部fragment
            vp_playlist.setOffscreenPageLimit(mClassDetailFragmentAdapter.getCount());
            vp_playlist.setCurrentItem(0);//显示第一页

            // Linking the tabs after the adapter is set lets the TabLayout build its tabs from the
            // adapter's pages.
            tab_playlist_layout.setupWithViewPager(vp_playlist);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the check on every resume re-evaluates connectivity whenever the user returns to
        // the screen, not only on first creation.
        refresh();
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        if (!TGCommonUtils.isNetworkConnected(this)) {//没有网络显示默认界面
            showDefaultLayout();
        } else {
            hideDefaultLayout();
        }
    }

    /**
     * 显示默认布局
     */
    private void showDefaultLayout() {
        // Fills the default layout with the no-network texts and makes its message and retry
        // button visible.
        defaultView.setVisibility(View.VISIBLE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    /**
     * 隐藏默认布局
     */
    private void hideDefaultLayout() {
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_back, R.id.btn_default})
    public void onClick(View view) {
        // btn_default acts as a retry: it reruns the same network check that runs on resume.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_default:
                refresh();
                break;
        }
    }

    /**
     * 销毁资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears every bound view field, so nothing may touch those fields afterwards.
        mBind.unbind();
        mClassDetailFragmentAdapter = null;
    }
}
