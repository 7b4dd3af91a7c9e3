/*
 * Binds the one TextView field of ActiveListAdapter.ViewHolder to the row's txt_event_content
 * view, and unbind sets it back to null.
 */
package com.galvidex.app.adapter.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class ActiveListAdapter$ViewHolder$$ViewBinder<T extends ActiveListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_event_content, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.txt_event_content, "field 'tvArticleTitle'");
  }

  /**
   * Nulling the field drops the holder's reference to the row view.
   */
  @Override public void unbind(T target) {
    target.tvArticleTitle = null;
  }
}
