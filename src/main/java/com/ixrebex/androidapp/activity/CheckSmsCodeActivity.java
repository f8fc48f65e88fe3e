/*
 * Second step of registration. It reads the phone number and ActiveID passed in, shows the number
 * in the "code sent" text, and sends a non-empty code with that number to a new
 * TGCheckSmsCodePresenter. When the presenter reports success through showData, it opens
 * PasswordSettingActivity with the same phone and ActiveID and closes itself, so going back skips
 * this screen. Failures reach the user as toasts through showInfo.
 */
package com.ixrebex.androidapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.contract.TGCheckSmsCodeContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGCheckSmsCodePresenter;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 注册：输入短信验证码，校验通过后设置密码
 */
public class CheckSmsCodeActivity extends BaseActivity implements TGCheckSmsCodeContract.ICheckSmsCodeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    private String phone;
    private String mActiveID;
    private TGCustomProgress mCustomProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_sms_code);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // Phone number from the previous registration step; it is both displayed and sent with the
        // code.
        phone = getIntent().getStringExtra("RegisterPhone");
        // Not used here; it is only forwarded to PasswordSettingActivity.
        mActiveID = getIntent().getStringExtra("ActiveID");
        tvTitle.setText(R.string.title_check_sms_code);
        tvPhone.setText(getString(R.string.sms_code_sent, phone));
        mCustomProgress = new TGCustomProgress(this);
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                String code = etCode.getText().toString().trim();
                // The code is trimmed, so an input made only of spaces counts as empty and is
                // rejected without a request.
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A fresh presenter is built on each tap, carrying this click's phone and code.
                new TGCheckSmsCodePresenter(this, phone, code).getCheckCode();
                break;
        }
    }

    @Override
    public void showProgress() {
        mCustomProgress.show(this, getString(R.string.progress_sending), false, null);
    }

    @Override
    public void hideProgress() {
        mCustomProgress.hide();
    }

    @Override
    public void showInfo(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showData(TGSMSCode loginBean) {
        Intent intent = new Intent(this, PasswordSettingActivity.class);
        intent.putExtra("RegisterPhone", phone);
        intent.putExtra("ActiveID", mActiveID);
        startActivity(intent);
        finish();
    }
}
