/*
 * Binds TouTiaoEventActivity's title text view and its recycler view by id, casting each found
 * view to its field type. unbind clears both fields.
 */
package com.galvidex.app.hunter.ui.toutiao;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class TouTiaoEventActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.toutiao.TouTiaoEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    // The recycler id comes from the shared activity_toutiao_brand layout, so this field binds the
    // same view id that TouTiaoBrandActivity uses.
    view = finder.findRequiredView(source, R.id.toutiao_brand_recycleview, "field 'toutiaoBrandRecycleview'");
    target.toutiaoBrandRecycleview = finder.castView(view, R.id.toutiao_brand_recycleview, "field 'toutiaoBrandRecycleview'");
  }

  @Override
  public void unbind(T target) {
    target.normalTitle = null;
    target.toutiaoBrandRecycleview = null;
  }
}
