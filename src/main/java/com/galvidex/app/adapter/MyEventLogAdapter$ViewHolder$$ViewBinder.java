/*
 * Fills the six view fields of an event-log row holder from its layout, and clears them on unbind.
 * bind finds each view by id and casts it to the field's declared type: CircleImg, TextView or
 * ImageView. unbind sets each field to null, so the holder stops referencing the row's views.
 */
package com.galvidex.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class MyEventLogAdapter$ViewHolder$$ViewBinder<T extends MyEventLogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the quoted field, and a view
    // of the wrong class fails in castView.
    view = finder.findRequiredView(source, R.id.join_head_icon, "field 'joinHeadIcon'");
    target.joinHeadIcon = finder.castView(view, R.id.join_head_icon, "field 'joinHeadIcon'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.img_event_status, "field 'imgEventStatus'");
    target.imgEventStatus = finder.castView(view, R.id.img_event_status, "field 'imgEventStatus'");
  }

  @Override public void unbind(T target) {
    target.joinHeadIcon = null;
    target.tvCompany = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvTel = null;
    target.imgEventStatus = null;
  }
}
