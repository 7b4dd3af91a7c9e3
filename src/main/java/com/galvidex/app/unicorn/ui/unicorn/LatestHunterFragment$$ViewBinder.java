/*
 * Binds five view fields of LatestHunterFragment to views found by id in a source object, and
 * clears them again on unbind. For each field, bind finds the view with ButterKnife's
 * findRequiredView, passing a field description for its error message, and then casts it to the
 * field's type with castView.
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

public class LatestHunterFragment$$ViewBinder<T extends com.galvidex.app.unicorn.ui.unicorn.LatestHunterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; each found view is cast and assigned before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.loading_image, "field 'mLoadingProgressBar'");
    target.mLoadingProgressBar = finder.castView(view, R.id.loading_image, "field 'mLoadingProgressBar'");
    view = finder.findRequiredView(source, R.id.error_image, "field 'mErrorImg'");
    target.mErrorImg = finder.castView(view, R.id.error_image, "field 'mErrorImg'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'mErrorTv'");
    target.mErrorTv = finder.castView(view, R.id.error_msg, "field 'mErrorTv'");
    view = finder.findRequiredView(source, R.id.loading_news_layout, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading_news_layout, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.latest_hunter_listView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.latest_hunter_listView, "field 'mXListView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the five fields bind assigns, so the fragment must not touch these views
    // after unbind until bind runs again.
    target.mLoadingProgressBar = null;
    target.mErrorImg = null;
    target.mErrorTv = null;
    target.mLoadingLayout = null;
    target.mXListView = null;
  }
}
