/*
 * Connects the six view fields of CallLogAdapter.ViewHolder to the views in a call-log row. bind
 * finds each id with findRequiredView, which fails and names the field if the view is absent, and
 * castView gives each view its field's type. unbind sets all six fields to null.
 */
package com.galvidex.app.adapter.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.CircleImg;

public class CallLogAdapter$ViewHolder$$ViewBinder<T extends CallLogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted names must match the holder's field names exactly, capitals included, such as
    // HeadIcon, Distance, Industry and MsgState.
    view = finder.findRequiredView(source, R.id.unicorn_head_icon, "field 'HeadIcon'");
    target.HeadIcon = finder.castView(view, R.id.unicorn_head_icon, "field 'HeadIcon'");
    view = finder.findRequiredView(source, R.id.institution_name, "field 'institution'");
    target.institution = finder.castView(view, R.id.institution_name, "field 'institution'");
    view = finder.findRequiredView(source, R.id.position_name, "field 'position'");
    target.position = finder.castView(view, R.id.position_name, "field 'position'");
    view = finder.findRequiredView(source, R.id.txt_distance, "field 'Distance'");
    target.Distance = finder.castView(view, R.id.txt_distance, "field 'Distance'");
    view = finder.findRequiredView(source, R.id.txt_industry, "field 'Industry'");
    target.Industry = finder.castView(view, R.id.txt_industry, "field 'Industry'");
    view = finder.findRequiredView(source, R.id.txt_msg_state, "field 'MsgState'");
    target.MsgState = finder.castView(view, R.id.txt_msg_state, "field 'MsgState'");
  }

  /**
   * Clearing the fields lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.HeadIcon = null;
    target.institution = null;
    target.position = null;
    target.Distance = null;
    target.Industry = null;
    target.MsgState = null;
  }
}
