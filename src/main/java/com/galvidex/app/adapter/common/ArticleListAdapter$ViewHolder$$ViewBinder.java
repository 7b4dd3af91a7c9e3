/*
 * Binds the single tvArticleTitle field of ArticleListAdapter.ViewHolder to the row's
 * tv_article_title view, and unbind sets it back to null.
 */
package com.galvidex.app.adapter.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class ArticleListAdapter$ViewHolder$$ViewBinder<T extends ArticleListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row has no tv_article_title view, this lookup fails at bind time rather than leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
  }

  @Override public void unbind(T target) {
    target.tvArticleTitle = null;
  }
}
