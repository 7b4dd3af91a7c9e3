/*
 * Connects ManageProjectActivity's layout to its fields and its add handler. bind looks up the
 * title text and the recycler view by id, stores them on the target, and wires the add-project row
 * to target.onClick(). unbind clears the two fields.
 */
package com.galvidex.app.unicorn.ui.me.projectmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ManageProjectActivity$$ViewBinder<T extends com.galvidex.app.unicorn.ui.me.projectmanage.ManageProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so a missing view
    // fails at bind time rather than showing up later as a null field.
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.project_lv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.project_lv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.add_project_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.normalTitle = null;
    target.mRecyclerView = null;
  }
}
