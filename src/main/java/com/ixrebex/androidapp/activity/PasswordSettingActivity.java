/*
 * Lets a newly registering user choose a password and a subject of interest, then submits them.
 * initData reads the phone number and an activation id from the launching intent, and a channel
 * name from the app's manifest meta-data. initView disables the submit button; a shared text
 * watcher enables it only once both password fields and the interest label have text. Choosing an
 * interest goes through ChooseInterestActivity with request code 1, and its result sets interestId
 * and the label. On submit the passwords are checked and a fresh presenter sends all the values.
 * On success a toast appears, the login screen opens with goToPageType 1, and this screen closes.
 */
package com.ixrebex.androidapp.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.TGSMSCode;
import com.ixrebex.androidapp.contract.TGPasswordSettingContract;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.presenter.TGPasswordSettingPresenter;
import com.ixrebex.androidapp.utils.StringUtils;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * Description : 设置密码
 */
public class PasswordSettingActivity extends BaseActivity implements TGPasswordSettingContract.IPasswordSettingView{

    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_clear_password_affirm)
    ImageView ivClearPasswordAffirm;
    @BindView(R.id.et_password_affirm)
    EditText etPasswordAffirm;
    @BindView(R.id.iv_interest)
    ImageView ivInterest;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.btn_register_ok)
    Button btnRegisterOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set only from ChooseInterestActivity's result, and submit is refused while it is empty.
     */
    private String interestId;
    private TGCustomProgress mCustomProgress;
    private TGPasswordSettingPresenter mPasswordSettingPresenter;
    private String umeng_channel;
    private String userName;
    private String mActiveID;
    @BindView(R.id.ll_interest)
    LinearLayout llInterest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        ButterKnife.bind(this);
        //状态栏文字字体颜色
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // initData runs first so that userName, mActiveID and umeng_channel are set before any
        // submit.
        initData();
        initView();

    }

    private void initData() {
        Intent intent = getIntent();
        userName = intent.getStringExtra("RegisterPhone");
        mActiveID = intent.getStringExtra("ActiveID");

        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reads the channel name from the manifest meta-data under the key UMENG_CHANNEL.
        umeng_channel=appInfo.metaData.getString("UMENG_CHANNEL");
    }

    private void initView() {
        tvTitle.setText(R.string.title_password_setting);
        // Starts disabled; the watcher turns it on once all three inputs have text.
        btnRegisterOk.setEnabled(false);
        ivClearPassword.setVisibility(View.GONE);
        ivClearPasswordAffirm.setVisibility(View.GONE);
        EditChangedListener editChangedListener = new EditChangedListener();
        etPassword.addTextChangedListener(editChangedListener);
        etPasswordAffirm.addTextChangedListener(editChangedListener);
        // Because the interest label is watched, a choice returned from ChooseInterestActivity can
        // enable the submit button.
        tvInterest.addTextChangedListener(editChangedListener);

    }

    @OnClick({R.id.btn_back, R.id.iv_clear_password, R.id.iv_clear_password_affirm, R.id.ll_interest, R.id.iv_interest, R.id.btn_register_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_clear_password:
                etPassword.setText("");
                break;
            case R.id.iv_clear_password_affirm:
                etPasswordAffirm.setText("");
                break;
            case R.id.iv_interest:
            case R.id.ll_interest:
                Intent intent = new Intent(this, ChooseInterestActivity.class);
                // Request code 1 must match the case handled in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_register_ok:
                // Both values are trimmed, so leading and trailing spaces do not count toward the
                // length check.
                String passWord = etPassword.getText().toString().trim();
                String passwordAffirm = etPasswordAffirm.getText().toString().trim();
                if (checkPassWord(passWord, passwordAffirm)) {
                    if (TextUtils.isEmpty(interestId)) {
                        Toast.makeText(this,"请选择感兴趣的科目",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The progress dialog is created before the presenter so that showProgress and
                    // hideProgress, called through the view interface, have a dialog to work on.
                    // Each tap builds a new presenter from the current values.
                    mCustomProgress = new TGCustomProgress(this);
                    mPasswordSettingPresenter = new TGPasswordSettingPresenter(this, userName, passWord, interestId,umeng_channel,mActiveID);
                    mPasswordSettingPresenter.getPasswordSetting();
                }

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String dir_name;
        // A cancelled pick leaves interestId and the label unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 1:
                    dir_name = data.getStringExtra("dir_name");
                    interestId = data.getStringExtra("dir_id");
                    tvInterest.setText(dir_name);
            }

        }
    }

    /**
     * Checks run in order and stop at the first failure, showing a toast: empty, length outside 6
     * to 16, special characters, then the same three for the confirmation, then equality. For
     * example, a 5-character password fails on length. Two valid 8-character passwords that differ
     * in one letter pass every check except the last.
     */
    private boolean  checkPassWord( String password,String passwordAffirm ) {
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(PasswordSettingActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (password.length() < 6 || password.length() > 16) {
            Toast.makeText(PasswordSettingActivity.this, "请输入6-16位中英文字符", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isSpecialChar(password)) {
            Toast.makeText(PasswordSettingActivity.this, "请不要输入特殊字符", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(passwordAffirm)) {
            Toast.makeText(PasswordSettingActivity.this, "请再次输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (passwordAffirm.length() < 6 || passwordAffirm.length() > 16) {
            Toast.makeText(PasswordSettingActivity.this, "请输入6-16位中英文字符", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isSpecialChar(passwordAffirm)) {
            Toast.makeText(PasswordSettingActivity.this, "请不要输入特殊字符", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!password.equals(passwordAffirm)) {
            Toast.makeText(PasswordSettingActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * One instance watches all three inputs. On each change it recomputes the clear icons and the
     * button state from the current contents, whichever field changed.
     */
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (etPasswordAffirm.getText().toString().equals("")) {
                ivClearPasswordAffirm.setVisibility(View.GONE);
            } else {
                ivClearPasswordAffirm.setVisibility(View.VISIBLE);
            }
            if (etPassword.getText().toString().equals("")) {
                ivClearPassword.setVisibility(View.GONE);
            } else {
                ivClearPassword.setVisibility(View.VISIBLE);
            }
            // The button is enabled only when none of the three is empty. For example, with both
            // passwords typed but no interest chosen, it stays disabled.
            if (etPasswordAffirm.getText().toString().equals("") || etPassword.getText().toString().equals("") || tvInterest.getText().toString().equals("")) {
                btnRegisterOk.setEnabled(false);
            } else {
                btnRegisterOk.setEnabled(true);
            }
        }
    }

    @Override
    public void showProgress() {
        mCustomProgress.show(this, getString(R.string.progress_registing), true, null);
    }

    @Override
    public void hideProgress() {
        mCustomProgress.hide();
    }

    @Override
    public void showData(TGSMSCode data) {
        // On success, mActiveID is passed on to the login screen, and finish means Back does not
        // return here.
        Toast.makeText(this,"注册成功",Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("ActiveID",mActiveID);
        intent.putExtra("goToPageType", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void showInfo(String info) {

            // Shows whatever message the presenter sends.
            Toast.makeText(PasswordSettingActivity.this,info,Toast.LENGTH_SHORT).show();

    }
}
