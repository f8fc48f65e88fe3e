/*
 * Exposes four methods to JavaScript running in a WebView on a purchase page, each opening another
 * screen from the hosting Activity. The constructor keeps the Activity together with a package
 * name and id, and only ToLearn forwards those two values as extras. ToLogin acts only when the
 * user is not logged in and starts login for a result. The other three start their screen and then
 * finish the host Activity.
 */
package com.ixrebex.androidapp.http;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.ixrebex.androidapp.activity.ClassDetailActivity;
import com.ixrebex.androidapp.activity.DingdanListActivity;
import com.ixrebex.androidapp.activity.LoginActivity;
import com.ixrebex.androidapp.activity.MyClassListActivity;
import com.ixrebex.androidapp.utils.TGConfig;

public class PurchaseInterface {
    private Activity mActivity;
    private String packageName;
    private String packageId;


    public PurchaseInterface(Activity activity, String packageName, String packageId) {
        this.mActivity = activity;
        this.packageName = packageName;
        this.packageId = packageId;
    }

    /**
     * 未登录时跳转登录页
     */
    @JavascriptInterface//此注解一定要加，否则无法调用到方法
    public void ToLogin() {
        // When the user is already logged in, the call does nothing, so the page can call it
        // without checking the login state first.
        if (!TGConfig.getIsLogin()) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.putExtra("goToPageType", 5);
            // Request code 1 routes the login result back to the host Activity's onActivityResult.
            mActivity.startActivityForResult(intent, 1);
        }
    }

    /**
     * 支付成功
     */
    @JavascriptInterface
    public void Tosuccess() {
        Intent intent = new Intent(mActivity, MyClassListActivity.class);
        mActivity.startActivity(intent);
        // Finishing the purchase screen takes it off the back stack, so Back from the class list
        // does not return to the paid page.
        mActivity.finish();
    }

    /**
     * 去学习
     */
    @JavascriptInterface
    public void ToLearn() {
        Intent intent = new Intent(mActivity, ClassDetailActivity.class);
        intent.putExtra("PARAS_TITLE", packageName);
        intent.putExtra("PARAS_PackageId", packageId);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    /**
     * 跳转订单列表
     */
    @JavascriptInterface
    public void Topay() {
        Intent intent = new Intent(mActivity, DingdanListActivity.class);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

}
