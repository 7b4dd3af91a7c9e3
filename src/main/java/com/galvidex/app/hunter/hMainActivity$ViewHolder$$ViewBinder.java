/*
 * Attaches the bottom tab button's icon, title and red-dot views to a ViewHolder by resource id.
 * bind throws an exception naming the field when a view is absent or of the wrong type, and unbind
 * clears the three references so the holder no longer keeps the views.
 */
package com.galvidex.app.hunter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class hMainActivity$ViewHolder$$ViewBinder<T extends hMainActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
