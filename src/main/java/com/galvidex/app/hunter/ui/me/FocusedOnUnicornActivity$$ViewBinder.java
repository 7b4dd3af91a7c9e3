/*
 * ButterKnife binder that finds the list, the loading and error views, the title, the select-all
 * label and the unfollow bar in the activity's layout and stores them in the target's fields. Only
 * the right-hand title and the cancel button get click listeners. Both forward to the target's
 * onClick, which switches on the view id. unbind nulls every field that bind set.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.galvidex.app.widgets.xlistview.XListView;

public class FocusedOnUnicornActivity$$ViewBinder<T extends FocusedOnUnicornActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Views are looked up one at a time with findRequiredView, so a missing id stops the bind
        // before any later field is set.
        view = finder.findRequiredView(source, R.id.loading_image, "field 'mLoadingProgressBar'");
        target.mLoadingProgressBar = finder.castView(view, R.id.loading_image, "field 'mLoadingProgressBar'");
        view = finder.findRequiredView(source, R.id.error_image, "field 'mErrorImg'");
        target.mErrorImg = finder.castView(view, R.id.error_image, "field 'mErrorImg'");
        view = finder.findRequiredView(source, R.id.error_msg, "field 'mErrorTv'");
        target.mErrorTv = finder.castView(view, R.id.error_msg, "field 'mErrorTv'");
        view = finder.findRequiredView(source, R.id.loading_news_layout, "field 'mLoadingLayout'");
        target.mLoadingLayout = finder.castView(view, R.id.loading_news_layout, "field 'mLoadingLayout'");
        // rightTitle switches the select-all label in the target's onClick.
        view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
        target.rightTitle = finder.castView(view, R.id.right_title, "field 'rightTitle'");
        // Debounced, so a rapid double tap switches the label only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.focused_on_unicorn_listView, "field 'mXListView'");
        target.mXListView = finder.castView(view, R.id.focused_on_unicorn_listView, "field 'mXListView'");
        // The cancel button's clicks go to the same onClick as rightTitle. The row checkbox id
        // that onClick also handles gets no listener here.
        view = finder.findRequiredView(source, R.id.btn_cancel_focused, "field 'mBtnCancelFocused' and method 'onClick'");
        target.mBtnCancelFocused = finder.castView(view, R.id.btn_cancel_focused, "field 'mBtnCancelFocused'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The bar that holds the cancel button; the activity shows or hides it according to the
        // current selection.
        view = finder.findRequiredView(source, R.id.bottom_cancel_ll, "field 'mBottomCancelLl'");
        target.mBottomCancelLl = finder.castView(view, R.id.bottom_cancel_ll, "field 'mBottomCancelLl'");
        view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
        target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all nine fields releases the activity's references to the unbound layout.
        target.mLoadingProgressBar = null;
        target.mErrorImg = null;
        target.mErrorTv = null;
        target.mLoadingLayout = null;
        target.rightTitle = null;
        target.mXListView = null;
        target.mBtnCancelFocused = null;
        target.mBottomCancelLl = null;
        target.normalTitle = null;
    }
}
