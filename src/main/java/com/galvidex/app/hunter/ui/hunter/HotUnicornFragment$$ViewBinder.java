/*
 * Fills the five view fields of a HotUnicornFragment from views looked up by resource id in the
 * given source, and clears them again. bind looks up each id as a required view and casts it to
 * the type of its field. unbind sets the same five fields to null.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class HotUnicornFragment$$ViewBinder<T extends HotUnicornFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description ButterKnife uses in its error if the id is not
    // found in the source.
    view = finder.findRequiredView(source, R.id.loading_image, "field 'mLoadingProgressBar'");
    target.mLoadingProgressBar = finder.castView(view, R.id.loading_image, "field 'mLoadingProgressBar'");
    view = finder.findRequiredView(source, R.id.error_image, "field 'mErrorImg'");
    target.mErrorImg = finder.castView(view, R.id.error_image, "field 'mErrorImg'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'mErrorTv'");
    target.mErrorTv = finder.castView(view, R.id.error_msg, "field 'mErrorTv'");
    view = finder.findRequiredView(source, R.id.loading_news_layout, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading_news_layout, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.hot_unicorn_listView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.hot_unicorn_listView, "field 'mXListView'");
  }

  /**
   * This must null the same fields that bind sets, so the fragment stops holding the views of a
   * layout that has been let go.
   */
  @Override public void unbind(T target) {
    target.mLoadingProgressBar = null;
    target.mErrorImg = null;
    target.mErrorTv = null;
    target.mLoadingLayout = null;
    target.mXListView = null;
  }
}
