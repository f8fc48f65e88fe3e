/*
 * Collects a name and phone number for a live session and submits them through TGLivePresenter,
 * whose ILiveView callbacks report back. The LiveId comes from the launching intent. Only the
 * progress, info and showUserPhoneResult callbacks act here; the remaining three are left empty.
 */
package com.ixrebex.androidapp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.BaseResult;
import com.ixrebex.androidapp.been.BaseResultNew;
import com.ixrebex.androidapp.been.LeyuProbeConfig;
import com.ixrebex.androidapp.been.MultipleRequest;
import com.ixrebex.androidapp.been.MultipleResult;
import com.ixrebex.androidapp.contract.TGLiveContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGLivePresenter;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 信息采集：留下姓名和手机号
 */
public class InformationCollectionActivity extends BaseActivity implements TGLiveContract.ILiveView {
    private EditText etName;
    private EditText etPhone;
    private TGCustomProgress customProgress;
    private TGLivePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_collection);
        StatusBarCompat.StatusBarLightMode(this);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        ((TextView) findViewById(R.id.tv_title)).setText("信息采集");
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        customProgress = new TGCustomProgress(this);
        presenter = new TGLivePresenter(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    //提交姓名和手机号
    private void submit() {
        String phone = etPhone.getText().toString().trim();
        // Accepts exactly 11 digits starting with 1, so "13800000000" passes while a 10-digit
        // number or one starting with 2 fails. The name is not checked and may be empty.
        if (!phone.matches("1\\d{10}")) {
            ToastUtil.showShortToastCenter(this, "请输入正确的手机号");
            return;
        }
        // Argument order: user table id, auth key, live id from the intent, trimmed name,
        // validated phone.
        presenter.sendUserPhone(new MultipleRequest(TGConfig.getUserTableId(), TGConfig.getUserAuthKey(),
                getIntent().getStringExtra("LiveId"), etName.getText().toString().trim(), phone));
    }

    @Override
    public void showProgress() {
        customProgress.show(this, getString(R.string.progress_sending), true, null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    @Override
    public void showInfo(String info) {
        ToastUtil.showShortToastCenter(this, info);
    }

    @Override
    public void showUserPhoneResult(BaseResultNew result) {
        // Only message code "001" counts as accepted: it shows a toast and closes. Any other code
        // shows the server's ErrMsg and keeps the form open for another try.
        if ("001".equals(result.MsgCode)) {
            ToastUtil.showShortToastCenter(this, "提交成功，老师会尽快联系您");
            finish();
        } else {
            ToastUtil.showShortToastCenter(this, result.ErrMsg);
        }
    }

    /**
     * Left empty, like the two callbacks below.
     */
    @Override
    public void showFeedBackResult(BaseResult result) {
    }

    @Override
    public void showLiveMultiple(MultipleResult result) {
    }

    @Override
    public void showLeyuProbeConfig(LeyuProbeConfig config) {
    }
}
