/*
 * Plays an animation on a view. playOn makes a fresh AnimatorSet, lets the subclass fill it in
 * setAnimation, applies duration (500 ms unless changed) and starts it.
 */
package com.galvidex.app.widgets.exitAppDialog;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * An animation for a view: subclasses fill animatorSet in setAnimation.
 */
public abstract class BaseAnimatorSet {

    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

    public void playOn(View view) {
        // A new set for each play stops animators from earlier calls from piling up.
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
