/*
 * ButterKnife binder for ApplyMemberAuthenticActivity. bind finds each of the seventeen required
 * views in source, casts it and stores it in the matching field. It also attaches click handlers
 * to the submit and urge images, and both forward to the activity's onClick. unbind sets all
 * seventeen fields back to null.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class ApplyMemberAuthenticActivity$$ViewBinder<T extends ApplyMemberAuthenticActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous click listeners below can keep calling its onClick.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, and castView does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.tv_note1, "field 'txtNote1'");
    target.txtNote1 = finder.castView(view, R.id.tv_note1, "field 'txtNote1'");
    view = finder.findRequiredView(source, R.id.ll_role2_top_txt_alert, "field 'llRole2TopTxtAlert'");
    target.llRole2TopTxtAlert = finder.castView(view, R.id.ll_role2_top_txt_alert, "field 'llRole2TopTxtAlert'");
    view = finder.findRequiredView(source, R.id.tv_role2_bottom_txt_alert, "field 'tvRole2BottomTxtAlert'");
    target.tvRole2BottomTxtAlert = finder.castView(view, R.id.tv_role2_bottom_txt_alert, "field 'tvRole2BottomTxtAlert'");
    view = finder.findRequiredView(source, R.id.tv_note3, "field 'txtNote3'");
    target.txtNote3 = finder.castView(view, R.id.tv_note3, "field 'txtNote3'");
    // The description names both the field and the method, since this one view feeds btnSubmit and
    // the click handler.
    view = finder.findRequiredView(source, R.id.img_submit_apply, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.img_submit_apply, "field 'btnSubmit'");
    // DebouncingOnClickListener drops further clicks on debounced views until the main thread has
    // handled the first, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the urge image; both listeners reach the same onClick, which switches on
    // the view id.
    view = finder.findRequiredView(source, R.id.img_cuiDan, "field 'btnUrge' and method 'onClick'");
    target.btnUrge = finder.castView(view, R.id.img_cuiDan, "field 'btnUrge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'txtApply'");
    target.txtApply = finder.castView(view, R.id.tv_apply, "field 'txtApply'");
    view = finder.findRequiredView(source, R.id.tv_submit_apply, "field 'txtSubmitApply'");
    target.txtSubmitApply = finder.castView(view, R.id.tv_submit_apply, "field 'txtSubmitApply'");
    view = finder.findRequiredView(source, R.id.tv_audit, "field 'txtAudit'");
    target.txtAudit = finder.castView(view, R.id.tv_audit, "field 'txtAudit'");
    view = finder.findRequiredView(source, R.id.tv_note2, "field 'txtNote2'");
    target.txtNote2 = finder.castView(view, R.id.tv_note2, "field 'txtNote2'");
    view = finder.findRequiredView(source, R.id.tv_urge, "field 'txtUrge'");
    target.txtUrge = finder.castView(view, R.id.tv_urge, "field 'txtUrge'");
    view = finder.findRequiredView(source, R.id.tv_authentic_success, "field 'txtAuthenticSuccess'");
    target.txtAuthenticSuccess = finder.castView(view, R.id.tv_authentic_success, "field 'txtAuthenticSuccess'");
    view = finder.findRequiredView(source, R.id.tv_role2_top_note, "field 'tvRole2TopNote'");
    target.tvRole2TopNote = finder.castView(view, R.id.tv_role2_top_note, "field 'tvRole2TopNote'");
    view = finder.findRequiredView(source, R.id.tv_role2_top_note1, "field 'tvRole2TopNote1'");
    target.tvRole2TopNote1 = finder.castView(view, R.id.tv_role2_top_note1, "field 'tvRole2TopNote1'");
    view = finder.findRequiredView(source, R.id.tv_role2_top_note2, "field 'tvRole2TopNote2'");
    target.tvRole2TopNote2 = finder.castView(view, R.id.tv_role2_top_note2, "field 'tvRole2TopNote2'");
    // The red dot is bound but has no click handler; the activity only toggles its visibility.
    view = finder.findRequiredView(source, R.id.img_red_dot, "field 'imgRedDot'");
    target.imgRedDot = finder.castView(view, R.id.img_red_dot, "field 'imgRedDot'");
  }

  /**
   * Clears the same seventeen fields that bind set, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.txtNote1 = null;
    target.llRole2TopTxtAlert = null;
    target.tvRole2BottomTxtAlert = null;
    target.txtNote3 = null;
    target.btnSubmit = null;
    target.btnUrge = null;
    target.txtApply = null;
    target.txtSubmitApply = null;
    target.txtAudit = null;
    target.txtNote2 = null;
    target.txtUrge = null;
    target.txtAuthenticSuccess = null;
    target.tvRole2TopNote = null;
    target.tvRole2TopNote1 = null;
    target.tvRole2TopNote2 = null;
    target.imgRedDot = null;
  }
}
