/*
 * Binds SignUpEventListActivity's title, its three tab radio buttons, their radio group and the
 * pager into its fields, and sends clicks on the publish button to its no-argument onClick(). Each
 * lookup goes through the ButterKnife Finder, which throws with the quoted description if an id is
 * missing. unbind clears the six fields but not the publish button, which has no field.
 */
package com.galvidex.app.hunter.ui.me;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class SignUpEventListActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.me.SignUpEventListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.radio_btn_wait_join, "field 'radioBtnWaitJoin'");
    target.radioBtnWaitJoin = finder.castView(view, R.id.radio_btn_wait_join, "field 'radioBtnWaitJoin'");
    view = finder.findRequiredView(source, R.id.radio_Btn_already_join, "field 'radioBtnAlreadyJoin'");
    target.radioBtnAlreadyJoin = finder.castView(view, R.id.radio_Btn_already_join, "field 'radioBtnAlreadyJoin'");
    view = finder.findRequiredView(source, R.id.radio_Btn_non_join, "field 'radioBtnNonJoin'");
    target.radioBtnNonJoin = finder.castView(view, R.id.radio_Btn_non_join, "field 'radioBtnNonJoin'");
    view = finder.findRequiredView(source, R.id.event_radio_group, "field 'eventRadioGroup'");
    target.eventRadioGroup = finder.castView(view, R.id.event_radio_group, "field 'eventRadioGroup'");
    view = finder.findRequiredView(source, R.id.event_pager, "field 'eventPager'");
    target.eventPager = finder.castView(view, R.id.event_pager, "field 'eventPager'");
    // Bound only for its click, so there is no field to set here or clear in unbind.
    view = finder.findRequiredView(source, R.id.btn_publish_event, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is dropped because the target method takes no parameters.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these references keeps the activity from holding the layout's views after
    // unbinding.
    target.normalTitle = null;
    target.radioBtnWaitJoin = null;
    target.radioBtnAlreadyJoin = null;
    target.radioBtnNonJoin = null;
    target.eventRadioGroup = null;
    target.eventPager = null;
  }
}
