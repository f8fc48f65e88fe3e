/*
 * Shows the message thread of a single question and lets the user add a follow-up. The question id
 * comes from the "problemId" extra and is used for the first load and every reload. Loaded items
 * replace the contents of datas, which the adapter shares. The ask button opens ProblemAskActivity
 * in follow-up mode; when it returns RESULT_OK the detail is fetched again and isAskSucceed is
 * set, so leaving this screen passes RESULT_OK to its own caller.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.adapter.problemdetail.ProblemDetailAdapter;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.ProblemDetailBean;
import com.ixrebex.androidapp.contract.ProblemDetailContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.ProblemDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情页面
 *
 */

public class ProblemDetailActivity extends BaseActivity implements ProblemDetailContract.IProblemDetailView {


    /**
     * Request code for the follow-up screen, checked in onActivityResult.
     */
    private static final int PROBLEM_ASK = 0x2711;

    private Context mContext;
    private TGCustomProgress mProgress;
    private ProblemDetailPresenter presenter;

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    private ProblemDetailAdapter adapter;

    /**
     * Shared with the adapter, so it is changed in place (clear and addAll) and never reassigned.
     */
    List<ProblemDetailBean.InfoBean> datas = new ArrayList<>();

    private int problemID;//问题ID
    private boolean isAskSucceed = false;//问题是否追问成功

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_detail);
        ButterKnife.bind(this);

        mContext = this;
        mProgress = new TGCustomProgress(mContext);
        presenter = new ProblemDetailPresenter(this);

        // initView runs before the first load, so the adapter exists when the detail callback
        // arrives.
        initView();

        problemID = getIntent().getIntExtra("problemId",0);
        presenter.getProblemDetail(problemID);
    }

    private void initView() {
        tvTitle.setText("问题详情");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ProblemDetailAdapter(mContext,datas);
        recyclerview.setAdapter(adapter);
    }

    /**
     * 获取详情回调
     * @param bean
     */
    @Override
    public void showProblemDetail(ProblemDetailBean bean) {
        // A response whose code is not "001" leaves the list unchanged and shows no message.
        if(TextUtils.equals("001",bean.getMsgCode())){
            datas.clear();
            datas.addAll(bean.getInfo());
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_back,R.id.btn_ask})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_ask:
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_ask_again",true);//追问
                bundle.putInt("problemId",problemID);
                readyGoForResult(ProblemAskActivity.class,PROBLEM_ASK,bundle);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or it would not
        // reach the caller.
        if(isAskSucceed){
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, "加载中...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void onError(String message) {
        // Every error shows the same network message; the message argument is not displayed.
        ToastUtil.showShortoastBottom(mContext,"亲，请检查网络");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode==RESULT_OK&&requestCode==PROBLEM_ASK){
            isAskSucceed = true;
            //追问成功 重新获取详情
            presenter.getProblemDetail(problemID);
        }
    }
}
