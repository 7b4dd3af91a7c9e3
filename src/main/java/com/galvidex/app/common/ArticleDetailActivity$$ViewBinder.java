/*
 * Connects the article screen's title text and web view fields to their views by id, failing with
 * the quoted field name if a view is absent. unbind sets both fields back to null.
 */
package com.galvidex.app.common;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class ArticleDetailActivity$$ViewBinder<T extends com.galvidex.app.common.ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.web_article_detail, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_article_detail, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.webView = null;
  }
}
