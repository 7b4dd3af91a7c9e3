/*
 * Binds the views of PersonalDataActivity's layout into its fields, sends clicks from six rows to
 * its single onClick(View) method, and clears those fields again on unbind. bind looks up each id
 * through the ButterKnife Finder, which throws with the quoted description if a required view is
 * absent. It then casts the view to the field's declared type before assigning it. unbind nulls
 * the twelve view fields. The three rows bound only for clicks have no field, so unbind does not
 * touch them.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.CircleImg;

/**
 * Generic over T, so the same binder also serves subclasses of PersonalDataActivity. It writes the
 * target's fields directly, so those fields must not be private.
 */
public class PersonalDataActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.me.PersonalDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view and is reassigned before every field or listener step.
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.personal_name, "field 'mPersonalName'");
    target.mPersonalName = finder.castView(view, R.id.personal_name, "field 'mPersonalName'");
    view = finder.findRequiredView(source, R.id.personal_sex, "field 'mPersonalSex'");
    target.mPersonalSex = finder.castView(view, R.id.personal_sex, "field 'mPersonalSex'");
    view = finder.findRequiredView(source, R.id.txt_invest_case_num, "field 'txtCaseNum'");
    target.txtCaseNum = finder.castView(view, R.id.txt_invest_case_num, "field 'txtCaseNum'");
    view = finder.findRequiredView(source, R.id.Txt_intro_flag, "field 'mTxtIntroFlag'");
    target.mTxtIntroFlag = finder.castView(view, R.id.Txt_intro_flag, "field 'mTxtIntroFlag'");
    view = finder.findRequiredView(source, R.id.personal_info_head_icon, "field 'mHeadIcon'");
    target.mHeadIcon = finder.castView(view, R.id.personal_info_head_icon, "field 'mHeadIcon'");
    // The description names both the field and the method, so an error for a missing view reports
    // both bindings that depend on it. This one view gets a field and a click listener.
    view = finder.findRequiredView(source, R.id.entrance_edit_personal_info, "field 'mEntranceEditPersonalInfo' and method 'onClick'");
    target.mEntranceEditPersonalInfo = finder.castView(view, R.id.entrance_edit_personal_info, "field 'mEntranceEditPersonalInfo'");
    // DebouncingOnClickListener suppresses repeated clicks that come in quick succession, so a
    // double tap on a row opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every click row calls the same onClick(View), and the activity tells the rows apart by
        // view.getId().
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_personal_introduce, "field 'mEditPersonalIntroduce' and method 'onClick'");
    target.mEditPersonalIntroduce = finder.castView(view, R.id.edit_personal_introduce, "field 'mEditPersonalIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.show_invest_case, "field 'mShowInvestCase' and method 'onClick'");
    target.mShowInvestCase = finder.castView(view, R.id.show_invest_case, "field 'mShowInvestCase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_info_always_stay_city_txt, "field 'mAlwaysStayCityTxt'");
    target.mAlwaysStayCityTxt = finder.castView(view, R.id.personal_info_always_stay_city_txt, "field 'mAlwaysStayCityTxt'");
    view = finder.findRequiredView(source, R.id.personal_info_focus_industry_txt, "field 'mFocusIndustryTxt'");
    target.mFocusIndustryTxt = finder.castView(view, R.id.personal_info_focus_industry_txt, "field 'mFocusIndustryTxt'");
    view = finder.findRequiredView(source, R.id.personal_info_invest_stage_txt, "field 'mInfoInvestStageTxt'");
    target.mInfoInvestStageTxt = finder.castView(view, R.id.personal_info_invest_stage_txt, "field 'mInfoInvestStageTxt'");
    // This row and the next two have no field. Only their clicks are bound, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.always_stay_rel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.focus_industry_rel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.invest_stage_rel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only field references are dropped here. The click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.normalTitle = null;
    target.mPersonalName = null;
    target.mPersonalSex = null;
    target.txtCaseNum = null;
    target.mTxtIntroFlag = null;
    target.mHeadIcon = null;
    target.mEntranceEditPersonalInfo = null;
    target.mEditPersonalIntroduce = null;
    target.mShowInvestCase = null;
    target.mAlwaysStayCityTxt = null;
    target.mFocusIndustryTxt = null;
    target.mInfoInvestStageTxt = null;
  }
}
