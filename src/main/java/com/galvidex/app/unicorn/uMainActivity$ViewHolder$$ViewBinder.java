/*
 * Connects the three views of a bottom tab item to a holder: bind looks each one up by id and
 * casts it into its field, and unbind sets the same fields back to null.
 */
package com.galvidex.app.unicorn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class uMainActivity$ViewHolder$$ViewBinder<T extends uMainActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail, and the quoted field name goes into that error.
    view = finder.findRequiredView(source, R.id.img_bottom_btn, "field 'ImgBottomBtn'");
    target.ImgBottomBtn = finder.castView(view, R.id.img_bottom_btn, "field 'ImgBottomBtn'");
    view = finder.findRequiredView(source, R.id.tv_bottom_btn, "field 'TvBottomBtn'");
    target.TvBottomBtn = finder.castView(view, R.id.tv_bottom_btn, "field 'TvBottomBtn'");
    view = finder.findRequiredView(source, R.id.img_red_dot, "field 'imgRedDot'");
    target.imgRedDot = finder.castView(view, R.id.img_red_dot, "field 'imgRedDot'");
  }

  @Override public void unbind(T target) {
    target.ImgBottomBtn = null;
    target.TvBottomBtn = null;
    target.imgRedDot = null;
  }
}
