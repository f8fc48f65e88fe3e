/*
 * Covers two red packet screens. The packet list shows a first page of ten, loads more once and
 * then hides its more link, and switches to the expired type, which holds one packet. The
 * recommend screen claims packets until its count reads zero, and a further claim is then refused
 * with a toast.
 */
package com.ixrebex.androidapp.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.MyRedPacketActivity;
import com.ixrebex.androidapp.activity.RecommendActivity;
import com.ixrebex.androidapp.been.RedEnvelopesBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RedPacketTest extends AppTest {
    @Test
    public void redPacketsPageByTypeAndLoadMore() {
        logIn();
        MyRedPacketActivity a = Robolectric.buildActivity(MyRedPacketActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_red_packet);
        // Ten rows make the first page. The more link is visible while another page can be loaded
        // and is gone after the one extra load.
        waitFor(() -> list.getAdapter().getCount() == 10);
        View more = a.findViewById(R.id.tv_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        waitFor(() -> list.getAdapter().getCount() > 10);
        assertEquals(View.GONE, more.getVisibility());
        a.findViewById(R.id.tv_type_expired).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("活动红包", ((RedEnvelopesBean.InfoBean) list.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void recommendTakesPacketsUntilNoneLeft() {
        logIn();
        RecommendActivity a = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        TextView count = a.findViewById(R.id.tv_red_packet_count);
        waitFor(() -> count.getText().length() > 0);
        // At most three claims are made, stopping early once the count text contains "：0个". Each
        // claim waits until the text differs from its value before the click, then idles the
        // looper so the next click is not dropped.
        for (int i = 0; i < 3 && !count.getText().toString().contains("：0个"); i++) {
            String before = count.getText().toString();
            a.findViewById(R.id.btn_receive).performClick();
            waitFor(() -> !count.getText().toString().equals(before));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(count.getText().toString().contains("：0个"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.btn_receive).performClick();
        assertEquals("暂无可领取的红包", ShadowToast.getTextOfLatestToast());
    }
}
