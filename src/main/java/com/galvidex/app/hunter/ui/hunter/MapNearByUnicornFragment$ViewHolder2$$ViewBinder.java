/*
 * Binds the five views of the event popup's holder: each id is looked up inside the popup's
 * inflated view, cast and stored, and unbind nulls the same five fields. The fragment fills the
 * name, time and address texts when an event marker is tapped, and hooks up the close and
 * see-detail views once, when the popup is created.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class MapNearByUnicornFragment$ViewHolder2$$ViewBinder<T extends MapNearByUnicornFragment.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_event_name, "field 'txtEventName'");
    target.txtEventName = finder.<TextView>castView(view, R.id.txt_event_name, "field 'txtEventName'");
    view = finder.findRequiredView(source, R.id.close_popWindow, "field 'closePopWindow'");
    target.closePopWindow = finder.<ImageView>castView(view, R.id.close_popWindow, "field 'closePopWindow'");
    view = finder.findRequiredView(source, R.id.map_txt_time, "field 'mapTxtTime'");
    target.mapTxtTime = finder.<TextView>castView(view, R.id.map_txt_time, "field 'mapTxtTime'");
    view = finder.findRequiredView(source, R.id.map_txt_address, "field 'mapTxtAddress'");
    target.mapTxtAddress = finder.<TextView>castView(view, R.id.map_txt_address, "field 'mapTxtAddress'");
    // The detail button is typed as a TextView, so any TextView subclass in the layout satisfies
    // the cast.
    view = finder.findRequiredView(source, R.id.btn_see_detail, "field 'btnSeeDetail'");
    target.btnSeeDetail = finder.<TextView>castView(view, R.id.btn_see_detail, "field 'btnSeeDetail'");
  }

  @Override public void unbind(T target) {
    target.txtEventName = null;
    target.closePopWindow = null;
    target.mapTxtTime = null;
    target.mapTxtAddress = null;
    target.btnSeeDetail = null;
  }
}
