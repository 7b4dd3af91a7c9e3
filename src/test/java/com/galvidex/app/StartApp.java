/*
 * Follows screens for eight seconds of wall time. On each pass it asks the newest screen for the
 * activity that screen started, using 100 ms of looper time and a 20 ms sleep per pass. Only the
 * newest screen is watched, so anything an earlier screen starts afterwards is not followed.
 */
package com.galvidex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvidex.backend.BackendServer;
import com.galvidex.mylibrary.api.BpztApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The README's start command: starts the backend replacement on a loopback port, points the app at
 * it (bpzt.server), launches StartNewActivity under Robolectric and follows the screens it opens,
 * printing the visible texts of each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        // The port comes from the start.port system property, or 8086 if that is not set.
        BackendServer server = BackendServer.start(Integer.getInteger("start.port", 8086));
        System.setProperty(BpztApi.SERVER_PROPERTY, "http://127.0.0.1:" + server.getPort());
        Activity activity = Robolectric.buildActivity(StartNewActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        print(activity);
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock forward by 100 ms, so timed steps such as the
            // start screen's delay get to run.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The started intent names the class, and asSubclass fails if that class is not an
                // Activity.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, next).setup().get();
                print(activity);
            }
            Thread.sleep(20);
        }
        server.stop();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        // A view that is not visible hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
