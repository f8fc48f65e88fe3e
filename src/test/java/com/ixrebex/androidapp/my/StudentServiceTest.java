package com.ixrebex.androidapp.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.BelongClassFirstActivity;
import com.ixrebex.androidapp.activity.MyClassAdviserActivity;
import com.ixrebex.androidapp.activity.ProblemAskActivity;
import com.ixrebex.androidapp.activity.ProblemDetailActivity;
import com.ixrebex.androidapp.activity.ProblemListActivity;
import com.ixrebex.androidapp.activity.ProblemTypeActivity;
import com.ixrebex.androidapp.activity.StudentServiceActivity;
import com.ixrebex.androidapp.been.AnswerQuestionResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class StudentServiceTest extends AppTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks row `index` of a list screen once its adapter has `count` rows. */
    private static void pick(Activity a, int count, int index) {
        ListView list = a.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter().getCount() == count);
        list.performItemClick(null, index, index);
        idle();
    }

    /** Opens the picker that `row` starts from `ask`, lets `choose` pick in it and hands its result back. */
    private static void choose(ProblemAskActivity ask, int row, Class<? extends Activity> screen, java.util.function.Consumer<Activity> choose) {
        ask.findViewById(row).performClick();
        idle();
        Intent started = shadowOf(ask).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(screen, started).setup().get();
        choose.accept(picker);
        shadowOf(ask).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void answersBadgeListAndDetail() {
        logIn();
        StudentServiceActivity home = Robolectric.buildActivity(StudentServiceActivity.class).setup().get();
        View badge = home.findViewById(R.id.iv_have_new_answer);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.item_answer_questions).performClick();
        assertEquals(ProblemListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ProblemListActivity list = Robolectric.buildActivity(ProblemListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_list);
        waitFor(() -> lv.getAdapter().getCount() > 0);
        assertEquals(1, ((AnswerQuestionResult.InfoBean) lv.getAdapter().getItem(0)).getProblemId());
        lv.performItemClick(null, 0, 0);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(1, detailIntent.getIntExtra("problemId", 0));
        ProblemDetailActivity detail = Robolectric.buildActivity(ProblemDetailActivity.class, detailIntent).setup().get();
        RecyclerView rv = detail.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        // the answer is read: the badge goes
        StudentServiceActivity again = Robolectric.buildActivity(StudentServiceActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.iv_have_new_answer).getVisibility() == View.GONE);

        MyClassAdviserActivity adviser = Robolectric.buildActivity(MyClassAdviserActivity.class).setup().get();
        TextView tv = adviser.findViewById(R.id.tv_adviser);
        waitFor(() -> tv.getText().toString().contains("王老师"));
    }

    @Test
    public void askWithCourseTypeAndImageThenAskAgain() throws Exception {
        logIn();
        ProblemAskActivity ask = Robolectric.buildActivity(ProblemAskActivity.class).setup().get();
        ask.findViewById(R.id.btn_right).performClick();
        idle();
        assertEquals("请选择所属课程", ShadowToast.getTextOfLatestToast());
        choose(ask, R.id.ll_belong_class, BelongClassFirstActivity.class, a -> { pick(a, 1, 0); pick(a, 1, 0); pick(a, 2, 1); });
        assertEquals("公务员-行测-数量关系", ((TextView) ask.findViewById(R.id.tv_belong_class)).getText().toString());
        choose(ask, R.id.ll_question_type, ProblemTypeActivity.class, a -> pick(a, 3, 1));
        EditText content = ask.findViewById(R.id.et_content);
        content.setText("太短");
        ask.findViewById(R.id.btn_right).performClick();
        idle();
        assertEquals("请输入5-500字以内的问题", ShadowToast.getTextOfLatestToast());

        // one picture through the picker
        RecyclerView grid = ask.findViewById(R.id.recycler);
        grid.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent picker = shadowOf(ask).getNextStartedActivity();
        File png = File.createTempFile("score", ".png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        shadowOf(ask).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(2, grid.getAdapter().getItemCount());
        content.setText("数量关系的工程问题怎么列方程？");
        ask.findViewById(R.id.btn_right).performClick();
        waitFor(ask::isFinishing);
        assertEquals("问题提交成功", ShadowToast.getTextOfLatestToast());

        ProblemListActivity list = Robolectric.buildActivity(ProblemListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_list);
        waitFor(() -> lv.getAdapter().getCount() > 1);
        AnswerQuestionResult.InfoBean mine = (AnswerQuestionResult.InfoBean) lv.getAdapter().getItem(lv.getAdapter().getCount() - 1);
        assertEquals("数量关系的工程问题怎么列方程？", mine.getContent());
        assertEquals("考试政策", mine.getProblemTypeName());

        // ask again from the detail: the follow-up and its picture show there
        Intent detailIntent = new Intent().putExtra("problemId", mine.getProblemId());
        ProblemDetailActivity detail = Robolectric.buildActivity(ProblemDetailActivity.class, detailIntent).setup().get();
        detail.findViewById(R.id.btn_ask).performClick();
        Intent askAgain = shadowOf(detail).getNextStartedActivity();
        ProblemAskActivity again = Robolectric.buildActivity(ProblemAskActivity.class, askAgain).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.ll_belong_class).getVisibility());
        ((EditText) again.findViewById(R.id.et_content)).setText("能再举一个例子吗？");
        again.findViewById(R.id.btn_right).performClick();
        waitFor(again::isFinishing);
        shadowOf(detail).receiveResult(askAgain, shadowOf(again).getResultCode(), null);
        RecyclerView rv = detail.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.tv_attachment)).getText().toString().contains(png.getName()));
    }
}
