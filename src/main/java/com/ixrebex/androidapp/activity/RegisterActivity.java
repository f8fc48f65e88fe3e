/*
 * Collects a phone number for sign-up and hands it to TGRegisterPresenter, then reacts through the
 * IRegisterView callbacks below. The register button stays disabled while the phone field is
 * empty, and a tap goes ahead only once the agreement box is checked. On showData the submitted
 * number and the incoming ActiveID go on to CheckSmsCodeActivity. On showInfo a dialog offers
 * LoginActivity instead, also carrying ActiveID. The progress callbacks use the dialog created in
 * the same tap that builds the presenter.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.contract.TGRegisterContract;
import com.ixrebex.androidapp.customView.CustomDialog;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGRegisterPresenter;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

public class RegisterActivity extends BaseActivity implements TGRegisterContract.IRegisterView {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.cb_register)
    CheckBox cb_register;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Captured on the register tap and reused by showData, so the number passed on is the one
     * submitted, not whatever the field holds later.
     */
    private String phone;
    private TGCustomProgress customProgress;
    private TGRegisterPresenter tgRegisterPresenter;
    private Context context;
    /**
     * Read from the launching intent's extras. It stays null when there are none and is forwarded
     * unchanged to the next screen either way.
     */
    private String mActiveID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);

        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mActiveID = (String) bundle.get("ActiveID");
        }
        tvTitle.setText(R.string.title_registe);
        // Starts in the empty-field state; the watcher below keeps the icon and the button in step
        // with later edits.
        ivClear.setVisibility(View.GONE);
        btnRegister.setEnabled(false);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon and disables register; any character, even a
                // single space, shows the icon and enables the button.
                if (etPhone.getText().toString().equals("")) {
                    ivClear.setVisibility(View.GONE);
                    btnRegister.setEnabled(false);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    btnRegister.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.iv_clear, R.id.tv_agreement, R.id.btn_register})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires the watcher, which then hides this icon and disables
                // register.
                etPhone.setText("");
                break;
            case R.id.tv_agreement:
                intent = new Intent(this, ActivePageActivity.class);
                // Passes the agreement link under the key "3", together with the all_url flag, to
                // ActivePageActivity.
                intent.putExtra("3", "http://www.app-vendor.example/items/policy/");
                intent.putExtra("all_url", true);
                startActivity(intent);
                break;
            case R.id.btn_register:
                //判断是否选齐
                if (!cb_register.isChecked()) {
                    // An unchecked agreement stops here with a toast, before any presenter or
                    // progress dialog exists.
                    ToastUtil.showShortoastBottom(this, "你还未同意" + getString(R.string.tiangui_agreement));
                    return;
                }
                phone = etPhone.getText().toString();
                // A new progress dialog and presenter are made on every tap. showProgress and
                // hideProgress use this dialog, so they must not run before the first register
                // tap.
                customProgress = new TGCustomProgress(this);
                tgRegisterPresenter = new TGRegisterPresenter(this, phone);
                tgRegisterPresenter.getYanZhengMa();
                break;
        }
    }

    @Override
    public void showProgress() {
        customProgress.show(this, getString(R.string.progress_sending), false, null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    @Override
    public void showData(TGSMSCode data) {
        DebugUtil.i("RegisterActivity-register", data.toString());
        Intent intent = new Intent(this, CheckSmsCodeActivity.class);
        intent.putExtra("RegisterPhone", phone);
        intent.putExtra("FromType", "Register");
        intent.putExtra("ActiveID", mActiveID);
        startActivity(intent);
        // Finishing removes this screen, so going back from the code check does not return here.
        finish();
    }

    @Override
    public void showInfo(String info) {
        // The dialog body is always the phone-exists string, whatever info holds. OK opens login
        // with the same ActiveID, dismisses the dialog and closes this screen.
        new CustomDialog.Builder(this, 2)
                .setBody(getString(R.string.phone_exist))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("ActiveID", mActiveID);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancleText("取消")
                .setOKText("登录")
                .creatDialog().show();
    }
}
