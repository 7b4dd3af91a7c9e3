/*
 * Binds an ActivityFeedBack to its layout through ButterKnife: bind fills the title, submit and
 * input fields from views found by id, and a tap on the submit view calls the target's no-argument
 * onClick; unbind nulls the three fields.
 */
package com.galvidex.app.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class ActivityFeedBack$$ViewBinder<T extends ActivityFeedBack> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    // One lookup serves both the mSureSubmit field and the click handler, so if the view is
    // missing the error text names both.
    view = finder.findRequiredView(source, R.id.sure_submit, "field 'mSureSubmit' and method 'onClick'");
    target.mSureSubmit = finder.castView(view, R.id.sure_submit, "field 'mSureSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_fill_content, "field 'EditFillContent'");
    target.EditFillContent = finder.castView(view, R.id.edit_fill_content, "field 'EditFillContent'");
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.mSureSubmit = null;
    target.EditFillContent = null;
  }
}
