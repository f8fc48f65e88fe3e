/*
 * Runs MockExamsActivity and the push entry points under Robolectric, against a server seeded with
 * paper 9001. Each test checks which activity a button, broadcast or link asks to start, and with
 * which extras. Server calls made directly through TGRequest's API with toBlocking() move the exam
 * to a new state (begun, handed in) behind the page's back; pausing and resuming the activity then
 * makes it reload and relabel its button. started waits for the next start intent queued by an
 * activity or by the application and takes it off the queue, so expected starts must be read in
 * the order they happen.
 */
package com.ixrebex.androidapp.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ActivePageActivity;
import com.ixrebex.androidapp.activity.MainActivity;
import com.ixrebex.androidapp.activity.MockExamsActivity;
import com.ixrebex.androidapp.activity.MyClassListActivity;
import com.ixrebex.androidapp.activity.MyMockPageActivity;
import com.ixrebex.androidapp.activity.OpenClassListActivity;
import com.ixrebex.androidapp.activity.PushTempActivity;
import com.ixrebex.androidapp.activity.TGHtmlActivity;
import com.ixrebex.androidapp.activity.TestReportActivity;
import com.ixrebex.androidapp.been.MockBean;
import com.ixrebex.androidapp.been.TestMessage;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The mock exam page (paper 9001 of the stand-in's seed) and push routing (the receiver and PushTempActivity). */
public class PushAndMockPageTest extends AppTest {

    @Test
    public void signUpTakeContinueReportAndBackToMain() {
        // user 1002: 1001 may already sit 9001 (MockExamsQuestionsActivityTest, same stand-in)
        logIn();
        // These replace the ids set by logIn so the page acts as user 1002; the same id and key
        // are passed to the direct server calls below.
        TGConfig.setUserTableId("1002");
        TGConfig.setUserAuthKey("key-1002");
        TGConfig.setNickName("新学员");
        Intent in = new Intent(RuntimeEnvironment.application, MockExamsActivity.class)
                .putExtra("MOCK_EXAMS_PAGERID", 9001).putExtra("JPUSH_TAG", true);
        ActivityController<MockExamsActivity> c = Robolectric.buildActivity(MockExamsActivity.class, in).setup();
        Activity a = c.get();
        TextView btn = a.findViewById(R.id.tv_mock_sing_up);
        TextView title = a.findViewById(R.id.tv_model_test_title);
        waitFor(() -> title.length() > 0);   // the button reads 立即报名 before the page's data comes too
        assertEquals("全国公务员考试万人模考（第一期）", title.getText().toString());
        assertEquals("立即报名", btn.getText().toString());
        btn.performClick();
        // The click signs 1002 up; the label changes only after the server has answered.
        waitFor(() -> "开始考试".equals(btn.getText().toString()));
        // signing up takes the exam at once; back on the page, the button takes it again
        for (int i = 0; i < 2; i++) {
            // The first pass reads the start queued by the sign-up click itself; the second drains
            // pending main-thread work, then clicks 开始考试 again.
            if (i > 0) {
                shadowOf(Looper.getMainLooper()).idle();
                btn.performClick();
            }
            Intent take = started(a);
            assertEquals("com.ixrebex.androidapp.activity.MockExamsQuestionsActivity", take.getComponent().getClassName());
            assertEquals(9001, take.getIntExtra("MOCK_EXAMS_PAGERID", 0));
        }
        // the exam begun (its questions fetched): continue it
        TGRequest.getInstance().getTgApi().getMockQuestionsData(1002, 9001, "key-1002").toBlocking().first();
        // Pause followed by resume is what makes the page fetch its state again.
        c.pause().resume();
        waitFor(() -> "继续考试".equals(btn.getText().toString()));
        btn.performClick();
        assertEquals("com.ixrebex.androidapp.activity.MockExamsQuestionsActivity", started(a).getComponent().getClassName());
        // handed in: the score and the report button open the mock report
        String reportId = TGRequest.getInstance().getTgApi().sendMockQuestionResult(
                new TestMessage(1002, "key-1002", 9001, null, null, null, 60, new ArrayList<>())).toBlocking().first().getResult();
        // handed in elsewhere while the page still offers 继续考试: the button acts on the state its reload brings
        shadowOf(Looper.getMainLooper()).idle();
        // The label has not changed yet, but the click must open the report and not the question
        // screen.
        btn.performClick();
        assertEquals(TestReportActivity.class.getName(), started(a).getComponent().getClassName());
        c.pause().resume();
        waitFor(() -> "查看成绩".equals(btn.getText().toString()));
        // Both the main button and the separate report link must open the same mock report with
        // the id from the hand-in.
        for (View v : new View[]{btn, a.findViewById(R.id.tv_mock_report)}) {
            shadowOf(Looper.getMainLooper()).idle();
            v.performClick();
            Intent report = started(a);
            assertEquals(TestReportActivity.class.getName(), report.getComponent().getClassName());
            assertEquals("MOCK_REPORT", report.getStringExtra("tag"));
            assertEquals(reportId, report.getStringExtra("reportID"));
        }
        a.onBackPressed();
        // Back from this page asks for MainActivity and finishes the page.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void mockPageLinksToPurchaseShareAndMyMocks() {
        // logIn's user is expected as web_uid 1001; web_pid 21 comes from the server's data for
        // paper 9001.
        logIn();
        Intent in = new Intent(RuntimeEnvironment.application, MockExamsActivity.class).putExtra("MOCK_EXAMS_PAGERID", 9001);
        Activity a = Robolectric.buildActivity(MockExamsActivity.class, in).setup().get();
        View purchase = a.findViewById(R.id.tv_purchase);
        // The purchase view only shows once the page's data has arrived.
        waitFor(purchase::isShown);
        purchase.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(TGHtmlActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("21", buy.getStringExtra("web_pid"));
        assertEquals("1001", buy.getStringExtra("web_uid"));
        a.findViewById(R.id.tv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No other app is installed under Robolectric, so sharing ends in this toast.
        assertEquals("您还没有安装此应用", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_float).performClick();
        assertEquals(MyMockPageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mockPageTakesNoDataAnUntitledMockOrNoMocks() {
        // Built with no intent and no login, so only showMockData's handling of its argument is
        // tested: null must not throw, a mock with only PaperId and ExamTitle leaves the purchase
        // description empty, and an empty MockMessage list shows the no-data message.
        MockExamsActivity a = Robolectric.buildActivity(MockExamsActivity.class).setup().get();
        a.showMockData(null);
        a.showMockData(new Gson().fromJson("{\"Info\":{\"MockMessage\":[{\"PaperId\":9003,\"ExamTitle\":\"第三期\"}]}}", MockBean.class));
        assertEquals("第三期", ((TextView) a.findViewById(R.id.tv_model_test_title)).getText().toString());
        assertEquals("", ((TextView) a.findViewById(R.id.tv_purchase_des)).getText().toString());
        a.showMockData(new Gson().fromJson("{\"Info\":{\"MockMessage\":[]}}", MockBean.class));
        assertEquals("暂无模考数据", ((TextView) a.findViewById(R.id.tv_state_message)).getText().toString());
    }

    @Test
    public void pushRegistersAndOpenedNotificationsRoute() {
        Application app = RuntimeEnvironment.application;
        // setPackage keeps the broadcast to the app's own receivers; the ID it carries must end up
        // in TGConfig.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-42"));
        waitFor(() -> "reg-42".equals(TGConfig.getJPushRegistrationID()));
        // Index type - 1 gives the screen each PushType should open; for example, type 2 expects
        // MyClassListActivity.
        Class<?>[] expected = {OpenClassListActivity.class, MyClassListActivity.class, ActivePageActivity.class};
        for (int type = 1; type <= 3; type++) {
            Intent i = opened(type);
            assertEquals(expected[type - 1].getName(), i.getComponent().getClassName());
            assertTrue(i.getBooleanExtra("JPUSH_TAG", false));
            // the same push as a link to PushTempActivity
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://push?PushType=" + type + "&LinkUrl=http://x/a"));
            // Only create() is run: the routing and the self-finish must already have happened
            // during creation.
            Activity t = Robolectric.buildActivity(PushTempActivity.class, link).create().get();
            Intent routed = shadowOf(t).getNextStartedActivity();
            assertEquals(expected[type - 1].getName(), routed.getComponent().getClassName());
            assertTrue(routed.getBooleanExtra("JPUSH_TAG", false));
            assertTrue(t.isFinishing());
        }
    }

    private static Intent opened(int type) {
        Application app = RuntimeEnvironment.application;
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"PushType\":\"" + type + "\",\"LinkUrl\":\"http://x/a\"}"));
        // A receiver has no activity to start from, so the intent is queued on the application and
        // read from there.
        return started(app);
    }

    private static Intent started(android.content.Context c) {
        Intent[] i = new Intent[1];
        // Each evaluation stores what it read, so once the condition holds, i[0] is the non-null
        // intent; the one-element array lets the lambda write to it.
        waitFor(() -> (i[0] = c instanceof Activity ? shadowOf((Activity) c).getNextStartedActivity()
                : shadowOf((Application) c).getNextStartedActivity()) != null);
        return i[0];
    }
}
