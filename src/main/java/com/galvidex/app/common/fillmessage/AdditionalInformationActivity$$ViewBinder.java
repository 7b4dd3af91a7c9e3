/*
 * Binds AdditionalInformationActivity's view fields and click handling to a layout. bind looks up
 * each view by id in the source, casts it to the field's type and stores it on the target. It also
 * attaches click listeners to three of the views, and each of those listeners forwards to the
 * target's single onClick. unbind clears the same eleven fields, so bind must run before the
 * fields are read, and unbind only once they are no longer needed.
 */
package com.galvidex.app.common.fillmessage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

/**
 * The type bound on T lets the binder assign the activity's package-private fields directly, by
 * plain field access.
 */
public class AdditionalInformationActivity$$ViewBinder<T extends com.galvidex.app.common.fillmessage.AdditionalInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws if the id is absent from the
    // source, and the description string names the field, so a layout missing any of these views
    // stops binding at that field.
    View view;
    view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
    target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
    view = finder.findRequiredView(source, R.id.fill_txt_num, "field 'mFillTxtNum'");
    target.mFillTxtNum = finder.castView(view, R.id.fill_txt_num, "field 'mFillTxtNum'");
    view = finder.findRequiredView(source, R.id.edit_fill_content, "field 'mEditFillContent'");
    target.mEditFillContent = finder.castView(view, R.id.edit_fill_content, "field 'mEditFillContent'");
    view = finder.findRequiredView(source, R.id.total_txt_num, "field 'mTotalTxtNum'");
    target.mTotalTxtNum = finder.castView(view, R.id.total_txt_num, "field 'mTotalTxtNum'");
    view = finder.findRequiredView(source, R.id.explain_txt, "field 'mExplainTxt'");
    target.mExplainTxt = finder.castView(view, R.id.explain_txt, "field 'mExplainTxt'");
    // This view backs both a field and a click handler, so the listener is set on the looked-up
    // view as well as storing the cast field.
    view = finder.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onClick'");
    target.mSaveBtn = finder.castView(view, R.id.save_btn, "field 'mSaveBtn'");
    // DebouncingOnClickListener drops taps that arrive before the previous tap has been handled,
    // so a quick repeat on save reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The target's onClick tells the views apart by id, so one method serves save, clear and
          // delete alike.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_clear_icon, "field 'mImgClearIcon' and method 'onClick'");
    target.mImgClearIcon = finder.castView(view, R.id.img_clear_icon, "field 'mImgClearIcon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_delete_ll, "field 'mBottomDeleteRl'");
    target.mBottomDeleteRl = finder.castView(view, R.id.bottom_delete_ll, "field 'mBottomDeleteRl'");
    view = finder.findRequiredView(source, R.id.txt_wan, "field 'mTxtWan'");
    target.mTxtWan = finder.castView(view, R.id.txt_wan, "field 'mTxtWan'");
    view = finder.findRequiredView(source, R.id.txt_percentage, "field 'mTxtPercentage'");
    target.mTxtPercentage = finder.castView(view, R.id.txt_percentage, "field 'mTxtPercentage'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views.
    target.normalTitle = null;
    target.mFillTxtNum = null;
    target.mEditFillContent = null;
    target.mTotalTxtNum = null;
    target.mExplainTxt = null;
    target.mSaveBtn = null;
    target.mImgClearIcon = null;
    target.mBtnDelete = null;
    target.mBottomDeleteRl = null;
    target.mTxtWan = null;
    target.mTxtPercentage = null;
  }
}
