/*
 * Sets the fragment's recyclerView field to the required view with id my_event_log_recyclerView in
 * the given source, cast to the field's type, and resets it to null on unbind.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class MyEventNonJoinFragment$$ViewBinder<T extends MyEventNonJoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_event_log_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.my_event_log_recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
