package com.ixrebex.androidapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.ixrebex.androidapp.service.TGDownloadService;
import com.ixrebex.androidapp.utils.TGConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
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
     * them, FileProvider caches each authority's roots (the last test's temporary folders), the
     * download service keeps its downloaders in static maps, and EventBus's default instance still
     * holds the last tests' activities and fragments.
     */
    @Before
    public void resetStaticState() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        TGDownloadService.tsdownloaderHashMap.clear();
        TGDownloadService.courseHashMap.clear();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** A new instance of the service answers the app's bindService; returns its binder. */
    @SuppressWarnings("unchecked")
    protected static <T> T bind(Class<? extends Service> cls) {
        Application app = RuntimeEnvironment.getApplication();
        IBinder b = Robolectric.buildService(cls).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, cls), new ComponentName(app, cls), b);
        return (T) b;
    }

    /** The active network (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE), announced as the system does. */
    protected static void network(int type) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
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
