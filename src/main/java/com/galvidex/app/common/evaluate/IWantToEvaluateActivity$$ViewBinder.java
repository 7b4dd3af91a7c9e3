/*
 * Binds the title and the two icon views of IWantToEvaluateActivity to their fields and routes
 * clicks on both icons to target.onClick through a debouncing listener; unbind nulls the three
 * fields.
 */
package com.galvidex.app.common.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class IWantToEvaluateActivity$$ViewBinder<T extends IWantToEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = (TextView) finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    // Each icon is both a field and a click target, so the view is stored and also given a
    // listener; findRequiredView fails with the quoted description if the id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.img_financial_icon, "field 'imgFinancialIcon' and method 'onClick'");
    target.imgFinancialIcon = (ImageView) finder.castView(view, R.id.img_financial_icon, "field 'imgFinancialIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_evaluate_icon, "field 'imgEvaluateIcon' and method 'onClick'");
    target.imgEvaluateIcon = (ImageView) finder.castView(view, R.id.img_evaluate_icon, "field 'imgEvaluateIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners remain set on the views.
   */
  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.imgFinancialIcon = null;
    target.imgEvaluateIcon = null;
  }
}
