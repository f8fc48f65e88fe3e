package com.ixrebex.androidapp.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.ActivePageActivity;
import com.ixrebex.androidapp.activity.MainActivity;
import com.ixrebex.androidapp.activity.MockExamsActivity;
import com.ixrebex.androidapp.activity.MyClassListActivity;
import com.ixrebex.androidapp.activity.OpenClassListActivity;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The mock exam page (paper 9001 of the stand-in's seed) and the push receiver's routing. */
public class PushAndMockPageTest extends AppTest {

    @Test
    public void signUpThenTakeTheMockExamAndBackToMain() {
        // user 1002: 1001 may already sit 9001 (MockExamsQuestionsActivityTest, same stand-in)
        logIn();
        TGConfig.setUserTableId("1002");
        TGConfig.setUserAuthKey("key-1002");
        TGConfig.setNickName("新学员");
        Intent in = new Intent(RuntimeEnvironment.application, MockExamsActivity.class)
                .putExtra("MOCK_EXAMS_PAGERID", 9001).putExtra("JPUSH_TAG", true);
        Activity a = Robolectric.buildActivity(MockExamsActivity.class, in).setup().get();
        TextView btn = a.findViewById(R.id.tv_mock_sing_up);
        waitFor(() -> "立即报名".equals(btn.getText().toString()));
        assertEquals("全国公务员考试万人模考（第一期）", ((TextView) a.findViewById(R.id.tv_model_test_title)).getText().toString());
        btn.performClick();
        waitFor(() -> "开始考试".equals(btn.getText().toString()));
        // signing up takes the exam at once; back on the page, the button takes it again
        for (int i = 0; i < 2; i++) {
            if (i > 0) {
                shadowOf(Looper.getMainLooper()).idle();
                btn.performClick();
            }
            Intent take = started(a);
            assertEquals("com.ixrebex.androidapp.activity.MockExamsQuestionsActivity", take.getComponent().getClassName());
            assertEquals(9001, take.getIntExtra("MOCK_EXAMS_PAGERID", 0));
        }
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void pushRegistersAndOpenedNotificationsRoute() {
        Application app = RuntimeEnvironment.application;
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-42"));
        waitFor(() -> "reg-42".equals(TGConfig.getJPushRegistrationID()));
        Class<?>[] expected = {OpenClassListActivity.class, MyClassListActivity.class, ActivePageActivity.class};
        for (int type = 1; type <= 3; type++) {
            Intent i = opened(type);
            assertEquals(expected[type - 1].getName(), i.getComponent().getClassName());
            assertTrue(i.getBooleanExtra("JPUSH_TAG", false));
        }
    }

    private static Intent opened(int type) {
        Application app = RuntimeEnvironment.application;
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"PushType\":\"" + type + "\",\"LinkUrl\":\"http://x/a\"}"));
        return started(app);
    }

    private static Intent started(android.content.Context c) {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = c instanceof Activity ? shadowOf((Activity) c).getNextStartedActivity()
                : shadowOf((Application) c).getNextStartedActivity()) != null);
        return i[0];
    }
}
