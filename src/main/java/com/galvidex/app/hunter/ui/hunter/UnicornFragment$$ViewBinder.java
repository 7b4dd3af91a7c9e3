/*
 * Connects UnicornFragment's annotated view fields and its shared click handler to an inflated
 * view tree. bind looks up each required view by id in source, casts it to the field's type and
 * stores it on the target. Four of the views also get a debouncing listener that forwards to
 * target.onClick, which switches on the view id. unbind clears the same ten fields so the fragment
 * does not keep views after its view is torn down.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class UnicornFragment$$ViewBinder<T extends UnicornFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.img_notice_icon, "field 'MImgNotice' and method 'onClick'");
    target.MImgNotice = finder.castView(view, R.id.img_notice_icon, "field 'MImgNotice'");
    // DebouncingOnClickListener drops a click that arrives right after another, before the
    // listener re-enables itself, and otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stage_kind_name, "field 'mStageKindName'");
    target.mStageKindName = finder.castView(view, R.id.stage_kind_name, "field 'mStageKindName'");
    view = finder.findRequiredView(source, R.id.img_pull_down_click, "field 'mImgPullDown' and method 'onClick'");
    target.mImgPullDown = finder.castView(view, R.id.img_pull_down_click, "field 'mImgPullDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search_icon, "field 'mImgSearchIcon' and method 'onClick'");
    target.mImgSearchIcon = finder.castView(view, R.id.img_search_icon, "field 'mImgSearchIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stage_kind_lv, "field 'mStageKindLv'");
    target.mStageKindLv = finder.castView(view, R.id.stage_kind_lv, "field 'mStageKindLv'");
    view = finder.findRequiredView(source, R.id.radio_btn_nearBy, "field 'radioBtnNearBy'");
    target.radioBtnNearBy = finder.castView(view, R.id.radio_btn_nearBy, "field 'radioBtnNearBy'");
    view = finder.findRequiredView(source, R.id.radio_Btn_latest, "field 'radioBtnLatest'");
    target.radioBtnLatest = finder.castView(view, R.id.radio_Btn_latest, "field 'radioBtnLatest'");
    view = finder.findRequiredView(source, R.id.radio_Btn_hot, "field 'radioBtnHot'");
    target.radioBtnHot = finder.castView(view, R.id.radio_Btn_hot, "field 'radioBtnHot'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    // The view with id main has no field, only a click listener, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.main, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPager = null;
    target.MImgNotice = null;
    target.mStageKindName = null;
    target.mImgPullDown = null;
    target.mImgSearchIcon = null;
    target.mStageKindLv = null;
    target.radioBtnNearBy = null;
    target.radioBtnLatest = null;
    target.radioBtnHot = null;
    target.radioGroup = null;
  }
}
