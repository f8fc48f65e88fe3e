/*
 * Opens LRCourseLectureRecordActivity for examId 11 while logged in. The test checks that the two
 * records are listed, that each row is itself a TextView with the lesson name, and that tapping
 * the second row starts playback of lesson 5002 at position 600.
 */
package com.ixrebex.androidapp.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.LRCourseLectureRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LectureRecordTest extends AppTest {
    @Test
    public void recordOfTheSubjectIsListedAndATapPlaysFromThePosition() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LRCourseLectureRecordActivity.class).putExtra("examId", 11);
        LRCourseLectureRecordActivity a = Robolectric.buildActivity(LRCourseLectureRecordActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_lecture_record);
        // Both the adapter count and the laid-out child count are needed, because getChildAt reads
        // only rows that have been laid out.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        assertEquals("申论精讲 第1讲", ((TextView) rv.getChildAt(0)).getText().toString());
        rv.getChildAt(1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(5002, play.getIntExtra("lesson_id", 0));
        assertEquals(600, play.getIntExtra("currPosition", 0));
    }
}
