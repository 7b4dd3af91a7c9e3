/*
 * ButterKnife binder for AlreadyJoinFragment: bind looks up the required recycler view in source
 * and stores it in the fragment's field, and unbind sets that field back to null.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AlreadyJoinFragment$$ViewBinder<T extends AlreadyJoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.join_eventList_recyclerView, "field 'joinEventListRecyclerView'");
    target.joinEventListRecyclerView = finder.castView(view, R.id.join_eventList_recyclerView, "field 'joinEventListRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.joinEventListRecyclerView = null;
  }
}
