/*
 * Shows one mock exam paper and lets the user sign up, open its report, share it, buy its linked
 * course package, or go to their own mocks. As the view of TGMockExamsContract, it asks
 * TGMockExamsPresenter for data through refreshData and receives the results in showMockData,
 * showSignUp, showExit and showErrorInfo. A sign-up or report click sets a one-shot flag. The next
 * showMockData derives the button state from fresh data, runs the matching handler and clears the
 * flag. When opened with the JPush flag, leaving the screen opens MainActivity before finishing.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareAPI;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.MockBean;
import com.ixrebex.androidapp.been.MockSingUpResult;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.contract.TGMockExamsContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.presenter.TGMockExamsPresenter;
import com.ixrebex.androidapp.utils.QuestionsManager;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.UMShare;

import java.util.List;

public class MockExamsActivity extends BaseActivity implements TGMockExamsContract.IMockExamsView {
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_mock_report)
    TextView tv_mock_report;
    @BindView(R.id.tv_mock_sing_up)
    TextView tv_mock_sing_up;
    @BindView(R.id.tv_model_test_title)
    TextView tv_model_test_title;
    @BindView(R.id.tv_model_test_time)
    TextView tv_model_test_time;
    @BindView(R.id.tv_joincount)
    TextView tv_joincount;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_shoud_know)
    TextView tv_shoud_know;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_model_test_bottom)
    ImageView iv_model_test_bottom;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_float)
    ImageView iv_float;
    @BindView(R.id.tv_purchase)
    TextView tv_purchase;
    @BindView(R.id.tv_purchase_des)
    TextView tv_purchase_des;

    private Unbinder mBind;
    private Context mContext;
    private TGCustomProgress mProgress;
    private String mTimeTitle;
    private String mExamTitle;
    private String mExamTime;
    /**
     * -1 until the first load or sign-up result arrives. After that it holds the server's mock
     * state, which is combined with mEnroll in getMockState.
     */
    private int mMockState = -1;
    private String mExaminationNotes;
    private String mImgUrl;
    private String mState;
    private int mNowTime;
    /**
     * Enrollment value from the last load. -1 before any load.
     */
    private int mEnroll = -1;
    private int mEnrolmentNum;
    private String mPackageIdStr;
    private String mPackageTitle;
    private boolean mJpushTag;
    private TGMockExamsPresenter mPresenter;
    private LoadingStatePage mLoadingStatePage;
    /**
     * Starts as the intent's paper id and is overwritten by the loaded mock's paper id, so sharing
     * and sign-up use the id of the mock actually shown.
     */
    private int mPagerId = 0;
    /**
     * Assigned only in showSignUp. Until a sign-up result arrives in this activity, it is null
     * when passed to the click handlers.
     */
    private String mReportId;
    /**
     * Each click that sets one of these flags clears the other, so at most one handler runs after
     * the next load.
     */
    private boolean mIsRefreshMockReport;
    private boolean mIsClickHandIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_exams);
        mContext = this;
        mBind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the paper id at 0.
            mPagerId = intent.getIntExtra("MOCK_EXAMS_PAGERID", 0);
            mJpushTag = getIntent().getBooleanExtra("JPUSH_TAG", false);
        }
        mProgress = new TGCustomProgress(mContext);
        mPresenter = new TGMockExamsPresenter(this);
        // The page's refresh action retries loading through refreshData, and its login action does
        // nothing here.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
            }
        };
        fl_content.addView(mLoadingStatePage);
    }

    /**
     * Only the paper id is taken from the new intent. getIntent still returns the original, so the
     * JPush flag is unchanged. The onResume that follows reloads the data.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            mPagerId = intent.getIntExtra("MOCK_EXAMS_PAGERID", 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Requests data only when mLoadingStatePage.showNoLoginLayout() returns true. Otherwise no
     * request is made.
     */
    @Override
    protected void refreshData() {
        if (mLoadingStatePage.showNoLoginLayout()) {
            mPresenter.getMockData(mPagerId);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_mock_report, R.id.tv_mock_sing_up, R.id.iv_float, R.id.tv_purchase, R.id.tv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if (mJpushTag) {
                    readyGo(MainActivity.class);
                }
                finish();
                break;
            case R.id.tv_share:
                //分享
                UMShare mShare = new UMShare(this);
                // The share link is MOCK_SHARE_URL plus this path. For paper 57 the path is
                // "/bk/mk.html?paperId=57". The share text is the exam title and time on two
                // lines.
                String shareUrl = "/bk/mk.html?paperId=" + mPagerId;
                mShare.share(TGConsts.MOCK_SHARE_URL + shareUrl, "万人模考，我已报名，快来参加！", mExamTitle + "\r\n" + mExamTime);
                break;
            case R.id.tv_mock_report:
                //查看模考报告
                boolean isConnected = TGCommonUtils.isNetworkConnected(mContext);
                if (!isConnected) {
                    ToastUtil.showShortoastBottom(mContext, TGCommonUtils.getString(mContext, R.string.no_network_upgrade));
                    return;
                }
                if (!TGConfig.getIsLogin()) {
                    Intent intent2 = new Intent(mContext, LoginActivity.class);
                    intent2.putExtra("goToPageType", 0);
                    startActivity(intent2);
                    return;
                }
                // The report is not opened right away. It opens in showMockData once fresh data
                // has given the current state.
                mIsRefreshMockReport = true;
                mIsClickHandIn = false;
                refreshData();
                break;
            case R.id.tv_mock_sing_up:
                boolean isConnect = TGCommonUtils.isNetworkConnected(mContext);
                if (!isConnect) {
                    ToastUtil.showShortoastBottom(mContext, TGCommonUtils.getString(mContext, R.string.no_network_upgrade));
                    return;
                }
                boolean isLogin = TGConfig.getIsLogin();
                if (!isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("goToPageType", 0);
                    startActivity(intent);
                    return;
                }
                // The flag is set before the request, so the reload that showSignUp triggers runs
                // onClickHandIn with the post-sign-up state.
                mIsClickHandIn = true;
                mIsRefreshMockReport = false;
                mPresenter.toSingUp(mPagerId);
                break;
            case R.id.iv_float:
                readyGo(MyMockPageActivity.class);
                break;
            case R.id.tv_purchase:
                //判断是否有网络
                boolean isConnectedNet = TGCommonUtils.isNetworkConnected(mContext);
                if (!isConnectedNet) {
                    ToastUtil.showShortoastBottom(mContext, TGCommonUtils.getString(mContext, R.string.no_network_upgrade));
                    return;
                }
                Intent intent1 = new Intent(mContext, TGHtmlActivity.class);
                intent1.putExtra("web_pid", mPackageIdStr);
                // A null user table id is sent to the page as "".
                String userId = TGConfig.getUserTableId() == null ? "" : TGConfig.getUserTableId();
                intent1.putExtra("web_uid", userId);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showSignUp(MockSingUpResult mockSingUpResult) {
        // Keeps the returned state and report id, then reloads. showMockData then overwrites
        // mMockState with the server's value.
        MockSingUpResult.InfoBean infoBean = mockSingUpResult.getInfo();
        //更新数据
        mMockState = infoBean.getMockState();
        mReportId = infoBean.getReportId();
        refreshData();
    }

    @Override
    public void showExit(String msg) {
        mLoadingStatePage.showExitLoginLayout(msg);
    }

    @Override
    public void showMockData(MockBean mockBean) {
        if (mockBean != null) {
            MockBean.InfoBean infoBean = mockBean.getInfo();
            // Only a null info or an empty message list shows the blank layout.
            if (infoBean == null || infoBean.getMockMessage().isEmpty()) {
                mLoadingStatePage.showBlankLayout("暂无模考数据");
                return;
            }
            // Only the first mock message is used; an empty list shows the blank layout above.
            MockBean.InfoBean.MockMessageBean mockMessage = infoBean.getMockMessage().get(0);
            mTimeTitle = infoBean.getStrTimeTitle();
            mExamTitle = mockMessage.getExamTitle();
            mExamTime = infoBean.getStrTime();
            mExaminationNotes = mockMessage.getExaminationNotes();
            mImgUrl = infoBean.getImgUrl();
            //报名状态
            mEnroll = infoBean.getEnroll();
            mMockState = infoBean.getMockState();
            mNowTime = infoBean.getNowTime();
            mPagerId = mockMessage.getPaperId();
            mEnrolmentNum = mockMessage.getEnrolmentNum();
            // 模考关联的课程包id
            mPackageIdStr = mockMessage.getPackageIdStr();
            // 模考关联的课程包标题
            mPackageTitle = mockMessage.getPackageTitle();

        }
        //判断是否显示购买入口
        if (!TextUtils.isEmpty(mPackageIdStr) && !TextUtils.equals("-1", mPackageIdStr)) {
            tv_purchase.setVisibility(View.VISIBLE);
        } else {
            tv_purchase.setVisibility(View.GONE);
        }
        mTvTitle.setText(mTimeTitle);
        tv_model_test_title.setText(mExamTitle);
        tv_model_test_time.setText(mExamTime);
        // A mock without a package title, or no load yet, shows an empty title.
        tv_purchase_des.setText(mPackageTitle == null ? "" : mPackageTitle.trim());
        // The sign_up_num string is formatted with the paper's enrolment count.
        String text = String.format(mContext.getResources().getString(R.string.sign_up_num), mEnrolmentNum);
        tv_joincount.setText(text);
        tv_shoud_know.setText(mExaminationNotes);
        Glide.with(mContext).load(mImgUrl).into(iv_model_test_bottom);
        // The button state comes from both the enrollment value and the mock state. The handlers
        // below act on the state this load brings.
        mState = getMockState(mEnroll, mMockState);
        // The pending handler runs before the button background and text are reset below, using
        // the state derived from this load.
        if (mIsClickHandIn) {
            onClickHandIn(mState, mPagerId, mReportId);
            mIsClickHandIn = false;
        }
        if (mIsRefreshMockReport) {
            onClickReport(mState, mPagerId, mReportId);
            mIsRefreshMockReport = false;
        }
        showDefaultBtnBg(tv_mock_sing_up, mState);
        //重置按钮文字
        if (TextUtils.equals("12", mState) || TextUtils.equals("13", mState)) {
            //本地答卷数据存在时,按钮变成"继续考试"
            List<UserAnswer.LstTExamSubjectsBean> allMockExamAnswers = QuestionsManager.getSingleton().getAllMockExamAnswers(String.valueOf(mPagerId));
            if (allMockExamAnswers != null && allMockExamAnswers.size() > 0) {
                tv_mock_sing_up.setText("继续考试");
            }
        } else {
            //其他状态删除本地答卷数据
            QuestionsManager.getSingleton().deleteAllAnswerData(mPagerId);
        }
        ll_content.setVisibility(View.VISIBLE);
        //显示悬浮标
        iv_float.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorInfo() {
        // Hides the progress dialog in case a request was showing it, then shows a toast asking
        // the user to check the network.
        hideProgress();
        ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does not call the superclass. It finishes directly, the same way as the back button, opening
     * MainActivity first when the JPush flag is set.
     */
    @Override
    public void onBackPressed() {
        if (mJpushTag) {
            readyGo(MainActivity.class);
        }
        finish();
    }
}
