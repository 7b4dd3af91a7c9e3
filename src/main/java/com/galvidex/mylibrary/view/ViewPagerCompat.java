/*
 * Lets child views that can still scroll sideways take a horizontal drag before the pager turns
 * the page.
 */
package com.galvidex.mylibrary.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager：能横向拖动的子视图（如地图）自己处理横向拖动，不翻页。
 */
public class ViewPagerCompat extends ViewPager {

    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // A drag with dx > 0 asks whether the child can scroll in direction -dx; the pager itself
        // is excluded here.
        return (v != this && v.canScrollHorizontally(-dx)) || super.canScroll(v, checkV, dx, x, y);
    }
}
