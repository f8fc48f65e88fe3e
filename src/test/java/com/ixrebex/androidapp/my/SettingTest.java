/*
 * Runs the settings screen through its features in one test. Logged-in state and TGConfig are
 * shared across several fresh SettingActivity instances, each built after a change to check what
 * is read back. The test covers cache size and clearing, the two mobile-data switches, and upgrade
 * checks with and without the server. It also opens the about and download-location screens, uses
 * the account-closing popup's call button, and logs out, after which a new screen hides the logout
 * button.
 */
package com.ixrebex.androidapp.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixrebex.androidapp.AppTest;
import com.ixrebex.androidapp.R;
import com.ixrebex.androidapp.activity.AboutActivity;
import com.ixrebex.androidapp.activity.DownLoadLocationActivity;
import com.ixrebex.androidapp.activity.SettingActivity;
import com.ixrebex.androidapp.customView.UpgradeDialog;
import com.ixrebex.androidapp.utils.TGConfig;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import tgserver.StubServer;

public class SettingTest extends AppTest {
    /**
     * Every click in this test goes through here, so each one is fully handled before the next one
     * starts.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife drops a click until the last one is done
    }

    @Test
    public void cacheSwitchesUpgradeAboutAndLogout() throws Exception {
        logIn();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File cached = new File(a.getCacheDir(), "img.tmp");
        Files.write(cached.toPath(), new byte[2048]);
        // The screen is built a second time after the file is written, because the cache size is
        // read during setup. The 2048 bytes show as "2.00KB" (2048 / 1024 = 2.00).
        a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = a.findViewById(R.id.tv_cache_size);
        assertEquals("2.00KB", size.getText().toString());
        click(a.findViewById(R.id.item_clear_cache));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        // Confirming the dialog deletes the file and resets the label on the same screen to
        // "0.00B".
        assertFalse(cached.exists());
        assertEquals("0.00B", size.getText().toString());

        // 4G 开关：保存，重进时读回
        ((SwitchButton) a.findViewById(R.id.switch_button_download)).toggle(false);
        // Only the download switch is toggled, so only its flag turns true while the play flag
        // stays false. Screen b must show both values as stored.
        assertTrue(TGConfig.get4gDawnload());
        assertFalse(TGConfig.get4gPlay());
        SettingActivity b = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((SwitchButton) b.findViewById(R.id.switch_button_download)).isChecked());
        assertFalse(((SwitchButton) b.findViewById(R.id.switch_button_play)).isChecked());

        // 服务端有 1.0.9：弹出升级框
        click(b.findViewById(R.id.item_check_upgrade));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        // The upgrade flag is stored, so screen c, built fresh, shows the upgrade marker.
        assertTrue(TGConfig.getNeedUpgrade());
        ShadowDialog.getLatestDialog().dismiss();
        SettingActivity c = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, c.findViewById(R.id.iv_need_upgrade).getVisibility());
        // 请求失败：提示失败，保留升级标记
        StubServer.stop();
        try {
            click(c.findViewById(R.id.item_check_upgrade));
            waitFor(() -> "网络断开,请打开网络!".equals(ShadowToast.getTextOfLatestToast()));
            // A failed check must keep the flag set by the earlier successful one.
            assertTrue(TGConfig.getNeedUpgrade());
        } finally {
            StubServer.restart();
        }

        click(c.findViewById(R.id.item_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        click(c.findViewById(R.id.item_download_location));
        assertEquals(DownLoadLocationActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        // 注销账号：客服弹窗，拨打客服电话
        click(c.findViewById(R.id.llLogout));
        // The call button lives in a popup window, not in the activity, so it is found through the
        // application's latest popup.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_call));
        assertEquals(Intent.ACTION_DIAL, shadowOf(c).getNextStartedActivity().getAction());

        click(c.findViewById(R.id.btn_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok));
        assertFalse(TGConfig.getIsLogin());
        assertTrue(c.isFinishing());
        // The login screen is matched by class name. Screen d, built after logout, hides the
        // logout button because the login flag is now false.
        assertEquals("com.ixrebex.androidapp.activity.LoginActivity",
                shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        SettingActivity d = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, d.findViewById(R.id.btn_logout).getVisibility());
    }
}
