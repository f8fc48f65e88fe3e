/*
 * Lists the user's retake applications and lets them open ApplyRereadActivity to file a new one.
 * Each row shows the class name and state name. Rows with a non-zero state that are not yet
 * acknowledged carry a "[我知道了]" marker, and tapping such a row sends an acknowledgement through
 * the result presenter. The list is fetched again after a successful acknowledgement and after a
 * new application returns RESULT_OK. Two presenters report back to this one activity through their
 * separate view contracts.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.RereadListResult;
import com.ixrebex.androidapp.contract.TGApplyRereadListContract;
import com.ixrebex.androidapp.contract.TGApplyResultContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGApplyRereadListPresenter;
import com.ixrebex.androidapp.presenter.TGApplyResultPresenter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 重读申请列表：审核结果点“我知道了”确认；申请重读
 */
public class ApplyRereadListActivity extends BaseActivity implements TGApplyRereadListContract.IApplyRereadListView,
        TGApplyResultContract.IApplyResultView, View.OnClickListener {
    /**
     * Request code for ApplyRereadActivity, matched in onActivityResult to decide whether to
     * reload.
     */
    private static final int APPLY = 0x2714;

    private Context mContext;
    private TGCustomProgress mProgress;
    private TGApplyRereadListPresenter listPresenter;
    private TGApplyResultPresenter resultPresenter;
    private ArrayAdapter<RereadListResult.InfoBean> adapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_reread_list);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("申请重读");
        tvEmpty = findViewById(R.id.tv_empty);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_apply).setOnClickListener(this);
        // simple_list_item_2 has no single text view, so text1 is named as the target. getView
        // then overwrites both lines itself.
        adapter = new ArrayAdapter<RereadListResult.InfoBean>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                RereadListResult.InfoBean bean = getItem(position);
                ((TextView) v.findViewById(android.R.id.text1)).setText(bean.getClassName());
                //已审核未确认的显示“我知道了”
                ((TextView) v.findViewById(android.R.id.text2)).setText(bean.getStateName()
                        + (bean.getState() != 0 && !bean.getIsKnow() ? "  [我知道了]" : ""));
                return v;
            }
        };
        ListView listView = findViewById(R.id.lv_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RereadListResult.InfoBean bean = adapter.getItem(position);
                // Same test as the marker in getView, so only marked rows react to a tap.
                if (bean.getState() != 0 && !bean.getIsKnow()) {
                    resultPresenter.applyIKnow(bean.getReApplyReadID());
                }
            }
        });
        mProgress = new TGCustomProgress(mContext);
        listPresenter = new TGApplyRereadListPresenter(this);
        resultPresenter = new TGApplyResultPresenter(this);
        loadList();
    }

    //接口按用户ID查询
    private void loadList() {
        listPresenter.getRereadList(TGConfig.getUserID());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_apply:
                // Opened for a result so that a successful submission can trigger a reload here.
                readyGoForResult(ApplyRereadActivity.class, APPLY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press or failure in ApplyRereadActivity returns no RESULT_OK, so the list is left
        // as it is.
        if (resultCode == RESULT_OK && requestCode == APPLY) {
            loadList();
        }
    }

    @Override
    public void showApplyRereadList(RereadListResult result) {
        if (TextUtils.equals("001", result.getMsgCode())) {
            // Clearing first makes each load replace the rows instead of appending duplicates.
            adapter.clear();
            adapter.addAll(result.getInfo());
            // The empty hint depends on the count after refilling, so an empty info list shows it.
            tvEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        } else {
            showInfo(result.getErrMsg());
        }
    }

    @Override
    public void showIKnow(BaseResultNew result) {
        if ("001".equals(result.MsgCode)) {
            // Reloads so each row's isKnow comes from the server and the marker disappears once
            // the acknowledgement is recorded.
            loadList();
        } else {
            showInfo(result.ErrMsg);
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtil.showShortoastBottom(mContext, msg);
    }
}
