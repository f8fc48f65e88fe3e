/*
 * Shows the result report for one finished test, loading it through TGTestReportPresenter and
 * painting the data the presenter returns through showReport. onCreate binds the views, reads the
 * report id and a "tag" extra, and builds a loading page and the adapter, and only then calls
 * refreshData. The tag picks the presenter request, the ring text (correct count or correct rate),
 * and which explanation activity the two buttons open. showReport fills a five-column answer grid,
 * a tree list built on an IO thread and delivered on the main thread, and a plain list of analysis
 * strings.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.ReportItemData;
import com.ixrebex.androidapp.been.TestReportBean;
import com.ixrebex.androidapp.contract.TGTestReportContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGTestReportPresenter;
import com.ixrebex.androidapp.threerecyclerview.TreeRecylerReportAdapter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.ThreeListManager;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 做题报告首页
 */

public class TestReportActivity extends BaseActivity implements TGTestReportContract.ITestReportView {
    /**
     * These codes map the tag strings to the ring mode in showReport, where TEST_SPECIAL and
     * TEST_INTELLIGENT show a count and TEST_REMOTE and TEST_MOCK show a rate.
     */
    private static final int TEST_INTELLIGENT = 1;
    private static final int TEST_REMOTE = 2;
    private static final int TEST_MOCK = 3;
    private static final int TEST_SPECIAL = 0;

    @BindView(R.id.btn_datika_back)
    ImageView btn_datika_back;
    @BindView(R.id.tv_report_title)
    TextView tv_report_title;
    @BindView(R.id.tv_ring_des)
    TextView tv_ring_des;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_ring_num)
    TextView tv_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlv_result)
    RecyclerView rlv_result;
    @BindView(R.id.rlv_situation)
    RecyclerView rlv_situation;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.lst_assessment)
    ListView lst_assessment;

    private Context mContext;
    private TGCustomProgress mProgress;
    private Unbinder mBind;
    private LoadMoreWrapper mLoadMoreWrapper;
    private TreeRecylerReportAdapter mAdapter;
    private LoadingStatePage mLoadingStatePage;
    private TGTestReportPresenter mPresenter;
    private String mUserId;                                         //用户ID
    private int mCorrectRate;                                       //正确率
    private int mRightNum;                                          //答对题数
    /**
     * Set only by showReport, so it stays 0 until a report has arrived, and explanation screens
     * opened earlier receive PaperID 0.
     */
    private int mPaperID;                                          //试卷ID
    private String mReportID;                                       //报告ID
    private String mTotalUseTime;                                   //做题时间
    /**
     * Taken from the "tag" extra, it selects the request in refreshData, the display mode in
     * showReport and the target screen in onClick.
     */
    private String mJumpTag;
    private List<TestReportBean.InfoBean.LstTExamSubjectsBean> mLstTExamSubjects;
    private List<TestReportBean.InfoBean.LstTSpecialExamGroupBean> mThreeDateList;
    /**
     * This one list instance is handed to mAdapter in initView and later refilled in place.
     */
    private List<ReportItemData> mList;
    private List<String> mLstAnalysis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before binding, because the binding looks its views up in the
        // window.
        setContentView(R.layout.layout_test_report);
        mBind = ButterKnife.bind(this);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // initView must run before refreshData, which uses mLoadingStatePage and mPresenter.
        initView();
        refreshData();
    }

    private void initView() {
        mProgress = new TGCustomProgress(mContext);
        Intent intent = getIntent();
        mJumpTag = intent.getStringExtra("tag");
        mUserId = TGConfig.getUserTableId();
        mReportID = intent.getStringExtra("reportID");
        mPresenter = new TGTestReportPresenter(this);

        // The loading page's retry calls refreshData again and its login callback opens
        // LoginActivity, so these two overrides connect it back to this activity.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                readyGo(LoginActivity.class);
            }
        };
        // The loading page is added into fl_content, on top of any children that frame already
        // holds.
        fl_content.addView(mLoadingStatePage);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mList = new ArrayList<>();
        // The tree adapter starts with an empty list, which showReport later fills from a
        // background task.
        mAdapter = new TreeRecylerReportAdapter(mContext, mList);

        rlv_situation.setLayoutManager(manager);
        rlv_situation.setAdapter(mAdapter);

    }

    @Override
    protected void refreshData() {
        // A request is made only when show() returns true. Retries come back here through the
        // loading page's refresh.
        if (mLoadingStatePage.show()) {
            // "special" and "intelligenBrush" both use getSpecialReport, "moni_linian" uses
            // getReport and "MOCK_REPORT" uses getMockReport. A null or unknown tag sends no
            // request.
            if (mJumpTag != null)
                switch (mJumpTag) {
                    case "special":
                        mPresenter.getSpecialReport(mReportID);
                        break;
                    case "moni_linian":
                        mPresenter.getReport(mReportID);
                        break;
                    case "intelligenBrush":
                        mPresenter.getSpecialReport(mReportID);
                        break;
                    case "MOCK_REPORT":
                        mPresenter.getMockReport(mReportID);
                        break;
                }
        }
    }

    @OnClick({R.id.btn_datika_back, R.id.tv_consultation, R.id.tv_baogao_jiexi, R.id.tv_baogao_all_jiexi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                // The string event "refresh_tag" is posted to the default EventBus before the
                // activity closes, for any subscriber of String events.
                EventBus.getDefault().post("refresh_tag");
                this.finish();
                break;
            case R.id.tv_consultation:
                toLeyu("YOUR_LEYU_GROUP_ID");
                break;
            case R.id.tv_baogao_jiexi:
                // Mock reports open MockExpalinActivity with only the report id and explain tag.
                // Every other tag opens TestExpalinActivity, which also gets PaperID and the tag
                // itself.
                if (mJumpTag.equals("MOCK_REPORT")) {
                    Intent intent = new Intent(mContext, MockExpalinActivity.class);
                    intent.putExtra("reportID", mReportID);
                    // The only difference between this button and the all-explanations button is
                    // this extra, "explain_no_all" here and "explain_all" there.
                    intent.putExtra("explain_tag", "explain_no_all");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, TestExpalinActivity.class);
                    intent.putExtra("reportID", mReportID);
                    intent.putExtra("PaperID", mPaperID);
                    intent.putExtra("tag", mJumpTag);
                    intent.putExtra("explain_tag", "explain_no_all");
                    startActivity(intent);
                }
                break;
            case R.id.tv_baogao_all_jiexi:
                if (mJumpTag.equals("MOCK_REPORT")) {
                    Intent intent = new Intent(mContext, MockExpalinActivity.class);
                    intent.putExtra("reportID", mReportID);
                    intent.putExtra("explain_tag", "explain_all");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, TestExpalinActivity.class);
                    intent.putExtra("reportID", mReportID);
                    intent.putExtra("PaperID", mPaperID);
                    intent.putExtra("tag", mJumpTag);
                    intent.putExtra("explain_tag", "explain_all");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        // The dialog is skipped once the activity is finishing, so nothing is shown for a screen
        // that is closing.
        if (!isFinishing()) mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showInfo(String msg) {
    }

    @Override
    public void exitLogin(String msg) {
        // The loading page shows its login layout with this message, and its toLogin override from
        // initView opens LoginActivity.
        mLoadingStatePage.showExitLoginLayout(msg);
    }

    @Override
    public void showReport(List<TestReportBean.InfoBean> list) {
        // Only the first entry is read, so the list must hold at least one item.
        TestReportBean.InfoBean data = list.get(0);
        mPaperID = data.getPaperID();
        mTotalUseTime = data.getTotalUseTime();
        mLstTExamSubjects = data.getLstTExamSubjects();
        tv_report_title.setText(data.getTitle());

        // -1 matches neither case below, so an unknown tag leaves the ring description, unit and
        // number unchanged.
        int intTag = -1;
        switch (mJumpTag ) {
            case "special":
                intTag = TEST_SPECIAL;
                break;
            case "intelligenBrush":
                intTag = TEST_INTELLIGENT;
                break;
            case "moni_linian":
                intTag = TEST_REMOTE;
                break;
            case "MOCK_REPORT":
                intTag = TEST_MOCK;
                break;
        }

        switch (intTag) {
            case TEST_SPECIAL:
            case TEST_INTELLIGENT:
                // For example, a right count of 12 shows "答对", then "12", then the unit "题".
                mRightNum = data.getRightNum();
                tv_ring_des.setText("答对");
                tv_unit.setText("题");
                tv_num.setText(String.valueOf(mRightNum));
                break;
            case TEST_MOCK:
            case TEST_REMOTE:
                // The rate is shown as a whole number with a "%" unit, so a rate of 80 appears as
                // "80" beside "%".
                mCorrectRate = data.getCorrectRate();
                tv_ring_des.setText("正确率");
                tv_unit.setText("%");
                tv_num.setText(String.valueOf(mCorrectRate));
                break;
        }
        // The answer grid lays out five subject cells per row, so 12 subjects take three rows (5,
        // 5, 2).
        rlv_result.setLayoutManager(new GridLayoutManager(mContext, 5));
        // The grid adapter and its wrapper are built once, on the first report. Later calls only
        // notify the existing wrapper.
        if (mLoadMoreWrapper == null) {
            CommonAdapter<TestReportBean.InfoBean.LstTExamSubjectsBean> datikaAdapter = new CommonAdapter<TestReportBean.InfoBean.LstTExamSubjectsBean>(mContext, R.layout.datika_item, mLstTExamSubjects) {
                @Override
                protected void convert(ViewHolder holder, final TestReportBean.InfoBean.LstTExamSubjectsBean bean, int position) {

                    // The cell is read from the mLstTExamSubjects field at this position, not from
                    // the bean parameter.
                    TestReportBean.InfoBean.LstTExamSubjectsBean mSubjectsBean = mLstTExamSubjects.get(position);

                    TextView tv_options = holder.getView(R.id.tv_datika_option);
                    tv_options.setText(mSubjectsBean.getDefineNO());

                    // Result 0 gives grey text on the plain option shape, 1 white text on the
                    // right shape and 2 white text on the wrong shape. Any other value keeps
                    // whatever styling the recycled view already had.
                    int tagJudge = mSubjectsBean.getJudgeResult();
                    switch (tagJudge) {
                        case 0:
                            tv_options.setTextColor(getResources().getColor(R.color.color_666666));
                            tv_options.setBackgroundResource(R.drawable.bg_option_shape);
                            break;
                        case 1:
                            tv_options.setTextColor(getResources().getColor(R.color.color_white));
                            tv_options.setBackgroundResource(R.drawable.round_right_shape);
                            break;
                        case 2:
                            tv_options.setTextColor(getResources().getColor(R.color.color_white));
                            tv_options.setBackgroundResource(R.drawable.round_wrong_shape);
                            break;
                    }
                }
            };
            mLoadMoreWrapper = new LoadMoreWrapper<>(datikaAdapter);
            rlv_result.setAdapter(mLoadMoreWrapper);
        } else mLoadMoreWrapper.notifyDataSetChanged();

        // Stored in a field because the background task below reads it from there.
        mThreeDateList = data.getLstTSpecialExamGroup();
        // The tree conversion runs on an IO thread, and the result is delivered on the main
        // thread, where it may touch the adapter.
        Observable.create(new Observable.OnSubscribe<List<ReportItemData>>() {
            @Override
            public void call(Subscriber<? super List<ReportItemData>> subscriber) {
                subscriber.onNext(ThreeListManager.getSingleton().changeTestReportDate(mThreeDateList));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<ReportItemData>>() {
            @Override
            public void call(List<ReportItemData> reportItemData) {
                // Clearing and refilling keeps the same mList instance that was handed to mAdapter
                // in initView.
                mList.clear();
                mList.addAll(reportItemData);
                // This is the TreeRecylerReportAdapter field. The local CommonAdapter datikaAdapter
                // is out of scope here.
                mAdapter.notifyDataSetChanged();
            }
        });

        mLstAnalysis = data.getLstAnalysis();
        // ArrayAdapter with only a layout resource needs list_item's root to be a TextView, and it
        // shows each analysis string as one row.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.list_item, mLstAnalysis);
        lst_assessment.setAdapter(arrayAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field, so no code may touch those views after this. A
        // second unbind would throw.
        mBind.unbind();
    }
}
