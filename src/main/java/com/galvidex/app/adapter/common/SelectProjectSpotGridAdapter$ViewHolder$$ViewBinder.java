/*
 * Binds ViewHolder.mCityName to the txt_city_name TextView of a grid row and clears it on unbind;
 * findRequiredView fails with the field description when the row has no such id.
 */
package com.galvidex.app.adapter.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class SelectProjectSpotGridAdapter$ViewHolder$$ViewBinder<T extends SelectProjectSpotGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_city_name, "field 'mCityName'");
    target.mCityName = finder.castView(view, R.id.txt_city_name, "field 'mCityName'");
  }

  @Override
  public void unbind(T target) {
    target.mCityName = null;
  }
}
