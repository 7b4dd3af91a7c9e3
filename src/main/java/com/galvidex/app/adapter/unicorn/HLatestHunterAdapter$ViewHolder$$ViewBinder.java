/*
 * Binds each view of an HLatestHunterAdapter row to the matching HLatestHunterAdapter.ViewHolder
 * field by resource id, and nulls those fields in unbind. ButterKnife.bind in the holder's
 * constructor reaches this class by name, with the inflated row as the source. Both methods must
 * list the same fields, including the two label containers.
 */
package com.galvidex.app.adapter.unicorn;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

/**
 * The bound holder type has package-access fields, so this class must stay in the adapter's
 * package.
 */
public class HLatestHunterAdapter$ViewHolder$$ViewBinder<T extends HLatestHunterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found under the row view and cast to the field's type. A missing id or a mismatched
   * view type makes ButterKnife throw, with the description string in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_institution, "field 'txtInstitution'");
    target.txtInstitution = finder.castView(view, R.id.txt_institution, "field 'txtInstitution'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_scan_num, "field 'txtScanNum'");
    target.txtScanNum = finder.castView(view, R.id.txt_scan_num, "field 'txtScanNum'");
    view = finder.findRequiredView(source, R.id.txt_talk_num, "field 'txtTalkNum'");
    target.txtTalkNum = finder.castView(view, R.id.txt_talk_num, "field 'txtTalkNum'");
    // castView converts this view to CircleImg, the holder's field type, so the layout element for
    // hunter_head_icon must be that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.hunter_head_icon, "field 'hunterHeadIcon'");
    target.hunterHeadIcon = finder.castView(view, R.id.hunter_head_icon, "field 'hunterHeadIcon'");
    // The id txt_always_city feeds the field txtCity. The id, the field name and the description
    // string have to change together.
    view = finder.findRequiredView(source, R.id.txt_always_city, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.txt_always_city, "field 'txtCity'");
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
    // These two are the parent layouts of the industry and stage labels. The adapter hides the
    // stage container as a whole when there are no stages.
    view = finder.findRequiredView(source, R.id.focus_industry_ll, "field 'mFocusIndustryLl'");
    target.mFocusIndustryLl = finder.castView(view, R.id.focus_industry_ll, "field 'mFocusIndustryLl'");
    view = finder.findRequiredView(source, R.id.invest_stage_ll, "field 'mInvestStageLl'");
    target.mInvestStageLl = finder.castView(view, R.id.invest_stage_ll, "field 'mInvestStageLl'");
  }

  /**
   * Clears every field set in bind so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.txtInstitution = null;
    target.txtName = null;
    target.txtScanNum = null;
    target.txtTalkNum = null;
    target.hunterHeadIcon = null;
    target.txtCity = null;
    target.txtIndustry1 = null;
    target.txtIndustry2 = null;
    target.txtIndustry3 = null;
    target.txtStage1 = null;
    target.txtStage2 = null;
    target.txtStage3 = null;
    target.mFocusIndustryLl = null;
    target.mInvestStageLl = null;
  }
}
