/*
 * Fills the fields of MapNearByHunterFragment.ViewHolder from the hunter popup's inflated view,
 * which the holder's constructor passes in through ButterKnife.bind. Each id is looked up with
 * findRequiredView and cast to the field's declared type, so a missing id or a view of another
 * class fails at bind time rather than later at setText. unbind sets all thirteen fields back to
 * null. No listeners are set here, because the fragment attaches them itself in
 * inithunterPopWindow.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class MapNearByHunterFragment$ViewHolder$$ViewBinder<T extends com.galvidex.app.unicorn.ui.unicorn.MapNearByHunterFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_institution, "field 'txtInstitution'");
    target.txtInstitution = finder.castView(view, R.id.txt_institution, "field 'txtInstitution'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    // hunterHeadIcon is cast to CircleImg, the type the holder declares, so the layout's view must
    // be of that class.
    view = finder.findRequiredView(source, R.id.hunter_head_icon, "field 'hunterHeadIcon'");
    target.hunterHeadIcon = finder.castView(view, R.id.hunter_head_icon, "field 'hunterHeadIcon'");
    view = finder.findRequiredView(source, R.id.txt_always_city, "field 'txtAlwaysCity'");
    target.txtAlwaysCity = finder.castView(view, R.id.txt_always_city, "field 'txtAlwaysCity'");
    // The three industry labels and the three stage labels are bound one by one, and the fragment
    // shows or hides each one by how many space-separated entries it gets.
    view = finder.findRequiredView(source, R.id.txt_industry1, "field 'txtIndustry1'");
    target.txtIndustry1 = finder.castView(view, R.id.txt_industry1, "field 'txtIndustry1'");
    view = finder.findRequiredView(source, R.id.txt_industry2, "field 'txtIndustry2'");
    target.txtIndustry2 = finder.castView(view, R.id.txt_industry2, "field 'txtIndustry2'");
    view = finder.findRequiredView(source, R.id.txt_industry3, "field 'txtIndustry3'");
    target.txtIndustry3 = finder.castView(view, R.id.txt_industry3, "field 'txtIndustry3'");
    view = finder.findRequiredView(source, R.id.txt_stage1, "field 'txtStage1'");
    target.txtStage1 = finder.castView(view, R.id.txt_stage1, "field 'txtStage1'");
    view = finder.findRequiredView(source, R.id.txt_stage2, "field 'txtStage2'");
    target.txtStage2 = finder.castView(view, R.id.txt_stage2, "field 'txtStage2'");
    view = finder.findRequiredView(source, R.id.txt_stage3, "field 'txtStage3'");
    target.txtStage3 = finder.castView(view, R.id.txt_stage3, "field 'txtStage3'");
    // close_popWindow is also used by the event popup, but each holder searches only its own
    // inflated view, so the two lookups find different views.
    view = finder.findRequiredView(source, R.id.close_popWindow, "field 'closePopwindow'");
    target.closePopwindow = finder.castView(view, R.id.close_popWindow, "field 'closePopwindow'");
    view = finder.findRequiredView(source, R.id.btn_focus, "field 'BtnFocus'");
    target.BtnFocus = finder.castView(view, R.id.btn_focus, "field 'BtnFocus'");
    view = finder.findRequiredView(source, R.id.btn_talk, "field 'BtnTalk'");
    target.BtnTalk = finder.castView(view, R.id.btn_talk, "field 'BtnTalk'");
  }

  @Override
  public void unbind(T target) {
    target.txtInstitution = null;
    target.txtName = null;
    target.hunterHeadIcon = null;
    target.txtAlwaysCity = null;
    target.txtIndustry1 = null;
    target.txtIndustry2 = null;
    target.txtIndustry3 = null;
    target.txtStage1 = null;
    target.txtStage2 = null;
    target.txtStage3 = null;
    target.closePopwindow = null;
    target.BtnFocus = null;
    target.BtnTalk = null;
  }
}
