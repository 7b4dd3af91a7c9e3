/*
 * Connects the edit screen's layout views to fields of the activity and routes their clicks to it.
 * bind looks up each id in source, casts the view into the matching field of target, and gives the
 * clickable ids a listener that forwards to target.onClick. Because one onClick receives every
 * click, the view id alone decides what happens. unbind later nulls the same fields so the
 * activity no longer holds its views.
 */
package com.galvidex.app.unicorn.ui.me.projectmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

/**
 * Generic over T so that subclasses of the activity can reuse the same binding through
 * ButterKnife.ViewBinder.
 */
public class EditProjectActivity$$ViewBinder<T extends EditProjectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its quoted description when the id is absent from
   * source, so every id listed here must exist in the layout. The local view is reused for each
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    // btn_save is both stored in a field and wired to onClick, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, then calls doClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close_project, "field 'btnCloseProject' and method 'onClick'");
    target.btnCloseProject = finder.castView(view, R.id.btn_close_project, "field 'btnCloseProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text fields that only show values get a field and no listener.
    view = finder.findRequiredView(source, R.id.txt_project_name, "field 'txtProjectName'");
    target.txtProjectName = finder.castView(view, R.id.txt_project_name, "field 'txtProjectName'");
    view = finder.findRequiredView(source, R.id.txt_in_a_word, "field 'txtInAWord'");
    target.txtInAWord = finder.castView(view, R.id.txt_in_a_word, "field 'txtInAWord'");
    view = finder.findRequiredView(source, R.id.txt_wish_financing, "field 'txtWishFinancing'");
    target.txtWishFinancing = finder.castView(view, R.id.txt_wish_financing, "field 'txtWishFinancing'");
    view = finder.findRequiredView(source, R.id.txt_project_light_spot, "field 'txtProjectLightSpot'");
    target.txtProjectLightSpot = finder.castView(view, R.id.txt_project_light_spot, "field 'txtProjectLightSpot'");
    view = finder.findRequiredView(source, R.id.txt_stock_rate, "field 'txtStockRate'");
    target.txtStockRate = finder.castView(view, R.id.txt_stock_rate, "field 'txtStockRate'");
    view = finder.findRequiredView(source, R.id.txt_invest_stage, "field 'txtInvestStage'");
    target.txtInvestStage = finder.castView(view, R.id.txt_invest_stage, "field 'txtInvestStage'");
    view = finder.findRequiredView(source, R.id.txt_industry, "field 'txtIndustry'");
    target.txtIndustry = finder.castView(view, R.id.txt_industry, "field 'txtIndustry'");
    view = finder.findRequiredView(source, R.id.txt_belong_to_city, "field 'txtBelongToCity'");
    target.txtBelongToCity = finder.castView(view, R.id.txt_belong_to_city, "field 'txtBelongToCity'");
    view = finder.findRequiredView(source, R.id.txt_project_question_answer, "field 'txtAQuestion'");
    target.txtAQuestion = finder.castView(view, R.id.txt_project_question_answer, "field 'txtAQuestion'");
    // From here on, the row containers are only wired to onClick and are not kept in fields.
    // onClick tells them apart by id.
    view = finder.findRequiredView(source, R.id.project_name_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.in_a_word_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wish_financing_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_light_spot_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stock_rate_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invest_stage_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.industry_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_question_answer_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.upload_bp_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the thirteen fields that bind assigns. The listeners set on the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.btnSave = null;
    target.btnCloseProject = null;
    target.btnDelete = null;
    target.txtProjectName = null;
    target.txtInAWord = null;
    target.txtWishFinancing = null;
    target.txtProjectLightSpot = null;
    target.txtStockRate = null;
    target.txtInvestStage = null;
    target.txtIndustry = null;
    target.txtBelongToCity = null;
    target.txtAQuestion = null;
  }
}
