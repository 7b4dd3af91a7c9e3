/*
 * Connects the registration activity to its layout. bind looks up each view by resource id, casts
 * it into the matching field of the target activity, and attaches click listeners that all forward
 * to the one target.onClick, which tells views apart by id. Five clickable rows are also kept as
 * fields, while five more ids are wired only for clicks. unbind clears the stored view fields so
 * the activity stops holding them after teardown. Every lookup is required, so bind can only run
 * once the activity's content view holds all these ids.
 */
package com.galvidex.app.common.reginfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.CircleImg;

/**
 * The type parameter lets the same binder serve the activity or any subclass, because it writes
 * the package-visible fields directly on the target.
 */
public class InvestRegInfoActivity$$ViewBinder<T extends com.galvidex.app.common.reginfo.InvestRegInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each listener block must follow the lookup it wires,
    // before view is reassigned.
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source. A layout lacking any of these ids stops binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.normal_title, "field 'mNormalTitle'");
    // castView converts to the declared field type and fails with the same description if the view
    // in the layout is of another class.
    target.mNormalTitle = finder.castView(view, R.id.normal_title, "field 'mNormalTitle'");
    view = finder.findRequiredView(source, R.id.head_icon, "field 'mHeadIcon'");
    target.mHeadIcon = finder.castView(view, R.id.head_icon, "field 'mHeadIcon'");
    view = finder.findRequiredView(source, R.id.head_icon_ll, "field 'mHeadIconLl' and method 'onClick'");
    target.mHeadIconLl = finder.castView(view, R.id.head_icon_ll, "field 'mHeadIconLl'");
    // The debouncing listener drops a repeat click that arrives before the first has been handed
    // off, so a quick double tap on the row opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through unchanged. onClick switches on its id, so this id must
        // be one of the cases listed there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_fill_name, "field 'mTxtFillName'");
    target.mTxtFillName = finder.castView(view, R.id.txt_fill_name, "field 'mTxtFillName'");
    view = finder.findRequiredView(source, R.id.name_ll, "field 'mNameLl' and method 'onClick'");
    target.mNameLl = finder.castView(view, R.id.name_ll, "field 'mNameLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_institution, "field 'mTxtInstitution'");
    target.mTxtInstitution = finder.castView(view, R.id.txt_institution, "field 'mTxtInstitution'");
    view = finder.findRequiredView(source, R.id.institution_ll, "field 'mInstitutionLl' and method 'onClick'");
    target.mInstitutionLl = finder.castView(view, R.id.institution_ll, "field 'mInstitutionLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_position, "field 'mTxtPosition'");
    target.mTxtPosition = finder.castView(view, R.id.txt_position, "field 'mTxtPosition'");
    view = finder.findRequiredView(source, R.id.position_ll, "field 'mPositionLl' and method 'onClick'");
    target.mPositionLl = finder.castView(view, R.id.position_ll, "field 'mPositionLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_wx_no, "field 'mTxtWxNo'");
    target.mTxtWxNo = finder.castView(view, R.id.txt_wx_no, "field 'mTxtWxNo'");
    view = finder.findRequiredView(source, R.id.wx_ll, "field 'mWxLl' and method 'onClick'");
    target.mWxLl = finder.castView(view, R.id.wx_ll, "field 'mWxLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the radio group the views are display-only fields with no listener; their
    // clickable rows are wired separately.
    view = finder.findRequiredView(source, R.id.txt_card, "field 'txtCard'");
    target.txtCard = finder.castView(view, R.id.txt_card, "field 'txtCard'");
    view = finder.findRequiredView(source, R.id.txt_always_stay_city, "field 'mAlwaysStayCity'");
    target.mAlwaysStayCity = finder.castView(view, R.id.txt_always_stay_city, "field 'mAlwaysStayCity'");
    view = finder.findRequiredView(source, R.id.txt_focus_profession, "field 'mTxtFocusProfession'");
    target.mTxtFocusProfession = finder.castView(view, R.id.txt_focus_profession, "field 'mTxtFocusProfession'");
    view = finder.findRequiredView(source, R.id.txt_invest_stage, "field 'mTxtInvestStage'");
    target.mTxtInvestStage = finder.castView(view, R.id.txt_invest_stage, "field 'mTxtInvestStage'");
    view = finder.findRequiredView(source, R.id.middle_title, "field 'middleTitle'");
    target.middleTitle = finder.castView(view, R.id.middle_title, "field 'middleTitle'");
    view = finder.findRequiredView(source, R.id.radioBtn_man, "field 'mRadioBtnMan'");
    target.mRadioBtnMan = finder.castView(view, R.id.radioBtn_man, "field 'mRadioBtnMan'");
    view = finder.findRequiredView(source, R.id.radioBtn_woman, "field 'mRadioBtnWoman'");
    target.mRadioBtnWoman = finder.castView(view, R.id.radioBtn_woman, "field 'mRadioBtnWoman'");
    view = finder.findRequiredView(source, R.id.sex_radio_group, "field 'mSexRadioGroup'");
    target.mSexRadioGroup = finder.castView(view, R.id.sex_radio_group, "field 'mSexRadioGroup'");
    // These ids get a click listener but no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.identify_authentic, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.always_stay_city_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.focus_profession_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invest_stage_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button also goes through onClick, and the debounce keeps one tap from firing two
    // submissions.
    view = finder.findRequiredView(source, R.id.reg_info_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mNormalTitle = null;
    target.mHeadIcon = null;
    target.mHeadIconLl = null;
    target.mTxtFillName = null;
    target.mNameLl = null;
    target.mTxtInstitution = null;
    target.mInstitutionLl = null;
    target.mTxtPosition = null;
    target.mPositionLl = null;
    target.mTxtWxNo = null;
    target.mWxLl = null;
    target.txtCard = null;
    target.mAlwaysStayCity = null;
    target.mTxtFocusProfession = null;
    target.mTxtInvestStage = null;
    target.middleTitle = null;
    target.mRadioBtnMan = null;
    target.mRadioBtnWoman = null;
    target.mSexRadioGroup = null;
  }
}
