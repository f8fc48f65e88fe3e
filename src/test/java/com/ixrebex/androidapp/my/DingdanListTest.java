/*
 * Tests the order list and the in-app web page for purchases and orders against the tg.server
 * server, whose shared data the tests edit through StubServer's static current instance. Helpers
 * find a shown TextView by its text, read the list's private order data and build the web page.
 * The page's loaded URL is read from its WebView shadow. The list test moves one order from unpaid
 * to cancelled, then checks the empty and logged-out pages, and the reuse test changes the order
 * on the server and reloads on resume. The web tests check the URLs chosen from the intent extras,
 * link handling and the Purchase JavaScript bridge.
 */
package com.ixrebex.androidapp.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.ixrebex.androidapp.activity.ClassDetailActivity;
import com.ixrebex.androidapp.activity.DingdanListActivity;
import com.ixrebex.androidapp.activity.LoginActivity;
import com.ixrebex.androidapp.activity.MyClassListActivity;
import com.ixrebex.androidapp.activity.TGHtmlActivity;
import com.ixrebex.androidapp.been.DingDanInfo;
import com.ixrebex.androidapp.http.PurchaseInterface;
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
        // Finds the order by its OrderId in the userOrders data and sets its State to "0".
        server.data.findBy("userOrders", "OrderId", orderId).addProperty("State", "0");
    }

    /** OrdersTest cancels the same order: leave it unpaid for whichever runs next. */
    @org.junit.After
    public void leaveUnpaid() throws Exception {
        unpaid("D2026010001");
    }

    private static View withText(View v, String text) {
        // Depth-first search that returns the first shown TextView whose text equals the given
        // text exactly, or null; isShown needs the view and its parents visible and attached.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static String unpaidIn(DingdanListActivity a) {
        // Reads the activity's private datas list and returns the id of its first order in State
        // "0", or null if there is none.
        List<DingDanInfo.OrderList> datas = ReflectionHelpers.getField(a, "datas");
        for (DingDanInfo.OrderList o : datas) if ("0".equals(o.State)) return o.OrderId;
        return null;
    }

    private static DingdanListActivity open() {
        // visible() attaches the window; without it isShown is false and withText finds nothing.
        return Robolectric.buildActivity(DingdanListActivity.class).setup().visible().get();
    }

    @Test
    public void listPayCancelLoggedOutAndEmpty() throws Exception {
        // Resets the order before logging in, so the list opens with it unpaid whichever test ran
        // before.
        unpaid("D2026010001");
        logIn();
        DingdanListActivity a = open();
        View list = a.findViewById(R.id.recyclerview);
        waitFor(() -> withText(list, "去支付") != null);
        assertEquals("D2026010001", unpaidIn(a));

        // The pay button opens the web page with the order id and its state "0".
        withText(list, "去支付").performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(TGHtmlActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("D2026010001", pay.getStringExtra("web_orderid"));
        assertEquals("0", pay.getStringExtra("web_status"));

        withText(list, "取消订单").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the dialog cancels the order: its row then reads 交易取消 and no unpaid order is
        // left.
        confirm.findViewById(R.id.btn_dialog_ok).performClick();
        waitFor(() -> withText(list, "交易取消") != null);
        assertNull(unpaidIn(a));

        // a paid order with a parcel: its logistics page
        withText(list, "查看物流").performClick();
        Intent parcel = shadowOf(a).getNextStartedActivity();
        // This logistics button belongs to order D2025120001, and its page is opened with
        // logistics "1".
        assertEquals("D2025120001", parcel.getStringExtra("web_orderid"));
        assertEquals("1", parcel.getStringExtra("logistics"));

        // no orders: the empty page
        TGConfig.setUserTableId("1002");
        TGConfig.setUserAuthKey("key-1002");
        Activity empty = open();
        TextView title = empty.findViewById(R.id.tv_default_title);
        waitFor(() -> empty.getString(R.string.default_null_dingdan_title).contentEquals(title.getText()));

        // logged out: the login page
        TGConfig.setIsLogin(false);
        // Logged out with no key, the list shows its default button, which opens the login screen.
        TGConfig.setUserAuthKey("");
        Activity out = open();
        View login = out.findViewById(R.id.btn_default);
        waitFor(login::isShown);
        login.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowReusedForAnOrderInAnotherStateKeepsNoButtons() throws Exception {
        unpaid("D2026010001");
        logIn();
        org.robolectric.android.controller.ActivityController<DingdanListActivity> c = Robolectric.buildActivity(DingdanListActivity.class).setup().visible();
        View list = c.get().findViewById(R.id.recyclerview);
        waitFor(() -> withText(list, "去支付") != null);
        StubServer server = ReflectionHelpers.getStaticField(StubServer.class, "current");
        // Changes the order's State to "2" on the server after the list has shown it unpaid.
        server.data.findBy("userOrders", "OrderId", "D2026010001").addProperty("State", "2");
        c.pause().resume();
        // After the pause and resume the list's data no longer holds the unpaid order, so the
        // orders were fetched again.
        waitFor(() -> unpaidIn(c.get()) == null);
        // The row that held the unpaid order is bound again for state 2 and must show neither the
        // pay nor the cancel button.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(withText(list, "去支付"));
        assertNull(withText(list, "取消订单"));
    }

    private static String loaded(TGHtmlActivity h) {
        // The loaded URL is the last one the private webView was asked to load, read from its
        // shadow.
        WebView web = ReflectionHelpers.getField(h, "webView");
        return shadowOf(web).getLastLoadedUrl();
    }

    private static TGHtmlActivity page(Intent i) {
        return Robolectric.buildActivity(TGHtmlActivity.class, i).setup().get();
    }

    @Test
    public void purchasePageLoadsFromTheServerSetting() {
        logIn();
        Intent i = new Intent().putExtra("web_pid", "21").putExtra("web_uid", "1001");
        TGHtmlActivity h = page(i);
        // With a package id and a user id, the page opens the course details with source=3.
        assertEquals(TGConsts.WEB_PURCHASE_URL + "/course/coursedetails.html?pid=21&source=3&uid=1001", loaded(h));
        // WEB_PURCHASE_URL equals the tg.server setting without its trailing slash.
        assertEquals(System.getProperty("tg.server"), TGConsts.WEB_PURCHASE_URL + "/");

        // 本站链接在页内打开，站外链接交给浏览器（页内有 Purchase 接口）
        WebView web = ReflectionHelpers.getField(h, "webView");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, TGConsts.WEB_PURCHASE_URL + "/pay/a_pendpay.htm");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://outside.example/page.html");
        // The in-site URL is the last one loaded, so the outside link did not load in the page and
        // went to the browser instead.
        assertEquals(TGConsts.WEB_PURCHASE_URL + "/pay/a_pendpay.htm", loaded(h));
        Intent browser = shadowOf(h).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://outside.example/page.html", browser.getDataString());
    }

    @Test
    public void orderPagesFollowTheirStatus() {
        logIn();
        String server = System.getProperty("tg.server");
        // Status 0 opens the payment package page with source and uid; status 1 opens order info
        // unless logistics is "1", which opens the order details page; status 4 also opens order
        // info.
        String[][] pages = {   // web_status, logistics, page (under the tg.server setting)
                {"0", null, server + "tgmobile/package/Android_order.aspx?oid=D1&source=3&uid=1001"},
                {"1", null, server + "pay/order_info.aspx?oid=D1"},
                {"1", "1", server + "pages/myorderdes.html?oid=D1"},
                {"4", null, server + "pay/order_info.aspx?oid=D1"}};
        for (String[] p : pages) {
            Intent i = new Intent().putExtra("web_uid", "1001").putExtra("web_orderid", "D1")
                    .putExtra("web_status", p[0]).putExtra("logistics", p[1]);
            assertEquals(p[2], loaded(page(i)));
        }
    }

    @Test
    public void purchaseBridgeLogsInReloadsAndLeaves() {
        // Starts logged out with an empty user id and an empty web_uid.
        TGConfig.setIsLogin(false);
        TGConfig.setUserTableId("");
        TGHtmlActivity h = page(new Intent().putExtra("web_pid", "21").putExtra("web_uid", "").putExtra("web_name", "公务员笔试系统班"));
        WebView web = ReflectionHelpers.getField(h, "webView");
        // The page registers a PurchaseInterface under the name Purchase, and the test calls its
        // methods directly, as the page's script would.
        PurchaseInterface bridge = (PurchaseInterface) shadowOf(web).getJavascriptInterface("Purchase");

        bridge.ToLogin();
        Intent login = shadowOf(h).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Asked to log in while logged out, the bridge opens the login screen with page type 5.
        assertEquals(5, login.getIntExtra("goToPageType", 0));
        logIn();   // LoginActivity's answer to page type 5 (request code 1) reloads the page with the user
        // receiveResult hands the page an answer to the login intent it started, with IsLogin
        // true; the page then reloads with uid 1001.
        shadowOf(h).receiveResult(login, 1, new Intent().putExtra("IsLogin", true));
        waitFor(() -> loaded(h).endsWith("pid=21&source=3&uid=1001"));
        bridge.ToLogin();   // logged in: stays
        // Once logged in, ToLogin starts nothing.
        assertNull(shadowOf(h).getNextStartedActivity());

        bridge.ToLearn();
        Intent learn = shadowOf(h).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), learn.getComponent().getClassName());
        // ToLearn passes web_pid and web_name on as the package id and the title.
        assertEquals("21", learn.getStringExtra("PARAS_PackageId"));
        assertEquals("公务员笔试系统班", learn.getStringExtra("PARAS_TITLE"));
        bridge.Tosuccess();
        assertEquals(MyClassListActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        bridge.Topay();
        assertEquals(DingdanListActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        // Topay opens the order list and closes the web page.
        assertTrue(h.isFinishing());
    }
}
