/*
 * Builds the app's dialogs from a small set of helpers. create makes a no-title Dialog with a
 * given layout. atBottom turns it into a full-width sheet pinned to the bottom of the screen, and
 * withTitle writes text into the layout's R.id.title view. Each factory combines these helpers and
 * returns the dialog without showing it.
 */
package com.galvidex.app.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galvidex.app.R;

/**
 * The app's dialogs. Each comes back un-shown; callers look up its views by id and wire them.
 */
public class DialogUtils {

    public static Dialog versionUpdateDialog(Context context) {
        return create(context, R.layout.dialog_version_update);
    }

    public static Dialog shareDialog(Context context) {
        return atBottom(create(context, R.layout.dialog_share));
    }

    public static Dialog cameraMenuDialog(Context context) {
        return atBottom(create(context, R.layout.dialog_camera_menu));
    }

    public static Dialog sureCancelDialog(Context context) {
        return create(context, R.layout.dialog_sure_cancel);
    }

    public static Dialog financialConditionSearchDialog(Context context) {
        Dialog dialog = create(context, R.layout.dialog_financial_condition_search);
        // Full width and wrapped height, but unlike atBottom the default centred gravity is kept.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public static Dialog longClickDeleteDialog(Context context) {
        return atBottom(create(context, R.layout.dialog_long_click_delete));
    }

    public static Dialog exchangeWayDialog(Context context, String question) {
        // Reuses the sure-cancel layout and puts the question in its title.
        return withTitle(create(context, R.layout.dialog_sure_cancel), question);
    }

    public static Dialog exchangeDialog(Context context, String request) {
        return withTitle(create(context, R.layout.dialog_exchange), request);
    }

    public static Dialog chooseDefaultDialog(Context context) {
        return create(context, R.layout.dialog_choose_default);
    }

    public static Dialog updateInfoDialog(Context context) {
        // Also the sure-cancel layout, with a fixed prompt asking whether to save the changed
        // information.
        return withTitle(create(context, R.layout.dialog_sure_cancel), "信息已修改，是否保存？");
    }

    private static Dialog create(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    /**
     * The layout must contain a TextView with id title; if it does not, findViewById returns null
     * and setText throws.
     */
    private static Dialog withTitle(Dialog dialog, String title) {
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        return dialog;
    }

    private static Dialog atBottom(Dialog dialog) {
        // The window settings are applied after setContentView so they override the layout's
        // default size.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
