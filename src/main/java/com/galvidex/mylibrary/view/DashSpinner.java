/*
 * Draws a ring that fills clockwise from the top as progress goes from 0 to 1. Once showSuccess or
 * showFailure finishes it, the ring is drawn full in a result color. onDraw picks the color and
 * sweep from done and mode. finish sets that state and then tells the listener the result, and
 * resetValues goes back to an empty in-progress ring.
 */
package com.galvidex.mylibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：setProgress 画进度，showSuccess/showFailure 画结果并通知监听者。
 */
public class DashSpinner extends View {

    public enum DASH_MODE {SUCCESS, FAILURE, UNKNOWN}

    public interface OnDownloadIntimationListener {
        void onDownloadIntimationDone(DASH_MODE dashMode);
    }

    private float progress;
    private DASH_MODE mode = DASH_MODE.UNKNOWN;
    private boolean done;
    private OnDownloadIntimationListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public DashSpinner(Context context) {
        this(context, null);
    }

    public DashSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void setOnDownloadIntimationListener(OnDownloadIntimationListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        // Capped at 1 so the sweep stays within 360 degrees; 0.25 gives a 90-degree arc.
        this.progress = Math.min(progress, 1f);
        invalidate();
    }

    public void resetValues() {
        progress = 0;
        done = false;
        mode = DASH_MODE.UNKNOWN;
        invalidate();
    }

    public void showSuccess() {
        finish(DASH_MODE.SUCCESS);
    }

    public void showFailure() {
        finish(DASH_MODE.FAILURE);
    }

    /**
     * The result is stored before the redraw request and the listener call, so a listener that
     * reads the view sees the finished state.
     */
    private void finish(DASH_MODE result) {
        mode = result;
        done = true;
        invalidate();
        if (listener != null) {
            listener.onDownloadIntimationDone(result);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 48 dp each way, for example 144 px at density 3, and resolveSize then fits that
        // to the parent's spec.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect is inset by the 6 px stroke width so the stroke is not cut off at the view's
        // edges.
        rect.set(6, 6, getWidth() - 6, getHeight() - 6);
        paint.setColor(!done ? Color.parseColor("#1976D2")
                : mode == DASH_MODE.SUCCESS ? Color.parseColor("#43A047") : Color.parseColor("#E53935"));
        canvas.drawArc(rect, -90, done ? 360 : 360 * progress, false, paint);
    }
}
