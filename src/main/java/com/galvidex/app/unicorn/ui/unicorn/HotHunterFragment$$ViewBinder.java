/*
 * Binds the five views of the HotHunterFragment layout to that fragment's fields by id, and clears
 * them again. bind looks up each id in source, failing with the quoted field name if the view is
 * absent, then casts the view to the field's type. unbind sets the same five fields back to null.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.widgets.xlistview.XListView;

/**
 * T must be HotHunterFragment or a subclass, because bind writes that class's package-visible
 * fields directly.
 */
public class HotHunterFragment$$ViewBinder<T extends com.galvidex.app.unicorn.ui.unicorn.HotHunterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_image, "field 'mLoadingProgressBar'");
    target.mLoadingProgressBar = finder.castView(view, R.id.loading_image, "field 'mLoadingProgressBar'");
    view = finder.findRequiredView(source, R.id.error_image, "field 'mErrorImg'");
    target.mErrorImg = finder.castView(view, R.id.error_image, "field 'mErrorImg'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'mErrorTv'");
    target.mErrorTv = finder.castView(view, R.id.error_msg, "field 'mErrorTv'");
    view = finder.findRequiredView(source, R.id.loading_news_layout, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading_news_layout, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.hot_hunter_listView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.hot_hunter_listView, "field 'mXListView'");
  }

  @Override public void unbind(T target) {
    target.mLoadingProgressBar = null;
    target.mErrorImg = null;
    target.mErrorTv = null;
    target.mLoadingLayout = null;
    target.mXListView = null;
  }
}
