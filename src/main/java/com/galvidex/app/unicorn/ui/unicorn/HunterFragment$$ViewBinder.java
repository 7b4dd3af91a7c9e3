/*
 * Binds the hunter screen's views and click handlers from a layout root onto a HunterFragment.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target; the notice icon, pull-down icon, search icon and root layout also get a debounced click
 * listener that forwards to target.onClick, which tells them apart by view id. unbind nulls the
 * same eleven fields so the fragment drops its view references once its view is gone.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.ViewPagerCompat;

/**
 * The fragment calls bind with its inflated root and unbind when its view is destroyed.
 */
public class HunterFragment$$ViewBinder<T extends com.galvidex.app.unicorn.ui.unicorn.HunterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not the field's type; the quoted text names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.img_notice_icon, "field 'imgNoticeIcon' and method 'onClick'");
    target.imgNoticeIcon = (ImageView) finder.castView(view, R.id.img_notice_icon, "field 'imgNoticeIcon'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_pull_down_click, "field 'imgPullDownClick' and method 'onClick'");
    target.imgPullDownClick = (ImageView) finder.castView(view, R.id.img_pull_down_click, "field 'imgPullDownClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_search_icon, "field 'imgSearchIcon' and method 'onClick'");
    target.imgSearchIcon = (ImageView) finder.castView(view, R.id.img_search_icon, "field 'imgSearchIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The radio buttons, group, pager and list get no listener here; the fragment wires their
    // behaviour itself when it first builds the view.
    view = (View) finder.findRequiredView(source, R.id.radio_btn_nearBy, "field 'radioBtnNearBy'");
    target.radioBtnNearBy = (RadioButton) finder.castView(view, R.id.radio_btn_nearBy, "field 'radioBtnNearBy'");
    view = (View) finder.findRequiredView(source, R.id.radio_Btn_latest, "field 'radioBtnLatest'");
    target.radioBtnLatest = (RadioButton) finder.castView(view, R.id.radio_Btn_latest, "field 'radioBtnLatest'");
    view = (View) finder.findRequiredView(source, R.id.radio_Btn_hot, "field 'radioBtnHot'");
    target.radioBtnHot = (RadioButton) finder.castView(view, R.id.radio_Btn_hot, "field 'radioBtnHot'");
    view = (View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPagerCompat) finder.castView(view, R.id.pager, "field 'pager'");
    view = (View) finder.findRequiredView(source, R.id.stage_kind_lv, "field 'stageKindLv'");
    target.stageKindLv = (ListView) finder.castView(view, R.id.stage_kind_lv, "field 'stageKindLv'");
    // The root layout is clickable too, so a tap outside the stage list reaches onClick and closes
    // the list.
    view = (View) finder.findRequiredView(source, R.id.main, "field 'main' and method 'onClick'");
    target.main = (RelativeLayout) finder.castView(view, R.id.main, "field 'main'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.stage_kind_name, "field 'mStageKindTv'");
    target.mStageKindTv = (TextView) finder.castView(view, R.id.stage_kind_name, "field 'mStageKindTv'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; listeners stay on the views and go away with them.
    target.imgNoticeIcon = null;
    target.imgPullDownClick = null;
    target.imgSearchIcon = null;
    target.radioBtnNearBy = null;
    target.radioBtnLatest = null;
    target.radioBtnHot = null;
    target.radioGroup = null;
    target.pager = null;
    target.stageKindLv = null;
    target.main = null;
    target.mStageKindTv = null;
  }
}
