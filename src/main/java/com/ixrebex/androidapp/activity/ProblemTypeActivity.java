/*
 * Lets the user pick a question type and returns it to the caller. The types are loaded once
 * through ProblemTypePresenter and their names are listed in order. A tap returns that type's id
 * and name as PROBLEMTYPE_ID and PROBLEMTYPE_NAME with RESULT_OK and closes the screen, while the
 * back button closes it without setting a result.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.ProblemTypeBean;
import com.ixrebex.androidapp.contract.ProblemTypeContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.ProblemTypePresenter;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 问题分类选择，结果：PROBLEMTYPE_ID / PROBLEMTYPE_NAME
 */
public class ProblemTypeActivity extends BaseActivity implements ProblemTypeContract.IProblemTypeView {
    private Context mContext;
    private TGCustomProgress mProgress;
    private ArrayAdapter<String> adapter;
    /**
     * Holds the last successful response; list positions index into its info list because the
     * names were added to the adapter in that same order.
     */
    private ProblemTypeBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_list);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("问题分类");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.lv_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after a successful load has set bean, so bean is non-null
                // whenever a row can be tapped.
                ProblemTypeBean.InfoBean type = bean.getInfo().get(position);
                Intent data = new Intent();
                data.putExtra("PROBLEMTYPE_ID", type.getId());
                data.putExtra("PROBLEMTYPE_NAME", type.getName());
                // The result is set before finish so the caller receives it.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mProgress = new TGCustomProgress(mContext);
        new ProblemTypePresenter(this).getProblemType();
    }

    @Override
    public void showProblemClassify(ProblemTypeBean result) {
        if (TextUtils.equals("001", result.getMsgCode())) {
            bean = result;
            // Names are appended without clearing the adapter; this is safe because the load runs
            // once per creation.
            for (ProblemTypeBean.InfoBean type : result.getInfo()) {
                adapter.add(type.getName());
            }
        } else {
            // On any other code the list stays empty and bean stays null, so nothing can be
            // picked.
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
