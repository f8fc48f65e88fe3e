/*
 * Login screen that takes a phone number and password and sends them, with a device push token,
 * through TGLoginPresenter. The presenter reports back through showProgress, hideProgress,
 * showData and showInfo. On success the returned account fields are copied into TGConfig. If the
 * result's agreement flag is 1, the agreement screen opens and this screen waits for a
 * CheckAgreementEvent; only status 0 then starts PostPlayRecordService and leaves. pageType, read
 * from the launching intent, picks the refresh signal or result sent on leaving.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.TGLogin;
import com.ixrebex.androidapp.contract.TGLoginContract;
import com.ixrebex.androidapp.customView.CustomDialog;
import com.ixrebex.androidapp.customView.EmotionKeyBoard.SoftKeyBoardListener;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.event.CheckAgreementEvent;
import com.ixrebex.androidapp.event.RefreshActiveH5Event;
import com.ixrebex.androidapp.presenter.TGLoginPresenter;
import com.ixrebex.androidapp.service.PostPlayRecordService;
import com.ixrebex.androidapp.utils.RxBus;
import com.ixrebex.androidapp.utils.StringUtils;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：登录
 */
public class LoginActivity extends BaseActivity implements TGLoginContract.ILoginView {
    /**
     * Filled by ButterKnife.bind in onCreate and unusable before that call.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_phone)
    FrameLayout llPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.ll_password)
    FrameLayout llPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_lost)
    TextView tvLost;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Created anew on each accepted login tap with the inputs current at that moment.
     */
    private TGLoginPresenter mTGLoginPresenter;
    /**
     * Recreated on every login tap; showProgress and hideProgress use the newest instance, so they
     * depend on login having run first.
     */
    private TGCustomProgress mCustomProgress;
    /**
     * Assigned at the end of onCreate; showData and showInfo pass it as the Context.
     */
    private Context context;
    /**
     * Set from the goToPageType extra and defaults to 1 when that extra is absent; GotoActivity
     * switches on it.
     */
    private int  pageType;
    /**
     * Non-null only when the launching intent carries ActiveID, and then used only to show the
     * centered toast.
     */
    private String mActiveID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView so the bound ids resolve in this layout.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(LoginActivity.this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(LoginActivity.this);
        mActiveID = getIntent().getStringExtra("ActiveID");
        if(mActiveID !=null){
            ToastUtil.showShortToastCenter(LoginActivity.this, "69元新人福利领取成功");
        }
        initView();
        context=this;
    }

    private void initView() {
        btnBack.setImageResource(R.drawable.close_datika);
        tvTitle.setText(R.string.title_login);
        EditChangedListener editChangedListener = new EditChangedListener();
        etPhone.addTextChangedListener(editChangedListener);
        etPassword.addTextChangedListener(editChangedListener);
        // The watcher is attached before this prefill, so setText runs afterTextChanged and the
        // phone clear icon shows at once; an empty or missing saved phone leaves the field blank.
        String phone = TGConfig.getUserPhone();
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        pageType=getIntent().getIntExtra("goToPageType",1);

        //记录软键盘高度
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // The keyboard height is saved only when the keyboard hides.
                SharedPreferences sp = getSharedPreferences("EmotionKeyboard", MODE_PRIVATE);
                // Stored in the private EmotionKeyboard preferences; apply writes in the
                // background, so the call returns immediately.
                sp.edit().putInt("soft_input_height", height).apply();
            }
        });
    }

    @OnClick({R.id.iv_clear_phone, R.id.iv_clear_password})
    public void clear(ImageView view) {
        // Both clear icons share this handler and branch on id; the emptied field fires the
        // watcher, which hides that icon and disables login.
        int viewId = view.getId();
        if (viewId == R.id.iv_clear_phone) {
            etPhone.setText("");
        } else if (viewId == R.id.iv_clear_password) {
            etPassword.setText("");
        }
    }

    @OnClick(R.id.btn_login)
    public void login() {
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();

        //传递的Token类型 JPush(0) 华为Push(1)
        int tokenType = 1;
        String tokenID = "";

        // equalsIgnoreCase lets any letter case of the manufacturer string match; a match sends
        // token type 1 with one stored id, and every other device sends type 0 with the other id.
        if (Build.MANUFACTURER.equalsIgnoreCase("HuaWei")) {
            tokenID = TGConfig.getHuaWeiTokenID();
            tokenType = 1;
        } else {
            tokenID = TGConfig.getJPushRegistrationID();
            tokenType = 0;
        }

        // Saved before validation, so a rejected or offline attempt still updates the phone that
        // initView prefills next time.
        TGConfig.setUserPhone(phone);
        mCustomProgress = new TGCustomProgress(LoginActivity.this);
       // A password with special characters stops here with a toast and no request; when offline,
       // a toast is shown and no request is sent either.
       if(StringUtils.isSpecialChar(password)){
           Toast.makeText(LoginActivity.this, "请不要输入特殊字符", Toast.LENGTH_SHORT).show();
           return;
       }else if (!TGCommonUtils.isNetworkConnected(LoginActivity.this)) {
            Toast.makeText(LoginActivity.this, R.string.play_no_connect, Toast.LENGTH_SHORT).show();
        } else {
            // The activity is passed both as Context and as the view callback; getLoginData drives
            // the progress and result callbacks.
            mTGLoginPresenter = new TGLoginPresenter(LoginActivity.this, LoginActivity.this, phone, password, tokenID, tokenType);
            mTGLoginPresenter.getLoginData();
        }
    }

    @OnClick(R.id.tv_register)
    public void gotoRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.tv_lost)
    public void gotoLost() {
        Intent intent = new Intent(this, FindPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    public void close() {
        finish();
    }

    @Override
    public void showProgress() {
        mCustomProgress.show(LoginActivity.this, getString(R.string.progress_logining), true, null);
    }

    @Override
    public void hideProgress() {
        mCustomProgress.hide();
    }

    @Override
    public void showData(TGLogin tgLogin) {
        // All user fields are written before setIsLogin(true), so the login flag is set only after
        // the account data is stored.
        TGConfig.setIsVIP(tgLogin.getIsVIP());
        TGConfig.setImgUrl(tgLogin.getImgUrl());
        TGConfig.setUserAuthKey(tgLogin.getAuthKey());
        TGConfig.setUserTableId(tgLogin.getUserTableId());
        TGConfig.setNickName(tgLogin.getNicName());
        TGConfig.setSiteTypeValue(tgLogin.getSiteBoFangValue());
        TGConfig.setSiteDownTypeValue(tgLogin.getSiteDownValue());
        TGConfig.setSiteBoFangProtocolValue(tgLogin.getSiteBoFangProtocol());
        TGConfig.setSiteDownProtocolValue(tgLogin.getSiteDownProtocol());
        TGConfig.setCloseDownValue(tgLogin.getCloseDown());
        TGConfig.saveLikeClass(tgLogin.LikeClass);
        TGConfig.saveUserClassList(tgLogin.getUserClassList());
        TGConfig.setIsLogin(true);
        // A value of 1 opens the agreement screen and keeps this activity open until a
        // CheckAgreementEvent arrives; any other value completes login at once.
        if (tgLogin.getIsQianDingXieYi()==1){
            MyAgreementActivity.go(context,false);
        }else {
            TGConfig.setAgreementComplete(true);
            startService(new Intent(this, PostPlayRecordService.class));
            GotoActivity(pageType);
        }

    }

    @Override
    public void showInfo(String info) {
        ToastUtil.showShortToastCenter(context,info);
        // Shows both a toast with the presenter's message and a dialog with fixed failure text; OK
        // only dismisses it, so the inputs stay for a retry.
        new CustomDialog.Builder(this, 1).setBody("登录失败，请重新登录").setOKText("确定").setOkOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).creatDialog().show();


    }
        /**
         * Sends the signal for pageType, then always finishes. Example: 5 sets result code 1 with
         * IsLogin true for a caller expecting a result; 0 or any unlisted value only finishes.
         */
        private void GotoActivity(int pageType){
        Intent intent = new Intent();
        switch (pageType) {
            case 0:

                break;
            case 1:
                // Posted as a plain String, so it reaches the EventBus subscribers that take a
                // String.
                EventBus.getDefault().post("evenbus_tag_refresh");
                break;
            case 5:
                intent.putExtra("IsLogin", true);
                setResult(1, intent);
                break;
            case 14:
                // This case uses RxBus, not EventBus, so it reaches only RxBus listeners.
                RxBus.getDefault().post(new RefreshActiveH5Event(true));
                break;
            case 15:
                EventBus.getDefault().post("refresh_search");
                break;

        }
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAgreementEvent checkAgreementEvent){
        // Status 0 finishes login the same way as showData's no-agreement branch; any other status
        // only marks the agreement incomplete and keeps this screen open.
        if (checkAgreementEvent.getStatus()==0){//签定协议
            TGConfig.setAgreementComplete(true);
            startService(new Intent(this, PostPlayRecordService.class));
            GotoActivity(pageType);
        }else {
            TGConfig.setAgreementComplete(false);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    /**
     * A single instance watches both fields, so each change rechecks both fields instead of
     * reading the edited text s.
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
            if (etPhone.getText().toString().equals("")) {
                ivClearPhone.setVisibility(View.GONE);
            } else {
                ivClearPhone.setVisibility(View.VISIBLE);
            }
            if (etPassword.getText().toString().equals("")) {
                ivClearPassword.setVisibility(View.GONE);
            } else {
                ivClearPassword.setVisibility(View.VISIBLE);
            }
            // Login is enabled only when both fields are non-empty; spaces count as content.
            if (etPhone.getText().toString().equals("") || etPassword.getText().toString().equals("")) {
                btnLogin.setEnabled(false);
            } else {
                btnLogin.setEnabled(true);
            }
        }
    }

}
