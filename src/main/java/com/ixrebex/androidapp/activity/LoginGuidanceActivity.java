/*
 * Shows a start screen that offers login, registration or browsing without an account, and routes
 * each choice to another screen. Taps on all three bound views reach onClick, which picks the
 * destination by view id. It also handles event-bus string messages and jumps to the main screen
 * when the refresh tag arrives.
 */
package com.ixrebex.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;

public class LoginGuidanceActivity extends BaseActivity {
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_look_around)
    TextView btnLookAround;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_guidance);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.btn_look_around})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                Bundle bundle = new Bundle();
                // The bundle passed to LoginActivity carries goToPageType set to 1.
                bundle.putInt("goToPageType", 1);
                readyGo(LoginActivity.class, bundle);
                break;
            case R.id.btn_look_around:
                goToMain();
                break;
            case R.id.btn_register:
                readyGo(RegisterActivity.class);
                break;
        }
    }

    private void goToMain() {
        Intent intent = new Intent(LoginGuidanceActivity.this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and clears the
        // screens above it, so the intent reaches its onNewIntent instead of stacking a new
        // instance; finish then removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEvent(String tag) {
        // Only the refresh tag reacts, and any other string is ignored; tag must not be null,
        // since equals is called on it.
        if (tag.equals("evenbus_tag_refresh")) {
            goToMain();
            finish();
        }
    }
}
