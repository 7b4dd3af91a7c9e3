/*
 * Binds the project list screen's views. bind finds the title text and the recycler view by layout
 * id, casts each one to its field type and stores it on the activity. unbind clears both fields
 * again.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ProjectListActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.hunter.ProjectListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.<TextView>castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.project_list_lv, "field 'easyRecyclerView'");
    target.easyRecyclerView = finder.<EasyRecyclerView>castView(view, R.id.project_list_lv, "field 'easyRecyclerView'");
  }

  /**
   * Nulling the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.easyRecyclerView = null;
  }
}
