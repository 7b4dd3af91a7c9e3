/*
 * Binds the filter screen's views into the activity's fields and attaches its two button click
 * handlers; unbind later clears those fields. bind looks up each id with findRequiredView and
 * casts the view to the field's type, while unbind sets the same twelve fields back to null. Both
 * buttons send clicks through a debouncing listener to the activity's single onClick, which tells
 * them apart by view id.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class FilterHunterActivity$$ViewBinder<T extends com.galvidex.app.unicorn.ui.unicorn.FilterHunterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call acts on the view found
    // just before it.
    View view;
    // findRequiredView fails if the layout has no view with this id, and the description string
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.img_search, "field 'mImgSearch'");
    target.mImgSearch = finder.castView(view, R.id.img_search, "field 'mImgSearch'");
    view = finder.findRequiredView(source, R.id.edit_list_person, "field 'mEditCondition'");
    target.mEditCondition = finder.castView(view, R.id.edit_list_person, "field 'mEditCondition'");
    view = finder.findRequiredView(source, R.id.select_industry_grid, "field 'mIndustryGrid'");
    target.mIndustryGrid = finder.castView(view, R.id.select_industry_grid, "field 'mIndustryGrid'");
    view = finder.findRequiredView(source, R.id.select_stage_grid, "field 'mStageGrid'");
    target.mStageGrid = finder.castView(view, R.id.select_stage_grid, "field 'mStageGrid'");
    view = finder.findRequiredView(source, R.id.filter_list_xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.filter_list_xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.filter_condition_ll, "field 'mFilterConditionLl'");
    target.mFilterConditionLl = finder.castView(view, R.id.filter_condition_ll, "field 'mFilterConditionLl'");
    view = finder.findRequiredView(source, R.id.loading_image, "field 'mLoadingProgressBar'");
    target.mLoadingProgressBar = finder.castView(view, R.id.loading_image, "field 'mLoadingProgressBar'");
    view = finder.findRequiredView(source, R.id.error_image, "field 'mErrorImg'");
    target.mErrorImg = finder.castView(view, R.id.error_image, "field 'mErrorImg'");
    view = finder.findRequiredView(source, R.id.error_msg, "field 'mErrorTv'");
    target.mErrorTv = finder.castView(view, R.id.error_msg, "field 'mErrorTv'");
    view = finder.findRequiredView(source, R.id.loading_news_layout, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.loading_news_layout, "field 'mLoadingLayout'");
    // The description names both the field and the method because this one view fills the field
    // and also receives the click handler.
    view = finder.findRequiredView(source, R.id.clear_all, "field 'clearAll' and method 'onClick'");
    target.clearAll = finder.castView(view, R.id.clear_all, "field 'clearAll'");
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; onClick then switches on the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields stops the activity from holding the views after unbinding; the click
   * listeners set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mImgSearch = null;
    target.mEditCondition = null;
    target.mIndustryGrid = null;
    target.mStageGrid = null;
    target.xListView = null;
    target.mFilterConditionLl = null;
    target.mLoadingProgressBar = null;
    target.mErrorImg = null;
    target.mErrorTv = null;
    target.mLoadingLayout = null;
    target.clearAll = null;
    target.sure = null;
  }
}
