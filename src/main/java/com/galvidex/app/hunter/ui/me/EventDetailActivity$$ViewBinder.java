/*
 * Binds the event detail screen's views into the activity's fields and sends clicks from four
 * views to its single onClick method. bind needs every one of the fourteen ids in source, since
 * each lookup is required. unbind later clears the thirteen view fields. Three buttons get both a
 * field and a click listener, while the share button gets only a listener.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class EventDetailActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.me.EventDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    // castView converts the found view to the field's declared type. A layout view of a different
    // type fails here, and the message carries the same description.
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.txt_event_detail_main_title, "field 'txtEventDetailMainTitle'");
    target.txtEventDetailMainTitle = finder.castView(view, R.id.txt_event_detail_main_title, "field 'txtEventDetailMainTitle'");
    view = finder.findRequiredView(source, R.id.txt_event_hold, "field 'txtEventHold'");
    target.txtEventHold = finder.castView(view, R.id.txt_event_hold, "field 'txtEventHold'");
    view = finder.findRequiredView(source, R.id.txt_event_date, "field 'txtEventDate'");
    target.txtEventDate = finder.castView(view, R.id.txt_event_date, "field 'txtEventDate'");
    view = finder.findRequiredView(source, R.id.txt_event_time, "field 'txtEventTime'");
    target.txtEventTime = finder.castView(view, R.id.txt_event_time, "field 'txtEventTime'");
    view = finder.findRequiredView(source, R.id.txt_event_address, "field 'txtEventAddress'");
    target.txtEventAddress = finder.castView(view, R.id.txt_event_address, "field 'txtEventAddress'");
    view = finder.findRequiredView(source, R.id.txt_join_num, "field 'txtJoinNum'");
    target.txtJoinNum = finder.castView(view, R.id.txt_join_num, "field 'txtJoinNum'");
    view = finder.findRequiredView(source, R.id.txt_event_detail, "field 'txtEventDetail'");
    target.txtEventDetail = finder.castView(view, R.id.txt_event_detail, "field 'txtEventDetail'");
    view = finder.findRequiredView(source, R.id.sign_up_recyclerView, "field 'signUpRecyclerView'");
    target.signUpRecyclerView = finder.castView(view, R.id.sign_up_recyclerView, "field 'signUpRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_i_want_signUp, "field 'btnIWantSignUp' and method 'onClick'");
    target.btnIWantSignUp = finder.castView(view, R.id.btn_i_want_signUp, "field 'btnIWantSignUp'");
    // The debouncing listener drops a second tap that arrives before its posted re-enable runs, so
    // a quick double tap opens the next screen once. Every listener forwards to the same
    // target.onClick, which branches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.head_icon_ll, "field 'headIconLl'");
    target.headIconLl = finder.castView(view, R.id.head_icon_ll, "field 'headIconLl'");
    view = finder.findRequiredView(source, R.id.btn_update_event, "field 'btnUpdateEvent' and method 'onClick'");
    target.btnUpdateEvent = finder.castView(view, R.id.btn_update_event, "field 'btnUpdateEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_latest_sign_up, "field 'btnLatestSignUp' and method 'onClick'");
    target.btnLatestSignUp = finder.castView(view, R.id.btn_latest_sign_up, "field 'btnLatestSignUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // share_btn is looked up only to attach a click listener. No field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners set in bind stay on the views and
    // still reference target.
    target.normalTitle = null;
    target.txtEventDetailMainTitle = null;
    target.txtEventHold = null;
    target.txtEventDate = null;
    target.txtEventTime = null;
    target.txtEventAddress = null;
    target.txtJoinNum = null;
    target.txtEventDetail = null;
    target.signUpRecyclerView = null;
    target.btnIWantSignUp = null;
    target.headIconLl = null;
    target.btnUpdateEvent = null;
    target.btnLatestSignUp = null;
  }
}
