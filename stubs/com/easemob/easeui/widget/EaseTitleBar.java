// Stand-in for EaseUI's EaseTitleBar: a bar showing a centred title.
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseTitleBar extends LinearLayout {
    private final TextView titleView;

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Unlike EaseUI's bar, no left or right buttons are built.
        titleView = new TextView(context);
        titleView.setTextSize(18);
        addView(titleView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
