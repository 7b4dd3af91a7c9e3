/*
 * Connects MsgDynamicActivity's list and title fields to the views with ids who_see_me_lv and
 * normal_title, failing with the field name if a view is missing. unbind clears both fields.
 */
package com.galvidex.app.hunter.ui.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MsgDynamicActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.chat.MsgDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.who_see_me_lv, "field 'mEasyRecycleView'");
    target.mEasyRecycleView = finder.castView(view, R.id.who_see_me_lv, "field 'mEasyRecycleView'");
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
  }

  @Override public void unbind(T target) {
    target.mEasyRecycleView = null;
    target.normalTitle = null;
  }
}
