/*
 * Binds the four ViewHolder fields of a TouTiao row (image, title, time and tag views) to their
 * ids in the row layout, and nulls them again on unbind so the holder no longer refers to that
 * row's views.
 */
package com.galvidex.app.adapter.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class TouTiaoAdapter$ViewHolder$$ViewBinder<T extends TouTiaoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its field description if the id is absent, so the
    // item_toutiao layout must contain all four views.
    view = finder.findRequiredView(source, R.id.item_img_toutiao, "field 'itemImgToutiao'");
    target.itemImgToutiao = finder.castView(view, R.id.item_img_toutiao, "field 'itemImgToutiao'");
    view = finder.findRequiredView(source, R.id.item_main_title_tv, "field 'itemMainTitleTv'");
    target.itemMainTitleTv = finder.castView(view, R.id.item_main_title_tv, "field 'itemMainTitleTv'");
    view = finder.findRequiredView(source, R.id.item_time_tv, "field 'itemTimeTv'");
    target.itemTimeTv = finder.castView(view, R.id.item_time_tv, "field 'itemTimeTv'");
    view = finder.findRequiredView(source, R.id.item_tag_tv, "field 'itemTagTv'");
    target.itemTagTv = finder.castView(view, R.id.item_tag_tv, "field 'itemTagTv'");
  }

  @Override
  public void unbind(T target) {
    target.itemImgToutiao = null;
    target.itemMainTitleTv = null;
    target.itemTimeTv = null;
    target.itemTagTv = null;
  }
}
