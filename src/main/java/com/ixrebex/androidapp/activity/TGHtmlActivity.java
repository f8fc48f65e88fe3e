/*
 * Shows a course or order page in a web view and handles the payment flows started from that page.
 * initData stores the intent extras, and startLoad uses them to pick the first URL: an order ID
 * with its status selects an order, logistics or pay-for-order page, and a package ID opens a
 * course detail page. MonitorWebClient intercepts every navigation. It sends phone and WeChat pay
 * links to other apps, hands payment URLs to the Alipay SDK, and opens pages on other hosts in a
 * browser, while pages on the purchase host stay here beside the Purchase JavaScript interface.
 * The back handlers, the Alipay result callback and the login result share the AlipayStart,
 * needClearHistory and url fields.
 */
package com.ixrebex.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.base.BaseActivity;
import com.ixrebex.androidapp.customView.CustomWebView;
import com.ixrebex.androidapp.http.PurchaseInterface;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.utils.DebugUtil;
import com.ixrebex.androidapp.utils.TGConfig;
import com.ixrebex.androidapp.utils.ThirdpartyIsAvailable;
import com.ixrebex.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.HashMap;
import java.util.Map;

public class TGHtmlActivity extends BaseActivity {

    public static final String TAG = "TGHtmlActivity";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    CustomWebView webView;
    /**
     * True when the JPUSH_TAG extra is set; every close path then starts MainActivity before
     * finishing.
     */
    private boolean mJpushTag;
    private Context context;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private String uid;
    private String orderId;
    private String pid;
    /**
     * Passed to setInitialScale, which takes a percentage, so pages open at 150% zoom.
     */
    int initSize = 150;
    /**
     * Holds the last URL built by startLoad, and onActivityResult appends the user table ID to it
     * after login. The url parameter of shouldOverrideUrlLoading shadows this field, so
     * navigations inside the page never change it.
     */
    private String url;
    private String packageName;
    private Unbinder mBind;
    private String mStatus;
    private Intent mIntent;
    /**
     * Once any payment result arrives this stays true, and the back controls then close the
     * activity instead of stepping back through web history.
     */
    private boolean AlipayStart = false;//判断支付宝支付跳转标记
    /**
     * Read and reset by the next doUpdateVisitedHistory call.
     */
    private boolean needClearHistory = false;//判断是否在执行登录操作回调之后加载url需要情况之前的历史记录
    private String AlipayCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tghtml);
        context = this;
        // Binding must come before initView, which uses webView, tvTitle and progressBar. initData
        // must also run before initView, because startLoad and the Purchase interface read the
        // extras it stores.
        mBind = ButterKnife.bind(this);
        // 将状态栏颜色设置成白色
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        //初始化数据
        initData();
        //初始化view
        initView();
    }

    /**
     * A missing string extra leaves its field null. web_status is not read here; startLoad reads
     * it only when an order ID is present.
     */
    private void initData() {
        mIntent = getIntent();
        uid = mIntent.getStringExtra("web_uid");
        orderId = mIntent.getStringExtra("web_orderid");
        pid = mIntent.getStringExtra("web_pid");
        //判断是不是从Jpush通知栏点击进入的TGHtmlActivity
        mJpushTag = mIntent.getBooleanExtra("JPUSH_TAG", false);
        packageName = mIntent.getStringExtra("web_name");
    }

    /**
     * 加载网页
     */
    private void startLoad() {

        /**
         * 通过订单ID加载不同的网页
         */
        if (null != orderId && !TextUtils.isEmpty(orderId)) {
            // The status is fetched only for orders. A status other than "1", "4" or "0" loads
            // nothing for the order.
            mStatus = mIntent.getStringExtra("web_status");
            /**
             * 判断订单状态加载不同url
             */
            switch (mStatus) {
                case "1"://交易成功的的
                    String sg = mIntent.getStringExtra("logistics");
                    // Example: with status "1" and logistics "1", the logistics page opens; a
                    // missing logistics extra or any other number opens the order info page.
                    if (null == sg || Integer.parseInt(sg) != 1) {
                        url = TGConsts.ALIPAY_URL + "/pay/order_info.aspx?oid=" + orderId;
                        DebugUtil.i(TAG, " 交易成功界面 URL = " + url);
                        webView.loadUrl(url);
                    } else {//跳转到物流信息界面
                        url = TGConsts.MOCK_SHARE_URL + "/pages/myorderdes.html?oid=" + orderId;
                        DebugUtil.i(TAG, "物流地址 URL = " + url);
                        webView.loadUrl(url);
                    }
                    break;
                case "4":
                    //订单取消界面
                    url = TGConsts.ALIPAY_URL + "/pay/order_info.aspx?oid=" + orderId;
                    DebugUtil.i(TAG, " 交易取消界面 URL = " + url);
                    webView.loadUrl(url);
                    break;
                case "0"://代付的
                    if (!TextUtils.isEmpty(orderId)) {
                        // For order A1 and uid U this builds
                        // ...Android_order.aspx?oid=A1&source=3&uid=U. uid is concatenated as is,
                        // so a missing extra becomes the text null.
                        url = TGConsts.ALIPAY_URL + "/tgmobile/package/Android_order.aspx?oid=" + orderId + "&source=3&uid=" + uid;
                        DebugUtil.i(TAG, "通过订单ID购买课程 URL = " + url);
                        webView.loadUrl(url);
                    }
            }

        }
        /**
         * 通过套餐ID组合的url 这里是单门课程支付
         */
        if (!TextUtils.isEmpty(pid)) {
            // This check is independent of the order branch. When both an order ID and a package
            // ID are present, the course page loads last and url ends up holding its address.
            url = TGConsts.WEB_PURCHASE_URL + "/course/coursedetails.html?pid=" + pid + "&source=3&uid=" + uid;
            DebugUtil.i(TAG, "通过套餐ID购买课程 URL = " + url);
            webView.loadUrl(url);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Initial zoom, one display setting, and both clients are set before any load so the first
        // page is already covered by them.
        webView.setInitialScale(initSize);//该方法的参数值非0 即为有效
        //设置允许js代码
        webView.setJavaScriptEnabled(true);
        //设置web viewClent,能够控制页面显示不显示
        webView.setWebViewClient(new MonitorWebClient());
        webView.setWebChromeClient(new AppCacheWebChromeClient());
        //暴露一个接口给js使用，name一定要和js代码中调用的接口名字一样
        webView.addJavascriptInterface(new PurchaseInterface(TGHtmlActivity.this, packageName, pid), "Purchase");//Purchase为js将要调用接口的名称
        // Loading starts only after the clients and the Purchase interface are installed, so the
        // first page already has window.Purchase and its navigations pass through
        // MonitorWebClient.
        startLoad();

    }

    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        // Steps back in web history while there is any, unless a payment result has arrived;
        // otherwise it closes the activity.
        if (webView.canGoBack() && !AlipayStart) {
            webView.goBack();
        } else {
            if (mJpushTag) {
                readyGo(MainActivity.class);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Reached only when onKeyDown did not consume the back key, that is, when there is no web
        // history or a payment result has already arrived.
        if (mJpushTag) {
            readyGo(MainActivity.class);
        }
        finish();

    }

    @OnClick(R.id.btn_finish)
    public void onFinish() {
        if (mJpushTag) {
            readyGo(MainActivity.class);
        }
        finish();
    }

    /**
     * Fills orderId from a URL's orderid parameter, and only while no order ID is known. For
     * ...?orderid=123&s=3 the substring from orderid= is orderid=123&s=3; it is cut at the first &
     * to orderid=123, and removing the prefix gives 123. With no & after the parameter, the rest
     * of the URL is taken.
     */
    public void getOid(String url) {
        //仅在还没有订单ID时从url中解析
        if (null == orderId || TextUtils.isEmpty(orderId)) {
            if (url.contains("orderid")) {
                String oid_start = url.substring(url.indexOf("orderid="));
                if (oid_start.contains("&")) {
                    orderId = oid_start.substring(0, oid_start.indexOf("&")).replace("orderid=", "");
                } else {
                    orderId = oid_start.replace("orderid=", "");
                }
            }
        }
    }

    /**
     * 返回键点击事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //表示按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !AlipayStart) {
            //后退
            webView.goBack();
            //已处理
            return true;
        }
        // Other keys, and a back press with no history or after a payment, get the default
        // handling, which leads to onBackPressed for back.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Drives the progress bar and the title bar from page events.
     */
    private class AppCacheWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar hides only at 100, and any lower value shows it again, so each new load
            // brings it back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Payment page titles are never shown; the previous title stays on screen.
            if (title.contains("AliPayWap") || title.contains("weixin")) {
                //不做操作
            } else {
                tvTitle.setText(title);
                DebugUtil.i("Title2", view.getTitle());
            }

        }
    }

    /**
     * 自定义WebViewClient，可以点击本站网页中的链接的同时仍在app内打开
     */
    private class MonitorWebClient extends WebViewClient {

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {//更新历史记录的时候做一些操作
            super.doUpdateVisitedHistory(view, url, isReload);
            // After a login reload, the first history update clears all earlier entries so back
            // cannot return to pages seen before login. The flag then resets, so later history is
            // kept.
            if (needClearHistory) {
                webView.clearHistory();
                needClearHistory = false;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error stops that request instead of proceeding.
            handler.cancel();  // 证书有误时不继续加载
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Applies the same payment-title filter as onReceivedTitle and also skips empty
            // titles.
            super.onPageFinished(view, url);
            //判断title 并且不是支付宝或微信页面
            if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().contains("AliPayWap") && !view.getTitle().contains("weixin")) {
                tvTitle.setText(view.getTitle());
                DebugUtil.i("Title1", view.getTitle());
            }

        }

        /**
         * The checks run in a fixed order and the first match wins. Every path returns true, so
         * the web view never navigates on its own, and even same-host pages are reloaded through
         * loadUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            DebugUtil.e(TAG, "拦截前的url" + url);

            final boolean isTel = url.startsWith("tel:");
            if (isTel) {
                DebugUtil.d(TAG, "打电话用：" + url);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }


            // payInterceptorWithUrl returns true when the SDK takes the URL over as a payment
            // page; the outcome then arrives later in onPayResult.
            final boolean isAlipay = new PayTask(TGHtmlActivity.this).payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    // Any result, including a cancel, sets AlipayStart, which stops back
                    // navigation through web history from then on.
                    AlipayCode = result.getResultCode();
                    final String returnUrl = result.getReturnUrl();
                    AlipayStart = true;
                    // Result codes are first mapped to 0 through 5. A code not listed stays -1,
                    // matches no case below and leaves the page unchanged; for example, 6001
                    // becomes 4, the cancel branch.
                    int CodeValue = -1;
                    switch (AlipayCode) {
                        case "9000":
                            CodeValue = 0;
                            break;
                        case "8000":
                            CodeValue = 1;
                            break;
                        case "4000":
                            CodeValue = 2;
                            break;
                        case "5000":
                            CodeValue = 3;
                            break;
                        case "6001":
                            CodeValue = 4;
                            break;
                        case "6002":
                            CodeValue = 5;
                            break;
                    }
                    switch (CodeValue) {
                        //支付成功
                        case 0:
                            // WebView calls must run on the UI thread, so each branch that touches
                            // the page goes through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DebugUtil.d(TAG, "支付宝支付成功地址：" + returnUrl);
                                    // Loads the return URL that the SDK supplied with the result.
                                    view.loadUrl(returnUrl);
                                }
                            });
                            break;
                        // Codes mapped to 1 and 3 take no action.
                        case 1:
                            break;
                        //支付失败
                        case 2:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    String errorUrl = TGConsts.ALIPAY_URL + "/pay/a_error.htm";
                                    DebugUtil.d(TAG, "支付宝支付失败地址：" + errorUrl);
                                    view.loadUrl(errorUrl);
                                }
                            });
                            break;
                        case 3:
                            break;
                        //用户中途取消
                        case 4:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Rebuilds the starting page from the intent extras instead of
                                    // going back in history.
                                    startLoad();
                                    ToastUtil.showShortoastBottom(context, "支付已取消!");
                                }
                            });
                            break;
                        //网络连接出错
                        case 5:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    String errorUrl = TGConsts.ALIPAY_URL + "/pay/a_error.htm";
                                    DebugUtil.d(TAG, "支付宝支付网络连接失败地址：" + errorUrl);
                                    view.loadUrl(errorUrl);
                                }
                            });
                            break;
                    }
                }
            });

            if (isAlipay) {
                DebugUtil.e(TAG, "支付宝拦截的url" + url);
                return true;
            }

            // Only this checkout prefix gets the extra header; the page loads in place inside this
            // web view.
            boolean isTarget = url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?");
            //在拦截器中手动加上Referer请求头
            if (isTarget) {
                DebugUtil.d(TAG, "微信支付地址：" + url);
                Map<String, String> extraHeaders = new HashMap<String, String>();
                //自己网站域名
                String callbackUrl = "http://www.shop.example/api";
                extraHeaders.put("Referer", callbackUrl);
                view.loadUrl(url, extraHeaders);
                return true;

            }
            boolean isWeixinPay = url.startsWith("http://weixin/wap/pay") || url.startsWith("weixin://wap/pay?");
            if (isWeixinPay) {
                // When WeChat is not installed the user sees a toast, and the link is still
                // consumed, so the page stays where it was.
                boolean weixinAvilible = ThirdpartyIsAvailable.isWeixinAvilible(TGHtmlActivity.this);
                if (weixinAvilible) {
                    //如果已经安装微信才调用
                    DebugUtil.d(TAG, "吊起微信支付：" + url);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    ToastUtil.showShortoastBottom(TGHtmlActivity.this, "请安装最新微信");
                }
                return true;
            }
            //站外网页交给浏览器打开，页内的Purchase接口只留给本站网页
            if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(TGConsts.WEB_PURCHASE_URL).getHost())) {
                // An http or https URL whose host differs from the WEB_PURCHASE_URL host leaves
                // the app for a browser; a same-host URL falls through and stays here.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Remaining URLs, meaning same-host pages and any scheme not matched above, load in
            // this web view.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before mBind.unbind, because unbinding sets the webView field
        // to null.
        super.onDestroy();
        //释放webview
        if (webView != null) {
            // Child views are removed first, and errors from destroy are swallowed so that
            // unbinding still runs.
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable e) {
            }
        }
        //解除视图绑定
        mBind.unbind();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1 and result code 1 is read, and it is acted on only
        // when its IsLogin extra is true.
        if (requestCode == 1 && resultCode == 1) {
            boolean isLogined = data.getBooleanExtra("IsLogin", false);
            if (isLogined) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        needClearHistory = true;//判断是否在执行登录操作回调之后加载url需要情况之前的历史记录
                        // The user table ID is appended directly to the last startLoad URL with no
                        // separator. needClearHistory makes the next history update wipe the
                        // earlier entries.
                        String StringUrl = url + TGConfig.getUserTableId();
                        webView.loadUrl(StringUrl);
                    }
                });
            }
        }

    }
}
