/*
 * Connects PublishProjectActivity to its inflated layout. bind looks up each view by resource id,
 * casts the eleven text views into the activity's fields, and attaches debounced click listeners
 * to the publish button and the nine form rows. Every one of those listeners forwards to the
 * activity's single onClick, which tells them apart by view id. unbind nulls the same eleven
 * fields. bind must run after the layout is set, because findRequiredView fails when an id is
 * absent and puts the description string into its error.
 */
package com.galvidex.app.unicorn.ui.me.projectmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class PublishProjectActivity$$ViewBinder<T extends PublishProjectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup. Every id is required, so a layout missing any
   * of them stops binding partway, with the fields bound before it already assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = (TextView) finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    // The publish button is both stored in BtnPublish and given a listener, which is why the
    // lookup description names both the field and the method.
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'BtnPublish' and method 'onClick'");
    target.BtnPublish = (TextView) finder.castView(view, R.id.btn_publish, "field 'BtnPublish'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_project_name, "field 'txtPName'");
    target.txtPName = (TextView) finder.castView(view, R.id.txt_project_name, "field 'txtPName'");
    view = finder.findRequiredView(source, R.id.txt_in_a_word, "field 'txtOneWord'");
    target.txtOneWord = (TextView) finder.castView(view, R.id.txt_in_a_word, "field 'txtOneWord'");
    view = finder.findRequiredView(source, R.id.txt_sell_stock, "field 'txtSellStock'");
    target.txtSellStock = (TextView) finder.castView(view, R.id.txt_sell_stock, "field 'txtSellStock'");
    view = finder.findRequiredView(source, R.id.txt_wish_financing, "field 'txtWishFinancing'");
    target.txtWishFinancing = (TextView) finder.castView(view, R.id.txt_wish_financing, "field 'txtWishFinancing'");
    view = finder.findRequiredView(source, R.id.txt_project_light_spot, "field 'txtPSpot'");
    target.txtPSpot = (TextView) finder.castView(view, R.id.txt_project_light_spot, "field 'txtPSpot'");
    view = finder.findRequiredView(source, R.id.txt_invest_stage, "field 'txtInvestStage'");
    target.txtInvestStage = (TextView) finder.castView(view, R.id.txt_invest_stage, "field 'txtInvestStage'");
    view = finder.findRequiredView(source, R.id.txt_focus_profession, "field 'txtFocusProfession'");
    target.txtFocusProfession = (TextView) finder.castView(view, R.id.txt_focus_profession, "field 'txtFocusProfession'");
    view = finder.findRequiredView(source, R.id.txt_always_stay_city, "field 'txtAlwaysStayCity'");
    target.txtAlwaysStayCity = (TextView) finder.castView(view, R.id.txt_always_stay_city, "field 'txtAlwaysStayCity'");
    view = finder.findRequiredView(source, R.id.txt_project_question_answer, "field 'txtAQuestion'");
    target.txtAQuestion = (TextView) finder.castView(view, R.id.txt_project_question_answer, "field 'txtAQuestion'");
    // The row containers are looked up only to attach listeners. No field keeps them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.project_name_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.in_a_word_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sell_stock_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wish_financing_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_light_spot_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invest_stage_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.focus_profession_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.always_stay_city_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_question_answer_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the eleven field references. The listeners attached in bind stay on the views and
   * still point at target.
   */
  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.BtnPublish = null;
    target.txtPName = null;
    target.txtOneWord = null;
    target.txtSellStock = null;
    target.txtWishFinancing = null;
    target.txtPSpot = null;
    target.txtInvestStage = null;
    target.txtFocusProfession = null;
    target.txtAlwaysStayCity = null;
    target.txtAQuestion = null;
  }
}
