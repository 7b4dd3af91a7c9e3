/*
 * Binds UploadBpActivity's title and check-code text views by id and clears both references on
 * unbind. A missing id makes bind fail through findRequiredView, and no click listeners are
 * attached.
 */
package com.galvidex.app.unicorn.ui.me.projectmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class UploadBpActivity$$ViewBinder<T extends UploadBpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = (TextView) finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.tv_bp_check_code, "field 'txtBpCode'");
    target.txtBpCode = (TextView) finder.castView(view, R.id.tv_bp_check_code, "field 'txtBpCode'");
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.txtBpCode = null;
  }
}
