/*
 * Finds the title and the EasyRecyclerView for LastestJoinActivity by id, casts them and stores
 * them in its fields. unbind sets both back to null. No click listeners are attached.
 */
package com.galvidex.app.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class LastestJoinActivity$$ViewBinder<T extends LastestJoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.list_latest_hunter, "field 'mEasyRecyclerView'");
    target.mEasyRecyclerView = finder.castView(view, R.id.list_latest_hunter, "field 'mEasyRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.mEasyRecyclerView = null;
  }
}
