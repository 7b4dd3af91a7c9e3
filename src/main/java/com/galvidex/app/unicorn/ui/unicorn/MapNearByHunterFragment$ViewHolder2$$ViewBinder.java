/*
 * Fills the five fields of MapNearByHunterFragment.ViewHolder2 from the event popup view. A
 * missing id fails in bind, and unbind sets the fields back to null.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class MapNearByHunterFragment$ViewHolder2$$ViewBinder<T extends com.galvidex.app.unicorn.ui.unicorn.MapNearByHunterFragment.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_event_name, "field 'txtEventName'");
    target.txtEventName = finder.castView(view, R.id.txt_event_name, "field 'txtEventName'");
    view = finder.findRequiredView(source, R.id.close_popWindow, "field 'closePopWindow'");
    target.closePopWindow = finder.castView(view, R.id.close_popWindow, "field 'closePopWindow'");
    view = finder.findRequiredView(source, R.id.map_txt_time, "field 'mapTxtTime'");
    target.mapTxtTime = finder.castView(view, R.id.map_txt_time, "field 'mapTxtTime'");
    view = finder.findRequiredView(source, R.id.map_txt_address, "field 'mapTxtAddress'");
    target.mapTxtAddress = finder.castView(view, R.id.map_txt_address, "field 'mapTxtAddress'");
    // btnSeeDetail is cast to TextView, matching the holder's field type, and it gets its click
    // listener from the fragment rather than here.
    view = finder.findRequiredView(source, R.id.btn_see_detail, "field 'btnSeeDetail'");
    target.btnSeeDetail = finder.castView(view, R.id.btn_see_detail, "field 'btnSeeDetail'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves in place the listeners the fragment put on these views.
    target.txtEventName = null;
    target.closePopWindow = null;
    target.mapTxtTime = null;
    target.mapTxtAddress = null;
    target.btnSeeDetail = null;
  }
}
