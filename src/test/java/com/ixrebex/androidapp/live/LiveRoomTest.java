/*
 * Drives the live room and the information collection screen through Robolectric, using AppTest's
 * logIn and waitFor together with the click helper. The first test walks one room in order. It
 * waits for the collection entry, moves the document view, and enters and leaves full screen. It
 * then sends chat messages, checks a recycled chat row, opens the collection and consult pages,
 * and closes the room with a second back press. The second test checks that a short phone number
 * is refused before a full one is submitted.
 */
package com.ixrebex.androidapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.InformationCollectionActivity;
import com.ixrebex.androidapp.activity.LiveNewActivity;
import com.ixrebex.androidapp.http.TGConsts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The live room's own parts and the information collection. */
public class LiveRoomTest extends AppTest {
    /** A click, then the main looper idles (ButterKnife drops a second click until it does). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void roomSwitchesViewsGoesFullScreenChatsAndOpensItsPanels() {
        logIn();
        // The room reads its nickname, name and id from these extras; the id 201 must come back
        // unchanged in the collection intent below.
        Intent in = new Intent().putExtra("NickName", "学员").putExtra("LiveName", "行测数量关系").putExtra("LiveId", "201");
        LiveNewActivity a = Robolectric.buildActivity(LiveNewActivity.class, in).setup().get();
        View panel = a.findViewById(R.id.live_collect_data_rl);
        // api/LiveClassMultiple turns the collection entry on
        waitFor(() -> panel.getVisibility() == View.VISIBLE);

        View doc = a.findViewById(R.id.gs_doc_view);
        click(a.findViewById(R.id.btn_change));
        // The change button moves the document view into the small window, which the test sees
        // through the view's new parent.
        assertEquals(a.findViewById(R.id.layout_min), doc.getParent());

        click(a.findViewById(R.id.btn_full));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(View.GONE, a.findViewById(R.id.ll_char).getVisibility());
        // Back while in full screen only leaves full screen: the chat returns and the room stays
        // open, and the second back at the end is what finishes it.
        click(a.findViewById(R.id.btn_back));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_char).getVisibility());
        assertTrue(!a.isFinishing());

        EditText edit = a.findViewById(R.id.emotion_edit_text);
        edit.setText("老师好");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView chat = a.findViewById(R.id.list_view_chat);
        // One sent message gives exactly one chat row.
        assertEquals(1, chat.getAdapter().getCount());
        // a row of a picture message is reused for a text with an end marker: its text, not the picture
        edit.setText("#start" + TGConsts.Imgs_URL + "img/t1.png#end看图");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        edit.setText("见#end");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Index 1 is the picture message and index 2 the text ending in #end, and binding row 2
        // into the view built for row 1 is what list recycling does.
        View reused = chat.getAdapter().getView(1, null, chat);
        chat.getAdapter().getView(2, reused, chat);
        // The expected text is the NickName extra, a full-width colon, then the message unchanged
        // with #end included.
        assertEquals("学员：见#end", ((TextView) reused.findViewById(R.id.tv_chat)).getText().toString());
        // Lets two seconds of wall-clock time pass before the avatar's drawable is read.
        long until = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > until);
        // A drawable created from a resource id shows the avatar came from a resource rather than
        // from the picture URL.
        assertNotEquals(-1, shadowOf(((ImageView) reused.findViewById(R.id.iv_touxiang)).getDrawable()).getCreatedFromResId());

        click(a.findViewById(R.id.live_collect_data));
        Intent collect = shadowOf(a).getNextStartedActivity();
        assertEquals(InformationCollectionActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals("201", collect.getStringExtra("LiveId"));
        click(a.findViewById(R.id.btn_consult));
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());

        click(a.findViewById(R.id.btn_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void collectionChecksThePhoneThenSubmits() {
        Activity a = Robolectric.buildActivity(InformationCollectionActivity.class,
                new Intent().putExtra("LiveId", "201")).setup().get();
        ((TextView) a.findViewById(R.id.et_name)).setText("张三");
        ((TextView) a.findViewById(R.id.et_phone)).setText("1380000");
        // A seven-digit number is refused with a toast, so the screen stays open.
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((TextView) a.findViewById(R.id.et_phone)).setText("13900000000");
        // An eleven-digit number is accepted: the screen finishes and shows the success toast.
        click(a.findViewById(R.id.btn_submit));
        waitFor(a::isFinishing);
        assertEquals("提交成功，老师会尽快联系您", ShadowToast.getTextOfLatestToast());
    }
}
