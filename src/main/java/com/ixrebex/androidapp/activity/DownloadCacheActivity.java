/*
 * Menu screen for cached downloads. The back entry closes it, and the two list entries start
 * ClassCacheActivity or HandoutCacheActivity; nothing is passed to either screen.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;

public class DownloadCacheActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_cache);
        // Binding must follow setContentView so that tvTitle and the click targets exist.
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        tvTitle.setText("缓存下载");
    }

    /**
     * The back button has no field; ButterKnife only attaches this click handler to it.
     */
    @OnClick({R.id.btn_back, R.id.item_class_cache, R.id.item_handouts_cache})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.item_class_cache:// 课程下载
                intent = new Intent(mContext, ClassCacheActivity.class);
                startActivity(intent);
                break;
            case R.id.item_handouts_cache:// 讲义下载
                intent = new Intent(mContext, HandoutCacheActivity.class);
                startActivity(intent);
                break;
        }
    }
}
