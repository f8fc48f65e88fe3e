/*
 * Robolectric tests for WrongExerciseActivity, the practice screen for questions answered wrongly,
 * reached from ErrorProneActivity and from the MyErrorProblemActivity directory. Each test first
 * records answers through WrongQuestionsPresenterTest.submit. It then builds the activity either
 * from the intent the earlier screen started or from one built by hand. The page helper finds a
 * question page in the ViewPager by its stem text; the test clicks options on that page and checks
 * the analysis panel, the answer kept by the QuestionsManager singleton, and toasts. shows
 * searches a view tree for visible text, and indexOf turns a subject id into a pager position.
 */
package com.ixrebex.androidapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.WrongQuestionsPresenterTest;
import com.ixrebex.androidapp.been.TiKuKaoShiBean;
import com.ixrebex.androidapp.been.UserAnswer;
import com.ixrebex.androidapp.utils.QuestionsManager;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;

import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WrongExerciseActivityTest extends AppTest {

    // 翻到题干含 stem 的题，返回它的页
    static View page(WrongExerciseActivity a, String stem, int index) {
        // Passing false jumps straight to the item instead of scrolling to it.
        a.vp_wrong.setCurrentItem(index, false);
        // A one-element array is used because the lambda below can only capture effectively final
        // locals, so the match is written into it from inside the condition.
        View[] found = new View[1];
        waitFor(() -> {
            // Every attached child is checked because the pager can keep neighbouring pages
            // attached. Child order is not the item order, so the match is made by stem text.
            for (int i = 0; i < a.vp_wrong.getChildCount(); i++) {
                TextView tv = a.vp_wrong.getChildAt(i).findViewById(R.id.tv_question_content);
                if (tv != null && tv.getText().toString().contains(stem)) found[0] = a.vp_wrong.getChildAt(i);
            }
            // The condition also needs the options RecyclerView to have at least one laid-out row,
            // so callers can click getChildAt(0) as soon as this returns.
            return found[0] != null && ((ViewGroup) found[0].findViewById(R.id.rlv_kaoshi_options)).getChildCount() > 0;
        });
        return found[0];
    }

    /**
     * This is a depth-first search that returns true if any TextView in the tree, the root
     * included, has exactly this text and isShown. isShown means the view and all its ancestors
     * are visible and attached to a window.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return true;
        // The loop condition includes the instanceof test, so the body never runs for a leaf view.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Only the first ListContainer's subject list is searched. For example, with ids [104, 105],
     * indexOf(bean, 105) gives 1. A missing id throws AssertionError, so the test fails with the
     * id in the message.
     */
    static int indexOf(TiKuKaoShiBean bean, int sbjId) {
        List<TiKuKaoShiBean.ListContainerBean.LstTExamSubjectsBeanX> list = bean.getListContainer().get(0).getLstTExamSubjects();
        for (int i = 0; i < list.size(); i++) if (list.get(i).getSbjId() == sbjId) return i;
        throw new AssertionError("no " + sbjId);
    }

    @Test
    public void dailyErrorProneIsAnsweredAndJudgedAtOnce() {
        logIn();
        // A single answer "B" to subject 105 is submitted under 12 before the error-prone screen
        // opens.
        WrongQuestionsPresenterTest.submit(12, WrongQuestionsPresenterTest.answer(105, "B"));
        ErrorProneActivity e = Robolectric.buildActivity(ErrorProneActivity.class).setup().get();
        SearchActivityTest.click(e.tv_start);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent that peekNextStartedActivity only looked at
        // above.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("errorprone", next.getStringExtra("tag"));
        // The bean carried in the extra is the same data the activity shows, so it is used to find
        // 105's page position.
        TiKuKaoShiBean bean = (TiKuKaoShiBean) next.getSerializableExtra("errorprone_date");

        WrongExerciseActivity a = Robolectric.buildActivity(WrongExerciseActivity.class, next).setup().get();
        View p = page(a, "金属", indexOf(bean, 105));
        // Clicking the first option alone opens the analysis; no commit step is needed on this
        // path. That is the "judged at once" in the test name.
        SearchActivityTest.click(((RecyclerView) p.findViewById(R.id.rlv_kaoshi_options)).getChildAt(0));
        assertEquals(View.VISIBLE, p.findViewById(R.id.rl_new_jiexi).getVisibility());
        assertEquals("A", ((TextView) p.findViewById(R.id.tv_right_answer1)).getText().toString());
        // The judgement is stored in QuestionsManager as soon as the option is tapped.
        assertEquals(1, QuestionsManager.getSingleton().getAnswer(105).getJudgeResult());

        // 非VIP
        TGConfig.setUserAuthKey("key-1002");
        // After the auth key changes, the same start button shows a dialog. The test only waits
        // for that dialog to be showing.
        SearchActivityTest.click(e.tv_start);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMultipleChoiceLeftWithoutCommitIsNotSaved() {
        logIn();
        // Switching to user 1702 gives this test its own set of wrong answers.
        TGConfig.setUserTableId("1702");
        TGConfig.setUserAuthKey("key-1702");
        // Four answers are submitted, which is why the pager below is expected to hold exactly
        // four pages.
        List<UserAnswer.LstTExamSubjectsBean> wrong = WrongQuestionsPresenterTest.answer(101, "A");
        wrong.addAll(WrongQuestionsPresenterTest.answer(102, "B"));
        wrong.addAll(WrongQuestionsPresenterTest.answer(103, "B"));
        wrong.addAll(WrongQuestionsPresenterTest.answer(1041, "A"));
        WrongQuestionsPresenterTest.submit(11, wrong);
        // This intent carries the same tag and cid extras that the directory screen puts on its
        // intent in myWrongQuestionRedoneIsCommitted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongExerciseActivity.class).putExtra("tag", "cuiti").putExtra("cid", "11");
        WrongExerciseActivity a = Robolectric.buildActivity(WrongExerciseActivity.class, intent).setup().get();
        waitFor(() -> a.vp_wrong.getAdapter() != null && a.vp_wrong.getAdapter().getCount() == 4);
        // The first option on the 四大名著 page is tapped but not committed.
        SearchActivityTest.click(((RecyclerView) page(a, "四大名著", 1).findViewById(R.id.rlv_kaoshi_options)).getChildAt(0));
        a.vp_wrong.setCurrentItem(3, false);   // away without committing, and back to a rebuilt page
        // Idling the main looper lets the pager carry out the page change and rebuild its pages
        // before the page is looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        // The page is found again rather than reused, because the view from the first lookup may
        // have been replaced.
        View p = page(a, "四大名著", 1);
        // Option index 2 corresponds to the reply "C". The assertion below checks that only this
        // committed pick is stored, not combined with the earlier uncommitted first option.
        SearchActivityTest.click(((RecyclerView) p.findViewById(R.id.rlv_kaoshi_options)).getChildAt(2));
        SearchActivityTest.click(p.findViewById(R.id.btn_commit));
        assertEquals("C", QuestionsManager.getSingleton().getAnswer(102).getReplyAnswer());
        assertEquals(View.VISIBLE, p.findViewById(R.id.rl_new_jiexi).getVisibility());
    }

    @Test
    public void myWrongQuestionRedoneIsCommitted() {
        logIn();
        TGConfig.setUserTableId("1002");
        TGConfig.setUserAuthKey("key-1002");
        // One wrong answer to 101 under 11 gives the directory exactly one group with one chapter.
        WrongQuestionsPresenterTest.submit(11, WrongQuestionsPresenterTest.answer(101, "A"));
        // 错题目录：展开分组，点章节
        MyErrorProblemActivity m = Robolectric.buildActivity(MyErrorProblemActivity.class).setup().get();
        RecyclerView tree = m.findViewById(R.id.rlv_tree);
        // The tree first shows only the group row. Clicking it expands the group to two rows, and
        // the second row is the chapter.
        waitFor(() -> tree.getChildCount() == 1);
        SearchActivityTest.click(tree.getChildAt(0));
        waitFor(() -> tree.getChildCount() == 2);
        SearchActivityTest.click(tree.getChildAt(1));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cuiti", intent.getStringExtra("tag"));
        assertEquals("11", intent.getStringExtra("cid"));
        WrongExerciseActivity a = Robolectric.buildActivity(WrongExerciseActivity.class, intent).setup().get();
        waitFor(() -> a.vp_wrong.getAdapter() != null);
        View p = page(a, "错别字", 0);
        // The collect button belongs to the activity, not to a page, so it is looked up on the
        // activity.
        SearchActivityTest.click(a.findViewById(R.id.tv_collect));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        SearchActivityTest.click(((RecyclerView) p.findViewById(R.id.rlv_kaoshi_options)).getChildAt(1));
        // tv_commit is the activity-level commit. It differs from the per-page btn_commit used in
        // the previous test.
        SearchActivityTest.click(a.findViewById(R.id.tv_commit));
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // 做对了就不再是错题
        WrongExerciseActivity again = Robolectric.buildActivity(WrongExerciseActivity.class, intent).setup().get();
        // The whole decor view is searched because the empty message can appear anywhere in the
        // window.
        waitFor(() -> shows(again.getWindow().getDecorView(), "暂无错题"));
    }
}
