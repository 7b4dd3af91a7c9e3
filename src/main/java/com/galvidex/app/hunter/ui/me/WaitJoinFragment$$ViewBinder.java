/*
 * Binds the one view that WaitJoinFragment marks with @Bind. bind looks up the required view by id
 * in the source and stores it, cast, in the target's field. unbind clears that field so the
 * fragment stops referencing the view.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class WaitJoinFragment$$ViewBinder<T extends com.galvidex.app.hunter.ui.me.WaitJoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a renamed id shows up as soon as the fragment binds.
    view = finder.findRequiredView(source, R.id.join_eventList_recyclerView, "field 'joinEventListRecyclerView'");
    target.joinEventListRecyclerView = finder.castView(view, R.id.join_eventList_recyclerView, "field 'joinEventListRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.joinEventListRecyclerView = null;
  }
}
