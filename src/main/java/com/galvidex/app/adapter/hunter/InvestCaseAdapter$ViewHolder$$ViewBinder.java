/*
 * Fills and clears the one view field of an InvestCaseAdapter.ViewHolder: bind finds
 * R.id.txt_case_name in the row and fails, quoting the field, if it is missing; castView then
 * stores it in txtCaseName, and unbind sets that field back to null.
 */
package com.galvidex.app.adapter.hunter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class InvestCaseAdapter$ViewHolder$$ViewBinder<T extends InvestCaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_case_name, "field 'txtCaseName'");
    target.txtCaseName = finder.castView(view, R.id.txt_case_name, "field 'txtCaseName'");
  }

  @Override public void unbind(T target) {
    target.txtCaseName = null;
  }
}
