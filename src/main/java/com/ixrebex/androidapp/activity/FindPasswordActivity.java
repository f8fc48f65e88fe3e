/*
 * Takes a phone number and asks for a verification code to be sent to it. ButterKnife.bind fills
 * the annotated fields. The find button builds a TGFindPasswordPresenter for the trimmed number,
 * and the presenter reports back through showProgress, hideProgress, showInfo and showData. On
 * showData the returned message is shown and the screen closes.
 */
package com.ixrebex.androidapp.activity;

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
import com.ixrebex.androidapp.contract.TGFindPasswordContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGFindPasswordPresenter;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 找回密码：向已注册的手机号发送验证码
 */
public class FindPasswordActivity extends BaseActivity implements TGFindPasswordContract.IFindPasswordView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_find)
    Button btnFind;

    private TGCustomProgress mCustomProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // bind must run after setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        tvTitle.setText(R.string.title_find_password);
        mCustomProgress = new TGCustomProgress(this);
    }

    @OnClick({R.id.btn_back, R.id.btn_find})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_find:
                // Trimming means input made only of spaces counts as empty and is rejected.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each tap creates a fresh presenter holding that tap's number.
                new TGFindPasswordPresenter(this, phone).getYanZhengMa();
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
    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showData(TGSMSCode data) {
        // 验证码已发送，提示后回到登录
        Toast.makeText(this, data.getErrMsg(), Toast.LENGTH_SHORT).show();
        // Closing here returns the user to the previous screen once the code has been sent.
        finish();
    }
}
