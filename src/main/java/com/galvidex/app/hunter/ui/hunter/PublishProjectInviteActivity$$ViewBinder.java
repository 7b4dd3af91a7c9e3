/*
 * Wires the invite screen's views to its activity. bind looks up five views by id, casts them and
 * stores them, and attaches click listeners to the send button and the clear icon. unbind nulls
 * every stored field.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class PublishProjectInviteActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.hunter.PublishProjectInviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClick'");
    target.sendBtn = finder.<TextView>castView(view, R.id.send_btn, "field 'sendBtn'");
    // Both clickable views forward to the same target.onClick, which tells them apart by view id.
    // The debouncing wrapper drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fill_txt_num, "field 'fillTxtNum'");
    target.fillTxtNum = finder.<TextView>castView(view, R.id.fill_txt_num, "field 'fillTxtNum'");
    view = finder.findRequiredView(source, R.id.total_txt_num, "field 'totalTxtNum'");
    target.totalTxtNum = finder.<TextView>castView(view, R.id.total_txt_num, "field 'totalTxtNum'");
    // The edit field and the two counter labels get no listeners here; the activity attaches its
    // own text and focus handling.
    view = finder.findRequiredView(source, R.id.edit_invite_content, "field 'mEditInviteContent'");
    target.mEditInviteContent = finder.<EditText>castView(view, R.id.edit_invite_content, "field 'mEditInviteContent'");
    view = finder.findRequiredView(source, R.id.img_clear_icon, "field 'imgClearIcon' and method 'onClick'");
    target.imgClearIcon = finder.<ImageView>castView(view, R.id.img_clear_icon, "field 'imgClearIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields releases the references to the views.
   */
  @Override public void unbind(T target) {
    target.sendBtn = null;
    target.fillTxtNum = null;
    target.totalTxtNum = null;
    target.mEditInviteContent = null;
    target.imgClearIcon = null;
  }
}
