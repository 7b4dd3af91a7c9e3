/*
 * Binds each view of a FocusAdapter row to the matching FocusAdapter.ViewHolder field by resource
 * id, and clears those fields again on unbind. ButterKnife.bind in the ViewHolder constructor
 * reaches this class by its name, passing the inflated row as the source. bind and unbind must
 * list the same fields. A field added to or removed from the holder needs a matching change in
 * both methods.
 */
package com.galvidex.app.adapter.unicorn;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

/**
 * T is bounded by FocusAdapter.ViewHolder, whose fields have package access. This class can only
 * write them because it sits in the same package.
 */
public class FocusAdapter$ViewHolder$$ViewBinder<T extends FocusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks the id up under the row view, and castView converts it
   * to the field's declared type. ButterKnife fails with an exception that quotes the description
   * string if an id is absent from the layout or has the wrong view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. Each result is stored into its field before the
    // next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.txt_institution, "field 'txtInstitution'");
    target.txtInstitution = finder.castView(view, R.id.txt_institution, "field 'txtInstitution'");
    // Field names do not always follow the ids: txt_name feeds txtHunterName and item_select_icon
    // feeds mImgSelectIcon. Renaming either side means editing the id, the field and the
    // description together.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtHunterName'");
    target.txtHunterName = finder.castView(view, R.id.txt_name, "field 'txtHunterName'");
    view = finder.findRequiredView(source, R.id.txt_focus_num, "field 'txtFocusNum'");
    target.txtFocusNum = finder.castView(view, R.id.txt_focus_num, "field 'txtFocusNum'");
    view = finder.findRequiredView(source, R.id.txt_talk_num, "field 'txtTalkNum'");
    target.txtTalkNum = finder.castView(view, R.id.txt_talk_num, "field 'txtTalkNum'");
    view = finder.findRequiredView(source, R.id.item_select_icon, "field 'mImgSelectIcon'");
    target.mImgSelectIcon = finder.castView(view, R.id.item_select_icon, "field 'mImgSelectIcon'");
    view = finder.findRequiredView(source, R.id.head_icon, "field 'hunterHeadIcon'");
    target.hunterHeadIcon = finder.castView(view, R.id.head_icon, "field 'hunterHeadIcon'");
    view = finder.findRequiredView(source, R.id.txt_always_stay_city, "field 'txtAlwaysStayCity'");
    target.txtAlwaysStayCity = finder.castView(view, R.id.txt_always_stay_city, "field 'txtAlwaysStayCity'");
    view = finder.findRequiredView(source, R.id.txt_industry1, "field 'txtIndustry1'");
    target.txtIndustry1 = finder.castView(view, R.id.txt_industry1, "field 'txtIndustry1'");
    view = finder.findRequiredView(source, R.id.txt_industry2, "field 'txtIndustry2'");
    target.txtIndustry2 = finder.castView(view, R.id.txt_industry2, "field 'txtIndustry2'");
    view = finder.findRequiredView(source, R.id.txt_industry3, "field 'txtIndustry3'");
    target.txtIndustry3 = finder.castView(view, R.id.txt_industry3, "field 'txtIndustry3'");
    view = finder.findRequiredView(source, R.id.img_hunter_status, "field 'imgHunterStatus'");
    target.imgHunterStatus = finder.castView(view, R.id.img_hunter_status, "field 'imgHunterStatus'");
    view = finder.findRequiredView(source, R.id.txt_stage1, "field 'txtStage1'");
    target.txtStage1 = finder.castView(view, R.id.txt_stage1, "field 'txtStage1'");
    view = finder.findRequiredView(source, R.id.txt_stage2, "field 'txtStage2'");
    target.txtStage2 = finder.castView(view, R.id.txt_stage2, "field 'txtStage2'");
    view = finder.findRequiredView(source, R.id.txt_stage3, "field 'txtStage3'");
    target.txtStage3 = finder.castView(view, R.id.txt_stage3, "field 'txtStage3'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder stops referring to the row's
   * views. Keep this list in step with bind.
   */
  @Override public void unbind(T target) {
    target.txtInstitution = null;
    target.txtHunterName = null;
    target.txtFocusNum = null;
    target.txtTalkNum = null;
    target.mImgSelectIcon = null;
    target.hunterHeadIcon = null;
    target.txtAlwaysStayCity = null;
    target.txtIndustry1 = null;
    target.txtIndustry2 = null;
    target.txtIndustry3 = null;
    target.imgHunterStatus = null;
    target.txtStage1 = null;
    target.txtStage2 = null;
    target.txtStage3 = null;
  }
}
