/*
 * Shows the explanations of a test report, either only the wrong answers or all of them, chosen by
 * the "explain_tag" extra. The "tag" extra picks the model given to TGMockExplainPresenter, and
 * refreshData asks for explanations by report ID through a LoadingStatePage whose retry calls
 * refreshData again. A successful load fills mExplains, which backs both the ViewPager of
 * explanations and the five-column answer card, so an index on the card is the same as a page
 * index. Collect and correct act on the page currently shown.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ixrebex.androidapp.adapter.expalinadapter.JieXiAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.TiKuJiXiBean;
import com.ixrebex.androidapp.contract.TGMockExplainContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.model.MockExplainModel;
import com.ixrebex.androidapp.model.SpecialExplainModel;
import com.ixrebex.androidapp.presenter.TGMockExplainPresenter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 做题报告的解析：reportID 的错题解析（explain_no_all）或全部解析（explain_all）；
 * 专项与智能刷题用专项解析，真题与模考用试卷解析（tag、PaperID）
 */
public class TestExpalinActivity extends BaseActivity implements TGMockExplainContract.IMockExplainView {
    /**
     * These views are filled by ButterKnife.bind in onCreate, which runs before initView uses any
     * of them.
     */
    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.vp_jiexi_content)
    ViewPager mVpJiexiContent;
    @BindView(R.id.layout_datika)
    RelativeLayout layoutDatika;
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    @BindView(R.id.rlc_datika)
    RecyclerView rlc_datika;
    @BindView(R.id.tv_datika_des)
    TextView tv_datika_des;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;
    @BindView(R.id.iv_datika)
    ImageView iv_datika;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.iv_correct)
    ImageView iv_correct;
    @BindView(R.id.tv_special_titile)
    TextView tv_special_titile;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    private Context mContext;
    private String mReportID;
    /**
     * Read as an int extra and kept as text, so a missing PaperID becomes "0"; it is used only
     * when collecting.
     */
    private String mPaperID;
    /**
     * "explain_all" selects all explanations; any other value, or none, selects wrong answers
     * only.
     */
    private String mExplainTag;
    private Unbinder mBind;
    private TGCustomProgress mProgress;
    private LoadingStatePage mLoadingStatePage;
    private TGMockExplainPresenter mPresenter;
    /**
     * One list is shared by the pager adapter and the answer card; it is cleared and refilled in
     * place on each successful load.
     */
    private List<TiKuJiXiBean.ListContainerBean> mExplains = new ArrayList<>();
    private CommonAdapter<TiKuJiXiBean.ListContainerBean> mDatikaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_expalin);
        mContext = this;
        // The binding must come before initView, which uses the bound views.
        mBind = ButterKnife.bind(this);
        Intent intent = getIntent();
        mReportID = intent.getStringExtra("reportID");
        mPaperID = String.valueOf(intent.getIntExtra("PaperID", 0));
        mExplainTag = intent.getStringExtra("explain_tag");
        initView();
        refreshData();
    }

    //解析数据来源：按题型
    private TGMockExplainContract.IMockExplainModel explainModel() {
        String tag = getIntent().getStringExtra("tag");
        // Any other tag, or a missing tag, uses MockExplainModel.
        if ("special".equals(tag) || "intelligenBrush".equals(tag)) {
            return new SpecialExplainModel();
        }
        return new MockExplainModel();
    }

    private void initView() {
        boolean all = "explain_all".equals(mExplainTag);
        mTvTitle.setText(all ? "全部解析" : "错题解析");
        mProgress = new TGCustomProgress(mContext);
        // The presenter is built here, before refreshData runs at the end of onCreate.
        mPresenter = new TGMockExplainPresenter(this, explainModel());
        // Retry reloads through refreshData, and the login action goes to TGConfig.exitToLogin
        // with no message.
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
        // Added to fl_content so that its loading, blank, success and logout layouts appear there.
        fl_content.addView(mLoadingStatePage);
        mVpJiexiContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are counted from 0 but shown from 1, so position 0 shows "1".
                mTvCurrentNum.setText(String.valueOf(position + 1));
            }
        });
        //答题卡：对的绿色，错的红色，没答的白色
        rlc_datika.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Cells are numbered from 1 by position and colored by comparing the reply with the right
        // answer.
        mDatikaAdapter = new CommonAdapter<TiKuJiXiBean.ListContainerBean>(mContext, R.layout.datika_item, mExplains) {
            @Override
            protected void convert(ViewHolder holder, TiKuJiXiBean.ListContainerBean bean, int position) {
                TextView tv_option = holder.getView(R.id.tv_datika_option);
                tv_option.setText(String.valueOf(position + 1));
                // An empty reply means unanswered and keeps the neutral style.
                if (TextUtils.isEmpty(bean.getReplyAnswer())) {
                    tv_option.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_option.setBackgroundResource(R.drawable.bg_option_shape);
                } else {
                    // An exact string comparison: a reply "AB" against a right answer "BA" counts
                    // as wrong.
                    boolean right = bean.getReplyAnswer().equals(bean.getRightAnswer());
                    tv_option.setTextColor(getResources().getColor(R.color.color_white));
                    tv_option.setBackgroundResource(right ? R.drawable.round_right_shape : R.drawable.round_wrong_shape);
                }
            }
        };
        mDatikaAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Picking a cell hides the card and jumps to that explanation without animation.
                layoutDatika.setVisibility(View.GONE);
                mVpJiexiContent.setCurrentItem(position, false);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rlc_datika.setAdapter(mDatikaAdapter);
    }

    @Override
    protected void refreshData() {
        // The request is sent only when the loading page's show() returns true.
        if (mLoadingStatePage.show()) {
            if ("explain_all".equals(mExplainTag)) {
                // All explanations for the report ID; otherwise only the wrong ones.
                mPresenter.getMockAllExplainData(mReportID);
            } else {
                mPresenter.getMockExplainData(mReportID);
            }
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_datika_back) {
            finish();
            return;
        }
        // Apart from back, every action is ignored until explanations have loaded, because each
        // one needs the current item.
        if (mExplains.isEmpty()) {
            return;
        }
        // The pager's current index selects the explanation, since pages and mExplains share the
        // same order.
        TiKuJiXiBean.ListContainerBean current = mExplains.get(mVpJiexiContent.getCurrentItem());
        switch (v.getId()) {
            case R.id.iv_datika:
                // Twenty questions give "共 20 题"; each tap toggles the card between visible and
                // gone.
                tv_datika_des.setText("共 " + mExplains.size() + " 题");
                layoutDatika.setVisibility(layoutDatika.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_shoucang:
            case R.id.tv_soucang:
                // Collects the current question's id together with the paper id; success is
                // reported through showAddCollect.
                mPresenter.addCollect(String.valueOf(current.getSbjId()), mPaperID);
                break;
            case R.id.iv_correct:
                // Passes the current question's id and type as strings to the correction screen.
                Intent intent = new Intent(mContext, CorrectActivity.class);
                intent.putExtra("SubjectID", String.valueOf(current.getSbjId()));
                intent.putExtra("SubjectType", String.valueOf(current.getSbjType()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showProgress() {
        // Skipped while the activity is finishing, so no dialog is shown on a closing screen.
        if (!isFinishing()) mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void exitLogin(String info) {
        // A logout state is shown inside the loading page instead of leaving the screen at once;
        // its toLogin action performs the exit.
        mLoadingStatePage.showExitLoginLayout(info);
    }

    @Override
    public void showAddCollect() {
        ToastUtil.showShortToastCenter(mContext, "收藏成功");
    }

    @Override
    public void showMockExplainData(List<TiKuJiXiBean.ListContainerBean> data) {
        // A null or empty result shows the blank layout and leaves the previous list and pages
        // untouched.
        if (data == null || data.isEmpty()) {
            mLoadingStatePage.showBlankLayout("暂无解析");
            return;
        }
        mLoadingStatePage.showSuccessLayout();
        mExplains.clear();
        mExplains.addAll(data);
        // A new pager adapter is set on each success, and the counters reset to "1" and "/" plus
        // the total, for example "/20".
        mVpJiexiContent.setAdapter(new JieXiAdapter(mContext, mExplains));
        mTvCurrentNum.setText("1");
        mTvTotalNum.setText("/" + mExplains.size());
        mDatikaAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds ButterKnife after the activity has been destroyed.
        mBind.unbind();
    }
}
