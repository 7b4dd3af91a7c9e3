/*
 * Binds HMineFragment's profile views to its fields and sends taps on fifteen clickable blocks to
 * its single onClick handler. bind looks up each id in source with findRequiredView, which throws
 * instead of returning null when the layout lacks the id, and then casts each of the eight views
 * into its typed field. The click-only blocks are not stored; they only get a listener. unbind
 * clears those same eight fields, so the fragment must call bind again before it touches any of
 * them.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.CircleImg;

public class HMineFragment$$ViewBinder<T extends HMineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Field bindings come first and click bindings follow, so a missing id stops the binding at that
   * point and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears only in the error that is thrown when the id is missing, so
    // it names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.txt_vip_name, "field 'mTxtVipName'");
    target.mTxtVipName = finder.castView(view, R.id.txt_vip_name, "field 'mTxtVipName'");
    view = finder.findRequiredView(source, R.id.txt_data_complete, "field 'mTxtDataComplete'");
    target.mTxtDataComplete = finder.castView(view, R.id.txt_data_complete, "field 'mTxtDataComplete'");
    // castView returns the type of the target field, so this id must be a CircleImg in the layout
    // or the cast fails here.
    view = finder.findRequiredView(source, R.id.me_img_headIcon, "field 'mHeadIcon'");
    target.mHeadIcon = finder.castView(view, R.id.me_img_headIcon, "field 'mHeadIcon'");
    view = finder.findRequiredView(source, R.id.txt_focus_num, "field 'txtHunterFocusNum'");
    target.txtHunterFocusNum = finder.castView(view, R.id.txt_focus_num, "field 'txtHunterFocusNum'");
    view = finder.findRequiredView(source, R.id.txt_meet_talk_num, "field 'txtMeetTalkNum'");
    target.txtMeetTalkNum = finder.castView(view, R.id.txt_meet_talk_num, "field 'txtMeetTalkNum'");
    view = finder.findRequiredView(source, R.id.txt_bp_count, "field 'txtBpCount'");
    target.txtBpCount = finder.castView(view, R.id.txt_bp_count, "field 'txtBpCount'");
    view = finder.findRequiredView(source, R.id.txt_apply_member_authentic, "field 'txtMember'");
    target.txtMember = finder.castView(view, R.id.txt_apply_member_authentic, "field 'txtMember'");
    view = finder.findRequiredView(source, R.id.img_red_dot, "field 'imgRedHot'");
    target.imgRedHot = finder.castView(view, R.id.img_red_dot, "field 'imgRedHot'");
    // Each of these fifteen blocks gets its own listener, but every one of them forwards to the
    // same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.latest_hunter_block, "method 'onClick'");
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // which prevents opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The tapped view is passed through unchanged so that the switch on getId in onClick can
        // choose the action.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meet_talk_block, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.focused_block, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_apply_member_authentic, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_receive_bp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_manage_activity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_switch_identity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_alert_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_evaluate_value, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_add_value, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_new_guideline, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_online_customer_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The personal-centre entry is bound last. It still goes through the same handler as every
    // other block.
    view = finder.findRequiredView(source, R.id.enter_into_personal_center, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight stored fields are nulled. The click listeners stay on the views, so any tap
   * still reaches target.onClick.
   */
  @Override public void unbind(T target) {
    target.mTxtVipName = null;
    target.mTxtDataComplete = null;
    target.mHeadIcon = null;
    target.txtHunterFocusNum = null;
    target.txtMeetTalkNum = null;
    target.txtBpCount = null;
    target.txtMember = null;
    target.imgRedHot = null;
  }
}
