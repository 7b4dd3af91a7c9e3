package com.galvidex.app.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import android.widget.TextView;
import android.support.v4.app.FragmentTabHost;

import com.galvidex.app.AppTestCase;
import com.galvidex.app.R;
import com.galvidex.app.StartActivity;
import com.galvidex.app.StartNewActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.mylibrary.utils.TakePhotoUpload;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Helpers shared by the account and "me" tests: taps, results handed back, pictures. A tall screen shows whole lists. */
@Config(qualifiers = "h3000dp")
abstract class AccountCase extends AppTestCase {

    hMainActivity home;

    /** Starts the program as a stored member and returns the hunter home's "me" tab, filled in. */
    View meTab(int uid) {
        storeLogin(uid);
        home = next(next(open(StartNewActivity.class, new Intent(Intent.ACTION_MAIN)), StartActivity.class),
                hMainActivity.class);
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("我");
        settle(60);
        View me = home.getSupportFragmentManager().findFragmentByTag("我").getView();
        waitUntil(() -> ((TextView) me.findViewById(R.id.txt_data_complete)).length() > 0);
        return me;
    }

    /** The texts a visible view tree shows, each followed by "|". */
    static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += shown(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /** The list row (a child of a RecyclerView or ListView) that shows the text, or null. */
    static View rowOf(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof ListView)) {
                v = (View) v.getParent();
            }
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View row = rowOf(((ViewGroup) v).getChildAt(i), text);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text. */
    static void tapRow(View list, String text) {
        View row = rowOf(list, text);
        if (row.getParent() instanceof ListView) {
            ListView lv = (ListView) row.getParent();
            int pos = lv.getPositionForView(row);
            lv.performItemClick(row, pos, lv.getItemIdAtPosition(pos));
        } else {
            row.performClick();
        }
        settle(60);
    }

    /** Runs the screen's return to the front, as when a screen it opened has closed. */
    static void resume(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle(60);
    }

    /** A field of a screen that shows it nowhere (what a reply has delivered). */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Taps a row of the "me" tab and opens the screen it starts. */
    <T extends Activity> T row(View me, int id, Class<T> cls) {
        me.findViewById(id).performClick();
        return next(home, cls);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(60);
    }

    /** Opens the screen that tapping id starts, as the code builds its intent. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        tap(from, id);
        return next(from, cls);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void giveBack(Activity caller, Activity called) {
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(),
                shadowOf(called).getResultIntent());
        settle(60);
    }

    /** Fills AdditionalInformationActivity opened by tapping id, saves, and hands the text back. */
    static void fill(Activity from, int id, String text) {
        Activity edit = open(from, id, com.galvidex.app.common.fillmessage.AdditionalInformationActivity.class);
        ((EditText) edit.findViewById(R.id.edit_fill_content)).setText(text);
        tap(edit, R.id.save_btn);
        giveBack(from, edit);
    }

    /**
     * Picks a picture from the gallery in the camera menu opened by tapping id, returns it cropped
     * as those apps do, and waits until the screen shows the uploaded picture in image.
     */
    void pickPicture(Activity a, int id, int image) throws Exception {
        ImageView view = a.findViewById(image);
        Object before = view.getDrawable();
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        tap(a, id);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_pic).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        File out = new File(TakePhotoUpload.imageUri.getPath());
        try (FileOutputStream f = new FileOutputStream(out)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        waitUntil(() -> view.getDrawable() != before);
    }
}
