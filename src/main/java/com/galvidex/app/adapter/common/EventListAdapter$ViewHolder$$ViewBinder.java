/*
 * Looks up the event name, date and sign-up TextViews and the status ImageView in an
 * EventListAdapter row and assigns them to the holder's fields. unbind sets all four back to null.
 */
package com.galvidex.app.adapter.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class EventListAdapter$ViewHolder$$ViewBinder<T extends EventListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_event_name, "field 'txtEventName'");
    target.txtEventName = finder.<TextView>castView(view, R.id.txt_event_name, "field 'txtEventName'");
    view = finder.findRequiredView(source, R.id.txt_event_date, "field 'txtEventDate'");
    target.txtEventDate = finder.<TextView>castView(view, R.id.txt_event_date, "field 'txtEventDate'");
    view = finder.findRequiredView(source, R.id.txt_event_sign_up, "field 'txtEventSignUp'");
    target.txtEventSignUp = finder.<TextView>castView(view, R.id.txt_event_sign_up, "field 'txtEventSignUp'");
    // img_event_status is cast to ImageView here, so a layout with another view type at that id
    // fails during binding, not later when an icon is set.
    view = finder.findRequiredView(source, R.id.img_event_status, "field 'imgEventStatus'");
    target.imgEventStatus = finder.<ImageView>castView(view, R.id.img_event_status, "field 'imgEventStatus'");
  }

  @Override public void unbind(T target) {
    target.txtEventName = null;
    target.txtEventDate = null;
    target.txtEventSignUp = null;
    target.imgEventStatus = null;
  }
}
