/*
 * Connects the edit screen's views to the target activity's fields and routes taps on the save
 * button and the clear icon to its onClick(View), which tells them apart by view id. bind looks
 * each view up by id in source. findRequiredView fails if an id is absent, so the layout must
 * already be inflated there. unbind nulls the same six fields that bind set.
 */
package com.galvidex.app.common.fillmessage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class EditBigRegionActivity$$ViewBinder<T extends EditBigRegionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    // ButterKnife's debouncing listener drops a click that arrives before it re-enables, so a
    // quick double tap on save does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fill_txt_num, "field 'fillTxtNum'");
    target.fillTxtNum = finder.castView(view, R.id.fill_txt_num, "field 'fillTxtNum'");
    view = finder.findRequiredView(source, R.id.total_txt_num, "field 'totalTxtNum'");
    target.totalTxtNum = finder.castView(view, R.id.total_txt_num, "field 'totalTxtNum'");
    view = finder.findRequiredView(source, R.id.edit_fill_personal_introduce, "field 'mEditFillIntroduce'");
    target.mEditFillIntroduce = finder.castView(view, R.id.edit_fill_personal_introduce, "field 'mEditFillIntroduce'");
    view = finder.findRequiredView(source, R.id.img_clear_icon, "field 'imgClearIcon' and method 'onClick'");
    target.imgClearIcon = finder.castView(view, R.id.img_clear_icon, "field 'imgClearIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.saveBtn = null;
    target.fillTxtNum = null;
    target.totalTxtNum = null;
    target.mEditFillIntroduce = null;
    target.imgClearIcon = null;
    target.normalTitle = null;
  }
}
