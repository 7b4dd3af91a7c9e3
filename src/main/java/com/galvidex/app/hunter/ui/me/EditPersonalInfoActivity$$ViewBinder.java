/*
 * Wires the edit-profile screen's layout views into the activity's fields and routes taps on its
 * six editable rows to the activity's single onClick handler. The bind method looks up each view
 * by id, casts it to the field's type and stores it on the target. For clickable rows it also
 * attaches a debouncing listener. The unbind method clears the same sixteen fields, so bind must
 * run before the activity touches any of them.
 */
package com.galvidex.app.hunter.ui.me;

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
 * The generic bound lets the same binder serve EditPersonalInfoActivity or any subclass, since it
 * writes only to fields and the onClick method declared there.
 */
public class EditPersonalInfoActivity$$ViewBinder<T extends EditPersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the object views are looked up in, and the finder decides how to search it. Each
   * step is a lookup followed by a cast, so a missing id or a view of the wrong type fails here at
   * bind time and not later when the field is used.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to store
    // it and, for clickable rows, to attach a listener.
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.head_icon, "field 'mHeadIcon'");
    target.mHeadIcon = finder.castView(view, R.id.head_icon, "field 'mHeadIcon'");
    view = finder.findRequiredView(source, R.id.edit_head_icon_ll, "field 'mEditHeadIconLl' and method 'onClick'");
    target.mEditHeadIconLl = finder.castView(view, R.id.edit_head_icon_ll, "field 'mEditHeadIconLl'");
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been re-enabled, so a quick double tap cannot open two dialogs or editor screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All six clickable rows call the same target method, which tells them apart by the id
          // of the view passed in.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_fill_name, "field 'mTxtFillName'");
    target.mTxtFillName = finder.castView(view, R.id.txt_fill_name, "field 'mTxtFillName'");
    view = finder.findRequiredView(source, R.id.txt_identity_flag, "field 'mTxtIdentityFlag'");
    target.mTxtIdentityFlag = finder.castView(view, R.id.txt_identity_flag, "field 'mTxtIdentityFlag'");
    view = finder.findRequiredView(source, R.id.edit_name_ll, "field 'mEditNameLl' and method 'onClick'");
    target.mEditNameLl = finder.castView(view, R.id.edit_name_ll, "field 'mEditNameLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The radio buttons and their group get no listener here; the gender change listener is
    // attached in the activity's init.
    view = finder.findRequiredView(source, R.id.radioBtn_man, "field 'mRadioBtnMan'");
    target.mRadioBtnMan = finder.castView(view, R.id.radioBtn_man, "field 'mRadioBtnMan'");
    view = finder.findRequiredView(source, R.id.radioBtn_woman, "field 'mRadioBtnWoman'");
    target.mRadioBtnWoman = finder.castView(view, R.id.radioBtn_woman, "field 'mRadioBtnWoman'");
    view = finder.findRequiredView(source, R.id.sex_radio_group, "field 'mSexRadioGroup'");
    target.mSexRadioGroup = finder.castView(view, R.id.sex_radio_group, "field 'mSexRadioGroup'");
    view = finder.findRequiredView(source, R.id.edit_institution_ll, "field 'mEditInstitutionLl' and method 'onClick'");
    target.mEditInstitutionLl = finder.castView(view, R.id.edit_institution_ll, "field 'mEditInstitutionLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_position_ll, "field 'mEditPositionLl' and method 'onClick'");
    target.mEditPositionLl = finder.castView(view, R.id.edit_position_ll, "field 'mEditPositionLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_wx_ll, "field 'mEditWxLl' and method 'onClick'");
    target.mEditWxLl = finder.castView(view, R.id.edit_wx_ll, "field 'mEditWxLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_identify_authentic, "field 'mEditIdentifyAuthentic' and method 'onClick'");
    target.mEditIdentifyAuthentic = finder.castView(view, R.id.edit_identify_authentic, "field 'mEditIdentifyAuthentic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_fill_institution, "field 'mTxtFillInstitution'");
    target.mTxtFillInstitution = finder.castView(view, R.id.txt_fill_institution, "field 'mTxtFillInstitution'");
    view = finder.findRequiredView(source, R.id.txt_fill_position, "field 'mTxtFillPosition'");
    target.mTxtFillPosition = finder.castView(view, R.id.txt_fill_position, "field 'mTxtFillPosition'");
    view = finder.findRequiredView(source, R.id.txt_fill_wx_no, "field 'mTxtFillWxNo'");
    target.mTxtFillWxNo = finder.castView(view, R.id.txt_fill_wx_no, "field 'mTxtFillWxNo'");
  }

  /**
   * Nulls all sixteen bound fields so the activity stops holding on to its views. Click listeners
   * already set on the views are not removed.
   */
  @Override
  public void unbind(T target) {
    target.normalTitle = null;
    target.mHeadIcon = null;
    target.mEditHeadIconLl = null;
    target.mTxtFillName = null;
    target.mTxtIdentityFlag = null;
    target.mEditNameLl = null;
    target.mRadioBtnMan = null;
    target.mRadioBtnWoman = null;
    target.mSexRadioGroup = null;
    target.mEditInstitutionLl = null;
    target.mEditPositionLl = null;
    target.mEditWxLl = null;
    target.mEditIdentifyAuthentic = null;
    target.mTxtFillInstitution = null;
    target.mTxtFillPosition = null;
    target.mTxtFillWxNo = null;
  }
}
