/*
 * Shows one exam question picked from search results, choosing the question fragment by the
 * question's subject type. onCreate inflates the layout, binds views, styles the status bar and
 * then calls initView. initView reads the serialized question from the launching intent, puts it
 * in the fragment's argument bundle and adds the fragment to the frame under a tag. That tag is
 * kept in mTag so onBackPressed can find the same fragment again and, if its collection flag was
 * set, post a "refresh_search" event on the default EventBus.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.base.BaseQuestionFragmnet;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.fragment.questionFragments.IndefiniteFragment;
import com.ixrebex.androidapp.fragment.questionFragments.MultiselectFragment;
import com.ixrebex.androidapp.fragment.questionFragments.SingleFragment;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import org.greenrobot.eventbus.EventBus;

public class SearchDetailActivity extends BaseActivity {
    @BindView(R.id.fl_search_detail)
    FrameLayout fl_search_detail;
    /**
     * Holds the unbinder returned by ButterKnife.bind so onDestroy can release the view bindings.
     */
    private Unbinder mBind;
    private Context mContext;
    /**
     * Tag of the fragment added by initView: "2" for type 2, "16" for type 16 and "1" for every
     * other type; onBackPressed uses it to find that fragment.
     */
    private String mTag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        mBind = ButterKnife.bind(this);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);//设置状态栏黑字
        initView();
    }

    private void initView() {
        // The launching intent must carry the question under the "question" key, because its
        // subject type is read directly from the result below.
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question = (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX) getIntent().getSerializableExtra("question");
        SingleFragment singleFragment;
        IndefiniteFragment indefiniteFragment;
        MultiselectFragment multiselectFragment;
        //获得一个管理器
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mTag = "";
        // Type 2 gets the multi-select fragment and type 16 the indefinite fragment; for example,
        // a question with sbjType 5 falls to the default branch and gets tag "1" and a
        // SingleFragment.
        switch (question.getSbjType()) {
            case 2:
                mTag = "" + 2;
                multiselectFragment = MultiselectFragment.newInstance();
                Bundle multiselectBundle = new Bundle();
                // Each branch passes the same question object under the "question" key, so the
                // fragment reads it from its arguments.
                multiselectBundle.putSerializable("question", question);
                multiselectFragment.setArguments(multiselectBundle);
                // The fragment is committed with its tag so that findFragmentByTag in
                // onBackPressed can find it; each initView call adds exactly one fragment.
                transaction.add(R.id.fl_search_detail, multiselectFragment, mTag).commit();
                break;
            case 16:
                mTag = "" + 16;
                indefiniteFragment = IndefiniteFragment.newInstance();
                Bundle indefiniteBundle = new Bundle();
                indefiniteBundle.putSerializable("question", question);
                indefiniteFragment.setArguments(indefiniteBundle);
                transaction.add(R.id.fl_search_detail, indefiniteFragment, mTag).commit();
                break;
            default:
                // any other type is shown as a single-choice question
                mTag = "" + 1;
                singleFragment = SingleFragment.newInstance();
                Bundle singleBundle = new Bundle();
                singleBundle.putSerializable("question", question);
                singleFragment.setArguments(singleBundle);
                transaction.add(R.id.fl_search_detail, singleFragment, mTag).commit();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings after the superclass teardown.
        mBind.unbind();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Looks up the fragment added in initView by mTag; the result is null if no fragment
        // carries that tag.
        BaseQuestionFragmnet fragment = (BaseQuestionFragmnet) getSupportFragmentManager().findFragmentByTag(mTag);
        // The refresh event is posted only when the fragment exists and its isCollectionClicked
        // flag is set, so leaving without touching the collection triggers no reload.
        if (fragment != null && fragment.isCollectionClicked){
            EventBus.getDefault().post("refresh_search");
        }
    }
}
