/*
 * Wires the detail screen's layout views into fields of a UnicornDetailsActivity and routes taps
 * on four views to its onClick. bind looks up each view by resource ID with findRequiredView,
 * casts it to the field's type and stores it on the target. The tappable views get a
 * DebouncingOnClickListener that forwards the tapped view to target.onClick, which then switches
 * on the view's ID. unbind clears the same nineteen fields bind sets, so the layout must already
 * be in source when bind runs, and the activity must not read the fields after unbind.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.MyGridView;

/**
 * The type parameter lets one binder serve UnicornDetailsActivity or any subclass, because it only
 * touches fields and the onClick method declared there.
 */
public class UnicornDetailsActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.hunter.UnicornDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field or method it serves, and findRequiredView
   * puts that text in the error it throws when the ID is absent from source. A layout change that
   * drops one of these IDs therefore fails here, not later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // enter_project_list is both stored as mBtnEnterProjectList and made clickable, which is why
    // its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.enter_project_list, "field 'mBtnEnterProjectList' and method 'onClick'");
    target.mBtnEnterProjectList = finder.castView(view, R.id.enter_project_list, "field 'mBtnEnterProjectList'");
    // The debouncing listener drops a tap that comes right after another, so a quick double tap
    // calls onClick once. doClick passes the tapped view so onClick can tell the buttons apart by
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.txt_unicorn_sell_stock_percent, "field 'txtUnicornSellStockPercent'");
    target.txtUnicornSellStockPercent = finder.castView(view, R.id.txt_unicorn_sell_stock_percent, "field 'txtUnicornSellStockPercent'");
    view = finder.findRequiredView(source, R.id.txt_unicorn_wish_finance, "field 'txtUnicornWishFinance'");
    target.txtUnicornWishFinance = finder.castView(view, R.id.txt_unicorn_wish_finance, "field 'txtUnicornWishFinance'");
    view = finder.findRequiredView(source, R.id.txt_project_region, "field 'txtProjectRegion'");
    target.txtProjectRegion = finder.castView(view, R.id.txt_project_region, "field 'txtProjectRegion'");
    view = finder.findRequiredView(source, R.id.txt_belong_to_industry, "field 'txtBelongToIndustry'");
    target.txtBelongToIndustry = finder.castView(view, R.id.txt_belong_to_industry, "field 'txtBelongToIndustry'");
    view = finder.findRequiredView(source, R.id.txt_unicorn_name, "field 'txtUnicornName'");
    target.txtUnicornName = finder.castView(view, R.id.txt_unicorn_name, "field 'txtUnicornName'");
    view = finder.findRequiredView(source, R.id.txt_unicorn_institution, "field 'txtUnicornInstitution'");
    target.txtUnicornInstitution = finder.castView(view, R.id.txt_unicorn_institution, "field 'txtUnicornInstitution'");
    view = finder.findRequiredView(source, R.id.txt_position, "field 'txtPosition'");
    target.txtPosition = finder.castView(view, R.id.txt_position, "field 'txtPosition'");
    view = finder.findRequiredView(source, R.id.txt_what_we_do, "field 'txtWhatWeDo'");
    target.txtWhatWeDo = finder.castView(view, R.id.txt_what_we_do, "field 'txtWhatWeDo'");
    view = finder.findRequiredView(source, R.id.txt_what_we_have, "field 'txtWhatWeHave'");
    target.txtWhatWeHave = finder.castView(view, R.id.txt_what_we_have, "field 'txtWhatWeHave'");
    view = finder.findRequiredView(source, R.id.txt_what_we_build, "field 'txtWhatWeBuild'");
    target.txtWhatWeBuild = finder.castView(view, R.id.txt_what_we_build, "field 'txtWhatWeBuild'");
    // castView returns the view as the type the field declares (ImageView here, MyGridView for
    // tag_gridView below), so a layout that uses another widget class for these IDs fails at the
    // cast.
    view = finder.findRequiredView(source, R.id.unicorn_head_icon, "field 'mHeadIcon'");
    target.mHeadIcon = finder.castView(view, R.id.unicorn_head_icon, "field 'mHeadIcon'");
    view = finder.findRequiredView(source, R.id.tag_gridView, "field 'myGridView'");
    target.myGridView = finder.castView(view, R.id.tag_gridView, "field 'myGridView'");
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    // btn_focus, btn_talk and share_btn only take taps and are not stored in fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_focus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_talk, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Setting each field to null stops the activity from holding its views; the four click listeners
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mBtnEnterProjectList = null;
    target.txtProjectName = null;
    target.txtOneWord = null;
    target.txtInvestStage = null;
    target.txtFocusNum = null;
    target.txtTalkNum = null;
    target.txtUnicornSellStockPercent = null;
    target.txtUnicornWishFinance = null;
    target.txtProjectRegion = null;
    target.txtBelongToIndustry = null;
    target.txtUnicornName = null;
    target.txtUnicornInstitution = null;
    target.txtPosition = null;
    target.txtWhatWeDo = null;
    target.txtWhatWeHave = null;
    target.txtWhatWeBuild = null;
    target.mHeadIcon = null;
    target.myGridView = null;
    target.normalTitle = null;
  }
}
