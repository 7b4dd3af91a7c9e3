package com.galvidex.app.projects;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galvidex.app.AppTestCase;
import com.galvidex.app.R;
import com.galvidex.app.common.fillmessage.AdditionalInformationActivity;
import com.galvidex.app.unicorn.uMainActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Steps shared by the project and event tests. */
abstract class Screens extends AppTestCase {

    static final Class<AdditionalInformationActivity> INFO = AdditionalInformationActivity.class;

    uMainActivity home;

    /** Launcher -> stored login -> unicorn home -> its "me" tab. */
    View mine(int uid) {
        home = startAs(uid, uMainActivity.class);
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("我");
        settle(100);
        return home.getSupportFragmentManager().findFragmentByTag("我").getView();
    }

    static View view(Object in, int id) {
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void tap(View v) {
        v.performClick();
        settle(60);
    }

    static void tap(Object in, int id) {
        tap(view(in, id));
    }

    static String text(Object in, int id) {
        return ((TextView) view(in, id)).getText().toString();
    }

    /** Taps a view of from that starts cls and creates the started screen. */
    static <T extends Activity> T child(Activity from, int id, Class<T> cls) {
        tap(from, id);
        return next(from, cls);
    }

    /** Hands the finished child's result back to the screen that started it. */
    static void back(Activity from, Activity child) {
        assertTrue(child.isFinishing());
        Shadows.shadowOf(from).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
    }

    /** Fills the text editor that a row of from opens, and saves. */
    static void type(Activity from, int row, Class<? extends Activity> cls, int edit, String value) {
        Activity c = child(from, row, cls);
        ((EditText) c.findViewById(edit)).setText(value);
        tap(c, R.id.save_btn);
        back(from, c);
    }

    /** Every shown view with this id under root (one per list row), in order. */
    static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root != null && root.getId() == id && root.isShown()) {
            out.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    static String rows(Object in, int list, int id) {
        StringBuilder sb = new StringBuilder();
        for (View v : all(view(in, list), id)) {
            sb.append(sb.length() > 0 ? ";" : "").append(((TextView) v).getText());
        }
        return sb.toString();
    }

    /** The list row (RecyclerView item) holding the n-th shown view with this id. */
    static View row(Object in, int list, int id, int n) {
        View row = all(view(in, list), id).get(n);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Pulls the list down as a user does (its refresh listener runs) and waits for the answer. */
    static void pull(View list, Runnable listener) {
        while (!(list instanceof SwipeRefreshLayout)) {
            list = ((ViewGroup) list).getChildAt(0);
        }
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list;
        swipe.setRefreshing(true);
        listener.run();
        waitUntil(() -> !swipe.isRefreshing());
        settle(60);
    }
}
