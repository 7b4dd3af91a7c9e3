/*
 * Sets the fragment's joinEventListRecyclerView field to the required view with id
 * join_eventList_recyclerView in the given source, cast to the field's type, and resets it to null
 * on unbind.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class NonJoinFragment$$ViewBinder<T extends NonJoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.join_eventList_recyclerView, "field 'joinEventListRecyclerView'");
    target.joinEventListRecyclerView = finder.castView(view, R.id.join_eventList_recyclerView, "field 'joinEventListRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.joinEventListRecyclerView = null;
  }
}
