/*
 * Reuses the wrong-question directory screen for favourites: it swaps in a collection presenter
 * for loading, replaces the title, and sends a tapped chapter to CollectionExerciseActivity
 * instead of the redo screen. Loaded data goes through the parent's showErrorProblemData, so list
 * building and state switching are shared.
 */
package com.ixrebex.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.ItemData;
import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.contract.TGCollectionContract;
import com.ixrebex.androidapp.presenter.TGCollectionPresenter;

/**
 * 我的收藏：收藏目录（同错题目录），点章节看收藏的题
 */
public class MyCollectionActivity extends MyErrorProblemActivity implements TGCollectionContract.ICollectionView {
    private TGCollectionPresenter mCollectionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so it already exists when the parent's onResume calls this
        // class's refreshData.
        mCollectionPresenter = new TGCollectionPresenter(this);
        // The parent sets its own title during this call; the next line replaces it, so it must
        // stay below.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("我的收藏");
    }

    @Override
    protected void refreshData() {
        if (mLoadingStatePage.show()) {
            mCollectionPresenter.getCollectionData();
        }
    }

    @Override
    protected void openChapter(ItemData item) {
        Intent intent = new Intent(this, CollectionExerciseActivity.class);
        intent.putExtra("cid", String.valueOf(item.getId()));
        intent.putExtra("title", item.getName());
        startActivity(intent);
    }

    @Override
    public void showCollectionData(ThreeBean data) {
        // Shares the parent's list building, so an empty result shows the parent's blank message.
        showErrorProblemData(data);
    }
}
