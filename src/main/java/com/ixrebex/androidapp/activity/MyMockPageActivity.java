/*
 * Lists the mock exams the user has signed up for and gives each row a button whose look and
 * action follow its exam state. Data is fetched directly through TGRequest rather than a
 * presenter: refreshData runs getMockPage for the current user, and the callback refills mList and
 * notifies the adapter, or shows the logout layout when the message code is "100". Loading happens
 * in onResume, so it runs on first open and again each time the user comes back to the screen. Row
 * state comes from getMockState with the enroll and mock-state values, and the button is styled by
 * showDefaultBtnBg and handled by onClickHandIn.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.MockPageResult;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的模考：已报名的模拟考，按状态去考试或看成绩
 */
public class MyMockPageActivity extends BaseActivity {
    private Context mContext;
    private TGCustomProgress mProgress;
    private LoadingStatePage mLoadingStatePage;
    /**
     * Handed to the adapter, so each load clears and refills it in place.
     */
    private List<MockPageResult.InfoBean> mList = new ArrayList<>();
    private CommonAdapter<MockPageResult.InfoBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mock_page);
        mContext = this;
        mProgress = new TGCustomProgress(mContext);
        ((TextView) findViewById(R.id.tv_datika_title)).setText("我的模考");
        findViewById(R.id.btn_datika_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                // Starts LoginActivity by class name with a goToPageType extra of 0.
                Intent intent = new Intent().setClassName(mContext, "com.ixrebex.androidapp.activity.LoginActivity");
                intent.putExtra("goToPageType", 0);
                startActivity(intent);
            }
        };
        ((FrameLayout) findViewById(R.id.fl_content)).addView(mLoadingStatePage);
        RecyclerView rlv = findViewById(R.id.rlv_my_mock);
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<MockPageResult.InfoBean>(mContext, R.layout.item_my_mock, mList) {
            @Override
            protected void convert(ViewHolder holder, final MockPageResult.InfoBean bean, int position) {
                ((TextView) holder.getView(R.id.tv_mock_title)).setText(bean.getExamTitle());
                ((TextView) holder.getView(R.id.tv_mock_time)).setText(bean.getStrTime());
                // Computed once per bind and captured by the click listener, so a tap acts on the
                // state shown when the row was drawn.
                final String state = getMockState(bean.getEnroll(), bean.getMockState());
                TextView btn = holder.getView(R.id.tv_mock_btn);
                showDefaultBtnBg(btn, state);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes that state with the paper and report ids; onClickHandIn decides
                        // what runs.
                        onClickHandIn(state, bean.getPaperId(), bean.getReportId());
                    }
                });
            }
        };
        rlv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //交卷回来后刷新状态
        refreshData();
    }

    @Override
    protected void refreshData() {
        // Returns early, with no dialog and no request, when show() returns false.
        if (!mLoadingStatePage.show()) {
            return;
        }
        mProgress.show(mContext, getString(R.string.progress_loading), true, null);
        // The call runs on a new thread and its result is delivered on the main thread, where the
        // callbacks below update views.
        TGRequest.getInstance().getTgApi().getMockPage(TGConfig.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<MockPageResult>(new TGOnHttpCallBack<MockPageResult>() {
                    @Override
                    public void onSuccessful(MockPageResult result) {
                        mProgress.hide();
                        // A message code of "100" shows the logout layout and returns before mList
                        // is touched.
                        if ("100".equals(result.getMsgCode())) {
                            mLoadingStatePage.showExitLoginLayout(result.getErrMsg());
                            return;
                        }
                        mList.clear();
                        // A null info list counts as empty and leads to the blank layout.
                        if (result.getInfo() != null) {
                            mList.addAll(result.getInfo());
                        }
                        if (mList.size() == 0) {
                            mLoadingStatePage.showBlankLayout("还没有报名模考哦");
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFaild(String str) {
                        // On failure the dialog is hidden and a network toast shown; the list and
                        // state page keep their previous content.
                        mProgress.hide();
                        ToastUtil.showShortoastBottom(mContext, "亲，请检查网络");
                    }
                }));
    }
}
