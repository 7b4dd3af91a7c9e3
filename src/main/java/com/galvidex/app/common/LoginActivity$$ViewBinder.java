/*
 * Connects LoginActivity to its layout. bind finds each required view in source by id and stores
 * the phone field, code field, send-code label and login/register button in the activity's fields.
 * Clicks on the send-code label, the button and the protocol image all go to the single onClick.
 * unbind clears the same four fields, so the activity must not use them after unbinding.
 */
package com.galvidex.app.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'mEditTel'");
    target.mEditTel = finder.castView(view, R.id.edit_tel, "field 'mEditTel'");
    view = finder.findRequiredView(source, R.id.edit_check_code, "field 'mEditCheckCode'");
    target.mEditCheckCode = finder.castView(view, R.id.edit_check_code, "field 'mEditCheckCode'");
    view = finder.findRequiredView(source, R.id.tv_get_check_code, "field 'mTvCheckCode' and method 'onClick'");
    target.mTvCheckCode = finder.castView(view, R.id.tv_get_check_code, "field 'mTvCheckCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.log_reg_btn, "field 'mLogRegBtn' and method 'onClick'");
    target.mLogRegBtn = finder.castView(view, R.id.log_reg_btn, "field 'mLogRegBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The protocol image gets only a click listener and no field, which is why unbind has nothing
    // to reset for it.
    view = finder.findRequiredView(source, R.id.img_user_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditTel = null;
    target.mEditCheckCode = null;
    target.mTvCheckCode = null;
    target.mLogRegBtn = null;
  }
}
