/*
 * Shows wrong-answer questions in a pager. The errorprone tag renders the TiKuKaoShiBean passed in
 * the intent with no request, while any other tag loads questions by cid through the presenter,
 * which reports back through the view methods below. Answers live in the QuestionsManager
 * singleton, which is started whenever a non-empty list is shown. commit reads the answers back by
 * question id and sends only the non-empty ones; the collect action works on the current page.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.wongexerciseadapter.WrongExerciseAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.contract.TGTiKuWrongExerciseContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGTiKuWrongExerxisePresenter;
import com.ixrebex.androidapp.utils.QuestionsManager;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题练习：每日易错题（errorprone，题目由上页带来）、我的错题（cuiti，按章节取题，重做后提交）
 * 每答一题即判对错并显示解析
 */
public class WrongExerciseActivity extends BaseActivity implements TGTiKuWrongExerciseContract.ITiWrongExerciseView {
    private Context mContext;
    private String mTag;
    private String mCid;
    private TGTiKuWrongExerxisePresenter mPresenter;
    private TGCustomProgress mProgress;
    private LoadingStatePage mLoadingStatePage;
    private WrongExerciseAdapter mAdapter;
    /**
     * Final, so the list given to the adapter is the same object that is cleared and refilled.
     */
    private final List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> mQuestions = new ArrayList<>();
    ViewPager vp_wrong;
    TextView tv_current_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_exercise);
        mContext = this;
        Intent intent = getIntent();
        mTag = intent.getStringExtra("tag");
        mCid = intent.getStringExtra("cid");
        ((TextView) findViewById(R.id.tv_title)).setText("errorprone".equals(mTag) ? "每日易错题" : "错题练习");
        vp_wrong = findViewById(R.id.vp_wrong);
        tv_current_num = findViewById(R.id.tv_current_num);
        // Only cuiti sessions can submit redone answers, so the commit button is hidden for every
        // other tag.
        findViewById(R.id.tv_commit).setVisibility("cuiti".equals(mTag) ? View.VISIBLE : View.GONE);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_back:
                        finish();
                        break;
                    case R.id.tv_collect:
                        // With no questions loaded there is no current page to collect, so the tap
                        // is ignored.
                        if (!mQuestions.isEmpty())
                            mPresenter.addCollect(String.valueOf(mQuestions.get(vp_wrong.getCurrentItem()).getSbjId()));
                        break;
                    case R.id.tv_commit:
                        commit();
                        break;
                }
            }
        };
        // The single shared listener tells the three buttons apart by view id.
        for (int id : new int[]{R.id.btn_back, R.id.tv_collect, R.id.tv_commit}) findViewById(id).setOnClickListener(click);
        vp_wrong.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, position 2 of 10 questions shows "3/10".
                tv_current_num.setText((position + 1) + "/" + mQuestions.size());
            }
        });
        mProgress = new TGCustomProgress(mContext);
        mPresenter = new TGTiKuWrongExerxisePresenter(this);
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
        // errorprone shows the success layout first and then renders the bean from the intent; a
        // null or empty bean ends on the blank view.
        if ("errorprone".equals(mTag)) {
            mLoadingStatePage.showSuccessLayout();
            showWrongExerciseData((TiKuKaoShiBean) intent.getSerializableExtra("errorprone_date"));
        } else {
            refreshData();
        }
    }

    @Override
    protected void refreshData() {
        if (mLoadingStatePage.show()) {
            // Requests the chapter given by cid, with the second argument fixed at 1, only when
            // the loading page allows it.
            mPresenter.getWrongExerciseData(mCid, 1);
        }
    }

    //提交重做过的题（材料题交小题）
    private void commit() {
        List<UserAnswer.LstTExamSubjectsBean> answers = new ArrayList<>();
        for (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question : mQuestions) {
            List<Integer> ids = new ArrayList<>();
            // A type 16 question with a sub-list contributes its sub-question ids; for example,
            // one with 3 sub-questions is looked up as 3 ids. Every other question contributes its
            // own id.
            if (question.getSbjType() == 16 && question.getLstTExamSubjects() != null) {
                for (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX.LstTExamSubjectsBean sub : question.getLstTExamSubjects()) ids.add(sub.getSbjId());
            } else {
                ids.add(question.getSbjId());
            }
            for (int id : ids) {
                UserAnswer.LstTExamSubjectsBean answer = QuestionsManager.getSingleton().getAnswer(id);
                // Replies that are null or empty are left out, so only answered questions are
                // submitted.
                if (!TextUtils.isEmpty(answer.getReplyAnswer())) answers.add(answer);
            }
        }
        if (answers.isEmpty()) {
            ToastUtil.showShortToastCenter(mContext, "您还没有答题哦");
            return;
        }
        mPresenter.updateSpecialReportWrExc(answers);
    }

    @Override
    public void showProgress() {
        if (!isFinishing()) mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showWrongExerciseData(TiKuKaoShiBean tiKuKaoShiBean) {
        mQuestions.clear();
        // A null bean or a null container list leaves mQuestions empty, which leads to the blank
        // view.
        if (tiKuKaoShiBean != null && tiKuKaoShiBean.getListContainer() != null) {
            for (TiKuKaoShiBean.ListContainerBean container : tiKuKaoShiBean.getListContainer()) {
                if (container.getLstTExamSubjects() != null) mQuestions.addAll(container.getLstTExamSubjects());
            }
        }
        if (mQuestions.isEmpty()) {
            showBlankView();
            return;
        }
        mLoadingStatePage.showSuccessLayout();
        // Starts the shared answer state before the adapter is created.
        QuestionsManager.getSingleton().start();
        mAdapter = new WrongExerciseAdapter(mContext, mQuestions);
        mAdapter.setTag(mTag);
        vp_wrong.setAdapter(mAdapter);
        // The new adapter opens on the first page, so the counter starts at 1.
        tv_current_num.setText("1/" + mQuestions.size());
    }

    @Override
    public void showExitLogin(String msg) {
        mLoadingStatePage.showExitLoginLayout(msg);
    }

    @Override
    public void showBlankView() {
        mLoadingStatePage.showBlankLayout("暂无错题");
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.showShortToastCenter(mContext, msg);
    }

    @Override
    public void showAddCollect() {
        ToastUtil.showShortToastCenter(mContext, "收藏成功");
    }

    @Override
    public void showCommitSuccess() {
        ToastUtil.showShortToastCenter(mContext, "提交成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog before the activity is torn down.
        mProgress.hide();
        super.onDestroy();
    }
}
