package com.ixrebex.androidapp.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.DingdanListActivity;
import com.ixrebex.androidapp.activity.LoginActivity;
import com.ixrebex.androidapp.activity.TGHtmlActivity;
import com.ixrebex.androidapp.been.DingDanInfo;
import com.ixrebex.androidapp.http.TGConsts;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import tgserver.StubServer;

public class DingdanListTest extends AppTest {

    /** The stand-in's state outlives a test class (OrdersTest cancels the same order): make it unpaid again. */
    private static void unpaid(String orderId) throws Exception {
        StubServer server = ReflectionHelpers.getStaticField(StubServer.class, "current");
        server.data.findBy("userOrders", "OrderId", orderId).addProperty("State", "0");
    }

    /** OrdersTest cancels the same order: leave it unpaid for whichever runs next. */
    @org.junit.After
    public void leaveUnpaid() throws Exception {
        unpaid("D2026010001");
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static String unpaidIn(DingdanListActivity a) {
        List<DingDanInfo.OrderList> datas = ReflectionHelpers.getField(a, "datas");
        for (DingDanInfo.OrderList o : datas) if ("0".equals(o.State)) return o.OrderId;
        return null;
    }

    private static DingdanListActivity open() {
        return Robolectric.buildActivity(DingdanListActivity.class).setup().visible().get();
    }

    @Test
    public void listPayCancelLoggedOutAndEmpty() throws Exception {
        unpaid("D2026010001");
        logIn();
        DingdanListActivity a = open();
        View list = a.findViewById(R.id.recyclerview);
        waitFor(() -> withText(list, "去支付") != null);
        assertEquals("D2026010001", unpaidIn(a));

        withText(list, "去支付").performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(TGHtmlActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("D2026010001", pay.getStringExtra("web_orderid"));
        assertEquals("0", pay.getStringExtra("web_status"));

        withText(list, "取消订单").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_ok).performClick();
        waitFor(() -> withText(list, "交易取消") != null);
        assertNull(unpaidIn(a));

        // no orders: the empty page
        TGConfig.setUserTableId("1002");
        TGConfig.setUserAuthKey("key-1002");
        Activity empty = open();
        TextView title = empty.findViewById(R.id.tv_default_title);
        waitFor(() -> empty.getString(R.string.default_null_dingdan_title).contentEquals(title.getText()));

        // logged out: the login page
        TGConfig.setIsLogin(false);
        TGConfig.setUserAuthKey("");
        Activity out = open();
        View login = out.findViewById(R.id.btn_default);
        waitFor(login::isShown);
        login.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchasePageLoadsFromTheServerSetting() {
        logIn();
        Intent i = new Intent().putExtra("web_pid", "21").putExtra("web_uid", "1001");
        TGHtmlActivity h = Robolectric.buildActivity(TGHtmlActivity.class, i).setup().get();
        WebView web = ReflectionHelpers.getField(h, "webView");
        assertEquals(TGConsts.WEB_PURCHASE_URL + "/course/coursedetails.html?pid=21&source=3&uid=1001",
                shadowOf(web).getLastLoadedUrl());
        assertEquals(System.getProperty("tg.server"), TGConsts.WEB_PURCHASE_URL + "/");
    }
}
