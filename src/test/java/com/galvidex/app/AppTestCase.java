package com.galvidex.app;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.galvidex.backend.BackendServer;
import com.galvidex.mylibrary.api.BpztApi;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Base of the app's tests: a fresh backend replacement per test, the app pointed at it, and
 * helpers that run the main looper until the app's asynchronous work has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** Seeded members (stubs/com/galvidex/backend/data.json): investors 1-3, project owners 4-6. */
    protected static final int HUNTER = 1;
    protected static final int UNICORN = 4;

    protected BackendServer server;
    protected Application app;

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        System.setProperty(BpztApi.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
        app = RuntimeEnvironment.getApplication();
        // The device's storage card is in place.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopBackend() {
        // ButterKnife re-enables clicks from the main looper after each click.
        settle(100);
        server.stop();
        System.clearProperty(BpztApi.SERVER_PROPERTY);
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most ten seconds. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting; last toast: " + lastToast());
                }
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for the given time, letting requests come back. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits for the activity that {@code from} starts next (passing over system requests such as a
     * permission dialog), then creates and shows it.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> {
            started[0] = Shadows.shadowOf(from).getNextStartedActivity();
            return started[0] != null && started[0].getComponent() != null;
        });
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Creates and shows an activity with the given intent, as the one that starts it would. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The page at the address that ends the text (as the app loads or shares it), from the backend. */
    protected static String fetch(String text) throws Exception {
        try (InputStream in = new URL(BpztApi.serverUrl(text.substring(text.lastIndexOf('\n') + 1))).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Starts the program from the launcher as a stored member; returns its home once open. */
    protected <T extends Activity> T startAs(int uid, Class<T> home) {
        storeLogin(uid);
        return startAgain(home);
    }

    /** Starts the program from the launcher with what this device holds; returns the home once open. */
    protected static <T extends Activity> T startAgain(Class<T> home) {
        return next(next(open(StartNewActivity.class, new Intent(Intent.ACTION_MAIN)), StartActivity.class), home);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Stores a seeded member's login as LoginActivity leaves it, so that the next start of the
     * program runs as that member.
     */
    protected void storeLogin(int uid) {
        JSONObject m = server.store().member(uid);
        int type = m.getIntValue("type");
        SPUtils.put(app, "version", "1.0");
        SPUtils.put(app, "userID", uid);
        SPUtils.put(app, "Token", m.getString("token"));
        SPUtils.put(app, "type", type);
        SPUtils.put(app, "mobile", m.getString("mobile"));
        SPUtils.put(app, "hxUsername", m.getString("hxusername"));
        SPUtils.put(app, "hxPwd", m.getString("hxpassword"));
        SPUtils.put(app, "hx2Username", m.getString("hx2username"));
        SPUtils.put(app, "hxPwd2", m.getString("hx2password"));
        Login.setLogin(true, uid);
        Login.type = type;
    }
}
