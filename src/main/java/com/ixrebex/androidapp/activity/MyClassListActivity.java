/*
 * Shows the user's purchased packages in a list under a loading-state page, lets each row be
 * pinned or unpinned, and opens package details on tap. onCreate wires the title bar, the state
 * page, the RecyclerView adapter over the shared datas list and the presenter, then calls
 * refreshData. The presenter answers through the view callbacks: showMyClassLisstData refills
 * datas and picks the blank or success layout, while the progress, info and logout callbacks drive
 * the dialog, a toast and the login layout. Back navigation starts MainActivity first when the
 * screen was opened with the JPUSH_TAG extra.
 */
package com.ixrebex.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.MyClassListBean;
import com.ixrebex.androidapp.contract.TGMyClassListContract;
import com.ixrebex.androidapp.customView.LoadingStatePage;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGMyClassListPresenter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程：已购套餐列表，可置顶，点击进入套餐详情
 */
public class MyClassListActivity extends BaseActivity implements TGMyClassListContract.IMyClassListView {
    private LoadingStatePage defaultPage;
    private TGCustomProgress mProgress;
    private TGMyClassListPresenter presenter;
    /**
     * The adapter reads this list directly, so it is cleared and refilled in place and never
     * replaced; a new list object would leave the adapter drawing stale rows.
     */
    private List<MyClassListBean.ClassList> datas = new ArrayList<>();
    private CommonAdapter<MyClassListBean.ClassList> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class_list);
        ((TextView) findViewById(R.id.tv_title)).setText("我的课程");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Its refresh callback reloads through refreshData and its login callback opens
        // LoginActivity; it is added to the content frame so it can show loading, blank or logout
        // states over the list.
        defaultPage = new LoadingStatePage(this) {
            @Override
            public void refresh() {
                refreshData();
            }

            @Override
            public void toLogin() {
                readyGo(LoginActivity.class);
            }
        };
        ((FrameLayout) findViewById(R.id.fl_content)).addView(defaultPage);

        RecyclerView rv = findViewById(R.id.rv_my_class);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<MyClassListBean.ClassList>(this, R.layout.item_my_class, datas) {
            @Override
            protected void convert(ViewHolder holder, final MyClassListBean.ClassList item, int position) {
                holder.setText(R.id.tv_package_name, item.PackageName);
                holder.setText(R.id.tv_class_num, "共" + item.ClassNum + "个班级");
                TextView tvTop = holder.getView(R.id.tv_top);
                // The label and the value sent on tap both follow IsTop: a row with IsTop 1 shows
                // the unpin label and sends "0", and any other value shows the pin label and sends
                // "1".
                tvTop.setText(item.IsTop == 1 ? "取消置顶" : "置顶");
                tvTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the auth key, the package id and the flipped flag; datas is not
                        // changed here.
                        presenter.setTop(TGConfig.getUserAuthKey(), item.PackageId, item.IsTop == 1 ? "0" : "1");
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes datas, the same list the adapter draws, so the opened
                // package matches the tapped row.
                MyClassListBean.ClassList item = datas.get(position);
                Intent intent = new Intent(MyClassListActivity.this, ClassDetailActivity.class);
                intent.putExtra("PARAS_TITLE", item.PackageName);
                intent.putExtra("PARAS_PackageId", item.PackageId);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(adapter);
        mProgress = new TGCustomProgress(this);
        presenter = new TGMyClassListPresenter(this);
        // First load; the presenter must already exist here because refreshData calls it.
        refreshData();
    }

    @Override
    protected void refreshData() {
        // The request is sent only when defaultPage.show() returns true.
        if (defaultPage.show()) {
            presenter.getMyClassLisstData("0");
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void exitLogin(String info) {
        defaultPage.showExitLoginLayout(info);
    }

    @Override
    public void showInfo(String info) {
        ToastUtil.showShortoastBottom(this, info);
    }

    @Override
    public void showMyClassLisstData(MyClassListBean data) {
        datas.clear();
        // A null ClassList is treated as an empty result, which leads to the blank layout below.
        if (data.ClassList != null) {
            datas.addAll(data.ClassList);
        }
        if (datas.isEmpty()) {
            defaultPage.showBlankLayout(getString(R.string.default_null_class));
        } else {
            defaultPage.showSuccessLayout();
        }
        // Runs in both branches, after the state page is chosen, so the list always matches the
        // latest response.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        //从推送打开时返回首页
        if (getIntent().getBooleanExtra("JPUSH_TAG", false)) {
            // When JPUSH_TAG is true MainActivity is started before finishing; otherwise the
            // screen only finishes.
            readyGo(MainActivity.class);
        }
        finish();
    }
}
