/*
 * Lists the user's questions, loaded through ProblemListPresenter with the numeric user id.
 * Tapping a row opens ProblemDetailActivity with that row's problemId, and the ask button opens
 * ProblemAskActivity. Both are started for result under PROBLEM_CHANGE, and an OK result reloads
 * the list with the same id. showProblemList replaces the rows on success and shows the empty text
 * when no rows remain.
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
import com.ixrebex.androidapp.been.AnswerQuestionResult;
import com.ixrebex.androidapp.contract.ProblemListContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.ProblemListPresenter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 答疑：我的提问列表
 */
public class ProblemListActivity extends BaseActivity implements ProblemListContract.IProblemListView, View.OnClickListener {
    /**
     * One request code shared by the detail and ask screens, so a single check in onActivityResult
     * covers both.
     */
    private static final int PROBLEM_CHANGE = 0x2713;

    private Context mContext;
    private TGCustomProgress mProgress;
    private ProblemListPresenter presenter;
    private ArrayAdapter<AnswerQuestionResult.InfoBean> adapter;
    private TextView tvEmpty;
    /**
     * Stays 0 when no user table id is stored; it is parsed once in onCreate and reused for every
     * reload.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_list);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("答疑");
        tvEmpty = findViewById(R.id.tv_empty);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_ask).setOnClickListener(this);
        // Built on the platform two-line row; getView overwrites both lines for each item.
        adapter = new ArrayAdapter<AnswerQuestionResult.InfoBean>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates or reuses the row and fills text1 from the item's
                // toString, which is replaced just below.
                View v = super.getView(position, convertView, parent);
                // The second line joins the type name and add time with two spaces and appends the
                // new-reply marker only when getIsNew is true.
                AnswerQuestionResult.InfoBean bean = getItem(position);
                ((TextView) v.findViewById(android.R.id.text1)).setText(bean.getContent());
                //有新回复时标出
                ((TextView) v.findViewById(android.R.id.text2)).setText(bean.getProblemTypeName() + "  " + bean.getAddTime()
                        + (bean.getIsNew() ? "  [新回复]" : ""));
                return v;
            }
        };
        ListView listView = findViewById(R.id.lv_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Only the id goes to the detail screen, under the key "problemId".
                bundle.putInt("problemId", adapter.getItem(position).getProblemId());
                readyGoForResult(ProblemDetailActivity.class, PROBLEM_CHANGE, bundle);
            }
        });
        String uid = TGConfig.getUserTableId();
        // An empty stored id skips parsing and leaves userId at 0.
        if (!TextUtils.isEmpty(uid)) {
            userId = Integer.parseInt(uid);
        }
        mProgress = new TGCustomProgress(mContext);
        presenter = new ProblemListPresenter(this);
        presenter.getProblemList(userId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ask:
                readyGoForResult(ProblemAskActivity.class, PROBLEM_CHANGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //提问或追问成功后刷新
        if (resultCode == RESULT_OK && requestCode == PROBLEM_CHANGE) {
            // A cancelled detail or ask screen does not reload.
            presenter.getProblemList(userId);
        }
    }

    @Override
    public void showProblemList(AnswerQuestionResult result) {
        // Only "001" replaces the rows; clear runs before addAll so repeated loads do not
        // duplicate rows. Any other code shows the error and keeps the current rows.
        if (TextUtils.equals("001", result.getMsgCode())) {
            adapter.clear();
            adapter.addAll(result.getInfo());
            // Checked after the refill, so a successful but empty answer shows the empty text and
            // a later non-empty one hides it.
            tvEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        } else {
            ToastUtil.showShortoastBottom(mContext, result.getErrMsg());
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
    public void onError(String msg) {
        ToastUtil.showShortoastBottom(mContext, msg);
    }
}
