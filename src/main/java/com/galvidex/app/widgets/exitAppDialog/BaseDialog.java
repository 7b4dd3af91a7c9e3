/*
 * Base for dialogs that are set up by chaining setters on a subclass and then calling show(). The
 * self-typed parameter lets widthScale and showAnim return the subclass, so the calls chain
 * without casts.
 */
package com.galvidex.app.widgets.exitAppDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog whose content comes from onCreateView. show() builds it once, lets the subclass wire
 * it, sizes it to a share of the screen width and plays the show animation.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context context;
    private float widthScale = 1f;
    private BaseAnimatorSet showAnim;
    private View contentView;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the content view's own background visible,
        // such as a rounded drawable.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    public int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void show() {
        if (contentView == null) {
            contentView = onCreateView();
            setContentView(contentView);
        }
        setUiBeforShow();
        // Example: a 1080-pixel-wide screen with widthScale 0.85 gives a 918-pixel window. The
        // default of 1 fills the whole width.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
        if (showAnim != null) {
            showAnim.playOn(contentView);
        }
    }
}
