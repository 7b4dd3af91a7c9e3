/*
 * Binds the six views of the published-events screen into the activity. bind finds each required
 * view by id in source and casts it into the matching field, in this order: title, the three tab
 * buttons, their radio group, then the pager. unbind sets the same six fields back to null. No
 * click handlers are wired here; the activity registers its own listeners.
 */
package com.galvidex.app.hunter.ui.me;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class LatestSignInActivity$$ViewBinder<T extends LatestSignInActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    // A missing id makes findRequiredView throw, and the quoted field name goes into that error
    // message, so a layout lacking any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.radio_btn_all, "field 'radioBtnAllEvent'");
    target.radioBtnAllEvent = finder.castView(view, R.id.radio_btn_all, "field 'radioBtnAllEvent'");
    view = finder.findRequiredView(source, R.id.radio_Btn_already_join, "field 'radioBtnAlreadyJoin'");
    target.radioBtnAlreadyJoin = finder.castView(view, R.id.radio_Btn_already_join, "field 'radioBtnAlreadyJoin'");
    view = finder.findRequiredView(source, R.id.radio_Btn_non_join, "field 'radioBtnNonJoin'");
    target.radioBtnNonJoin = finder.castView(view, R.id.radio_Btn_non_join, "field 'radioBtnNonJoin'");
    view = finder.findRequiredView(source, R.id.event_radio_group, "field 'eventRadioGroup'");
    target.eventRadioGroup = finder.castView(view, R.id.event_radio_group, "field 'eventRadioGroup'");
    view = finder.findRequiredView(source, R.id.event_pager, "field 'eventPager'");
    target.eventPager = finder.castView(view, R.id.event_pager, "field 'eventPager'");
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.radioBtnAllEvent = null;
    target.radioBtnAlreadyJoin = null;
    target.radioBtnNonJoin = null;
    target.eventRadioGroup = null;
    target.eventPager = null;
  }
}
