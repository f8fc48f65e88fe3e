/*
 * Shows a paged, keyword-filtered list of exam subjects, fetched through SearchPresenter and shown
 * by SearchAdapter in an XRecyclerView. A search tap, a pull to refresh and a "refresh_search"
 * event each restart at page 1, while load-more advances pageIndex. direct records which gesture
 * is pending, so showSearchData and showErrorMessage can end the right one. Results land in the
 * shared datas list, and an empty list swaps the recycler for the default layout. Item taps need
 * login and pass the chosen subject on.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.SearchAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.contract.SearchActivityContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.SearchPresenter;
import com.ixrebex.androidapp.utils.DensityUtil;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements SearchActivityContract.ISearchView {

    @BindView(R.id.search_back)
    ImageView search_back;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;
    @BindView(R.id.search_xrecyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.rl_default)
    RelativeLayout rl_default;
    @BindView(R.id.et_search)
    EditText et_search;
    private Unbinder mBind;
    private TGCustomProgress mProgress;
    private SearchPresenter mPresenter;
    private LoadingStatePage mLoadingStatePage;
    private SearchAdapter mAdapter;
    /**
     * Shared with the adapter by reference; it is cleared and refilled in place, followed by
     * notifyDataSetChanged.
     */
    private List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> datas;
    private Context mContext;
    /**
     * Starts at 1; it is reset to 1 for every fresh search and raised by one for each load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Total pages from the last response; load-more is switched off once pageIndex reaches it.
     */
    private int mPageCount;
    private static final int PULL_UP = 0x0001;
    private static final int PULL_DOWN = 0x0002;
    /**
     * Starts at 0, which matches neither constant, so a search from the button is finished as if
     * it were a load-more.
     */
    private int direct;
    private String mKeyWord;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mBind = ButterKnife.bind(this);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(String msg) {
        // Reloads page 1 with the last keyword; direct keeps its previous value.
        if (msg.equals("refresh_search")) {
            pageIndex = 1;
            refreshData(mKeyWord);
        }

    }

    private void initView() {
        mProgress = new TGCustomProgress(mContext);
        mPresenter = new SearchPresenter(this);
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                // Retry from the loading page reuses the current page and keyword.
                refreshData(mKeyWord);
            }

            @Override
            public void toLogin() {

            }
        };

        fl_search.addView(mLoadingStatePage);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);

        //设置分割线样式
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.divider_thin);
        // Insets the divider 15 dp on the left and right, converted to pixels for this screen.
        InsetDrawable mInsetDrawable = new InsetDrawable(drawable, (DensityUtil.dip2px(mContext, 15)),
                0,
                (DensityUtil.dip2px(mContext, 15)),
                0);
        recyclerview.addItemDecoration(recyclerview.new DividerItemDecoration(mInsetDrawable));
        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingListener(loadingListener);

        datas = new ArrayList<>();
        mAdapter = new SearchAdapter(datas, mContext);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SearchAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Logged-out users go to login with goToPageType 15 instead of opening the
                // subject.
                if (!TGConfig.getIsLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("goToPageType", 15);
                    startActivity(intent);
                } else {
                    TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX subject = datas.get(position);
                    Bundle bundle = new Bundle();
                    // The whole subject is passed as a Serializable under "question".
                    bundle.putSerializable("question", subject);
                    readyGo(SearchDetailActivity.class, bundle);
                }
            }
        });

        //输入监听，限制字数
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit is 38 characters counted after trimming; for example, 40 typed
                // characters are cut to the first 38 and a toast is shown.
                int lenght = 38;
                String text = s.toString().trim();

                if (text.length() > 0) {
                    // Search is enabled only when something other than whitespace has been typed.
                    tv_search.setEnabled(true);
                } else {
                    tv_search.setEnabled(false);
                }

                if (text.length() > lenght) {
                    ToastUtil.showShortToastCenter(mContext, "字数超过限制");
                    text = text.substring(0, lenght);
                    // setText fires this watcher again. The text is then within the limit, so the
                    // second pass does not cut it.
                    et_search.setText(text);

                }
                // Moves the cursor to the end after every edit, including the truncating setText.
                et_search.setSelection(et_search.getText().length());
            }
        });
    }

    private void refreshData(String keyword) {
        // A request is sent only when showNoLoginLayout returns true.
        if (mLoadingStatePage.showNoLoginLayout()) {
            String id = TGConfig.getUserTableId();
            // A missing or empty stored id becomes 0; otherwise it must parse as an int, for
            // example "42" gives 42.
            int userId = !TextUtils.isEmpty(id) ? Integer.parseInt(id) : 0;
            mPresenter.getSearchDate(pageSize, pageIndex, userId, keyword);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate; unbind may run only once.
        EventBus.getDefault().unregister(this);
        mBind.unbind();
    }

    @Override
    public void showProgress() {
        mProgress.showprogress();
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showSearchData(TiKuKaoShiBean bean) {

        //获取总页数
        mPageCount = bean.getPageCount();

        // Only the first container of the response is read, so getListContainer must hold at least
        // one entry.
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> row = bean.getListContainer().get(0).getLstTExamSubjects();

        //判断上拉刷新还是下拉加载
        if (direct == PULL_DOWN) {
            // A pull-down replaces the list, while a load-more keeps the existing rows and appends
            // to them.
            datas.clear();
            recyclerview.refreshComplete();
        } else {
            recyclerview.loadMoreComplete();
        }

        //当pageIndex为1，重置集合
        if (pageIndex == 1) {
            // Page 1 also clears the list, which covers the button search and event refresh, whose
            // direct is not PULL_DOWN.
            datas.clear();
        }

        datas.addAll(row);

        // Emptiness is judged on the whole list, so an empty later page still leaves the earlier
        // rows shown.
        if (datas.size() == 0) {
            showEmptyView();
        } else {
            // For example, with 3 pages, loading page 3 turns load-more off, while page 2 keeps it
            // on.
            if (pageIndex >= mPageCount) {
                recyclerview.setLoadingMoreEnabled(false);
            } else {
                recyclerview.setLoadingMoreEnabled(true);
            }

            // The adapter gets the keyword of the search that produced these rows.
            mAdapter.setKeyWord(mKeyWord);
            mAdapter.notifyDataSetChanged();
            showNoEmptyView();
        }
    }

    //无内容时显示的布局
    private void showEmptyView() {
        recyclerview.setVisibility(View.GONE);
        rl_default.setVisibility(View.VISIBLE);
    }

    private void showNoEmptyView() {
        recyclerview.setVisibility(View.VISIBLE);
        rl_default.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String msg) {
        hideProgress();
        // The pull or load-more that failed ends; a failed load-more leaves its page to be asked again.
        if (direct == PULL_DOWN) {
            recyclerview.refreshComplete();
        } else {
            recyclerview.loadMoreComplete();
        }
        // For example, a failed request for page 3 sets pageIndex back to 2, so the next load-more
        // asks for page 3 again; page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
    }

    @OnClick({R.id.search_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back://返回
                finish();
                break;
            case R.id.tv_search: //搜索

                // The trimmed keyword is kept for later pages, pulls and event refreshes.
                mKeyWord = et_search.getText().toString().trim();
                pageIndex = 1;

                // Old rows are cleared at once so they are not shown while the new search runs.
                if (datas != null && datas.size() > 0) {
                    datas.clear();
                    mAdapter.notifyDataSetChanged();
                }
                refreshData(mKeyWord);

                break;
        }
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Each gesture sets direct before the request, so the response handlers end the
            // matching animation.
            direct = PULL_DOWN;
            pageIndex = 1;
            refreshData(mKeyWord);
        }

        @Override
        public void onLoadMore() {
            direct = PULL_UP;
            // Advanced before the request; showErrorMessage rolls it back if the request fails.
            pageIndex += 1;
            refreshData(mKeyWord);
        }
    };
}
