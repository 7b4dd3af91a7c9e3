/*
 * Connects the fragment's layout to its fields and its click handler. bind finds each required
 * view by resource id in the given source and casts it into the matching field of the target. For
 * clickable ids it also installs a listener that forwards to the target's single onClick. unbind
 * clears the same fields again. bind must run on an inflated layout before the fields are read,
 * and every click it wires shares one handler that tells views apart by id.
 */
package com.galvidex.app.unicorn.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

/**
 * The type parameter lets the binder assign the fragment's package-private fields directly, for
 * the fragment itself or any subclass of it.
 */
public class UMineFragment$$ViewBinder<T extends com.galvidex.app.unicorn.ui.me.UMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener below attaches to the view
    // found just before it, so moving a lookup away from its listener would wire the wrong view.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // or method in that error. A layout missing any of these ids therefore fails at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.txt_vip_name, "field 'mTxtVipName'");
    // castView converts to the field's declared type, so a view with this id but another class
    // fails here.
    target.mTxtVipName = finder.castView(view, R.id.txt_vip_name, "field 'mTxtVipName'");
    view = finder.findRequiredView(source, R.id.enter_into_personal_center, "field 'mEnterIntoPersonalCenter' and method 'onClick'");
    target.mEnterIntoPersonalCenter = finder.castView(view, R.id.enter_into_personal_center, "field 'mEnterIntoPersonalCenter'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap starts one screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every clickable view routes to the same method, and the target distinguishes them by
          // p0.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.latest_hunter_block, "field 'mLatestHunterBlock' and method 'onClick'");
    target.mLatestHunterBlock = finder.castView(view, R.id.latest_hunter_block, "field 'mLatestHunterBlock'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.meet_talk_block, "field 'mMeetTalkBlock' and method 'onClick'");
    target.mMeetTalkBlock = finder.castView(view, R.id.meet_talk_block, "field 'mMeetTalkBlock'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.focused_block, "field 'mFocusedBlock' and method 'onClick'");
    target.mFocusedBlock = finder.castView(view, R.id.focused_block, "field 'mFocusedBlock'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_manage_project, "field 'mManageProject' and method 'onClick'");
    target.mManageProject = finder.castView(view, R.id.rel_manage_project, "field 'mManageProject'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_switch_identity, "field 'mRelSwitchIdentity' and method 'onClick'");
    target.mRelSwitchIdentity = finder.castView(view, R.id.rel_switch_identity, "field 'mRelSwitchIdentity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_alert_setting, "field 'mRelAlertSetting' and method 'onClick'");
    target.mRelAlertSetting = finder.castView(view, R.id.rel_alert_setting, "field 'mRelAlertSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The head icon and the counters after it are display-only: they are found and stored but get
    // no listener.
    view = finder.findRequiredView(source, R.id.me_img_headIcon, "field 'mHeadIcon'");
    target.mHeadIcon = finder.castView(view, R.id.me_img_headIcon, "field 'mHeadIcon'");
    view = finder.findRequiredView(source, R.id.txt_meet_talk_num, "field 'txtMeetTalkNum'");
    target.txtMeetTalkNum = finder.castView(view, R.id.txt_meet_talk_num, "field 'txtMeetTalkNum'");
    view = finder.findRequiredView(source, R.id.txt_focus_num, "field 'txtFocusNum'");
    target.txtFocusNum = finder.castView(view, R.id.txt_focus_num, "field 'txtFocusNum'");
    view = finder.findRequiredView(source, R.id.txt_data_complete, "field 'txtCompleteData'");
    target.txtCompleteData = finder.castView(view, R.id.txt_data_complete, "field 'txtCompleteData'");
    view = finder.findRequiredView(source, R.id.txt_apply_member_authentic, "field 'txtMember'");
    target.txtMember = finder.castView(view, R.id.txt_apply_member_authentic, "field 'txtMember'");
    view = finder.findRequiredView(source, R.id.img_red_dot, "field 'imgRedDot'");
    target.imgRedDot = finder.castView(view, R.id.img_red_dot, "field 'imgRedDot'");
    // From here on the views serve only as click sources with no field, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.rel_apply_member_authentic, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_manage_activity, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_evaluate_value, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_add_value, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_new_guideline, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_online_customer_service, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_feedback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_about_us, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the listeners set in bind stay attached to their views.
    target.mTxtVipName = null;
    target.mEnterIntoPersonalCenter = null;
    target.mLatestHunterBlock = null;
    target.mMeetTalkBlock = null;
    target.mFocusedBlock = null;
    target.mManageProject = null;
    target.mRelSwitchIdentity = null;
    target.mRelAlertSetting = null;
    target.mHeadIcon = null;
    target.txtMeetTalkNum = null;
    target.txtFocusNum = null;
    target.txtCompleteData = null;
    target.txtMember = null;
    target.imgRedDot = null;
  }
}
