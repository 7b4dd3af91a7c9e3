/*
 * Fills the header card holder's fourteen view fields from the inflated header view, and clears
 * them again. bind runs when the holder's constructor calls ButterKnife.bind. It resolves text
 * views for name, institution, both counts and city, the portrait image, three industry tags with
 * their container, and three stage tags with their container. unbind sets every one of those
 * fields back to null.
 */
package com.galvidex.app.unicorn.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class FindHunterChatFragment$ViewHolder$$ViewBinder<T extends FindHunterChatFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_institution, "field 'txtInstitution'");
    target.txtInstitution = finder.castView(view, R.id.txt_institution, "field 'txtInstitution'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_scan_num, "field 'txtScanNum'");
    target.txtScanNum = finder.castView(view, R.id.txt_scan_num, "field 'txtScanNum'");
    view = finder.findRequiredView(source, R.id.txt_talk_num, "field 'txtTalkNum'");
    target.txtTalkNum = finder.castView(view, R.id.txt_talk_num, "field 'txtTalkNum'");
    view = finder.findRequiredView(source, R.id.hunter_head_icon, "field 'hunterHeadIcon'");
    target.hunterHeadIcon = finder.castView(view, R.id.hunter_head_icon, "field 'hunterHeadIcon'");
    view = finder.findRequiredView(source, R.id.txt_always_city, "field 'txtAlwaysCity'");
    target.txtAlwaysCity = finder.castView(view, R.id.txt_always_city, "field 'txtAlwaysCity'");
    // The fragment shows, hides and fills these three tags according to how many space-separated
    // names it gets. It binds the container but never changes it.
    view = finder.findRequiredView(source, R.id.txt_industry1, "field 'txtIndustry1'");
    target.txtIndustry1 = finder.castView(view, R.id.txt_industry1, "field 'txtIndustry1'");
    view = finder.findRequiredView(source, R.id.txt_industry2, "field 'txtIndustry2'");
    target.txtIndustry2 = finder.castView(view, R.id.txt_industry2, "field 'txtIndustry2'");
    view = finder.findRequiredView(source, R.id.txt_industry3, "field 'txtIndustry3'");
    target.txtIndustry3 = finder.castView(view, R.id.txt_industry3, "field 'txtIndustry3'");
    view = finder.findRequiredView(source, R.id.focus_industry_ll, "field 'focusIndustryLl'");
    target.focusIndustryLl = finder.castView(view, R.id.focus_industry_ll, "field 'focusIndustryLl'");
    // The stage tags follow the same one-to-three rule as the industry tags, and their container
    // is likewise left alone.
    view = finder.findRequiredView(source, R.id.txt_stage1, "field 'txtStage1'");
    target.txtStage1 = finder.castView(view, R.id.txt_stage1, "field 'txtStage1'");
    view = finder.findRequiredView(source, R.id.txt_stage2, "field 'txtStage2'");
    target.txtStage2 = finder.castView(view, R.id.txt_stage2, "field 'txtStage2'");
    view = finder.findRequiredView(source, R.id.txt_stage3, "field 'txtStage3'");
    target.txtStage3 = finder.castView(view, R.id.txt_stage3, "field 'txtStage3'");
    view = finder.findRequiredView(source, R.id.invest_stage_ll, "field 'investStageLl'");
    target.investStageLl = finder.castView(view, R.id.invest_stage_ll, "field 'investStageLl'");
  }

  @Override
  public void unbind(T target) {
    target.txtInstitution = null;
    target.txtName = null;
    target.txtScanNum = null;
    target.txtTalkNum = null;
    target.hunterHeadIcon = null;
    target.txtAlwaysCity = null;
    target.txtIndustry1 = null;
    target.txtIndustry2 = null;
    target.txtIndustry3 = null;
    target.focusIndustryLl = null;
    target.txtStage1 = null;
    target.txtStage2 = null;
    target.txtStage3 = null;
    target.investStageLl = null;
  }
}
