/*
 * Shows the saved (collected) questions of one chapter in a pager. The chapter title and the id
 * "cid" come from the launching intent, and TGCollectionModel fetches the questions for that id.
 * On an accepted reply the list goes to CollectionPagerAdapter and its size is shown as the
 * question count.
 */
package com.ixrebex.androidapp.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.collectionadapters.CollectionPagerAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGCollectionModel;

/**
 * 收藏的题：某章节收藏的题目及解析
 */
public class CollectionExerciseActivity extends BaseActivity {
    ViewPager vp_wrong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_exercise);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This screen reuses the wrong-exercise layout, so that layout's collect and commit
        // buttons are hidden here.
        findViewById(R.id.tv_collect).setVisibility(View.GONE);
        findViewById(R.id.tv_commit).setVisibility(View.GONE);
        vp_wrong = findViewById(R.id.vp_wrong);
        // The view is declared final so the anonymous callback below can reach it after onCreate
        // has returned.
        final TextView tv_current_num = findViewById(R.id.tv_current_num);
        new TGCollectionModel().getShoucangData(getIntent().getStringExtra("cid"), new TGOnHttpCallBack<TiKuJiXiBean>() {
            @Override
            public void onSuccessful(TiKuJiXiBean bean) {
                // Any message code other than "001" shows the server's message and leaves the
                // pager without an adapter.
                if (!"001".equals(bean.getMsgCode())) {
                    ToastUtil.showShortToastCenter(CollectionExerciseActivity.this, bean.getMsgContent());
                    return;
                }
                vp_wrong.setAdapter(new CollectionPagerAdapter(CollectionExerciseActivity.this, bean.getListContainer()));
                // For a list of 12 items this reads "共 12 题".
                tv_current_num.setText("共 " + bean.getListContainer().size() + " 题");
            }

            @Override
            public void onFaild(String message) {
                ToastUtil.showShortToastCenter(CollectionExerciseActivity.this, "亲，请检查网络");
            }
        });
    }
}
