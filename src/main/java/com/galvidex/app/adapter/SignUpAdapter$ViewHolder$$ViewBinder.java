/*
 * Fills the six view fields of a sign-up event row holder from its layout, and clears them on
 * unbind. bind finds each view by id with findRequiredView, which fails naming the quoted field if
 * the id is missing, and castView converts it to the field's type. unbind nulls every field, so
 * the holder no longer keeps the views.
 */
package com.galvidex.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class SignUpAdapter$ViewHolder$$ViewBinder<T extends SignUpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_event, "field 'imgEvent'");
    target.imgEvent = finder.castView(view, R.id.img_event, "field 'imgEvent'");
    view = finder.findRequiredView(source, R.id.tv_event_title, "field 'tvEventTitle'");
    target.tvEventTitle = finder.castView(view, R.id.tv_event_title, "field 'tvEventTitle'");
    view = finder.findRequiredView(source, R.id.tv_event_time, "field 'tvEventTime'");
    target.tvEventTime = finder.castView(view, R.id.tv_event_time, "field 'tvEventTime'");
    view = finder.findRequiredView(source, R.id.tv_event_address, "field 'tvEventAddress'");
    target.tvEventAddress = finder.castView(view, R.id.tv_event_address, "field 'tvEventAddress'");
    view = finder.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn'");
    target.btnSignIn = finder.castView(view, R.id.btn_sign_in, "field 'btnSignIn'");
    view = finder.findRequiredView(source, R.id.txt_join_status, "field 'txtJoinStatus'");
    target.txtJoinStatus = finder.castView(view, R.id.txt_join_status, "field 'txtJoinStatus'");
  }

  @Override public void unbind(T target) {
    target.imgEvent = null;
    target.tvEventTitle = null;
    target.tvEventTime = null;
    target.tvEventAddress = null;
    target.btnSignIn = null;
    target.txtJoinStatus = null;
  }
}
