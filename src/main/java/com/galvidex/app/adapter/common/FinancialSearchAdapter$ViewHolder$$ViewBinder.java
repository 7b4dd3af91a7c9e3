/*
 * Wires the six TextViews of a FinancialSearchAdapter.ViewHolder to their ids in a row: project
 * name, industry, evaluation, stage, total and institution. unbind nulls each field again. The
 * source view must contain all six ids, because every lookup is required.
 */
package com.galvidex.app.adapter.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class FinancialSearchAdapter$ViewHolder$$ViewBinder<T extends FinancialSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view by id, failing with the quoted field name if it is absent,
    // and then casts it to TextView for assignment.
    view = finder.findRequiredView(source, R.id.txt_project_name, "field 'txtProjectName'");
    target.txtProjectName = finder.<TextView>castView(view, R.id.txt_project_name, "field 'txtProjectName'");
    view = finder.findRequiredView(source, R.id.txt_belong_to_industry, "field 'txtBelongToIndustry'");
    target.txtBelongToIndustry = finder.<TextView>castView(view, R.id.txt_belong_to_industry, "field 'txtBelongToIndustry'");
    view = finder.findRequiredView(source, R.id.txt_company_evaluate, "field 'txtCompanyEvaluate'");
    target.txtCompanyEvaluate = finder.<TextView>castView(view, R.id.txt_company_evaluate, "field 'txtCompanyEvaluate'");
    view = finder.findRequiredView(source, R.id.txt_financial_stage, "field 'txtFinancialStage'");
    target.txtFinancialStage = finder.<TextView>castView(view, R.id.txt_financial_stage, "field 'txtFinancialStage'");
    view = finder.findRequiredView(source, R.id.txt_financial_total, "field 'txtFinancialTotal'");
    target.txtFinancialTotal = finder.<TextView>castView(view, R.id.txt_financial_total, "field 'txtFinancialTotal'");
    view = finder.findRequiredView(source, R.id.txt_invest_institute, "field 'txtInvestInstitute'");
    target.txtInvestInstitute = finder.<TextView>castView(view, R.id.txt_invest_institute, "field 'txtInvestInstitute'");
  }

  /**
   * Clearing these fields stops the holder from referring to its row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.txtProjectName = null;
    target.txtBelongToIndustry = null;
    target.txtCompanyEvaluate = null;
    target.txtFinancialStage = null;
    target.txtFinancialTotal = null;
    target.txtInvestInstitute = null;
  }
}
