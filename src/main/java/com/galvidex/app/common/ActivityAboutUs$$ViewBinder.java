/*
 * Binds an ActivityAboutUs to its layout: bind finds the title text view and the web view by id
 * and assigns them to the target's fields, failing if either view is absent, and unbind sets both
 * fields back to null.
 */
package com.galvidex.app.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class ActivityAboutUs$$ViewBinder<T extends ActivityAboutUs> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.about_us_webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.about_us_webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.webView = null;
  }
}
