/*
 * Binds the views of AddEventActivity's layout to its fields and routes clicks on eleven views to
 * its single onClick method. bind looks up each id in source through the Finder, casts the view
 * into the matching field where there is one, and attaches a debouncing click listener to every
 * clickable view. unbind clears the eleven view fields afterwards. bind has to run after the
 * layout is in place, because every lookup is required and fails otherwise.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

/**
 * T is bounded by AddEventActivity so the binder can assign the activity's package-private view
 * fields directly and call its onClick.
 */
public class AddEventActivity$$ViewBinder<T extends AddEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not found in source, so a
    // layout lacking any of these ids breaks at bind time rather than later through a null field.
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    // castView checks the found view against the declared type of the target field; here
    // normalTitle is a TextView.
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.txt_event_name, "field 'txtEventName'");
    target.txtEventName = finder.castView(view, R.id.txt_event_name, "field 'txtEventName'");
    view = finder.findRequiredView(source, R.id.txt_event_start_time, "field 'txtEventStartTime'");
    target.txtEventStartTime = finder.castView(view, R.id.txt_event_start_time, "field 'txtEventStartTime'");
    view = finder.findRequiredView(source, R.id.txt_event_end_time, "field 'txtEventEndTime'");
    target.txtEventEndTime = finder.castView(view, R.id.txt_event_end_time, "field 'txtEventEndTime'");
    view = finder.findRequiredView(source, R.id.txt_event_content, "field 'txtEventContent'");
    target.txtEventContent = finder.castView(view, R.id.txt_event_content, "field 'txtEventContent'");
    view = finder.findRequiredView(source, R.id.txt_event_pic, "field 'txtEventPic'");
    target.txtEventPic = finder.castView(view, R.id.txt_event_pic, "field 'txtEventPic'");
    view = finder.findRequiredView(source, R.id.txt_event_people_num, "field 'txtEventPeopleNum'");
    target.txtEventPeopleNum = finder.castView(view, R.id.txt_event_people_num, "field 'txtEventPeopleNum'");
    view = finder.findRequiredView(source, R.id.txt_event_address, "field 'txtEventAddress'");
    target.txtEventAddress = finder.castView(view, R.id.txt_event_address, "field 'txtEventAddress'");
    view = finder.findRequiredView(source, R.id.update_event_ll, "field 'updateEventLl'");
    // updateEventLl is a LinearLayout rather than a TextView, and the activity hides it in publish
    // mode.
    target.updateEventLl = finder.castView(view, R.id.update_event_ll, "field 'updateEventLl'");
    // The description names both the field and the method because this view is stored in a field
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap on publish reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close_event, "field 'openOrCloseTxt' and method 'onClick'");
    target.openOrCloseTxt = finder.castView(view, R.id.btn_close_event, "field 'openOrCloseTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the rows are only clickable and no field receives them, so the listener is
    // their only link to the target.
    view = finder.findRequiredView(source, R.id.event_name_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.event_pic_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.event_people_num_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.event_start_time_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.event_end_time_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.event_address_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.event_content_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save and delete share the same onClick as the rows, and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_save_event, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_event, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eleven field references are cleared; the listeners set in bind stay on their views
   * and still hold the target.
   */
  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.txtEventName = null;
    target.txtEventStartTime = null;
    target.txtEventEndTime = null;
    target.txtEventContent = null;
    target.txtEventPic = null;
    target.txtEventPeopleNum = null;
    target.txtEventAddress = null;
    target.updateEventLl = null;
    target.btnPublish = null;
    target.openOrCloseTxt = null;
  }
}
