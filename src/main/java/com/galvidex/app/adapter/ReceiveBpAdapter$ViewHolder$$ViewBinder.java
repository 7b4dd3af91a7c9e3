/*
 * Connects the plan-name text and the select checkbox image of a received-plan row holder to their
 * views, and nulls both fields on unbind. imgSelect is looked up under the id img_btn_select, and
 * a missing id makes findRequiredView fail naming the field.
 */
package com.galvidex.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class ReceiveBpAdapter$ViewHolder$$ViewBinder<T extends ReceiveBpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_bp_name, "field 'txtBpName'");
    target.txtBpName = finder.castView(view, R.id.txt_bp_name, "field 'txtBpName'");
    view = finder.findRequiredView(source, R.id.img_btn_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_btn_select, "field 'imgSelect'");
  }

  @Override public void unbind(T target) {
    target.txtBpName = null;
    target.imgSelect = null;
  }
}
