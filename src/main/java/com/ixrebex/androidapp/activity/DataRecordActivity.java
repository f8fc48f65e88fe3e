/*
 * Shows the user's data report: overall figures at the top, a chapter list below, and a
 * per-question answer list for a tapped chapter. The activity is the view of
 * TGDataReportPresenter. refreshData asks the presenter for the personal figures and for the
 * chapter list, and the presenter answers through showQuestionsData, showInfo and showInfoDes.
 * LoadingStatePage sits over the content, decides whether requests may go out, and offers retry
 * and login. mChapters is shared: showInfo refills it, and both the adapter and the click handler
 * read it.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.DataReportBean;
import com.ixrebex.androidapp.been.DataReportDes;
import com.ixrebex.androidapp.been.TiKuSelfInfoBean;
import com.ixrebex.androidapp.contract.TGDataReportContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGDataReportPresenter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据报告：个人做题数据和各章节的做题数据，点章节看每题作答
 */
public class DataRecordActivity extends BaseActivity implements TGDataReportContract.IDataReportView {
    /**
     * Labels indexed by a question's judge result: 0 not done, 1 answered right, 2 answered wrong.
     */
    private static final String[] JUDGE = {"未做", "答对", "答错"};
    private Context mContext;
    private TGDataReportPresenter mPresenter;
    private TGCustomProgress mProgress;
    private LoadingStatePage mLoadingStatePage;
    /**
     * This same list instance backs mAdapter. It must be changed in place and followed by
     * notifyDataSetChanged, or the rows and the click positions drift apart.
     */
    private final List<DataReportBean.InfoBean> mChapters = new ArrayList<>();
    private CommonAdapter<DataReportBean.InfoBean> mAdapter;
    TextView tv_done_num, tv_correct_rate, tv_use_time, tv_des;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_record);
        mContext = this;
        ((TextView) findViewById(R.id.tv_title)).setText("数据报告");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_done_num = findViewById(R.id.tv_done_num);
        tv_correct_rate = findViewById(R.id.tv_correct_rate);
        tv_use_time = findViewById(R.id.tv_use_time);
        tv_des = findViewById(R.id.tv_des);
        mProgress = new TGCustomProgress(mContext);
        mPresenter = new TGDataReportPresenter(this);
        // Retry reruns refreshData, and the login action leaves through TGConfig.exitToLogin.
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
        RecyclerView rlv = findViewById(R.id.rlv_chapter);
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        // A chapter row reads, for example, "已做 8/20 题，答对 6 题，正确率 75%", built from the item's
        // counts.
        mAdapter = new CommonAdapter<DataReportBean.InfoBean>(mContext, R.layout.item_data_record, mChapters) {
            @Override
            protected void convert(ViewHolder holder, DataReportBean.InfoBean item, int position) {
                ((TextView) holder.getView(R.id.tv_chapter_title)).setText(item.getTitle());
                ((TextView) holder.getView(R.id.tv_chapter_figures)).setText("已做 " + item.getDoneNum() + "/" + item.getTotalNum()
                        + " 题，答对 " + item.getRightNum() + " 题，正确率 " + item.getCorrectRate() + "%");
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mChapters, the adapter's own list, so the tapped row and the
                // requested chapter always match.
                mPresenter.getInfoDes(mChapters.get(position).getSpecialID(), TGConfig.getUserID(), 1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rlv.setAdapter(mAdapter);
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Requests go out only when the state page's show() returns true; otherwise nothing is
        // fetched.
        if (mLoadingStatePage.show()) {
            // The personal figures and the chapter list are requested separately and fill
            // different parts of the screen as each reply arrives.
            mPresenter.getQuestionsData(TGConfig.getUserAuthKey());
            mPresenter.getInfo(0, TGConfig.getUserID());
        }
    }

    @Override
    public void showProgress() {
        // Skips showing the dialog once the activity is finishing, so a late presenter call does
        // not open it on a closing window.
        if (!isFinishing()) mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void exitLogin(String info) {
        mLoadingStatePage.showExitLoginLayout(info);
    }

    @Override
    public void showInfo(DataReportBean info) {
        mChapters.clear();
        // A null chapter list leaves the list empty rather than keeping the rows from a previous
        // load.
        if (info.getInfo() != null) mChapters.addAll(info.getInfo());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showQuestionsData(TiKuSelfInfoBean info) {
        TiKuSelfInfoBean.InfoBean self = info.getInfo();
        tv_done_num.setText(String.valueOf(self.getDoneNum()));
        tv_correct_rate.setText(self.getCorrectRate() + "%");
        // Use time is in seconds and is split into minutes and seconds, so 135 becomes "2分15秒".
        tv_use_time.setText(self.getUseTime() / 60 + "分" + self.getUseTime() % 60 + "秒");
    }

    //章节每题的作答
    @Override
    public void showInfoDes(DataReportDes info) {
        StringBuilder sb = new StringBuilder();
        // The loop condition also checks for a null list, which yields empty text instead of a
        // loop.
        for (int i = 0; info.getInfo() != null && i < info.getInfo().size(); i++) {
            DataReportDes.InfoBean q = info.getInfo().get(i);
            // Each line looks like "3. <question text>  答错", with numbering starting at 1.
            sb.append(i + 1).append(". ").append(q.getSbjContent()).append("  ").append(JUDGE[q.getJudgeResult()]).append("\n");
        }
        // trim removes the newline left after the last line.
        tv_des.setText(sb.toString().trim());
        tv_des.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Hides the dialog before the activity is destroyed so it is not left attached to a
        // finished window.
        mProgress.hide();
        super.onDestroy();
    }
}
