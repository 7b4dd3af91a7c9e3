/*
 * Connects ProjectRegInfoActivity to its inflated layout. bind looks up ten views by resource id
 * and casts each one into the matching activity field. It also attaches a debouncing click
 * listener to seven row and button containers, and every one of them forwards to the activity's
 * single onClick. unbind later clears the ten fields. Every lookup is required, so bind can only
 * succeed once the layout holding all these ids is in place.
 */
package com.galvidex.app.common.reginfo;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.CircleImg;

/**
 * The bound on T lets bind assign the activity's package-visible fields directly, since the two
 * types share a package.
 */
public class ProjectRegInfoActivity$$ViewBinder<T extends com.galvidex.app.common.reginfo.ProjectRegInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each result is consumed by the following castView or
    // setOnClickListener before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'mNormalTitle'");
    // The quoted description only labels error messages, so a failed lookup or a wrong widget type
    // names the field involved.
    target.mNormalTitle = finder.castView(view, R.id.normal_title, "field 'mNormalTitle'");
    view = finder.findRequiredView(source, R.id.head_icon, "field 'mHeadIcon'");
    // castView takes its target type from the field, so head_icon must be a CircleImg in the
    // layout or the cast fails here.
    target.mHeadIcon = finder.castView(view, R.id.head_icon, "field 'mHeadIcon'");
    view = finder.findRequiredView(source, R.id.txt_fill_name, "field 'mTxtFillName'");
    target.mTxtFillName = finder.castView(view, R.id.txt_fill_name, "field 'mTxtFillName'");
    view = finder.findRequiredView(source, R.id.txt_institution, "field 'mTxtInstitution'");
    target.mTxtInstitution = finder.castView(view, R.id.txt_institution, "field 'mTxtInstitution'");
    view = finder.findRequiredView(source, R.id.txt_position, "field 'mTxtPosition'");
    target.mTxtPosition = finder.castView(view, R.id.txt_position, "field 'mTxtPosition'");
    view = finder.findRequiredView(source, R.id.txt_wx, "field 'txtWx'");
    target.txtWx = finder.castView(view, R.id.txt_wx, "field 'txtWx'");
    view = finder.findRequiredView(source, R.id.pro_txt_identify, "field 'txtIdentify'");
    target.txtIdentify = finder.castView(view, R.id.pro_txt_identify, "field 'txtIdentify'");
    view = finder.findRequiredView(source, R.id.radioBtn_man, "field 'mRadioBtnMan'");
    target.mRadioBtnMan = finder.castView(view, R.id.radioBtn_man, "field 'mRadioBtnMan'");
    view = finder.findRequiredView(source, R.id.radioBtn_woman, "field 'mRadioBtnWoman'");
    target.mRadioBtnWoman = finder.castView(view, R.id.radioBtn_woman, "field 'mRadioBtnWoman'");
    view = finder.findRequiredView(source, R.id.sex_radio_group, "field 'mSexRadioGroup'");
    target.mSexRadioGroup = finder.castView(view, R.id.sex_radio_group, "field 'mSexRadioGroup'");
    // The click targets are the row containers, not the text views inside them, and the
    // description says method because these ids feed onClick rather than a field.
    view = finder.findRequiredView(source, R.id.head_icon_ll, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread message, so a quick double tap starts one screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Passes the clicked view on unchanged so the activity can branch on its id; each
          // listener below does the same.
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.name_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.institution_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.position_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.wx_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.identify_ll, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
    // The submit button shares the same onClick, where its id leads to validation and the
    // registration request.
    view = finder.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
  }

  /**
   * Drops the references to the ten bound views. The click listeners set in bind stay attached to
   * their views.
   */
  @Override
  public void unbind(T target) {
    target.mNormalTitle = null;
    target.mHeadIcon = null;
    target.mTxtFillName = null;
    target.mTxtInstitution = null;
    target.mTxtPosition = null;
    target.txtWx = null;
    target.txtIdentify = null;
    target.mRadioBtnMan = null;
    target.mRadioBtnWoman = null;
    target.mSexRadioGroup = null;
  }
}
