/*
 * Stores one answer through the WrongQuestionsPresenterTest helpers: question 105 answered B in
 * chapter 12. It then checks that DataRecordActivity's chapter row reads 1 of 1 done, 0 right, 0%,
 * and that tapping the row lists the question marked as answered wrong.
 */
package com.ixrebex.androidapp.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.WrongQuestionsPresenterTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DataRecordActivityTest extends AppTest {

    @Test
    public void chapterFiguresComeFromTheStoredAnswers() {
        logIn();
        WrongQuestionsPresenterTest.submit(12, WrongQuestionsPresenterTest.answer(105, "B"));
        DataRecordActivity a = Robolectric.buildActivity(DataRecordActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rlv_chapter);
        // Loading is asynchronous, so the test waits for two list children and a nonzero done
        // count before reading child 1.
        waitFor(() -> rv.getChildCount() == 2 && !"0".equals(a.tv_done_num.getText().toString()));
        TextView figures = rv.getChildAt(1).findViewById(R.id.tv_chapter_figures);
        assertEquals("已做 1/1 题，答对 0 题，正确率 0%", figures.getText().toString());
        SearchActivityTest.click(rv.getChildAt(1));
        waitFor(() -> a.tv_des.getText().length() > 0);
        assertEquals("1. 所有的金属都导电，铜是金属，所以：  答错", a.tv_des.getText().toString());
    }
}
