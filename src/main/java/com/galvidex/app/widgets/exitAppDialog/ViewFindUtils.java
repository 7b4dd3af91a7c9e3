/*
 * Generic lookup, so callers get the child view without a cast.
 */
package com.galvidex.app.widgets.exitAppDialog;

import android.view.View;

public class ViewFindUtils {

    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }
}
