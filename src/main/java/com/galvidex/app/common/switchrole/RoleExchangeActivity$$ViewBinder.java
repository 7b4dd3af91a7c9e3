/*
 * Connects RoleExchangeActivity's view fields to its layout. bind looks up each required view by
 * id in the source, casts it into the matching field, and gives the two image buttons a debouncing
 * click listener that forwards to the activity's onClick. unbind sets the same four fields back to
 * null, so the fields hold views only between the two calls.
 */
package com.galvidex.app.common.switchrole;

import android.view.View;

import com.galvidex.app.R;

public class RoleExchangeActivity$$ViewBinder<T extends com.galvidex.app.common.switchrole.RoleExchangeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field and method if the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.img_btn_invest, "field 'btnInvest' and method 'onClick'");
    target.btnInvest = finder.castView(view, R.id.img_btn_invest, "field 'btnInvest'");
    // The debouncing listener passes the tapped view on, so onClick tells the two buttons apart by
    // id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_btn_project, "field 'btnProject' and method 'onClick'");
    target.btnProject = finder.castView(view, R.id.img_btn_project, "field 'btnProject'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The spinners get no listener here; the activity attaches its own before it starts a request.
    view = finder.findRequiredView(source, R.id.progress_spinner, "field 'InvestSpinner'");
    target.InvestSpinner = finder.castView(view, R.id.progress_spinner, "field 'InvestSpinner'");
    view = finder.findRequiredView(source, R.id.progress_spinner2, "field 'projectSpinner'");
    target.projectSpinner = finder.castView(view, R.id.progress_spinner2, "field 'projectSpinner'");
  }

  @Override public void unbind(T target) {
    target.btnInvest = null;
    target.btnProject = null;
    target.InvestSpinner = null;
    target.projectSpinner = null;
  }
}
