/*
 * Binds the image, date and title views of a TouTiaoEventAdapter row holder and clears them on
 * unbind. Each view is found by id with findRequiredView and cast into its field with castView;
 * both throw with the quoted field name when the view is absent or of the wrong type.
 */
package com.galvidex.app.adapter.toutiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class TouTiaoEventAdapter$ViewHolder$$ViewBinder<T extends TouTiaoEventAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_toutiao_activity_img, "field 'imgItemToutiaoActivity'");
    target.imgItemToutiaoActivity = finder.castView(view, R.id.item_toutiao_activity_img, "field 'imgItemToutiaoActivity'");
    view = finder.findRequiredView(source, R.id.tv_item_toutiao_activity_date, "field 'tvItemToutiaoActivityDate'");
    target.tvItemToutiaoActivityDate = finder.castView(view, R.id.tv_item_toutiao_activity_date, "field 'tvItemToutiaoActivityDate'");
    view = finder.findRequiredView(source, R.id.tv_item_toutiao_activity_title, "field 'tvItemToutiaoActivityTitle'");
    target.tvItemToutiaoActivityTitle = finder.castView(view, R.id.tv_item_toutiao_activity_title, "field 'tvItemToutiaoActivityTitle'");
  }

  /**
   * Sets all three fields to null, so the holder keeps no views until it is bound again.
   */
  @Override public void unbind(T target) {
    target.imgItemToutiaoActivity = null;
    target.tvItemToutiaoActivityDate = null;
    target.tvItemToutiaoActivityTitle = null;
  }
}
