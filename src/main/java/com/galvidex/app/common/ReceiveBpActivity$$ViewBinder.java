/*
 * Wires the views of ReceiveBpActivity's layout into its fields, routes delete-button clicks to
 * its onClick, and clears those fields on unbind. bind looks up each view under source by id,
 * casts it to the field's type and assigns it. The quoted strings only describe the field in the
 * error thrown when a required view is missing or has the wrong type.
 */
package com.galvidex.app.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ReceiveBpActivity$$ViewBinder<T extends ReceiveBpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.<TextView>castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.bottom_delete_ll, "field 'mBottomDeleteLl'");
    target.mBottomDeleteLl = finder.<RelativeLayout>castView(view, R.id.bottom_delete_ll, "field 'mBottomDeleteLl'");
    view = finder.findRequiredView(source, R.id.easeRecyclerView, "field 'easyRecyclerView'");
    target.easyRecyclerView = finder.<EasyRecyclerView>castView(view, R.id.easeRecyclerView, "field 'easyRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = finder.<TextView>castView(view, R.id.btn_delete, "field 'btnDelete'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap cannot open the delete dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.normalTitle = null;
    target.mBottomDeleteLl = null;
    target.easyRecyclerView = null;
    target.btnDelete = null;
  }
}
