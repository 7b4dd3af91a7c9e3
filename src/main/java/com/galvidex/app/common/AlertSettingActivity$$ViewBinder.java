/*
 * Wires the alert settings screen to its layout. For each view field, bind finds the required view
 * by id, casts it to the field's type and stores it on the target activity. If a lookup fails, it
 * reports the field or method named in the quoted string. The three frequency rows and the log-off
 * button each get a debouncing listener that forwards to the target's single onClick, which tells
 * them apart by view id. unbind clears only the seven view fields.
 */
package com.galvidex.app.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class AlertSettingActivity$$ViewBinder<T extends com.galvidex.app.common.AlertSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.switch_voice_vibrate, "field 'mSwitchVoiceVibrate'");
    target.mSwitchVoiceVibrate = finder.castView(view, R.id.switch_voice_vibrate, "field 'mSwitchVoiceVibrate'");
    view = finder.findRequiredView(source, R.id.switch_vibration, "field 'mSwitchVibration'");
    target.mSwitchVibration = finder.castView(view, R.id.switch_vibration, "field 'mSwitchVibration'");
    view = finder.findRequiredView(source, R.id.switch_msg, "field 'mSwitchMsg'");
    target.mSwitchMsg = finder.castView(view, R.id.switch_msg, "field 'mSwitchMsg'");
    view = finder.findRequiredView(source, R.id.tv_interest, "field 'tvInterest'");
    target.tvInterest = finder.castView(view, R.id.tv_interest, "field 'tvInterest'");
    view = finder.findRequiredView(source, R.id.tv_see, "field 'tvSee'");
    target.tvSee = finder.castView(view, R.id.tv_see, "field 'tvSee'");
    view = finder.findRequiredView(source, R.id.tv_intent, "field 'tvIntent'");
    target.tvIntent = finder.castView(view, R.id.tv_intent, "field 'tvIntent'");
    view = finder.findRequiredView(source, R.id.rel_interest, "method 'onClick'");
    // The debouncing listener drops a repeat click that comes right after one already handled, so
    // a quick double tap on a row calls onClick once instead of opening the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_see, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_intent, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_log_off, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the view references so the activity holds no views after unbinding; the click listeners
   * set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.mSwitchVoiceVibrate = null;
    target.mSwitchVibration = null;
    target.mSwitchMsg = null;
    target.tvInterest = null;
    target.tvSee = null;
    target.tvIntent = null;
  }
}
