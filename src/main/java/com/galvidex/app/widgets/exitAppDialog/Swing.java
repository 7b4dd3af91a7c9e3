/*
 * Entrance animation that rocks a view back and forth with shrinking angles for one second while
 * keeping it fully visible.
 */
package com.galvidex.app.widgets.exitAppDialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Swing extends BaseAnimatorSet {

    public Swing() {
        this.duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        // The alpha track stays at 1 throughout. Rotation swings to 10 and -10 degrees, then 6 and
        // -6, then 3 and -3, and settles at 0.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1, 1, 1, 1, 1, 1,1, 1),
                ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0)
        );
    }
}
