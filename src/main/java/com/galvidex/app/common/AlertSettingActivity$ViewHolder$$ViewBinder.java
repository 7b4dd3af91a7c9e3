/*
 * Fills the popup holder's five view fields from the inflated popup layout. bind finds each
 * required view by id, casts it to the field's type and stores it, and fails with the quoted field
 * name if a view is absent. unbind sets all five fields back to null. The holder's constructor
 * calls ButterKnife.bind, so the fields are ready as soon as the holder exists.
 */
package com.galvidex.app.common;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class AlertSettingActivity$ViewHolder$$ViewBinder<T extends com.galvidex.app.common.AlertSettingActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_close_popWindow, "field 'imgClosePop'");
    target.imgClosePop = finder.castView(view, R.id.img_close_popWindow, "field 'imgClosePop'");
    view = finder.findRequiredView(source, R.id.sure_select_pop, "field 'sureSelectPop'");
    target.sureSelectPop = finder.castView(view, R.id.sure_select_pop, "field 'sureSelectPop'");
    view = finder.findRequiredView(source, R.id.btn_At_Once, "field 'btnAtOnce'");
    target.btnAtOnce = finder.castView(view, R.id.btn_At_Once, "field 'btnAtOnce'");
    view = finder.findRequiredView(source, R.id.btn_Day, "field 'btnDay'");
    target.btnDay = finder.castView(view, R.id.btn_Day, "field 'btnDay'");
    view = finder.findRequiredView(source, R.id.btn_week, "field 'btnWeek'");
    target.btnWeek = finder.castView(view, R.id.btn_week, "field 'btnWeek'");
  }

  @Override public void unbind(T target) {
    target.imgClosePop = null;
    target.sureSelectPop = null;
    target.btnAtOnce = null;
    target.btnDay = null;
    target.btnWeek = null;
  }
}
