/*
 * Mock exam answering screen. It loads a paper's questions by id, pages through them in a
 * ViewPager, shows an answer-sheet grid, keeps a running time label and submits the answers.
 * Answer state lives in the QuestionsManager singleton, which this screen starts, fills with the
 * paper's locally saved answers, reads on submit and clears after a successful submission. The
 * presenter callbacks showMockQuestionsData and showMockQuestionResult drive the flow, and
 * EventBus delivers page-turn requests to onChangePager.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.questionadapter.DatikaAdapter;
import com.ixrebex.androidapp.adapter.questionadapter.MockQuestionsPagerAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.contract.TGMockQuestionsContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.event.ChangePagerEvent;
import com.ixrebex.androidapp.presenter.TGMockQuestionsPresenter;
import com.ixrebex.androidapp.utils.QuestionsManager;
import com.ixrebex.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 模拟考做题页：答案按试卷存在本地，交卷后看模考报告
 */
public class MockExamsQuestionsActivity extends BaseActivity implements TGMockQuestionsContract.IMockQuestionsView {
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_mock_desdatika_back)
    ImageView btn_mock_desdatika_back;
    @BindView(R.id.tv_mock_datika_title)
    TextView tv_mock_datika_title;
    @BindView(R.id.tv_mock_total_time)
    TextView tv_mock_total_time;
    @BindView(R.id.tv_mock_datika_des)
    TextView tv_mock_datika_des;
    @BindView(R.id.tv_mock_tijiao)
    TextView tv_mock_tijiao;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.bottom_line)
    View mBottomLine;
    @BindView(R.id.vp_mockQuestions_content)
    ViewPager vp_mockQuestions_content;
    @BindView(R.id.layout_datika)
    RelativeLayout layoutDatika;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rlc_mock_datika)
    RecyclerView rlc_mock_datika;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.kaoshi_title)
    RelativeLayout kaoshi_title;
    @BindView(R.id.iv_datika)
    ImageView iv_datika;
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.iv_tuya)
    ImageView iv_tuya;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_question_mask)
    ImageView iv_question_mask;
    @BindView(R.id.ll_mokao_top)
    RelativeLayout ll_mokao_top;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    //报告页按类名打开
    private static final String REPORT_ACTIVITY = "com.ixrebex.androidapp.activity.TestReportActivity";

    private Context mContext;
    private Unbinder mBind;
    private TGCustomProgress mProgress;
    private LoadingStatePage mLoadingStatePage;
    private TGMockQuestionsPresenter mPresenter;
    private MockQuestionsPagerAdapter mAdapter;
    private DatikaAdapter mDatikaAdapter;
    /**
     * Subscription for the one-second time label. It is kept so it can be cancelled on reload and
     * in onDestroy.
     */
    private Subscription mClock;
    private int mPaperId;
    /**
     * Flat list of every question in the paper, in container order. It is only cleared and
     * refilled, never reassigned, so the list object that initView hands to DatikaAdapter always
     * holds the current questions.
     */
    private List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> mQuestions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_exams_questions);
        mContext = this;
        mBind = ButterKnife.bind(this);
        initView();
        refreshData();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void initView() {
        // A missing paper id defaults to 0, which is still sent to the presenter unchanged.
        mPaperId = getIntent().getIntExtra("MOCK_EXAMS_PAGERID", 0);
        mTvTitle.setText("模拟考试");
        tv_mock_datika_title.setText("答题卡");
        mProgress = new TGCustomProgress(mContext);
        mPresenter = new TGMockQuestionsPresenter(this);
        // The loading page's retry runs refreshData again, and its login action hands off to
        // TGConfig.exitToLogin.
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
        fl_content.addView(mLoadingStatePage);
        vp_mockQuestions_content.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTvCurrentNum.setText(String.valueOf(position + 1));
            }
        });
        //答题卡：已答的高亮，点击跳到该题
        rlc_mock_datika.setLayoutManager(new GridLayoutManager(mContext, 5));
        mDatikaAdapter = new DatikaAdapter(mContext, mQuestions, vp_mockQuestions_content, layoutDatika);
        rlc_mock_datika.setAdapter(mDatikaAdapter);
    }

    @Override
    protected void refreshData() {
        // The request is made only when show() returns true.
        if (mLoadingStatePage.show()) {
            mPresenter.getMockQuestionsData(mPaperId);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_datika_back:
                //答案已存在本地，下次继续考试
                if (layoutDatika.getVisibility() == View.VISIBLE) {
                    layoutDatika.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.btn_mock_desdatika_back:
                layoutDatika.setVisibility(View.GONE);
                break;
            case R.id.iv_datika:
                // Answered questions are counted afresh each time the sheet opens, e.g. 3 of 20
                // answered gives "已答 3 题，共 20 题". The grid is then refreshed so its highlights
                // match.
                int answered = 0;
                for (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question : mQuestions) {
                    if (QuestionsManager.getSingleton().isAnswered(question)) answered++;
                }
                tv_mock_datika_des.setText("已答 " + answered + " 题，共 " + mQuestions.size() + " 题");
                mDatikaAdapter.notifyDataSetChanged();
                layoutDatika.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_more:
                // Guards against clicks before questions load. getCurrentItem indexes mQuestions
                // directly, which works because the pager adapter is built from the same list.
                if (mQuestions.isEmpty()) return;
                int sbjId = mQuestions.get(vp_mockQuestions_content.getCurrentItem()).getSbjId();
                mPresenter.addMockCollection(String.valueOf(mPaperId), String.valueOf(sbjId));
                break;
            case R.id.tv_mock_tijiao:
                submit();
                break;
        }
    }

    //交卷：一题未答不交
    private void submit() {
        // Answers from every question are gathered. The flag any is OR-ed across all questions, so
        // one answered question out of 50 is enough to submit.
        List<UserAnswer.LstTExamSubjectsBean> answers = new ArrayList<>();
        boolean any = false;
        for (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question : mQuestions) {
            answers.addAll(QuestionsManager.getSingleton().getAnswers(question));
            any |= QuestionsManager.getSingleton().isAnswered(question);
        }
        if (!any) {
            ToastUtil.showShortToastCenter(mContext, "您还没有答题哦");
            return;
        }
        mPresenter.sendMockQuestionResult(mPaperId, "1", "", "", QuestionsManager.getSingleton().getTime(), answers);
    }

    //选完单选题翻到下一题
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePager(ChangePagerEvent event) {
        // Moves forward only when the event asks for it and a next page exists. On the last of 10
        // questions, next is 10 and the pager stays where it is.
        int next = vp_mockQuestions_content.getCurrentItem() + 1;
        if (event.isChange() && next < mQuestions.size()) {
            vp_mockQuestions_content.setCurrentItem(next);
        }
    }

    @Override
    public void showProgress() {
        // Skipped while finishing, so a late callback does not show a dialog over a closing
        // activity.
        if (!isFinishing()) mProgress.show(mContext, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showError() {
        hideProgress();
        ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
    }

    @Override
    public void showExit(String info) {
        mLoadingStatePage.showExitLoginLayout(info);
    }

    @Override
    public void showAddCollect() {
        ToastUtil.showShortToastCenter(mContext, "收藏成功");
    }

    @Override
    public void showMockQuestionsData(TiKuKaoShiBean data) {
        // Questions from all non-null containers are joined in order; containers with a null
        // question list are skipped.
        mQuestions.clear();
        if (data.getListContainer() != null) {
            for (TiKuKaoShiBean.ListContainerBean container : data.getListContainer()) {
                if (container.getLstTExamSubjects() != null) mQuestions.addAll(container.getLstTExamSubjects());
            }
        }
        // With nothing to answer, the blank state is shown and the timer, answer restore and
        // adapter setup are skipped.
        if (mQuestions.isEmpty()) {
            mLoadingStatePage.showBlankLayout("暂无题目");
            return;
        }
        mLoadingStatePage.showSuccessLayout();
        //继续考试：放回本地保存的答案
        QuestionsManager.getSingleton().start();
        QuestionsManager.getSingleton().getAllMockExamAnswers(String.valueOf(mPaperId));
        // A reload replaces the adapter, so the old one is unregistered from EventBus first and
        // stops reacting to events.
        if (mAdapter != null) mAdapter.unRegisterEventBus();
        mAdapter = new MockQuestionsPagerAdapter(mContext, mQuestions, R.layout.kaoshiquestion);
        mAdapter.setPagerId(String.valueOf(mPaperId));
        vp_mockQuestions_content.setAdapter(mAdapter);
        mTvCurrentNum.setText("1");
        mTvTotalNum.setText("/" + mQuestions.size());
        mDatikaAdapter.notifyDataSetChanged();
        ll_content.setVisibility(View.VISIBLE);
        //计时
        if (mClock != null) mClock.unsubscribe();
        // Ticks start immediately and then come every second on the main thread. Each tick only
        // reads QuestionsManager's time, so this label displays the elapsed time but does not
        // count it. Example: 125 seconds formats as 02:05, and 6000 seconds as 100:00 because
        // minutes are not capped.
        mClock = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        int time = QuestionsManager.getSingleton().getTime();
                        tv_total_time.setText(String.format(Locale.CHINA, "%02d:%02d", time / 60, time % 60));
                    }
                });
    }

    @Override
    public void showMockQuestionResult(String reportId) {
        //交卷成功：删除本地答案，看模考报告
        QuestionsManager.getSingleton().deleteAllAnswerData(mPaperId);
        // The report screen is resolved from the REPORT_ACTIVITY class name, so that string must
        // match the report activity's fully qualified name or startActivity fails. This screen
        // finishes afterwards, so Back from the report does not return to the paper.
        Intent intent = new Intent().setClassName(mContext, REPORT_ACTIVITY);
        intent.putExtra("reportID", reportId);
        intent.putExtra("tag", "MOCK_REPORT");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routing the system Back through the same branch as the back arrow closes an open answer
        // sheet before leaving.
        onClick(mBtnBack);
    }

    @Override
    protected void onDestroy() {
        // The timer, the adapter's EventBus registration and the subscription from
        // getSubFanYeScribe are released before super.onDestroy and view unbinding, so none of
        // them keeps running against a destroyed screen.
        if (mClock != null) mClock.unsubscribe();
        if (mAdapter != null) {
            mAdapter.unRegisterEventBus();
            if (mAdapter.getSubFanYeScribe() != null) mAdapter.getSubFanYeScribe().unsubscribe();
        }
        super.onDestroy();
        mBind.unbind();
    }
}
