/*
 * Looks up the five row views of LatestJoinUnicornAdapter.ViewHold by id under the source view and
 * assigns them to its fields. unbind clears them again.
 */
package com.galvidex.app.adapter.unicorn;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.CircleImg;

public class LatestJoinUnicornAdapter$ViewHold$$ViewBinder<T extends LatestJoinUnicornAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field, when the id is missing or the view is not of
    // the field's type, for example if head_icon is not a CircleImg.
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

  /**
   * Nulls the same five fields, so the holder drops its references to the row views.
   */
  @Override public void unbind(T target) {
    target.headIcon = null;
    target.txtInstitution = null;
    target.txtName = null;
    target.projectNum = null;
    target.itemWhenBeHunter = null;
  }
}
