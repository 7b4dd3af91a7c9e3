/*
 * Binds EvaluateCalculatorActivity's title, share button and web view to its fields, sends
 * share-button clicks to its no-argument onClick, and nulls the fields on unbind. A missing view
 * or a view of the wrong type makes bind throw an error that names the field from the quoted
 * description.
 */
package com.galvidex.app.common.evaluate;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class EvaluateCalculatorActivity$$ViewBinder<T extends EvaluateCalculatorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.<TextView>castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = finder.<ImageView>castView(view, R.id.share_btn, "field 'shareBtn'");
    // The listener is attached to the share button before the view variable is reused for the web
    // view lookup below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_web, "field 'webView'");
    target.webView = finder.<WebView>castView(view, R.id.evaluate_web, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.shareBtn = null;
    target.webView = null;
  }
}
