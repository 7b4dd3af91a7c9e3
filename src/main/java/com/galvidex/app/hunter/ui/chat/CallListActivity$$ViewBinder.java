/*
 * Connects CallListActivity's two view fields to views in its layout. bind looks up the title text
 * and the call list by id and casts each one to its field's type, and unbind clears both fields so
 * the activity no longer references those views.
 */
package com.galvidex.app.hunter.ui.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class CallListActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.chat.CallListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.call_lv, "field 'mEasyRecyclerView'");
    target.mEasyRecyclerView = finder.castView(view, R.id.call_lv, "field 'mEasyRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.mEasyRecyclerView = null;
  }
}
