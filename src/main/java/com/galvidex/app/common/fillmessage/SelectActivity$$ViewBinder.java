/*
 * Connects the selection screen's grid, title and save button to the target's fields. Save taps go
 * to its no-argument onClick, which decides what to return from the title alone. ButterKnife
 * debounces the save tap, so a fast double tap does not finish twice.
 */
package com.galvidex.app.common.fillmessage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.MyGridView;

public class SelectActivity$$ViewBinder<T extends SelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_grid, "field 'mSelectGrid'");
    target.mSelectGrid = finder.castView(view, R.id.select_grid, "field 'mSelectGrid'");
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onClick'");
    target.mSaveBtn = finder.castView(view, R.id.save_btn, "field 'mSaveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Clears the three fields; the save listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.mSelectGrid = null;
    target.normalTitle = null;
    target.mSaveBtn = null;
  }
}
