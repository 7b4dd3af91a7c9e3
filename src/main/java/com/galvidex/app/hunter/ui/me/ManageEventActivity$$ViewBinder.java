/*
 * Binds the manage-events screen's title and list into the activity's fields. It routes clicks on
 * the publish-event row to target.onClick through a debouncing listener, which drops repeated taps
 * that arrive before it resets. unbind nulls both view fields.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ManageEventActivity$$ViewBinder<T extends ManageEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.activity_lv, "field 'easyRecyclerView'");
    target.easyRecyclerView = finder.castView(view, R.id.activity_lv, "field 'easyRecyclerView'");
    // Only the click needs this view, so it is looked up but not stored in a field.
    view = finder.findRequiredView(source, R.id.publish_event_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.easyRecyclerView = null;
  }
}
