/*
 * Connects IdentifyAuthenticActivity's views to its fields. bind finds the title, the card image
 * and the save button by id and stores each in its matching field. The card image and the save
 * button both get debouncing listeners that call the activity's single onClick, which tells the
 * two apart by view id. unbind sets all three fields back to null.
 */
package com.galvidex.app.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class IdentifyAuthenticActivity$$ViewBinder<T extends IdentifyAuthenticActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.img_upload_card, "field 'mImgUploadCard' and method 'onClick'");
    target.mImgUploadCard = finder.castView(view, R.id.img_upload_card, "field 'mImgUploadCard'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.mImgUploadCard = null;
    target.saveBtn = null;
  }
}
