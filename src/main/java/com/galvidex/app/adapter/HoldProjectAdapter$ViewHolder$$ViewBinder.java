/*
 * Fills the eleven @Bind fields of HoldProjectAdapter.ViewHolder from the inflated item view. bind
 * looks up each id through the Finder, which reports the named field if the view is missing, and
 * casts it to the field's declared type. unbind sets those same fields to null, dropping the
 * holder's references to the views. ButterKnife.bind in the ViewHolder constructor triggers this
 * binding.
 */
package com.galvidex.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class HoldProjectAdapter$ViewHolder$$ViewBinder<T extends HoldProjectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view just until it is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.txt_project_name, "field 'txtProjectName'");
    target.txtProjectName = finder.castView(view, R.id.txt_project_name, "field 'txtProjectName'");
    view = finder.findRequiredView(source, R.id.txt_one_word, "field 'txtOneWord'");
    target.txtOneWord = finder.castView(view, R.id.txt_one_word, "field 'txtOneWord'");
    view = finder.findRequiredView(source, R.id.txt_invest_stage, "field 'txtInvestStage'");
    target.txtInvestStage = finder.castView(view, R.id.txt_invest_stage, "field 'txtInvestStage'");
    view = finder.findRequiredView(source, R.id.txt_focus_num, "field 'txtFocusNum'");
    target.txtFocusNum = finder.castView(view, R.id.txt_focus_num, "field 'txtFocusNum'");
    view = finder.findRequiredView(source, R.id.txt_talk_num, "field 'txtTalkNum'");
    target.txtTalkNum = finder.castView(view, R.id.txt_talk_num, "field 'txtTalkNum'");
    // unicornHeadIcon is an ImageView while the others are TextViews; castView converts to
    // whatever type the target field declares.
    view = finder.findRequiredView(source, R.id.unicorn_head_icon, "field 'unicornHeadIcon'");
    target.unicornHeadIcon = finder.castView(view, R.id.unicorn_head_icon, "field 'unicornHeadIcon'");
    view = finder.findRequiredView(source, R.id.txt_unicorn_name, "field 'txtUnicornName'");
    target.txtUnicornName = finder.castView(view, R.id.txt_unicorn_name, "field 'txtUnicornName'");
    view = finder.findRequiredView(source, R.id.txt_unicorn_institution, "field 'txtUnicornInstitution'");
    target.txtUnicornInstitution = finder.castView(view, R.id.txt_unicorn_institution, "field 'txtUnicornInstitution'");
    view = finder.findRequiredView(source, R.id.txt_unicorn_position, "field 'txtUnicornPosition'");
    target.txtUnicornPosition = finder.castView(view, R.id.txt_unicorn_position, "field 'txtUnicornPosition'");
    // The field name txtUnicornPercent differs from its id, so the field string, not the id, is
    // what appears in the missing-view error.
    view = finder.findRequiredView(source, R.id.txt_unicorn_sell_stock_percent, "field 'txtUnicornPercent'");
    target.txtUnicornPercent = finder.castView(view, R.id.txt_unicorn_sell_stock_percent, "field 'txtUnicornPercent'");
    view = finder.findRequiredView(source, R.id.txt_unicorn_wish_finance, "field 'txtUnicornWishFinance'");
    target.txtUnicornWishFinance = finder.castView(view, R.id.txt_unicorn_wish_finance, "field 'txtUnicornWishFinance'");
  }

  @Override
  public void unbind(T target) {
    // The cleared fields match those set in bind one for one, so the two lists must change
    // together.
    target.txtProjectName = null;
    target.txtOneWord = null;
    target.txtInvestStage = null;
    target.txtFocusNum = null;
    target.txtTalkNum = null;
    target.unicornHeadIcon = null;
    target.txtUnicornName = null;
    target.txtUnicornInstitution = null;
    target.txtUnicornPosition = null;
    target.txtUnicornPercent = null;
    target.txtUnicornWishFinance = null;
  }
}
