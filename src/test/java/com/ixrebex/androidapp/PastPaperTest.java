/*
 * Tests the past-paper screens against StubServer: the province list opens a province's papers, a
 * paper's start button opens the exam, a failed load clears its dialog, a closed list leaves
 * EventBus, the export button writes and shares a PDF or refuses a VIP paper, a handed-in paper
 * leads to its report and then to a redo, and the learning record lists practiced papers only. row
 * finds a laid-out list entry by its text, and papers opens ProvinceQuestionActivity with
 * province, name, subject and paper-type extras.
 */
package com.ixrebex.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrebex.androidapp.activity.LearningRecordActivity;
import com.ixrebex.androidapp.activity.OverYearsQuestionsActivity;
import com.ixrebex.androidapp.activity.ProvinceQuestionActivity;
import com.ixrebex.androidapp.been.TestReportBean;
import com.ixrebex.androidapp.http.TGRequest;
import com.ixrebex.androidapp.utils.TGConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import tgserver.StubServer;

/** Past papers by province, stage tests and the papers' PDFs. */
public class PastPaperTest extends AppTest {
    /** The list row whose first TextView with this id shows the text (null until it is laid out). */
    static View row(ViewGroup list, int id, String text) {
        // Only children currently laid out are searched, so a row not yet bound or scrolled off
        // screen also gives null; callers loop on it with waitFor.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            if (tv != null && text.equals(tv.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Builds the screen from an explicit intent carrying provinceSort as PROVINCESORT, name as
     * special_name, the given PaperType and SubjectID fixed at -20, then runs setup from create
     * through resume to visible.
     */
    static ProvinceQuestionActivity papers(int provinceSort, String name, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProvinceQuestionActivity.class)
                .putExtra("PROVINCESORT", provinceSort).putExtra("special_name", name)
                .putExtra("SubjectID", "-20").putExtra("PaperType", type);
        return Robolectric.buildActivity(ProvinceQuestionActivity.class, intent).setup().get();
    }

    @Test
    public void provincesOpenTheirPapersAndAPaperOpensTheExam() {
        logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OverYearsQuestionsActivity.class).putExtra("PaperType", "2");
        // PaperType 2 goes into the province list and is expected to come back unchanged on the
        // intent for a province.
        OverYearsQuestionsActivity provinces = Robolectric.buildActivity(OverYearsQuestionsActivity.class, start).setup().get();
        ViewGroup list = provinces.findViewById(R.id.x_recyclerview_overyears);
        // Rows appear only after the server replies, so the row is polled before it is read.
        waitFor(() -> row(list, R.id.tv_province, "江苏") != null);
        View jiangsu = row(list, R.id.tv_province, "江苏");
        assertEquals("2套", ((TextView) jiangsu.findViewById(R.id.tv_set)).getText().toString());
        // The click only records the start of ProvinceQuestionActivity; that recorded intent then
        // builds the next screen, so its extras are the ones the app sent.
        jiangsu.performClick();
        Intent next = shadowOf(provinces).getNextStartedActivity();
        assertEquals(ProvinceQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("PROVINCESORT", 0));
        assertEquals("2", next.getStringExtra("PaperType"));

        ProvinceQuestionActivity paperList = Robolectric.buildActivity(ProvinceQuestionActivity.class, next).setup().get();
        ViewGroup papers = paperList.findViewById(R.id.x_recyclerview_question_set);
        waitFor(() -> row(papers, R.id.tv_paper_name, "2024年江苏省考行测真题（A类）") != null);
        // For this paper the tv_start button is expected to open TiKuKaoShiActivity with PaperID
        // 7104 and tag moni_linian.
        row(papers, R.id.tv_paper_name, "2024年江苏省考行测真题（A类）").findViewById(R.id.tv_start).performClick();
        Intent exam = shadowOf(paperList).getNextStartedActivity();
        assertEquals("com.ixrebex.androidapp.activity.TiKuKaoShiActivity", exam.getComponent().getClassName());
        assertEquals(7104, exam.getIntExtra("PaperID", 0));
        assertEquals("moni_linian", exam.getStringExtra("tag"));

        // 阶段测评 from the "my" tab: the same screen with PaperType "5"
        ViewGroup stage = papers(0, "阶段测评", "5").findViewById(R.id.x_recyclerview_question_set);
        waitFor(() -> row(stage, R.id.tv_paper_name, "阶段测评（一）言语理解") != null);
    }

    @Test
    public void aFailedLoadHidesItsDialogAndAClosedPaperListLeavesTheEventBus() {
        logIn();
        StubServer.stop();
        try {
            // With the server stopped the load fails; the toast is awaited because the failure is
            // reported asynchronously.
            Robolectric.buildActivity(OverYearsQuestionsActivity.class).setup();
            waitFor(() -> "亲，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure toast the latest dialog must no longer be showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            StubServer.restart();
        }
        ActivityController<ProvinceQuestionActivity> c = Robolectric.buildActivity(ProvinceQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProvinceQuestionActivity.class).putExtra("PROVINCESORT", 2).putExtra("SubjectID", "-20").putExtra("PaperType", "2")).setup();
        ViewGroup papers = c.get().findViewById(R.id.x_recyclerview_question_set);
        String name = "2024年江苏省考行测真题（A类）";
        waitFor(() -> row(papers, R.id.tv_paper_name, name) != null);
        // Running the lifecycle to destroy must unregister the screen from the default EventBus,
        // which resetStaticState renews before each test.
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(c.get()));
    }

    @Test
    public void pdfDownloadsForAllowedPapersAndIsShared() throws Exception {
        logIn();
        ProvinceQuestionActivity screen = papers(1, "国考", "2");
        // Makes ActivityManager report this screen as the top task's activity, for code that asks
        // which activity is on top.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(screen, ProvinceQuestionActivity.class);
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        ViewGroup papers = screen.findViewById(R.id.x_recyclerview_question_set);
        String name = "2024年国考行测真题（副省级）";
        waitFor(() -> row(papers, R.id.tv_paper_name, name) != null);
        row(papers, R.id.tv_paper_name, name).findViewById(R.id.tv_export).performClick();
        // The saved path for paper 7102 is read back from TGConfig; polling it waits out the
        // download.
        waitFor(() -> TGConfig.getPdf("7102") != null);
        File pdf = new File(TGConfig.getPdf("7102"));
        // ISO-8859-1 maps each byte to one char, so the file's first four bytes compare with %PDF
        // unchanged.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT; that intent's type must be
        // application/pdf.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());

        // not VIP: a VIP paper's PDF is refused with the dialog
        TGConfig.setUserTableId("1702");
        // Only id and key change; the VIP flag that logIn stored stays 1.
        TGConfig.setUserAuthKey("key-1702");
        ViewGroup other = papers(2, "江苏", "2").findViewById(R.id.x_recyclerview_question_set);
        String vipPaper = "2024年江苏省考行测真题（A类）";
        waitFor(() -> row(other, R.id.tv_paper_name, vipPaper) != null);
        row(other, R.id.tv_paper_name, vipPaper).findViewById(R.id.tv_export).performClick();
        // The dialog is checked right after the click with no wait, so the refusal is expected
        // synchronously.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFinishedPaperIsHandedInAndOpensItsReportThenOffersARedo() {
        logIn();
        ProvinceQuestionActivity screen = papers(2, "江苏", "2");
        ViewGroup papers = screen.findViewById(R.id.x_recyclerview_question_set);
        String name = "2025年江苏省考行测真题（A类）";
        waitFor(() -> row(papers, R.id.tv_paper_name, name) != null);
        TextView start = row(papers, R.id.tv_paper_name, name).findViewById(R.id.tv_start);
        // For this paper the start button reads 交卷, so clicking it hands the paper in rather than
        // starting it.
        assertEquals("交卷", start.getText().toString());
        start.performClick();
        // peekNextStartedActivity leaves the intent recorded, so getNextStartedActivity below
        // still returns it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.ixrebex.androidapp.activity.TestReportActivity", report.getComponent().getClassName());
        assertEquals("moni_linian", report.getStringExtra("tag"));
        // Fetches the report straight from the API as user 1001 with key-1001;
        // toBlocking().first() blocks until the first emission.
        TestReportBean.InfoBean info = TGRequest.getInstance().getTgApi()
                .getReportDate("key-1001", 1001, report.getStringExtra("reportID")).toBlocking().first().getInfo().get(0);
        assertEquals(1, info.getRightNum());

        // A fresh screen reloads the list, whose button for the handed-in paper should now read
        // 重新做题.
        ViewGroup again = papers(2, "江苏", "2").findViewById(R.id.x_recyclerview_question_set);
        waitFor(() -> row(again, R.id.tv_paper_name, name) != null);
        assertEquals("重新做题", ((TextView) row(again, R.id.tv_paper_name, name).findViewById(R.id.tv_start)).getText().toString());
    }

    @Test
    public void learningRecordListsThePracticedPapersOnly() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearningRecordActivity.class)
                .putExtra("SubjectID", "-20").putExtra("PaperType", "7");
        LearningRecordActivity record = Robolectric.buildActivity(LearningRecordActivity.class, intent).setup().get();
        assertEquals("学习记录", ((TextView) record.findViewById(R.id.tv_datika_title)).getText().toString());
        ViewGroup papers = record.findViewById(R.id.x_recyclerview_question_set);
        waitFor(() -> row(papers, R.id.tv_paper_name, "2025年江苏省考行测真题（A类）") != null);
        // The stage test shown under PaperType 5 must be absent; null only means no laid-out row
        // matched, which is checked after the practiced row has appeared.
        assertEquals(null, row(papers, R.id.tv_paper_name, "阶段测评（一）言语理解"));
    }
}
