/*
 * Connects the six view fields of MsgDynamicAdapter.ViewHold to a row's views. bind finds each id
 * with findRequiredView, which fails with the quoted field name if the view is missing. castView
 * gives each view its field type: CircleImg, TextView or ImageView. unbind sets all six fields to
 * null, so the holder stops holding the views.
 */
package com.galvidex.app.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.CircleImg;

public class MsgDynamicAdapter$ViewHold$$ViewBinder<T extends MsgDynamicAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'");
    target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
    view = finder.findRequiredView(source, R.id.institution_name, "field 'institutionName'");
    target.institutionName = finder.castView(view, R.id.institution_name, "field 'institutionName'");
    view = finder.findRequiredView(source, R.id.position_name, "field 'positionName'");
    target.positionName = finder.castView(view, R.id.position_name, "field 'positionName'");
    view = finder.findRequiredView(source, R.id.txt_dynamic, "field 'txtDynamic'");
    target.txtDynamic = finder.castView(view, R.id.txt_dynamic, "field 'txtDynamic'");
    // The layout id and the holder field must both keep the spelling txt_time_durationt and
    // txtTimeDurationt, or this lookup fails.
    view = finder.findRequiredView(source, R.id.txt_time_durationt, "field 'txtTimeDurationt'");
    target.txtTimeDurationt = finder.castView(view, R.id.txt_time_durationt, "field 'txtTimeDurationt'");
    // imgDynamicStatus is the ImageView whose icon changes with the message category.
    view = finder.findRequiredView(source, R.id.img_dynamic_status, "field 'imgDynamicStatus'");
    target.imgDynamicStatus = finder.castView(view, R.id.img_dynamic_status, "field 'imgDynamicStatus'");
  }

  @Override public void unbind(T target) {
    target.headIcon = null;
    target.institutionName = null;
    target.positionName = null;
    target.txtDynamic = null;
    target.txtTimeDurationt = null;
    target.imgDynamicStatus = null;
  }
}
