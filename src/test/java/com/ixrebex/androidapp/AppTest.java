package com.ixrebex.androidapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.ixrebex.androidapp.utils.TGConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import tgserver.StubServer;

/** Base of the app's tests: the backend stand-in runs (tg.server points at it before any app class loads). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        StubServer.ensureStarted();
    }

    /**
     * Static state that outlives a test: ButterKnife drops clicks until a posted task re-enables
     * them, and FileProvider caches each authority's roots (the last test's temporary folders).
     */
    @Before
    public void resetStaticState() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Idles the main looper until the condition holds (the stand-in answers on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores the stand-in's test user as logged in, the way the login screen does. */
    protected static void logIn() {
        TGConfig.setUserTableId("1001");
        TGConfig.setUserAuthKey("key-1001");
        TGConfig.setNickName("学员");
        TGConfig.setIsVIP("1");
        TGConfig.setIsLogin(true);
    }
}
