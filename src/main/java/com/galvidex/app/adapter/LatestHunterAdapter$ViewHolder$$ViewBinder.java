/*
 * Fills the five view fields of a latest-hunter row holder from the row's layout, and clears them
 * again on unbind. bind looks up each view by id and casts it to the field's declared type. unbind
 * sets every field back to null, so the holder no longer references those views.
 */
package com.galvidex.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class LatestHunterAdapter$ViewHolder$$ViewBinder<T extends LatestHunterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so the
    // layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'");
    target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
    view = finder.findRequiredView(source, R.id.txt_institution, "field 'txtInstitution'");
    target.txtInstitution = finder.castView(view, R.id.txt_institution, "field 'txtInstitution'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.project_num, "field 'projectNum'");
    target.projectNum = finder.castView(view, R.id.project_num, "field 'projectNum'");
    view = finder.findRequiredView(source, R.id.item_when_be_hunter, "field 'itemWhenBeHunter'");
    target.itemWhenBeHunter = finder.castView(view, R.id.item_when_be_hunter, "field 'itemWhenBeHunter'");
  }

  @Override public void unbind(T target) {
    target.headIcon = null;
    target.txtInstitution = null;
    target.txtName = null;
    target.projectNum = null;
    target.itemWhenBeHunter = null;
  }
}
