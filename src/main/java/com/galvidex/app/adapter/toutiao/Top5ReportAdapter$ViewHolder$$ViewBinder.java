/*
 * Binds the five views of a Top5ReportAdapter row holder from the row view and clears them again.
 * bind looks up each id with findRequiredView and then casts it into the matching field with
 * castView. A missing or wrongly typed view fails with an exception that carries the quoted field
 * description.
 */
package com.galvidex.app.adapter.toutiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class Top5ReportAdapter$ViewHolder$$ViewBinder<T extends Top5ReportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
   * Nulls every field that bind set, so the holder drops its view references; the holder must be
   * bound again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.imgToutiaoHot = null;
    target.imgTopNum = null;
    target.tvToutiaoHotTitle = null;
    target.tvTime = null;
    target.btnMoreNews = null;
  }
}
