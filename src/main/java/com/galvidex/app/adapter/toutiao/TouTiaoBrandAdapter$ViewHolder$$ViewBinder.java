/*
 * Binds the image, title and time views of a TouTiaoBrandAdapter row holder from the row view, and
 * clears them on unbind. Each id is found with findRequiredView and cast into its field with
 * castView; a missing or mistyped view throws an exception that names the field.
 */
package com.galvidex.app.adapter.toutiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class TouTiaoBrandAdapter$ViewHolder$$ViewBinder<T extends TouTiaoBrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_item_toutiao_horizontal, "field 'imgItemToutiaoHorizontal'");
    target.imgItemToutiaoHorizontal = finder.castView(view, R.id.img_item_toutiao_horizontal, "field 'imgItemToutiaoHorizontal'");
    view = finder.findRequiredView(source, R.id.tv_item_toutiao_title, "field 'tvItemToutiaoTitle'");
    target.tvItemToutiaoTitle = finder.castView(view, R.id.tv_item_toutiao_title, "field 'tvItemToutiaoTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_toutiao_time, "field 'tvItemToutiaoTime'");
    target.tvItemToutiaoTime = finder.castView(view, R.id.tv_item_toutiao_time, "field 'tvItemToutiaoTime'");
  }

  /**
   * Drops the view references that bind set; the fields stay null until the holder is bound again.
   */
  @Override public void unbind(T target) {
    target.imgItemToutiaoHorizontal = null;
    target.tvItemToutiaoTitle = null;
    target.tvItemToutiaoTime = null;
  }
}
