/*
 * Fills the four @Bind fields of ProjectListAdapter.ViewHolder from the row view in bind and
 * clears them in unbind. The ids and field names must match the holder's annotations.
 */
package com.galvidex.app.adapter.unicorn;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class ProjectListAdapter$ViewHolder$$ViewBinder<T extends ProjectListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing, or the found view is not a TextView, the lookup throws with the quoted
    // field name in its message.
    view = finder.findRequiredView(source, R.id.institution_name, "field 'institutionName'");
    target.institutionName = finder.castView(view, R.id.institution_name, "field 'institutionName'");
    view = finder.findRequiredView(source, R.id.txt_scan_num, "field 'txtScanNum'");
    target.txtScanNum = finder.castView(view, R.id.txt_scan_num, "field 'txtScanNum'");
    view = finder.findRequiredView(source, R.id.talk_num, "field 'talkNum'");
    target.talkNum = finder.castView(view, R.id.talk_num, "field 'talkNum'");
    view = finder.findRequiredView(source, R.id.project_status, "field 'projectStatus'");
    target.projectStatus = finder.castView(view, R.id.project_status, "field 'projectStatus'");
  }

  /**
   * Releases the holder's references to the four text views.
   */
  @Override public void unbind(T target) {
    target.institutionName = null;
    target.txtScanNum = null;
    target.talkNum = null;
    target.projectStatus = null;
  }
}
