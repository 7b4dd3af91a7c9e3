/*
 * Connects the views of one conversation-list row to a ConversationListAdapter.ViewHolder. bind
 * finds each required view by id in the source through the Finder and casts it into the matching
 * field. The field name passed along labels the error when an id is missing. unbind then nulls the
 * same seven fields so the holder stops referencing the views.
 */
package com.galvidex.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class ConversationListAdapter$ViewHolder$$ViewBinder<T extends ConversationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unreadMsgNumber'");
    target.unreadMsgNumber = finder.castView(view, R.id.unread_msg_number, "field 'unreadMsgNumber'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.msg_state, "field 'msgState'");
    target.msgState = finder.castView(view, R.id.msg_state, "field 'msgState'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.list_itease_layout, "field 'listIteaseLayout'");
    target.listIteaseLayout = finder.castView(view, R.id.list_itease_layout, "field 'listIteaseLayout'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so adding or removing a bound view means
    // changing both methods.
    target.avatar = null;
    target.unreadMsgNumber = null;
    target.name = null;
    target.time = null;
    target.msgState = null;
    target.message = null;
    target.listIteaseLayout = null;
  }
}
