/*
 * Hosts a web page in a CustomWebView whose address comes from the "3" extra. When all_url is
 * false and a user is logged in, the user table ID is appended to that address. A JavaScript
 * bridge named Active lets the page open LoginActivity. An RxBus subscription reloads the page
 * when a RefreshActiveH5Event with refresh set arrives, so the reload can pick up the user ID. The
 * share button, shown only when ACTIVE_ISSHARE is 1, sends the current address and page title to
 * UMShare. onDestroy must unsubscribe before the WebView is destroyed.
 */
package com.ixrebex.androidapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.customView.CustomWebView;
import com.ixrebex.androidapp.event.RefreshActiveH5Event;
import com.ixrebex.androidapp.utils.RxBus;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.UMShare;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 活动页/协议页：加载 "3" 传入的地址；all_url 为 false 时地址后接用户ID，页内登录后重新加载
 */
public class ActivePageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    CustomWebView webView;

    /**
     * Base address from the "3" extra; getPageUrl may append the user table ID to it, so it should
     * end where an ID can follow.
     */
    private String mUrl;
    /**
     * True means mUrl is used as given even for a logged-in user; the default is false.
     */
    private boolean mAllUrl;
    /**
     * Not used by this screen itself; handed to LoginActivity so the login flow can carry it on.
     */
    private String mActiveID;
    /**
     * Kept so onDestroy can unsubscribe; otherwise the bus keeps calling into this activity and
     * its WebView after they are gone.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_page);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("3");
        mAllUrl = intent.getBooleanExtra("all_url", false);
        mActiveID = intent.getStringExtra("ActiveID");
        // 1 可分享
        btnShare.setVisibility(intent.getIntExtra("ACTIVE_ISSHARE", 0) == 1 ? View.VISIBLE : View.GONE);

        webView.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links that the page follows inside this WebView instead of
        // handing them to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible while loading and is hidden once progress reaches 100.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        //页面调用 Active.toLogin() 登录
        webView.addJavascriptInterface(new ActiveInterface(), "Active");
        //登录成功(goToPageType 14)后重新加载
        mSubscription = RxBus.getDefault().toObservable(RefreshActiveH5Event.class).subscribe(new Action1<RefreshActiveH5Event>() {
            @Override
            public void call(RefreshActiveH5Event event) {
                if (event.isRefresh()) {
                    // Reloads through getPageUrl rather than mUrl, so after login the freshly
                    // stored user ID is appended.
                    webView.loadUrl(getPageUrl());
                }
            }
        });
        webView.loadUrl(getPageUrl());
    }

    /**
     * Builds the address on each call from the current login state. For example, with mUrl
     * "page?uid=" and a user table ID of 42, a logged-in user gets "page?uid=42". If all_url is
     * true or no one is logged in, the result is mUrl unchanged.
     */
    private String getPageUrl() {
        if (mAllUrl || !TGConfig.getIsLogin()) {
            return mUrl;
        }
        return mUrl + TGConfig.getUserTableId();
    }

    class ActiveInterface {
        @JavascriptInterface
        public void toLogin() {
            Intent intent = new Intent(ActivePageActivity.this, LoginActivity.class);
            intent.putExtra("goToPageType", 14);
            intent.putExtra("ActiveID", mActiveID);
            startActivity(intent);
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back moves through the WebView's history first and leaves the screen only when
                // there is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.btn_share:
                // Shares the address as currently computed, so a logged-in user shares the address
                // with their ID appended, along with the title taken from onReceivedTitle.
                new UMShare(this).share(getPageUrl(), tvTitle.getText().toString(), getString(R.string.app_name));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing comes first so that a late refresh event cannot call loadUrl on a WebView
        // that is already destroyed.
        mSubscription.unsubscribe();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //从推送打开时返回首页
        if (getIntent().getBooleanExtra("JPUSH_TAG", false)) {
            readyGo(MainActivity.class);
        }
        // finish runs on every path, including after opening MainActivity.
        finish();
    }
}
