/*
 * An overlay page, inflated from a layout, that shows a message and an optional action button for
 * the not logged in, no network, empty and logged-out states, and hides itself when content can
 * load. Callers use show() for pages that need login or showNoLoginLayout() otherwise, and load
 * content only when it returns true. The button's click goes to one of two abstract hooks a
 * subclass supplies: toLogin() for the login states and refresh() for the others. The login
 * message defaults to a string resource and can be replaced with setLogin_string before show().
 */
package com.ixrebex.androidapp.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.utils.TGCommonUtils;
import com.ixrebex.androidapp.utils.TGConfig;

/**
 * 加载状态页：无网络、未登录、登录失效、无数据；可以加载时隐藏
 */
public abstract class LoadingStatePage extends FrameLayout {
    private final TextView tvMessage;
    private final Button btnAction;
    private String login_string;

    public LoadingStatePage(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.loading_state_page, this, true);
        tvMessage = findViewById(R.id.tv_state_message);
        btnAction = findViewById(R.id.btn_state_action);
        login_string = context.getString(R.string.to_login_mess);
    }

    /** 重新加载 */
    public abstract void refresh();

    /** 去登录 */
    public abstract void toLogin();

    public void setLogin_string(String login_string) {
        this.login_string = login_string;
    }

    /** 需要登录的页面：未登录或无网络时显示对应布局并返回 false */
    public boolean show() {
        // Login is checked before the network, so an offline user who is not logged in sees the
        // login prompt, not the retry prompt.
        if (!TGConfig.getIsLogin()) {
            showLoginLayout(login_string);
            return false;
        }
        return showNoLoginLayout();
    }

    /** 不需要登录的页面：无网络时显示重试布局并返回 false */
    public boolean showNoLoginLayout() {
        if (!TGCommonUtils.isNetworkConnected(getContext())) {
            showLayout(getContext().getString(R.string.no_network), getContext().getString(R.string.retry), false);
            return false;
        }
        // Hidden when online so the real content beneath shows; true tells the caller to start
        // loading.
        setVisibility(GONE);
        return true;
    }

    public void showBlankLayout(String msg) {
        // A null action hides the button, so an empty-data page offers no retry.
        showLayout(msg, null, false);
    }

    public void showExitLoginLayout(String msg) {
        // Uses the same layout as the not-logged-in state, but with a message from the caller
        // instead of login_string.
        showLoginLayout(msg);
    }

    public void showSuccessLayout() {
        setVisibility(GONE);
    }

    private void showLoginLayout(String msg) {
        showLayout(msg, getContext().getString(R.string.to_login), true);
    }

    private void showLayout(String msg, String action, final boolean login) {
        setVisibility(VISIBLE);
        tvMessage.setText(msg);
        btnAction.setVisibility(action == null ? GONE : VISIBLE);
        btnAction.setText(action);
        // Each call replaces the previous listener, so the button follows the state most recently
        // shown.
        btnAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login) {
                    toLogin();
                } else {
                    refresh();
                }
            }
        });
    }
}
