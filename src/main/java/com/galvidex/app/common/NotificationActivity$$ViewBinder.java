/*
 * Connects NotificationActivity to its layout. bind finds each required view in source by id and
 * assigns seven of them to the activity's fields. The nearby-call, activity, conversation and
 * dynamic rows also get click listeners that forward to the single onClick, which tells them apart
 * by view id. unbind clears the seven fields but leaves the listeners on the views.
 */
package com.galvidex.app.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class NotificationActivity$$ViewBinder<T extends NotificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its quoted description if the id is missing from the
    // layout, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.nearby_call_rel, "field 'nearbyCallRel' and method 'onClick'");
    target.nearbyCallRel = finder.castView(view, R.id.nearby_call_rel, "field 'nearbyCallRel'");
    // Every row uses a debounced listener, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.active_rel, "field 'activeRel' and method 'onClick'");
    target.activeRel = finder.castView(view, R.id.active_rel, "field 'activeRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The conversation and dynamic rows are only clickable; no field keeps them, so unbind has
    // nothing to reset for them.
    view = finder.findRequiredView(source, R.id.conversation_rel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dynamic_rel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four subtitle and time labels get fields but no listeners, because the request callbacks
    // write their text.
    view = finder.findRequiredView(source, R.id.txt_call_vice_title, "field 'txtCallViceTitle'");
    target.txtCallViceTitle = finder.castView(view, R.id.txt_call_vice_title, "field 'txtCallViceTitle'");
    view = finder.findRequiredView(source, R.id.call_txt_time, "field 'callTxtTime'");
    target.callTxtTime = finder.castView(view, R.id.call_txt_time, "field 'callTxtTime'");
    view = finder.findRequiredView(source, R.id.txt_active_vice_title, "field 'txtActiveViceTitle'");
    target.txtActiveViceTitle = finder.castView(view, R.id.txt_active_vice_title, "field 'txtActiveViceTitle'");
    view = finder.findRequiredView(source, R.id.activity_txt_time, "field 'activityTxtTime'");
    target.activityTxtTime = finder.castView(view, R.id.activity_txt_time, "field 'activityTxtTime'");
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.nearbyCallRel = null;
    target.activeRel = null;
    target.txtCallViceTitle = null;
    target.callTxtTime = null;
    target.txtActiveViceTitle = null;
    target.activityTxtTime = null;
  }
}
