/*
 * Binds the views and click handlers of the filter screen for ButterKnife. bind finds each
 * required view in source by its id, casts it and stores it in the matching field of target. It
 * gives three of the views a debouncing click listener that forwards to one of target's two
 * onClick methods. unbind sets the same twelve fields back to null, so the activity holds no views
 * after unbinding.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class FilterUnicornActivity$$ViewBinder<T extends com.galvidex.app.hunter.ui.hunter.FilterUnicornActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding. findRequiredView fails when a view is absent, and the quoted text names
   * the field or method that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description lists both uses of this view, so a missing id reports the field and the
    // click method together.
    view = finder.findRequiredView(source, R.id.img_search, "field 'mImgSearch' and method 'onClick'");
    target.mImgSearch = finder.castView(view, R.id.img_search, "field 'mImgSearch'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          // The search icon calls the no-argument onClick. The other two clickable views call the
          // overload that takes the view.
          target.onClick();
        }
      });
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
    view = finder.findRequiredView(source, R.id.clear_all, "field 'clearAll' and method 'onClick'");
    target.clearAll = finder.castView(view, R.id.clear_all, "field 'clearAll'");
    // clear_all and sure share onClick(View), which switches on the view id to tell them apart.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the fields are cleared. The click listeners stay on their views, which are dropped along
   * with the activity's layout.
   */
  @Override public void unbind(T target) {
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
