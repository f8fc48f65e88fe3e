/*
 * Asks for a nickname before entering a live room, uploads it, and on success stores it locally
 * and opens LiveNewActivity. The save button passes the trimmed text to postNickName, which
 * rejects empty input, shows a dialog and sends a PostNickNameRequest built from the user's table
 * id and auth key. The response code picks the next step: "001" continues to the live room, "100"
 * goes to login, and any other code shows the server message. toLive forwards every extra this
 * screen was started with, so the course data given here reaches the live room.
 */
package com.ixrebex.androidapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.been.PostNickNameBean;
import com.ixrebex.androidapp.been.PostNickNameRequest;
import com.ixrebex.androidapp.customView.TGCustomProgress;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.http.TGSubscriber;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 进入直播前设置昵称，保存后带着课程信息进入直播间
 */
public class NickNameSettingActivity extends BaseActivity {
    private EditText etNickName;
    private TGCustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name_setting);
        StatusBarCompat.StatusBarLightMode(this);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        ((TextView) findViewById(R.id.tv_title)).setText("设置昵称");
        etNickName = findViewById(R.id.et_nick_name);
        customProgress = new TGCustomProgress(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postNickName(etNickName.getText().toString().trim());
            }
        });
    }

    //上传昵称
    private void postNickName(final String nickName) {
        // The text is already trimmed, so whitespace-only input also stops here with a prompt and
        // no request.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showShortToastCenter(this, "请输入昵称");
            return;
        }
        customProgress.show(this, getString(R.string.progress_sending), true, null);
        PostNickNameRequest request = new PostNickNameRequest(TGConfig.getUserTableId(), TGConfig.getUserAuthKey(), nickName);
        TGRequest.getInstance().getTgApi()
                .PostNickName(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<PostNickNameBean>(new TGOnHttpCallBack<PostNickNameBean>() {
                    @Override
                    public void onSuccessful(PostNickNameBean bean) {
                        customProgress.hide();
                        // Only on "001" is the name saved with TGConfig.setNickName before
                        // entering the live room.
                        if ("001".equals(bean.getMsgCode())) {
                            TGConfig.setNickName(nickName);
                            toLive(nickName);
                        } else if ("100".equals(bean.getMsgCode())) {
                            TGConfig.exitToLogin(NickNameSettingActivity.this, bean.getErrMsg(), 0);
                        } else {
                            ToastUtil.showShortToastCenter(NickNameSettingActivity.this, bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFaild(String error) {
                        // A failed request hides the dialog and toasts the error; the form stays
                        // open for another try.
                        customProgress.hide();
                        ToastUtil.showShortToastCenter(NickNameSettingActivity.this, error);
                    }
                }));
    }

    //带着课程信息进入直播间
    private void toLive(String nickName) {
        Intent intent = new Intent(this, LiveNewActivity.class);
        // Copies all extras of the launching intent, then adds NickName; putting it after
        // putExtras means it overrides any NickName in those extras.
        intent.putExtras(getIntent());
        intent.putExtra("NickName", nickName);
        startActivity(intent);
        // Finishing removes this screen, so leaving the live room does not return to the nickname
        // form.
        finish();
    }
}
