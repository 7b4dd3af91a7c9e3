/*
 * Wires the MeetTalkUnicornActivity views into its fields and sends four button clicks to its
 * onClick, then clears those fields again on unbind. bind looks up each view by resource id in
 * source and casts it to the field's type. findRequiredView throws if a view is absent, and the
 * quoted text names the field or method in that message.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class MeetTalkUnicornActivity$$ViewBinder<T extends MeetTalkUnicornActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup, so each setOnClickListener below attaches to the view
        // found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.loading_image, "field 'mLoadingProgressBar'");
        target.mLoadingProgressBar = finder.castView(view, R.id.loading_image, "field 'mLoadingProgressBar'");
        view = finder.findRequiredView(source, R.id.error_image, "field 'mErrorImg'");
        target.mErrorImg = finder.castView(view, R.id.error_image, "field 'mErrorImg'");
        view = finder.findRequiredView(source, R.id.error_msg, "field 'mErrorTv'");
        target.mErrorTv = finder.castView(view, R.id.error_msg, "field 'mErrorTv'");
        view = finder.findRequiredView(source, R.id.loading_news_layout, "field 'mLoadingLayout'");
        target.mLoadingLayout = finder.castView(view, R.id.loading_news_layout, "field 'mLoadingLayout'");
        view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
        target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
        view = finder.findRequiredView(source, R.id.meet_talk_unicorn_listView, "field 'mXListView'");
        target.mXListView = finder.castView(view, R.id.meet_talk_unicorn_listView, "field 'mXListView'");
        view = finder.findRequiredView(source, R.id.bottom_menu_ll, "field 'mBottomMenuLl'");
        target.mBottomMenuLl = finder.castView(view, R.id.bottom_menu_ll, "field 'mBottomMenuLl'");
        view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle'");
        target.rightTitle = finder.castView(view, R.id.right_title, "field 'rightTitle'");
        view = finder.findRequiredView(source, R.id.flag_kind_lv, "field 'mKindListView'");
        target.mKindListView = finder.castView(view, R.id.flag_kind_lv, "field 'mKindListView'");
        // The spinner icon is both stored in a field and given a click handler, so its description
        // names both. The three buttons after it only get handlers, so they have no field and
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.img_spinner_icon, "field 'mImgSpinnerBtn' and method 'onClick'");
        target.mImgSpinnerBtn = finder.castView(view, R.id.img_spinner_icon, "field 'mImgSpinnerBtn'");
        // A DebouncingOnClickListener collapses rapid repeated taps, so target.onClick runs once
        // per tap burst instead of once per touch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_have_intention, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_meet_talk, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind nulls only the ten fields set in bind. The click listeners stay on their views and
     * still capture target through their anonymous classes.
     */
    @Override
    public void unbind(T target) {
        target.mLoadingProgressBar = null;
        target.mErrorImg = null;
        target.mErrorTv = null;
        target.mLoadingLayout = null;
        target.normalTitle = null;
        target.mXListView = null;
        target.mBottomMenuLl = null;
        target.rightTitle = null;
        target.mKindListView = null;
        target.mImgSpinnerBtn = null;
    }
}
