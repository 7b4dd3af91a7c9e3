/*
 * Binds the activity's map view, button and address field by layout id, failing if any is absent,
 * and sends clicks on the button to the activity's onClick. unbind clears the same three fields so
 * the activity no longer holds the views afterwards.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.galvidex.app.R;

public class MapForAddressActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.me.MapForAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView_for_address, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.mapView_for_address, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.btn_search_or_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = (Button) finder.castView(view, R.id.btn_search_or_sure, "field 'btnSure'");
    // The debouncing wrapper ignores a second tap that arrives before the first one has been
    // dispatched, so a quick double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = (EditText) finder.castView(view, R.id.edit_address, "field 'editAddress'");
  }
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.btnSure = null;
    target.editAddress = null;
  }
}
