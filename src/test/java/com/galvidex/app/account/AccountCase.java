package com.galvidex.app.account;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.galvidex.app.AppTestCase;
import com.galvidex.app.R;
import com.galvidex.app.common.fillmessage.AdditionalInformationActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.mylibrary.utils.TakePhotoUpload;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;

/** Helpers of the account and "me" tests. The tall screen lays out whole lists. */
@Config(qualifiers = "h3000dp")
abstract class AccountCase extends AppTestCase {

    FragmentActivity home;

    /** Starts the program as a stored member; returns the role's home's "me" tab once filled in. */
    View meTab(int uid) {
        Class<? extends FragmentActivity> cls = server.store().member(uid).getIntValue("type") == 1 ? hMainActivity.class : uMainActivity.class;
        home = startAs(uid, cls);
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("我");
        settle(60);
        View me = home.getSupportFragmentManager().findFragmentByTag("我").getView();
        waitUntil(() -> text(me, R.id.txt_data_complete).length() > 0);
        return me;
    }

    /** Taps a row of the "me" tab and opens the screen it starts. */
    <T extends Activity> T row(View me, int id, Class<T> cls) {
        me.findViewById(id).performClick();
        return next(home, cls);
    }

    static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The texts a visible view tree shows, each followed by "|". */
    static String shown(View v) {
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += shown(((ViewGroup) v).getChildAt(i));
        }
        return v.getVisibility() == View.VISIBLE ? s : "";
    }

    /** The list row that shows the text, or null. */
    static View rowOf(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof ListView)) {
                v = (View) v.getParent();
            }
            return v;
        }
        View row = null;
        for (int i = 0; row == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            row = rowOf(((ViewGroup) v).getChildAt(i), text);
        }
        return row;
    }

    static void tapRow(View list, String text) {
        View row = rowOf(list, text);
        if (row.getParent() instanceof ListView) {
            ListView lv = (ListView) row.getParent();
            lv.performItemClick(row, lv.getPositionForView(row), lv.getPositionForView(row));
        } else {
            row.performClick();
        }
        settle(60);
    }

    /** Brings the screen back to the front, as when a screen it opened has closed. */
    static void resume(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    /** A field a reply has filled that the screen shows nowhere. */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle(60);
    }

    /** Taps id and opens the screen it starts, with the intent the code built. */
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

    /** Types the text into the editor that tapping id opens, saves and hands it back. */
    static void fill(Activity from, int id, String text) {
        Activity edit = open(from, id, AdditionalInformationActivity.class);
        ((EditText) edit.findViewById(R.id.edit_fill_content)).setText(text);
        tap(edit, R.id.save_btn);
        giveBack(from, edit);
    }

    /**
     * Picks a gallery picture in the camera menu that tapping id opens, hands it back cropped as
     * those apps do, and waits until the screen shows the uploaded picture in image.
     */
    void pickPicture(Activity a, int id, int image) throws Exception {
        ImageView view = a.findViewById(image);
        Object before = view.getDrawable();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(a, id);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_pic).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        try (FileOutputStream f = new FileOutputStream(TakePhotoUpload.imageUri.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        waitUntil(() -> view.getDrawable() != before);
    }
}
