/*
 * Binds the views of FocusedOnHunterActivity. bind looks up each required view by resource id in
 * source and casts it into the matching target field. It also attaches a debounced click listener
 * that forwards cancel-button taps to target.onClick. unbind nulls the same eight fields. The
 * description strings name the field, so a missing view fails with a message that says which
 * binding broke.
 */
package com.galvidex.app.unicorn.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class FocusedOnHunterActivity$$ViewBinder<T extends com.galvidex.app.unicorn.ui.me.FocusedOnHunterActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.focused_on_hunter_listView, "field 'mXlistView'");
    target.mXlistView = finder.castView(view, R.id.focused_on_hunter_listView, "field 'mXlistView'");
    // The description names both the field and the onClick method because this is the one view
    // that also receives a listener.
    view = finder.findRequiredView(source, R.id.btn_cancel_focused, "field 'mBtnCancelFocused' and method 'onClick'");
    target.mBtnCancelFocused = finder.castView(view, R.id.btn_cancel_focused, "field 'mBtnCancelFocused'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps reaches
    // target.onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_cancel_ll, "field 'mBottomCancelLl'");
    target.mBottomCancelLl = finder.castView(view, R.id.bottom_cancel_ll, "field 'mBottomCancelLl'");
    view = finder.findRequiredView(source, R.id.loading_image, "field 'mLoadingProgressBar'");
    target.mLoadingProgressBar = finder.castView(view, R.id.loading_image, "field 'mLoadingProgressBar'");
    view = finder.findRequiredView(source, R.id.error_image, "field 'mErrorImg'");
    target.mErrorImg = finder.castView(view, R.id.error_image, "field 'mErrorImg'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'mErrorTv'");
    target.mErrorTv = finder.castView(view, R.id.error_msg, "field 'mErrorTv'");
    view = finder.findRequiredView(source, R.id.loading_news_layout, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading_news_layout, "field 'mLoadingLayout'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the cancel
   * button.
   */
  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.mXlistView = null;
    target.mBtnCancelFocused = null;
    target.mBottomCancelLl = null;
    target.mLoadingProgressBar = null;
    target.mErrorImg = null;
    target.mErrorTv = null;
    target.mLoadingLayout = null;
  }
}
