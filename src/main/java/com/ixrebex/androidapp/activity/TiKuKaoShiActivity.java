/*
 * Runs one question-practice session. The intent's tag and operateStatus choose which presenter
 * request loads the questions, and the presenter reports back through the view methods below.
 * showList flattens every container's questions into mQuestions, clearing and refilling that same
 * list object, which was handed to both the pager adapter and the answer-sheet adapter. The
 * QuestionsManager singleton holds answers and elapsed time: showList calls start() on it, a
 * one-second interval repaints the clock from it, and submit and sendAnswers read answers and time
 * back from it. A created report opens the report screen and finishes this one.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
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
import com.ixrebex.androidapp.adapter.questionadapter.KaoShiViewPagerAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.contract.TGTiKuKaoShiContract;
import com.ixrebex.androidapp.customView.CustomDialog;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.event.ChangePagerEvent;
import com.ixrebex.androidapp.presenter.TGTiKuKaoShiPresenter;
import com.ixrebex.androidapp.utils.QuestionsManager;
import com.ixrebex.androidapp.utils.TGConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 做题页：专项练习（special）、智能刷题（intelligenBrush）、历年真题（moni_linian）
 */
public class TiKuKaoShiActivity extends BaseActivity implements TGTiKuKaoShiContract.ITiKuKaoShiView {
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.bottom_line)
    View mBottomLine;
    @BindView(R.id.vp_tikukaoshi_content)
    ViewPager mVpTikukaoshiContent;
    /**
     * Answer-sheet overlay; while it is visible, the back button and system back close it instead
     * of leaving the page.
     */
    @BindView(R.id.layout_datika)
    RelativeLayout layoutDatika;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rlc_datika)
    RecyclerView rlc_datika;
    @BindView(R.id.tv_datika_des)
    TextView tv_datika_des;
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
    @BindView(R.id.ll_top)
    RelativeLayout ll_top;
    @BindView(R.id.iv_question_mask)
    ImageView iv_question_mask;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;


    private Context mContext;
    private Unbinder mBind;
    private TGCustomProgress mProgress;
    private LoadingStatePage mLoadingStatePage;
    private TGTiKuKaoShiPresenter mPresenter;
    private KaoShiViewPagerAdapter mAdapter;
    private DatikaAdapter mDatikaAdapter;
    /**
     * Clock tick subscription; it is unsubscribed before a reload starts a new one, and in
     * onDestroy, so that no interval keeps emitting.
     */
    private Subscription mClock;
    /**
     * Expected to be special, intelligenBrush or moni_linian; it picks the load request, whether
     * exit asks for confirmation, and which report call sendAnswers makes.
     */
    private String mTag;
    private String mTitle;
    private int mPaperId;
    /**
     * A value of 1 makes refreshData request the continue variant; any other value, including the
     * default 0, loads a fresh paper.
     */
    private int mOperateStatus;
    private int mExamId;
    private int mChapterId;
    /**
     * One entry per top-level question, so a material question is one entry even though it has
     * sub-questions.
     */
    private List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> mQuestions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tikukaoshi);
        mContext = this;
        // Views must be bound before initView, which reads and configures them.
        mBind = ButterKnife.bind(this);
        initView();
        // This must run after initView, because refreshData uses mLoadingStatePage and mPresenter,
        // which are created there.
        refreshData();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void initView() {
        Intent intent = getIntent();
        mTag = intent.getStringExtra("tag");
        mTitle = intent.getStringExtra("title");
        mPaperId = intent.getIntExtra("PaperID", 0);
        mOperateStatus = intent.getIntExtra("operateStatus", 0);
        mExamId = intent.getIntExtra("key_examid", 0);
        mChapterId = intent.getIntExtra("chapterId", 0);
        // For intelligenBrush a fixed title replaces whatever title the intent carried.
        if ("intelligenBrush".equals(mTag)) {
            mTitle = "智能刷题";
        }
        // A null or empty title falls back to the default label.
        mTvTitle.setText(TextUtils.isEmpty(mTitle) ? "练习" : mTitle);
        // Copies the text that was already resolved, so both title views always match.
        tv_special_titile.setText(mTvTitle.getText());
        mProgress = new TGCustomProgress(mContext);
        mPresenter = new TGTiKuKaoShiPresenter(this);
        // The retry action on the loading page re-runs refreshData; the login action leaves for
        // the login screen.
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

        mVpTikukaoshiContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions start at zero, so position 0 shows "1" next to the "/total"
                // label.
                mTvCurrentNum.setText(String.valueOf(position + 1));
            }
        });
        //答题卡：每题一个序号，已答的高亮，点击跳到该题
        rlc_datika.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Shares mQuestions with the pager adapter; it is notified after each load and each time
        // the sheet opens, so its highlights stay current.
        mDatikaAdapter = new DatikaAdapter(mContext, mQuestions, mVpTikukaoshiContent, layoutDatika);
        rlc_datika.setAdapter(mDatikaAdapter);
    }

    @Override
    protected void refreshData() {
        // When show() returns false, no request is sent.
        if (!mLoadingStatePage.show()) {
            return;
        }
        // A tag that matches none of the three branches sends no request.
        if ("special".equals(mTag)) {
            if (mOperateStatus == 1) {
                mPresenter.getContinueSpecialData(mExamId, mChapterId);
            } else {
                mPresenter.getSpecialData(mExamId, mChapterId);
            }
        } else if ("intelligenBrush".equals(mTag)) {
            mPresenter.getBrushProblem();
        } else if ("moni_linian".equals(mTag)) {
            if (mOperateStatus == 1) {
                mPresenter.getContinueData(mPaperId);
            } else {
                mPresenter.getTiKuKaoShiData(mPaperId);
            }
        }
    }

    //全部答案：材料题交小题的答案
    private List<UserAnswer.LstTExamSubjectsBean> getAnswers() {
        // Concatenates the answer lists question by question, keeping question order, so a
        // material question adds its sub-question answers in sequence.
        List<UserAnswer.LstTExamSubjectsBean> answers = new ArrayList<>();
        for (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question : mQuestions) {
            answers.addAll(QuestionsManager.getSingleton().getAnswers(question));
        }
        return answers;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_datika_back:
                if (layoutDatika.getVisibility() == View.VISIBLE) {
                    layoutDatika.setVisibility(View.GONE);
                } else {
                    exitPaper();
                }
                break;
            case R.id.iv_datika:
                // Counts whole questions, so a material question counts once here even though
                // getAnswers can return several answers for it.
                int answered = 0;
                for (TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question : mQuestions) {
                    if (QuestionsManager.getSingleton().isAnswered(question)) answered++;
                }
                tv_datika_des.setText("已答 " + answered + " 题，共 " + mQuestions.size() + " 题");
                // Refreshes the highlights before the sheet is toggled visible.
                mDatikaAdapter.notifyDataSetChanged();
                layoutDatika.setVisibility(layoutDatika.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_question_mask:
                iv_question_mask.setVisibility(View.GONE);
                break;
            case R.id.iv_more:
                // This guard lets onMoreItem index mQuestions by the current page without an empty
                // list.
                if (mQuestions.isEmpty()) return;
                PopupMenu menu = new PopupMenu(mContext, iv_more);
                // The item ids 1 and 2 are the values onMoreItem switches on.
                menu.getMenu().add(0, 1, 0, "收藏本题");
                menu.getMenu().add(0, 2, 1, "纠错");
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        onMoreItem(item.getItemId());
                        return true;
                    }
                });
                menu.show();
                break;
            case R.id.tv_tijiao:
                submit();
                break;
        }
    }

    //更多：1 收藏本题，2 纠错
    void onMoreItem(int itemId) {
        // The current pager position indexes mQuestions directly; the list is non-empty because
        // the menu only opens when the iv_more guard passes.
        TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX question = mQuestions.get(mVpTikukaoshiContent.getCurrentItem());
        if (itemId == 1) {
            // The collect result comes back through showAddCollect.
            mPresenter.addCollect(mPaperId, String.valueOf(question.getSbjId()));
        } else {
            // Any id other than 1 opens the correction screen for the current question.
            Intent intent = new Intent(mContext, CorrectActivity.class);
            intent.putExtra("SubjectID", String.valueOf(question.getSbjId()));
            intent.putExtra("SubjectType", String.valueOf(question.getSbjType()));
            startActivity(intent);
        }
    }

    //退出：专项练习关闭本次试卷
    private void exitPaper() {
        // Other tags, and a special session with no questions loaded, leave at once without a
        // dialog.
        if (!"special".equals(mTag) || mQuestions.isEmpty()) {
            finish();
            return;
        }
        new CustomDialog.Builder(mContext, 2).setBody("退出后本次练习不保存，确定退出吗？")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // After confirmation it asks the presenter to delete the chapter's paper;
                        // this method does not finish the activity itself.
                        mPresenter.delSpecialPaper(mChapterId);
                    }
                }).creatDialog().show();
    }

    //交卷：一题未答不交，有未答的先确认
    private void submit() {
        List<UserAnswer.LstTExamSubjectsBean> answers = getAnswers();
        int blank = 0;
        // Counts answers with a null or empty reply. For example, 12 answers with 4 empty gives
        // blank = 4.
        for (UserAnswer.LstTExamSubjectsBean answer : answers) {
            if (TextUtils.isEmpty(answer.getReplyAnswer())) blank++;
        }
        // No answers at all, or every answer empty, shows a toast and sends nothing.
        if (answers.isEmpty() || blank == answers.size()) {
            ToastUtil.showShortToastCenter(mContext, "您还没有答题哦");
            return;
        }
        // With no empty replies the answers are sent at once, without a dialog.
        if (blank == 0) {
            sendAnswers(answers);
            return;
        }
        // A final reference so the dialog listener can send the same list after confirmation.
        final List<UserAnswer.LstTExamSubjectsBean> list = answers;
        new CustomDialog.Builder(mContext, 2).setBody("还有 " + blank + " 题未答，确定交卷吗？")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        sendAnswers(list);
                    }
                }).creatDialog().show();
    }

    private void sendAnswers(List<UserAnswer.LstTExamSubjectsBean> answers) {
        // The same counter the clock shows as minutes and seconds.
        int time = QuestionsManager.getSingleton().getTime();
        if ("moni_linian".equals(mTag)) {
            // Timestamps the submission at the moment of sending, in year-month-day
            // hours:minutes:seconds form.
            String endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            // moni_linian passes the paper id twice, once as a string and once as an int, along
            // with the shown title.
            mPresenter.AddExamPaperReport(String.valueOf(mPaperId), mPaperId, mTvTitle.getText().toString(), endDate, time, answers);
        } else {
            // Every other tag, including special and intelligenBrush, uses the special-report call
            // with an empty first argument plus the chapter and exam ids.
            mPresenter.AddSpecialExamPaperReport("", mPaperId, mTvTitle.getText().toString(), time, answers, mChapterId, mExamId);
        }
    }

    //选完单选题翻到下一题
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePager(ChangePagerEvent event) {
        // Example: with 20 questions, on the last page the current item is 19, so next is 20,
        // which fails the bound and the page stays put.
        int next = mVpTikukaoshiContent.getCurrentItem() + 1;
        if (event.isChange() && next < mQuestions.size()) {
            mVpTikukaoshiContent.setCurrentItem(next);
        }
    }

    @Override
    public void showProgress() {
        // Skips showing the dialog while the activity is finishing.
        if (!isFinishing()) mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showList(TiKuKaoShiBean tiKuKaoShiBean) {
        hideProgress();
        // Cleared and refilled in place; containers with a null question list are skipped, and a
        // null container list yields an empty result.
        mQuestions.clear();
        if (tiKuKaoShiBean.getListContainer() != null) {
            for (TiKuKaoShiBean.ListContainerBean container : tiKuKaoShiBean.getListContainer()) {
                if (container.getLstTExamSubjects() != null) mQuestions.addAll(container.getLstTExamSubjects());
            }
        }
        if (mQuestions.isEmpty()) {
            showBlankView();
            return;
        }
        mLoadingStatePage.showSuccessLayout();
        // Starts the shared answer and time state before the new adapter is built.
        QuestionsManager.getSingleton().start();
        // Unregisters the previous adapter from EventBus before it is replaced, so a reload does
        // not leave two adapters subscribed.
        if (mAdapter != null) mAdapter.unRegisterEventBus();
        mAdapter = new KaoShiViewPagerAdapter(mContext, mQuestions, R.layout.kaoshiquestion);
        mVpTikukaoshiContent.setAdapter(mAdapter);
        // The new adapter starts on the first page, so the counter is reset to match.
        mTvCurrentNum.setText("1");
        mTvTotalNum.setText("/" + mQuestions.size());
        mDatikaAdapter.notifyDataSetChanged();
        ll_content.setVisibility(View.VISIBLE);
        //计时
        if (mClock != null) mClock.unsubscribe();
        // The initial delay of 0 paints the clock at once, then every second. For example, time
        // 125 gives 125 / 60 = 2 and 125 % 60 = 5, shown as "02:05".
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
    public void exitLogin(String msg) {
        hideProgress();
        mLoadingStatePage.showExitLoginLayout(msg);
    }

    @Override
    public void showBlankView() {
        hideProgress();
        mLoadingStatePage.showBlankLayout("暂无题目");
    }

    @Override
    public void showErrorMessage(String msg) {
        hideProgress();
        ToastUtil.showShortToastCenter(mContext, msg);
    }

    @Override
    public void showRecordInfo(TiKuResult tiKuResult) {
        Intent intent = new Intent(mContext, TestReportActivity.class);
        intent.putExtra("tag", mTag);
        // The report id comes from the result's extData.
        intent.putExtra("reportID", tiKuResult.getExtData());
        startActivity(intent);
        // Finishing here means back from the report screen does not return to this finished
        // session.
        finish();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showAddCollect() {
        ToastUtil.showShortToastCenter(mContext, "收藏成功");
    }

    @Override
    public void onBackPressed() {
        // Routes system back through the back-button path, so the overlay closes first and the
        // special-session confirmation still applies.
        onClick(mBtnBack);
    }

    @Override
    protected void onDestroy() {
        // Stops the clock, the adapter's EventBus registration and its page-turn subscription
        // before the superclass teardown; views are unbound last.
        if (mClock != null) mClock.unsubscribe();
        if (mAdapter != null) {
            mAdapter.unRegisterEventBus();
            if (mAdapter.getSubFanYeScribe() != null) mAdapter.getSubFanYeScribe().unsubscribe();
        }
        super.onDestroy();
        mBind.unbind();
    }
}
