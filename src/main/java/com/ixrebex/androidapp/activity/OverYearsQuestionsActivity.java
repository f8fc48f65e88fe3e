/*
 * Shows a list of provinces with their number of past exam paper sets, and opens a per-province
 * screen when a row is tapped. onCreate binds the views and calls initView, which builds the list,
 * the loading-state page and the presenter. onResume then calls refreshData, so the data is
 * requested again each time the screen comes back to the front. The presenter answers through the
 * view interface. showOverYearsQuestionData fills the shared mMLList and refreshes the wrapper,
 * and an empty result hands over to the loading-state page's blank layout. initView must run
 * before refreshData, because refreshData uses the page that initView creates.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.OverYearsProvincesBean;
import com.ixrebex.androidapp.contract.TGOverYearsQuestionContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGOverYearsQuestionPresenter;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 历年真题列表
 */
public class OverYearsQuestionsActivity extends BaseActivity implements TGOverYearsQuestionContract.IOverYearsQuestionView {


    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView mTvTitle;
    @BindView(R.id.x_recyclerview_overyears)
    XRecyclerView rlv;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    private String mPagerType;
    private Unbinder mBind;
    private Context mContext;
    private LoadMoreWrapper mWrapper;
    private TGCustomProgress mProgress;
    /**
     * Backing list shared by the adapter, the click listener and showOverYearsQuestionData. It is
     * filled in place so the adapter keeps working on the same list object.
     */
    private List<OverYearsProvincesBean.InfoBean> mMLList;
    private TGOverYearsQuestionContract.IOverYearsQuestionPresenter mPresenter;
    private LoadingStatePage mLoadingStatePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overyears_questions);
        mBind = ButterKnife.bind(this);
        mContext = this;

        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate on the first start and again on every resume.
        refreshData();
    }

    private void initView() {
        //presenter
        mPresenter = new TGOverYearsQuestionPresenter(this);

        // The page sits inside fl_content. Its refresh retries the load, and toLogin opens the
        // login screen with goToPageType 0.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("goToPageType", 0);
                startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);
        // Passed on unchanged to the province screen, and null if the caller set no PaperType
        // extra.
        mPagerType = getIntent().getStringExtra("PaperType");
        mTvTitle.setText("历年真题");
        mLoadingStatePage.setLogin_string(TGCommonUtils.getString(mContext, R.string.to_login_mess));

        //recyclerview
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        // Pull-to-refresh and load-more are off, so the whole list arrives in one piece through
        // refreshData.
        rlv.setPullRefreshEnabled(false);
        rlv.setLoadingMoreEnabled(false);
        mMLList = new ArrayList<>();
        CommonAdapter<OverYearsProvincesBean.InfoBean> adapter = new CommonAdapter<OverYearsProvincesBean.InfoBean>(mContext, R.layout.overyears_item, mMLList) {
            @Override
            protected void convert(ViewHolder holder, OverYearsProvincesBean.InfoBean data, int position) {

                TextView tv_province = holder.getView(R.id.tv_province);//省份名称
                TextView tv_set = holder.getView(R.id.tv_set);//套数
                RelativeLayout rl_item = holder.getView(R.id.rl_item);//条目布局
                // Reads the bean at position minus one. The click listener below uses the same
                // offset, so a drawn row and a tapped row map to the same bean.
                OverYearsProvincesBean.InfoBean infoBean = mMLList.get(position - 1);
                String rrovinceName = infoBean.getRrovinceName();
                int peopleNumber = infoBean.getPeopleNumber();
                int coverCount = infoBean.getCoverCount();

                tv_province.setText(rrovinceName);
                // Appends 套 to the count, so 12 is shown as 12套.
                tv_set.setText(coverCount + "套");
            }
        };
        //item  点击
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(mContext, ProvinceQuestionActivity.class);
                // Same offset as convert: position 1 reads the first bean in mMLList.
                OverYearsProvincesBean.InfoBean mlBean = mMLList.get(position - 1);
                int provinceSort = mlBean.getProvinceSort();
                String special_name = mlBean.getRrovinceName();
                intent.putExtra("PROVINCESORT", provinceSort);
                intent.putExtra("special_name", special_name);
                // SubjectID is the fixed string -20 for every province.
                intent.putExtra("SubjectID", "-20");
                intent.putExtra("PaperType", mPagerType);
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The list holds the wrapper, not the inner adapter, so change notices go through
        // mWrapper.
        mWrapper = new LoadMoreWrapper(adapter);

        rlv.setAdapter(mWrapper);

        mProgress = new TGCustomProgress(mContext);

    }


    @Override
    public void showProgress() {
        mProgress.show(this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    /**
     * 加载历年真题数据
     */
    @Override
    protected void refreshData() {
        // The presenter is asked for data only when show() returns true; otherwise no request is
        // made.
        if (mLoadingStatePage.show()) {
            mPresenter.getOverYearsQuestionData();
        }
    }

    @Override
    public void showOverYearsQuestionData(OverYearsProvincesBean bean) {
        List<OverYearsProvincesBean.InfoBean> info = bean.getInfo();
        // The list is replaced, not appended. An empty result notifies the wrapper and switches to
        // the blank layout.
        mMLList.clear();
        // The presenter must deliver a non-null info list, because addAll rejects null.
        mMLList.addAll(info);
        if (mMLList.size() == 0) {
            mWrapper.notifyDataSetChanged();
            showEmptyDataView();
            return;
        } else {
            rlv.setVisibility(View.VISIBLE);
        }
        mWrapper.notifyDataSetChanged();

    }

    private void showEmptyDataView() {
        mLoadingStatePage.showBlankLayout(mContext.getResources().getString(R.string.no_data));
    }

    @Override
    public void showError() {
        // Closes any progress dialog before showing the network toast.
        hideProgress();
        ToastUtil.showShortoastBottom(mContext,"亲，请检查网络");
    }

    @OnClick(R.id.btn_datika_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                // The back button only closes this screen.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the bound view fields are null from then on.
        mBind.unbind();
    }
}
