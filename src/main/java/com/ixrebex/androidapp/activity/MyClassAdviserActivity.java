/*
 * Class adviser screen. onCreate sets the title and back button, then asks TGClassAdviserPresenter
 * for the adviser linked to the stored user table id. showClassAdviser then writes either the
 * adviser's name, phone and WeChat, or the server's error text, into a single TextView.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.ClassAdviserResult;
import com.ixrebex.androidapp.contract.TGClassAdviserContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGClassAdviserPresenter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 我的班主任
 */
public class MyClassAdviserActivity extends BaseActivity implements TGClassAdviserContract.IClassAdviserView {
    private Context mContext;
    private TGCustomProgress mProgress;
    private TextView tvAdviser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class_adviser);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("我的班主任");
        tvAdviser = findViewById(R.id.tv_adviser);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProgress = new TGCustomProgress(mContext);
        // An empty or null stored id falls back to 0; any other value must parse as an int.
        String uid = TGConfig.getUserTableId();
        new TGClassAdviserPresenter(this).getClassAdviser(TextUtils.isEmpty(uid) ? 0 : Integer.parseInt(uid));
    }

    @Override
    public void showClassAdviser(ClassAdviserResult result) {
        // Adviser details are shown only for msgCode "001" with non-null info. Otherwise errMsg
        // replaces the text, even when errMsg is empty.
        if (TextUtils.equals("001", result.getMsgCode()) && result.getInfo() != null) {
            ClassAdviserResult.InfoBean info = result.getInfo();
            // Three lines are joined with newlines. A null field prints as the text "null" through
            // string concatenation.
            tvAdviser.setText("班主任：" + info.getName() + "\n电话：" + info.getPhone() + "\n微信：" + info.getWeiXin());
        } else {
            tvAdviser.setText(result.getErrMsg());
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
