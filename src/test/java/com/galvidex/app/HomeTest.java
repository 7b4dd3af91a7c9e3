/*
 * Tests the two role homes: the project owner's tabs and the red dot on the "me" tab, and the exit
 * dialog that the back key opens on the investor home. Each test starts the program as a seeded
 * member through startAs. It then runs the main looper with waitUntil and settle until the
 * backend's replies have arrived.
 */
package com.galvidex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.app.unicorn.ui.me.UMineFragment;
import com.galvidex.app.unicorn.ui.unicorn.HunterFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestCase {

    /** The red dot sits on the "me" tab's indicator. */
    private static View redDot(FragmentActivity home) {
        FragmentTabHost tabs = home.findViewById(android.R.id.tabhost);
        // Goes from the tab spec tagged 我 to its indicator view, then finds the dot inside that
        // indicator.
        return Shadows.shadowOf(Shadows.shadowOf(tabs).getSpecByTag("我")).getIndicatorAsView()
                .findViewById(R.id.img_red_dot);
    }

    @Test
    public void unicornHomeHasItsThreeTabsAndTheDotFollowsGetUser() {
        // With status 0 on the stored member the test expects the dot to show; setting status 1
        // later is expected to hide it.
        server.store().member(UNICORN).put("status", 0);
        uMainActivity home = startAs(UNICORN, uMainActivity.class);
        waitUntil(() -> redDot(home).getVisibility() == View.VISIBLE);
        FragmentTabHost tabs = home.findViewById(android.R.id.tabhost);
        // Visiting tabs 0 and 2 makes the tab host add their fragments, so they can then be found
        // by tag.
        tabs.setCurrentTab(0);
        tabs.setCurrentTab(2);
        settle(100);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("找猎手") instanceof HunterFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("我") instanceof UMineFragment);
        server.store().member(UNICORN).put("status", 1);
        // The dot is expected to follow the changed status once the screen has been paused and
        // resumed.
        resume(home);
        waitUntil(() -> redDot(home).getVisibility() == View.GONE);
    }

    private static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    @Test
    public void backOpensTheExitDialogWhoseExitLeavesTheApp() {
        hMainActivity home = startAs(HUNTER, hMainActivity.class);
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancel must close the dialog and leave the home running.
        assertFalse(dialog.isShowing() || home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        assertTrue(home.isFinishing());
        assertEquals(1, com.galvidex.mylibrary.utils.Login.type);
    }
}
