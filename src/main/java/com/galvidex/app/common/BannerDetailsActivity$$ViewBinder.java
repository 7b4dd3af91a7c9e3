/*
 * Connects BannerDetailsActivity's views to its fields. bind finds the title text and the web view
 * by id, casts them and stores them in the activity. Taps on the share button go through a
 * debouncing listener to the activity's onClick. unbind clears both fields so the activity no
 * longer holds the views.
 */
package com.galvidex.app.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class BannerDetailsActivity$$ViewBinder<T extends BannerDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.banner_web, "field 'webView'");
    target.webView = finder.castView(view, R.id.banner_web, "field 'webView'");
    view = finder.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.webView = null;
  }
}
