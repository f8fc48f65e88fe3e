/*
 * Walks the app from its launcher intent through up to five screens: each is built with
 * Robolectric and given up to three seconds to start the next activity, then its visible text is
 * printed and its window drawn to a PNG. The next screen is whatever intent the current one
 * started, so the walk ends early when a screen starts nothing.
 */
package com.ixrebex.androidapp;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the app from its launcher intent with the stand-in up. Follows the screens
 * it opens, prints each screen's visible text and saves a PNG of it as target/start-N-Screen.png.
 * Not a test of the suite (its name matches no test pattern); run it by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage gives null when the package declares no launcher activity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        for (int n = 1; intent != null && n <= 5; n++) {
            Activity a = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // A one-element array lets the lambda store the popped intent, since locals it
            // captures must be effectively final.
            Intent[] next = new Intent[1];
            // 等待服务端应答：打开了下一个界面，或 3 秒内没有
            long until = System.currentTimeMillis() + 3000;
            // getNextStartedActivity removes what it returns, so the assignment keeps it; the
            // deadline also ends the wait, leaving next[0] null.
            waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null || System.currentTimeMillis() > until);
            StringBuilder text = new StringBuilder();
            collect(a.getWindow().getDecorView(), text);
            System.out.println("== " + n + " " + a.getClass().getSimpleName() + ":" + text);
            // A relative path, resolved against the working directory; FileOutputStream throws if
            // target does not exist there.
            save(a, new File("target/start-" + n + "-" + a.getClass().getSimpleName() + ".png"));
            intent = next[0];
        }
    }

    private static void collect(View v, StringBuilder out) {
        // A hidden view and its whole subtree are skipped, so only text the screen shows is
        // collected.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" | ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void save(Activity a, File file) throws Exception {
        View decor = a.getWindow().getDecorView();
        // createBitmap throws on a zero size, so the decor must be laid out; the qualifier gives a
        // 720×1280 px screen, 360dp and 640dp at xhdpi's factor of 2.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("   saved " + file);
    }
}
