/*
 * Connects a CeoAdapter row holder to the views of its inflated row: bind fills the holder's four
 * view fields, and unbind sets them back to null.
 */
package com.galvidex.app.adapter.toutiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class CeoAdapter$ViewHolder$$ViewBinder<T extends CeoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, which fails when the row lacks that id, and then
   * castView, which fails when the view is not the field's type. The quoted field name only labels
   * the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_ceo, "field 'itemCeo'");
    target.itemCeo = finder.castView(view, R.id.item_ceo, "field 'itemCeo'");
    view = finder.findRequiredView(source, R.id.img_ceo_top_num, "field 'imgCeoTopNum'");
    target.imgCeoTopNum = finder.castView(view, R.id.img_ceo_top_num, "field 'imgCeoTopNum'");
    view = finder.findRequiredView(source, R.id.tv_ceo_title, "field 'tvCeoTitle'");
    target.tvCeoTitle = finder.castView(view, R.id.tv_ceo_title, "field 'tvCeoTitle'");
    view = finder.findRequiredView(source, R.id.btn_more_news, "field 'btnMoreNews'");
    target.btnMoreNews = finder.castView(view, R.id.btn_more_news, "field 'btnMoreNews'");
  }

  /**
   * After this the holder keeps no reference to the row's views, and using a field before another
   * bind would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.itemCeo = null;
    target.imgCeoTopNum = null;
    target.tvCeoTitle = null;
    target.btnMoreNews = null;
  }
}
