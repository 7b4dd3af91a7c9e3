/*
 * Connects the annotated fields of MapNearByHunterFragment and its onClick handler to the views of
 * its inflated layout. bind looks up each id in source, casts the view to the field's type and
 * stores it in target. Four of the views also get a listener that forwards taps to target.onClick,
 * which tells them apart by view id. unbind clears the seven view fields again, so bind must run
 * before any field is read.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class MapNearByHunterFragment$$ViewBinder<T extends com.galvidex.app.unicorn.ui.unicorn.MapNearByHunterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from source, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.nearby_hunter_mapView, "field 'mNearbyMapView'");
    target.mNearbyMapView = finder.castView(view, R.id.nearby_hunter_mapView, "field 'mNearbyMapView'");
    view = finder.findRequiredView(source, R.id.img_back_location_strip, "field 'imgBackLocationStrip' and method 'onClick'");
    target.imgBackLocationStrip = finder.castView(view, R.id.img_back_location_strip, "field 'imgBackLocationStrip'");
    // A debounced listener forwards a rapid burst of taps to target.onClick once, so one double
    // tap does not run the events and hunters toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_cur_position, "field 'txtCurPosition'");
    target.txtCurPosition = finder.castView(view, R.id.txt_cur_position, "field 'txtCurPosition'");
    view = finder.findRequiredView(source, R.id.txt_cur_time, "field 'txtCurTime'");
    target.txtCurTime = finder.castView(view, R.id.txt_cur_time, "field 'txtCurTime'");
    view = finder.findRequiredView(source, R.id.frame_location_strip, "field 'mFrameLocationStrip'");
    target.mFrameLocationStrip = finder.castView(view, R.id.frame_location_strip, "field 'mFrameLocationStrip'");
    view = finder.findRequiredView(source, R.id.img_map_hunter_event_icon, "field 'imgEventHunter' and method 'onClick'");
    target.imgEventHunter = finder.castView(view, R.id.img_map_hunter_event_icon, "field 'imgEventHunter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back_to_my_position, "field 'backToMyPositionImg' and method 'onClick'");
    target.backToMyPositionImg = finder.castView(view, R.id.img_back_to_my_position, "field 'backToMyPositionImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field, only a click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_receive__call_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.mNearbyMapView = null;
    target.imgBackLocationStrip = null;
    target.txtCurPosition = null;
    target.txtCurTime = null;
    target.mFrameLocationStrip = null;
    target.imgEventHunter = null;
    target.backToMyPositionImg = null;
  }
}
