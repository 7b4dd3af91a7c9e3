/*
 * Gives the button a flat background that changes color when pressed or disabled, with white text.
 */
package com.galvidex.mylibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 按下和常态颜色不同的按钮。
 */
public class StateButton extends Button {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#0D47A1")));
        states.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(Color.parseColor("#BDBDBD")));
        // StateListDrawable uses the first state set that matches, so pressed wins over disabled,
        // and this empty set, which matches anything, must stay last as the fallback.
        states.addState(new int[]{}, new ColorDrawable(Color.parseColor("#1976D2")));
        setBackground(states);
        setTextColor(Color.WHITE);
    }
}
