/*
 * Connects EventListActivity's title text and event list fields to views found by id in its
 * layout, casting each view to its field type. unbind sets both fields back to null so the
 * activity no longer holds the views.
 */
package com.galvidex.app.hunter.ui.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class EventListActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.chat.EventListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.event_lv, "field 'easyRecyclerView'");
    target.easyRecyclerView = finder.castView(view, R.id.event_lv, "field 'easyRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.easyRecyclerView = null;
  }
}
