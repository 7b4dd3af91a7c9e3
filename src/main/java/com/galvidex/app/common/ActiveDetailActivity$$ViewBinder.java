/*
 * Connects an ActiveDetailActivity to its layout through ButterKnife: bind looks up the title text
 * view and the web view by id and stores them in the target's fields, then routes taps on the
 * share button to the target's onClick; unbind clears the two fields.
 */
package com.galvidex.app.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class ActiveDetailActivity$$ViewBinder<T extends ActiveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.web_active_detail, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_active_detail, "field 'webView'");
    view = finder.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // The click listener stays on the share button; only the two field references are released
    // here.
    target.normalTitle = null;
    target.webView = null;
  }
}
