/*
 * Connects a Top5BrandAdapter row holder to the views of its inflated row: bind fills the holder's
 * five view fields, and unbind sets them back to null.
 */
package com.galvidex.app.adapter.toutiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class Top5BrandAdapter$ViewHolder$$ViewBinder<T extends Top5BrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, which fails when the row lacks that id, and then
   * castView, which fails when the view is not the field's type. The quoted field name only labels
   * the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_toutiao_hot, "field 'imgToutiaoHot'");
    target.imgToutiaoHot = finder.castView(view, R.id.img_toutiao_hot, "field 'imgToutiaoHot'");
    view = finder.findRequiredView(source, R.id.img_top_num, "field 'imgTopNum'");
    target.imgTopNum = finder.castView(view, R.id.img_top_num, "field 'imgTopNum'");
    view = finder.findRequiredView(source, R.id.tv_toutiao_hot_title, "field 'tvToutiaoHotTitle'");
    target.tvToutiaoHotTitle = finder.castView(view, R.id.tv_toutiao_hot_title, "field 'tvToutiaoHotTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.btn_more_news, "field 'btnMoreNews'");
    target.btnMoreNews = finder.castView(view, R.id.btn_more_news, "field 'btnMoreNews'");
  }

  /**
   * After this the holder keeps no reference to the row's views, and using a field before another
   * bind would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.imgToutiaoHot = null;
    target.imgTopNum = null;
    target.tvToutiaoHotTitle = null;
    target.tvTime = null;
    target.btnMoreNews = null;
  }
}
