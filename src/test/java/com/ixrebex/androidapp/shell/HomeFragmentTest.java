/*
 * Hosts HomeFragment in a bare AppCompatActivity under the window's content view. It checks that a
 * visitor sees the default button and that clicking it asks to start LoginActivity.
 */
package com.ixrebex.androidapp.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.LoginActivity;
import com.ixrebex.androidapp.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** HomeFragment hosted: the login prompt for a visitor and its button. */
public class HomeFragmentTest extends AppTest {
    @Test
    public void visitorSeesTheLoginPrompt() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist for the findViewById
        // calls that follow.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_default).getVisibility());
        a.findViewById(R.id.btn_default).performClick();
        // Robolectric launches nothing; it queues the click's intent, which getNextStartedActivity
        // takes off the queue.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
