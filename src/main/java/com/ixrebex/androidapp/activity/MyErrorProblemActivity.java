/*
 * Shows the user's wrong-question directory as a tree list and opens a chapter's redo screen on
 * tap, reloading each time the screen resumes. onCreate builds the dialog, presenter,
 * loading-state page and a TreeRecylerViewAdapter over mList but loads nothing; the first load
 * comes from onResume. The presenter fills mList through showErrorProblemData, which runs the data
 * through ThreeListManager and picks the blank or success layout. MyCollectionActivity overrides
 * refreshData and openChapter and calls showErrorProblemData to reuse this screen for favourites.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.ItemData;
import com.ixrebex.androidapp.been.ThreeBean;
import com.ixrebex.androidapp.contract.TGErrorProblemContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGErrorProblemPresenter;
import com.ixrebex.androidapp.threerecyclerview.TreeRecylerViewAdapter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.ThreeListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的错题：错题目录，点章节做该章节的错题
 */
public class MyErrorProblemActivity extends BaseActivity implements TGErrorProblemContract.IErrorProblemView {
    private Context mContext;
    private TGErrorProblemPresenter mPresenter;
    private TGCustomProgress mProgress;
    /**
     * Protected so a subclass's refreshData can check show() on this same page.
     */
    protected LoadingStatePage mLoadingStatePage;
    /**
     * Final and handed to the adapter, so every update must clear and refill it in place.
     */
    private final List<ItemData> mList = new ArrayList<>();
    TreeRecylerViewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_error_problem);
        mContext = this;
        ((TextView) findViewById(R.id.tv_title)).setText("我的错题");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProgress = new TGCustomProgress(mContext);
        mPresenter = new TGErrorProblemPresenter(this);
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                TGConfig.exitToLogin(mContext, null, 0);
            }
        };
        ((FrameLayout) findViewById(R.id.fl_content)).addView(mLoadingStatePage);
        RecyclerView rlv = findViewById(R.id.rlv_tree);
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        // The override forwards taps to the activity's openChapter, so a subclass override of that
        // method changes where chapters open.
        mAdapter = new TreeRecylerViewAdapter(mContext, mList) {
            @Override
            protected void openChapter(ItemData item) {
                MyErrorProblemActivity.this.openChapter(item);
            }
        };
        rlv.setAdapter(mAdapter);
    }

    //章节的错题重做
    protected void openChapter(ItemData item) {
        Intent intent = new Intent(mContext, WrongExerciseActivity.class);
        // Opens WrongExerciseActivity with tag "cuiti" and the chapter id converted to a string.
        intent.putExtra("tag", "cuiti");
        intent.putExtra("cid", String.valueOf(item.getId()));
        startActivity(intent);
    }

    //重做后回来刷新目录
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well as the reload
        // after returning from a chapter.
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Loads only when show() returns true.
        if (mLoadingStatePage.show()) {
            mPresenter.getErrorProblemData();
        }
    }

    @Override
    public void showProgress() {
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showExit(String info) {
        mLoadingStatePage.showExitLoginLayout(info);
    }

    @Override
    public void showErrorProblemData(ThreeBean data) {
        mList.clear();
        mList.addAll(ThreeListManager.getSingleton().changeData(data.getInfo()));
        mAdapter.notifyDataSetChanged();
        // The adapter is notified first, so it is up to date even when the blank layout covers it.
        if (mList.isEmpty()) {
            mLoadingStatePage.showBlankLayout("暂无错题");
        } else {
            mLoadingStatePage.showSuccessLayout();
        }
    }

    @Override
    public void showErrorInfo() {
        ToastUtil.showShortToastCenter(mContext, "亲，请检查网络");
    }

    @Override
    protected void onDestroy() {
        // Hides the dialog before the activity is torn down so it is not left on a destroyed
        // window.
        mProgress.hide();
        super.onDestroy();
    }
}
