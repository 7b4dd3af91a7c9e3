/*
 * Binds the event sign-up form, which has a title, four text inputs and a submit button, to
 * IWantSignUpActivity and routes taps on the button to its no-argument onClick. Each view is
 * looked up with findRequiredView, which throws if the id is missing. unbind clears all six
 * fields.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class IWantSignUpActivity$$ViewBinder<T extends IWantSignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = finder.castView(view, R.id.edit_tel, "field 'editTel'");
    view = finder.findRequiredView(source, R.id.edit_company, "field 'editCompany'");
    target.editCompany = finder.castView(view, R.id.edit_company, "field 'editCompany'");
    view = finder.findRequiredView(source, R.id.edit_job, "field 'editJob'");
    target.editJob = finder.castView(view, R.id.edit_job, "field 'editJob'");
    // The submit button is both a stored field and a click target, so one lookup serves both, and
    // the description names both uses.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The target's onClick takes no arguments, so the tapped view is dropped.
        target.onClick();
      }
    });
  }

  /**
   * The click listener stays on the button after unbind and still calls target.onClick.
   */
  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.editName = null;
    target.editTel = null;
    target.editCompany = null;
    target.editJob = null;
    target.btnSubmit = null;
  }
}
