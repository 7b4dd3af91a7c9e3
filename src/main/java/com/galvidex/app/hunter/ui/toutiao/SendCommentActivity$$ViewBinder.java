/*
 * Binds the four views SendCommentActivity marks with @Bind and sends clicks on the send button
 * and the clear icon to the target's onClick, which tells them apart by view id. unbind clears all
 * four fields.
 */
package com.galvidex.app.hunter.ui.toutiao;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class SendCommentActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.toutiao.SendCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.edit_comment_content, "field 'editCommentContent'");
    target.editCommentContent = finder.castView(view, R.id.edit_comment_content, "field 'editCommentContent'");
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = finder.findRequiredView(source, R.id.btn_send_comment, "field 'btnSendComment' and method 'onClick'");
    target.btnSendComment = finder.castView(view, R.id.btn_send_comment, "field 'btnSendComment'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous click
    // has been handled on the main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_clear_icon, "field 'btnClearIcon' and method 'onClick'");
    target.btnClearIcon = finder.castView(view, R.id.img_clear_icon, "field 'btnClearIcon'");
    // The clear icon gets its own debounced listener but still goes through the same onClick as
    // the send button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The click listeners stay attached to the views
    // themselves.
    target.normalTitle = null;
    target.editCommentContent = null;
    target.btnSendComment = null;
    target.btnClearIcon = null;
  }
}
