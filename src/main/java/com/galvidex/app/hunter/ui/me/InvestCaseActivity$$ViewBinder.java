/*
 * Binds the investment-case screen's views and click handler into the activity's fields. bind
 * looks up each required view by id in source, casts it into the target field, and wires the
 * add-case row to target.onClick through a debouncing listener. unbind nulls the two view fields
 * again.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class InvestCaseActivity$$ViewBinder<T extends InvestCaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.invest_case_listView, "field 'mEasyRecyclerView'");
    target.mEasyRecyclerView = finder.castView(view, R.id.invest_case_listView, "field 'mEasyRecyclerView'");
    view = finder.findRequiredView(source, R.id.add_invest_case_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.mEasyRecyclerView = null;
  }
}
