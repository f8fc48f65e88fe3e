/*
 * Hosts the public class list from its layout, adding only a title bar, a closable data-collection
 * banner and back handling. ButterKnife binds the views after setContentView, and the binding is
 * released in onDestroy. onClick handles the back button, a link to MyClassListActivity and the
 * banner, which opens InformationCollectionActivity and then hides itself. When the screen was
 * opened with the JPUSH_TAG extra, back starts MainActivity before finishing.
 */
package com.ixrebex.androidapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 公开课列表（从广告或推送进入）：布局中的 OpenClassFragment 完成列表、预约和进入直播
 */
public class OpenClassListActivity extends BaseActivity {
    @BindView(R.id.btn_back) ImageView btnBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.live_collect_data) ImageView liveCollectData;
    @BindView(R.id.live_collect_close) ImageView liveCollectClose;
    @BindView(R.id.live_collect_data_rl) RelativeLayout liveCollectDataRl;
    @BindView(R.id.fl_content) FrameLayout fl_content;
    private Unbinder unbinder;
    //从推送进入
    private boolean mJpushTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_class_list);
        StatusBarCompat.StatusBarLightMode(this);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        // Read once here so onBackPressed can use the flag without reading the intent again.
        mJpushTag = getIntent().getBooleanExtra("JPUSH_TAG", false);
        // Must follow setContentView, because the bound views are looked up in the content just
        // set; tvTitle can be used only after this call.
        unbinder = ButterKnife.bind(this);
        tvTitle.setText("公开课");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.item_myclass:
                //我的课程列表
                startActivity(new Intent(this, MyClassListActivity.class));
                break;
            case R.id.live_collect_data:
                startActivity(new Intent(this, InformationCollectionActivity.class));
                // Hides the banner as the form opens; the close icon below hides it without
                // opening anything.
                liveCollectDataRl.setVisibility(View.GONE);
                break;
            case R.id.live_collect_close:
                liveCollectDataRl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        //从推送打开时返回首页
        if (mJpushTag) {
            readyGo(MainActivity.class);
        }
        finish();
    }
}
