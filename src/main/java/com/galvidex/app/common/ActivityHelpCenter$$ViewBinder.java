/*
 * Binds an ActivityHelpCenter to its layout: bind looks up the title text view and the
 * EasyRecyclerView by id and assigns them to the target's fields, and unbind clears both. No click
 * handlers are attached here; the activity wires item taps itself.
 */
package com.galvidex.app.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ActivityHelpCenter$$ViewBinder<T extends ActivityHelpCenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.easeRecyclerView_article_list, "field 'easyRecyclerView'");
    target.easyRecyclerView = finder.castView(view, R.id.easeRecyclerView_article_list, "field 'easyRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.easyRecyclerView = null;
  }
}
