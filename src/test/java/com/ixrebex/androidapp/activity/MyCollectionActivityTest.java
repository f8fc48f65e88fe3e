/*
 * Collects question 105 through TGTiKuKaoShiModel as user 1002 and waits for the callback. It then
 * opens MyCollectionActivity, expands the single top row, and taps the child whose name contains
 * 判断推理. That must start CollectionExerciseActivity with cid 12, and the exercise pager must hold
 * one question whose stem mentions 金属.
 */
package com.ixrebex.androidapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.been.TiKuResult;
import com.ixrebex.androidapp.http.TGOnHttpCallBack;
import com.ixrebex.androidapp.model.TGTiKuKaoShiModel;
import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MyCollectionActivityTest extends AppTest {

    @Test
    public void questionCollectedInPracticeShowsInTheCollection() {
        logIn();
        // Switches the session to user 1002 so the collection and the tree belong to that account.
        TGConfig.setUserTableId("1002");
        TGConfig.setUserAuthKey("key-1002");
        // A one-element array lets the anonymous callback hand its result to the waitFor lambda,
        // because captured locals must be effectively final.
        TiKuResult[] sent = new TiKuResult[1];
        new TGTiKuKaoShiModel().addCollect(0, "105", new TGOnHttpCallBack<TiKuResult>() {
            public void onSuccessful(TiKuResult r) { sent[0] = r; }
            public void onFaild(String s) { }
        });
        waitFor(() -> sent[0] != null);

        MyCollectionActivity m = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView tree = m.findViewById(R.id.rlv_tree);
        waitFor(() -> tree.getChildCount() == 1);
        SearchActivityTest.click(tree.getChildAt(0));
        View chapter = null;
        // The loop starts at 1 to skip the expanded top row; if no row matches, chapter stays null
        // and the click below throws.
        for (int i = 1; i < tree.getChildCount(); i++)
            if (((TextView) tree.getChildAt(i).findViewById(R.id.tv_report_name)).getText().toString().contains("判断推理")) chapter = tree.getChildAt(i);
        SearchActivityTest.click(chapter);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("12", next.getStringExtra("cid"));

        CollectionExerciseActivity c = Robolectric.buildActivity(CollectionExerciseActivity.class, next).setup().get();
        waitFor(() -> c.vp_wrong.getAdapter() != null);
        assertEquals(1, c.vp_wrong.getAdapter().getCount());
        waitFor(() -> c.vp_wrong.getChildCount() > 0);
        TextView stem = c.vp_wrong.getChildAt(0).findViewById(R.id.tv_question_content);
        assertEquals(true, stem.getText().toString().contains("金属"));
    }
}
