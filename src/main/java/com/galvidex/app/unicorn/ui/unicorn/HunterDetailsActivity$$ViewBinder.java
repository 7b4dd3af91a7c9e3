/*
 * Wires HunterDetailsActivity's view fields and button clicks to an inflated layout. bind finds
 * each required view in source by resource id through the Finder, casts it to the field's type and
 * stores it on the target. It then gives the focus, talk and share buttons debounced click
 * listeners that all call the target's single onClick. unbind nulls the view fields again but
 * leaves the button listeners in place, so bind has to run after the layout exists and before the
 * target reads any of these fields.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class HunterDetailsActivity$$ViewBinder<T extends com.galvidex.app.unicorn.ui.unicorn.HunterDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a short description of the field or method along with the id;
   * findRequiredView uses it in the error it raises when the id is absent from source, so one
   * missing view stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.hunter_head_icon, "field 'hunterHeadIcon'");
    target.hunterHeadIcon = finder.castView(view, R.id.hunter_head_icon, "field 'hunterHeadIcon'");
    view = finder.findRequiredView(source, R.id.hunter_name, "field 'hunterName'");
    target.hunterName = finder.castView(view, R.id.hunter_name, "field 'hunterName'");
    view = finder.findRequiredView(source, R.id.hunter_institution, "field 'hunterInstitution'");
    target.hunterInstitution = finder.castView(view, R.id.hunter_institution, "field 'hunterInstitution'");
    view = finder.findRequiredView(source, R.id.txt_hunter_receive_bp_num, "field 'txtBpNum'");
    target.txtBpNum = finder.castView(view, R.id.txt_hunter_receive_bp_num, "field 'txtBpNum'");
    view = finder.findRequiredView(source, R.id.txt_hunter_focus_num, "field 'txtFocusNum'");
    target.txtFocusNum = finder.castView(view, R.id.txt_hunter_focus_num, "field 'txtFocusNum'");
    view = finder.findRequiredView(source, R.id.txt_hunter_meet_talk_num, "field 'txtTalkNum'");
    target.txtTalkNum = finder.castView(view, R.id.txt_hunter_meet_talk_num, "field 'txtTalkNum'");
    view = finder.findRequiredView(source, R.id.txt_hunter_intro, "field 'txtHunterIntro'");
    target.txtHunterIntro = finder.castView(view, R.id.txt_hunter_intro, "field 'txtHunterIntro'");
    view = finder.findRequiredView(source, R.id.txt_focus_industry, "field 'txtFocusIndustry'");
    target.txtFocusIndustry = finder.castView(view, R.id.txt_focus_industry, "field 'txtFocusIndustry'");
    view = finder.findRequiredView(source, R.id.txt_invest_stage, "field 'txtInvestStage'");
    target.txtInvestStage = finder.castView(view, R.id.txt_invest_stage, "field 'txtInvestStage'");
    view = finder.findRequiredView(source, R.id.txt_city, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.txt_city, "field 'txtCity'");
    view = finder.findRequiredView(source, R.id.tag_gridView, "field 'myGridView'");
    target.myGridView = finder.castView(view, R.id.tag_gridView, "field 'myGridView'");
    // All three buttons go to the same target.onClick, which tells them apart by view id;
    // DebouncingOnClickListener collapses rapid repeated taps into one call.
    view = finder.findRequiredView(source, R.id.btn_focus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_talk, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the twelve bound view fields are cleared, so the target no longer holds the views; the
   * click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.hunterHeadIcon = null;
    target.hunterName = null;
    target.hunterInstitution = null;
    target.txtBpNum = null;
    target.txtFocusNum = null;
    target.txtTalkNum = null;
    target.txtHunterIntro = null;
    target.txtFocusIndustry = null;
    target.txtInvestStage = null;
    target.txtCity = null;
    target.myGridView = null;
  }
}
