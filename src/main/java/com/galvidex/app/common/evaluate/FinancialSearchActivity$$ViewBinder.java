/*
 * Wires FinancialSearchActivity to its layout: bind looks up each required view by id in source,
 * casts it to the type of the matching field and stores it on target, and unbind clears those
 * fields again. Five clickable views get a debouncing listener that forwards to target.onClick, so
 * that one method tells the clicks apart by view id. Three of them, the sort containers latest_ll,
 * financial_total_ll and financial_stage_ll, only get a listener and are held in no field. bind
 * must run after the layout is inflated, because every lookup is required.
 */
package com.galvidex.app.common.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.StateButton;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class FinancialSearchActivity$$ViewBinder<T extends FinancialSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error; castView likewise fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = (TextView) finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.btn_search_condition, "field 'btnSearchCondition' and method 'onClick'");
    target.btnSearchCondition = (ImageView) finder.castView(view, R.id.btn_search_condition, "field 'btnSearchCondition'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_search_condition, "field 'editSearchCondition'");
    target.editSearchCondition = (EditText) finder.castView(view, R.id.edit_search_condition, "field 'editSearchCondition'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = (StateButton) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.easyRecyclerView_financial_list, "field 'easyRecyclerView'");
    target.easyRecyclerView = (EasyRecyclerView) finder.castView(view, R.id.easyRecyclerView_financial_list, "field 'easyRecyclerView'");
    view = finder.findRequiredView(source, R.id.img_latest, "field 'imgLatest'");
    target.imgLatest = (ImageView) finder.castView(view, R.id.img_latest, "field 'imgLatest'");
    view = finder.findRequiredView(source, R.id.img_financial_total, "field 'imgFinancialTotal'");
    target.imgFinancialTotal = (ImageView) finder.castView(view, R.id.img_financial_total, "field 'imgFinancialTotal'");
    view = finder.findRequiredView(source, R.id.img_stage, "field 'imgStage'");
    target.imgStage = (ImageView) finder.castView(view, R.id.img_stage, "field 'imgStage'");
    view = finder.findRequiredView(source, R.id.tv_latest_financial, "field 'tvLatestFinancial'");
    target.tvLatestFinancial = (TextView) finder.castView(view, R.id.tv_latest_financial, "field 'tvLatestFinancial'");
    view = finder.findRequiredView(source, R.id.tv_financial_total, "field 'tvFinancialTotal'");
    target.tvFinancialTotal = (TextView) finder.castView(view, R.id.tv_financial_total, "field 'tvFinancialTotal'");
    view = finder.findRequiredView(source, R.id.tv_financial_stage, "field 'tvFinancialStage'");
    target.tvFinancialStage = (TextView) finder.castView(view, R.id.tv_financial_stage, "field 'tvFinancialStage'");
    // The sort containers are bound for their click alone; their icons and labels are the separate
    // img_ and tv_ fields above.
    view = finder.findRequiredView(source, R.id.latest_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.financial_total_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.financial_stage_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the eleven fields that bind set, so the activity no longer holds its views; the click
   * listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.btnSearchCondition = null;
    target.editSearchCondition = null;
    target.btnSearch = null;
    target.easyRecyclerView = null;
    target.imgLatest = null;
    target.imgFinancialTotal = null;
    target.imgStage = null;
    target.tvLatestFinancial = null;
    target.tvFinancialTotal = null;
    target.tvFinancialStage = null;
  }
}
