/*
 * Drives the account screens end to end under Robolectric against the HTTP server named by the
 * tg.server system property. It covers login, a failed login, signing agreements, registering by
 * SMS code, recovering a password and the in-app web page. Small static helpers do the shared
 * steps: they build an activity through its full lifecycle, type into fields, click and drain the
 * main looper, and pop the next activity the application started. logInAs chains these to fill
 * both fields and press login. Assertions check the global state in TGConfig, the started intents
 * and their extras, and toasts or dialogs. Several tests read the server's SMS endpoint, so that
 * server must be running and reachable.
 */
package com.ixrebex.androidapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ActivePageActivity;
import com.ixrebex.androidapp.activity.CheckSmsCodeActivity;
import com.ixrebex.androidapp.activity.ChooseInterestActivity;
import com.ixrebex.androidapp.activity.FindPasswordActivity;
import com.ixrebex.androidapp.activity.LoginActivity;
import com.ixrebex.androidapp.activity.MyAgreementActivity;
import com.ixrebex.androidapp.activity.PasswordSettingActivity;
import com.ixrebex.androidapp.activity.RegisterActivity;
import com.ixrebex.androidapp.database.TgOpenHelper;
import com.ixrebex.androidapp.event.CheckAgreementEvent;
import com.ixrebex.androidapp.service.PostPlayRecordService;
import com.ixrebex.androidapp.utils.TGConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

public class AccountTest extends AppTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so views exist and
     * listeners are bound before a test touches them.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * Consumes the queued intent, so a second call returns the next started activity, or null when
     * the queue is empty.
     */
    private static Intent next() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Throws ClassCastException if the id names a view that is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // Clicks often post work to the main looper; idling it runs that work so the following
        // assertions see its effects.
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Presses login even when a field is empty and returns the still-running controller, so
     * callers decide whether to wait for finishing or inspect the disabled button.
     */
    private static ActivityController<LoginActivity> logInAs(Intent intent, String phone, String password) {
        ActivityController<LoginActivity> c = start(LoginActivity.class, intent);
        type(c.get(), R.id.et_phone, phone);
        type(c.get(), R.id.et_password, password);
        click(c.get(), R.id.btn_login);
        return c;
    }

    /** The code the stand-in sent to the phone (its SMS inbox). */
    private static String smsTo(String phone) throws Exception {
        // Reads the whole SMS endpoint body for the phone as UTF-8. If a "Code" key is present,
        // the regex keeps only its digits: the greedy leading .* makes it the last such value on
        // the line, so {"Code":"4821"} gives "4821". The method returns null when no code was
        // sent.
        try (InputStream in = new URL(System.getProperty("tg.server") + "stub/sms?phone=" + phone).openStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return json.contains("\"Code\"") ? json.replaceAll(".*\"Code\":\"(\\d+)\".*", "$1") : null;
        }
    }

    @Test
    public void loginStoresTheSessionReturnsAndUploadsPlayRecords() {
        // Seeds one playtime row, 30 of 60 seconds for video v1, so the upload service started by
        // login has something to send and the test can watch the table empty.
        SQLiteDatabase db = new TgOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("video_id", "v1");
        row.put("play_time", 30);
        row.put("total_time", 60);
        db.insert("playtime", null, row);

        // With goToPageType 5 the login is expected to store the session, finish, and return
        // result code 1 with IsLogin set to true.
        ActivityController<LoginActivity> c = logInAs(new Intent().putExtra("goToPageType", 5), "13800000000", "123456");
        waitFor(() -> c.get().isFinishing());
        assertTrue(TGConfig.getIsLogin());
        assertEquals("1001", TGConfig.getUserTableId());
        assertEquals("key-1001", TGConfig.getUserAuthKey());
        assertEquals("学员", TGConfig.getNickName());
        assertEquals(1, shadowOf(c.get()).getResultCode());
        assertTrue(shadowOf(c.get()).getResultIntent().getBooleanExtra("IsLogin", false));

        // Robolectric only records started services, so the test builds PostPlayRecordService from
        // the recorded intent and runs startCommand itself.
        Intent service = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PostPlayRecordService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PostPlayRecordService.class, service).create().startCommand(0, 1);
        // 上传成功(001)后清空本地时长表
        waitFor(() -> db.query("playtime", null, null, null, null, null, null).getCount() == 0);
        c.destroy();
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheFailureDialog() {
        // With an empty password the login button stays disabled, so the click inside logInAs has
        // no effect.
        ActivityController<LoginActivity> c = logInAs(new Intent(), "13800000000", "");
        assertFalse(c.get().findViewById(R.id.btn_login).isEnabled());

        // A wrong password must show the failure dialog and the toast together, leave the user
        // logged out and keep the screen open.
        type(c.get(), R.id.et_password, "wrong1");
        click(c.get(), R.id.btn_login);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_body) != null);
        assertEquals("登录失败，请重新登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_body)).getText().toString());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(TGConfig.getIsLogin());
        assertFalse(c.get().isFinishing());

        // The lost-password link must open FindPasswordActivity.
        click(c.get(), R.id.tv_lost);
        assertEquals(FindPasswordActivity.class.getName(), next().getComponent().getClassName());
        c.destroy();
    }

    @Test
    public void unsignedAgreementsAreListedBeforeTheLoginFinishes() {
        // This account has unsigned agreements: the session is saved, but the login screen stays
        // open and starts MyAgreementActivity instead of finishing.
        ActivityController<LoginActivity> login = logInAs(new Intent().putExtra("goToPageType", 0), "13800000002", "123456");
        waitFor(() -> TGConfig.getIsLogin());
        Intent agreements = next();
        assertEquals(MyAgreementActivity.class.getName(), agreements.getComponent().getClassName());
        assertFalse(login.get().isFinishing());

        ActivityController<MyAgreementActivity> page = start(MyAgreementActivity.class, agreements);
        RecyclerView list = page.get().findViewById(R.id.live_recyclerview);
        // Waits for both the adapter count and the laid-out children, because the adapter can hold
        // two items before the RecyclerView has created their row views; child 1 is then the
        // second row.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("订单号：5001", ((TextView) row.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("签署协议", ((TextView) row.findViewById(R.id.btn_sign)).getText().toString());
        // Tapping a row opens the signing page in ActivePageActivity, with the URL passed under
        // the extra key "3".
        row.performClick();
        Intent web = next();
        assertEquals(ActivePageActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.school-app.example/xieyi/sign.html?id=1", web.getStringExtra("3"));

        // 协议签完：登录页结束，协议页关闭
        EventBus.getDefault().post(new CheckAgreementEvent(0));
        // Both activities react to the posted CheckAgreementEvent, so both must still be alive;
        // they are destroyed only after these checks.
        assertTrue(login.get().isFinishing());
        assertTrue(page.get().isFinishing());
        page.destroy();
        login.destroy();
    }

    @Test
    public void registerBySmsCodeThenLogIn() throws Exception {
        // The suffix is 10,000,000 plus a value in [0, 89,999,999), so it always has 8 digits and
        // the phone has 11; for example, nextInt returning 5 gives 13910000005. A fresh number
        // matters because the server keeps registrations, and the end of this test relies on that.
        String phone = "139" + (10_000_000 + new Random().nextInt(89_999_999));
        ActivityController<RegisterActivity> reg = start(RegisterActivity.class, new Intent());
        type(reg.get(), R.id.et_phone, phone);
        // The first press happens before the agreement checkbox is ticked, so it only toasts;
        // performClick on cb_register then ticks it.
        click(reg.get(), R.id.btn_register);
        assertEquals("你还未同意《用户协议》", ShadowToast.getTextOfLatestToast());
        reg.get().findViewById(R.id.cb_register).performClick();
        click(reg.get(), R.id.btn_register);
        waitFor(() -> reg.get().isFinishing());
        Intent check = next();
        // The SMS check screen receives FromType "Register", which the test passes on unchanged.
        assertEquals("Register", check.getStringExtra("FromType"));

        ActivityController<CheckSmsCodeActivity> sms = start(CheckSmsCodeActivity.class, check);
        // A non-numeric code must be rejected with a toast before the real code from the inbox is
        // entered.
        type(sms.get(), R.id.et_code, "x");
        click(sms.get(), R.id.btn_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(sms.get(), R.id.et_code, smsTo(phone));
        click(sms.get(), R.id.btn_next);
        waitFor(() -> sms.get().isFinishing());

        ActivityController<PasswordSettingActivity> pw = start(PasswordSettingActivity.class, next());
        // The interest row starts ChooseInterestActivity for a result. Robolectric does not pass
        // results between activities, so the test starts the chooser itself, taps item 0, and
        // feeds the chooser's result intent back through receiveResult.
        click(pw.get(), R.id.ll_interest);
        Intent choose = shadowOf(pw.get()).getNextStartedActivityForResult().intent;
        ActivityController<ChooseInterestActivity> interest = start(ChooseInterestActivity.class, choose);
        ListView subjects = interest.get().findViewById(R.id.list_view_intersted);
        waitFor(() -> subjects.getAdapter().getCount() == 2);
        subjects.performItemClick(null, 0, 0);
        shadowOf(pw.get()).receiveResult(choose, Activity.RESULT_OK, shadowOf(interest.get()).getResultIntent());
        assertEquals("公务员", text(pw.get(), R.id.tv_interest));

        type(pw.get(), R.id.et_password, "abc123");
        // A confirmation that differs in one character must only toast; matching passwords finish
        // the screen and start login with goToPageType 1.
        type(pw.get(), R.id.et_password_affirm, "abc124");
        click(pw.get(), R.id.btn_register_ok);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(pw.get(), R.id.et_password_affirm, "abc123");
        click(pw.get(), R.id.btn_register_ok);
        waitFor(() -> pw.get().isFinishing());
        Intent toLogin = next();
        assertEquals(1, toLogin.getIntExtra("goToPageType", 0));

        // The new account must log in with the password it was just given.
        ActivityController<LoginActivity> login = logInAs(toLogin, phone, "abc123");
        waitFor(() -> login.get().isFinishing());
        assertTrue(TGConfig.getIsLogin());
        login.destroy();

        // 已注册的手机号：提示直接登录
        ActivityController<RegisterActivity> again = start(RegisterActivity.class, new Intent());
        // The same number, now registered, must show the phone_exist string in the dialog body
        // instead of going on to the SMS step.
        type(again.get(), R.id.et_phone, phone);
        again.get().findViewById(R.id.cb_register).performClick();
        click(again.get(), R.id.btn_register);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_body) != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_exist),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_body)).getText().toString());
    }

    @Test
    public void findPasswordSendsACodeToRegisteredPhonesOnly() throws Exception {
        ActivityController<FindPasswordActivity> c = start(FindPasswordActivity.class, new Intent());
        // An unregistered number gets a toast and no SMS, so smsTo returns null; a registered
        // number finishes the screen and leaves a code in the inbox.
        type(c.get(), R.id.et_phone, "13900000000");
        click(c.get(), R.id.btn_find);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, smsTo("13900000000"));

        type(c.get(), R.id.et_phone, "13800000000");
        click(c.get(), R.id.btn_find);
        waitFor(() -> c.get().isFinishing());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertNotNull(smsTo("13800000000"));
    }

    @Test
    public void activePageLoadsItsUrlSharesAndReloadsAfterLogin() {
        // ACTIVE_ISSHARE 1 shows the share button; the URL ends in an empty uid parameter, which
        // is filled in after login.
        Intent intent = new Intent().putExtra("3", "http://m.school-app.example/active/a.html?uid=")
                .putExtra("ACTIVE_ISSHARE", 1).putExtra("ActiveID", "7");
        ActivityController<ActivePageActivity> c = start(ActivePageActivity.class, intent);
        WebView web = c.get().findViewById(R.id.web_view);
        assertEquals("http://m.school-app.example/active/a.html?uid=", shadowOf(web).getLastLoadedUrl());
        // Robolectric has no sharing app installed, so sharing reports that the app is missing.
        click(c.get(), R.id.btn_share);
        assertEquals("您还没有安装此应用", ShadowToast.getTextOfLatestToast());

        // 页内登录(goToPageType 14)后带用户ID重新加载
        ActivityController<LoginActivity> login = logInAs(new Intent().putExtra("goToPageType", 14).putExtra("ActiveID", "7"), "13800000000", "123456");
        waitFor(() -> login.get().isFinishing());
        // The page opened earlier must still be alive; it reloads with the user table id 1001
        // appended to the uid parameter.
        assertEquals("http://m.school-app.example/active/a.html?uid=1001", shadowOf(web).getLastLoadedUrl());
        login.destroy();

        // With all_url true the URL loads exactly as given and the share button is GONE.
        ActivityController<ActivePageActivity> plain = start(ActivePageActivity.class,
                new Intent().putExtra("3", "http://x.example/p.html").putExtra("all_url", true));
        assertEquals("http://x.example/p.html", shadowOf((WebView) plain.get().findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.GONE, plain.get().findViewById(R.id.btn_share).getVisibility());
        c.destroy();
        plain.destroy();
    }
}
