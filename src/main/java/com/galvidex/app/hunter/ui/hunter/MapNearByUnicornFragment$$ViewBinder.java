/*
 * Connects the nearby-map fragment's layout to its fields and its single click handler. bind looks
 * up five views by id in the source, casts each one to its field's type and stores it on the
 * target. Four views get a click listener that forwards to target.onClick, which tells them apart
 * by id; one of those four is also stored as a field. unbind sets the same five fields back to
 * null, so bind must run before any of them is read.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.galvidex.app.R;

public class MapNearByUnicornFragment$$ViewBinder<T extends MapNearByUnicornFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field or method description when an id is absent from
   * source, so every id here must exist in the inflated layout. target is final so the anonymous
   * listeners below can call it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nearby_unicorn_mapView, "field 'mNearbyMapView'");
    target.mNearbyMapView = finder.<MapView>castView(view, R.id.nearby_unicorn_mapView, "field 'mNearbyMapView'");
    view = finder.findRequiredView(source, R.id.txt_cur_position, "field 'txtCurPosition'");
    target.txtCurPosition = finder.<TextView>castView(view, R.id.txt_cur_position, "field 'txtCurPosition'");
    view = finder.findRequiredView(source, R.id.txt_cur_time, "field 'txtCurTime'");
    target.txtCurTime = finder.<TextView>castView(view, R.id.txt_cur_time, "field 'txtCurTime'");
    view = finder.findRequiredView(source, R.id.frame_location_strip, "field 'mFrameLocationStrip'");
    target.mFrameLocationStrip = finder.<FrameLayout>castView(view, R.id.frame_location_strip, "field 'mFrameLocationStrip'");
    view = finder.findRequiredView(source, R.id.img_map_unicorn_event_icon, "field 'imgEventUnicorn' and method 'onClick'");
    target.imgEventUnicorn = finder.<ImageView>castView(view, R.id.img_map_unicorn_event_icon, "field 'imgEventUnicorn'");
    // The debouncing wrapper suppresses rapid repeat clicks, so a quick double tap on the mode
    // icon does not send two marker reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click listener is bound for this id and the next two; the fragment keeps no field for
    // them.
    view = finder.findRequiredView(source, R.id.publish_project_invite, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back_location_strip, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back_to_my_position, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mNearbyMapView = null;
    target.txtCurPosition = null;
    target.txtCurTime = null;
    target.mFrameLocationStrip = null;
    target.imgEventUnicorn = null;
  }
}
