/*
 * Connects MeetTalkHunterActivity's view fields to its inflated layout and later releases them.
 * bind looks up thirteen views by id in the given source, casts each one to its field's type and
 * stores it on the target. Four of those views get click listeners that forward to the target's
 * single onClick: the intention, meet-talk and delete buttons and the spinner icon. unbind later
 * sets the same thirteen fields back to null, so it belongs after bind, once the views are no
 * longer needed.
 */
package com.galvidex.app.unicorn.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.galvidex.app.R;

/**
 * Typed on T, so it binds MeetTalkHunterActivity or a subclass; it writes the target's fields
 * directly, which works only because they are not private.
 */
public class MeetTalkHunterActivity$$ViewBinder<T extends com.galvidex.app.unicorn.ui.me.MeetTalkHunterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required. If an id is absent from source, findRequiredView fails with
     * an error that quotes the description string, such as field 'normalTitle', instead of leaving
     * the field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is fetched as a plain View first and then cast to the field's declared type;
        // castView reports the same description if that cast fails.
        view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
        target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
        view = finder.findRequiredView(source, R.id.meet_hunter_lv, "field 'mXListView'");
        target.mXListView = finder.castView(view, R.id.meet_hunter_lv, "field 'mXListView'");
        view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle'");
        target.rightTitle = finder.castView(view, R.id.right_title, "field 'rightTitle'");
        // For views that also drive a click method, the description names both the field and
        // onClick, so a missing-view error points at both bindings.
        view = finder.findRequiredView(source, R.id.btn_have_intention, "field 'btnHaveIntention' and method 'onClick'");
        target.btnHaveIntention = finder.castView(view, R.id.btn_have_intention, "field 'btnHaveIntention'");
        ((android.view.View)view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    // DebouncingOnClickListener calls doClick in place of onClick and ignores
                    // further clicks until the current one has been handled on the main thread.
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // Each bound button passes the clicked view itself, so the target's
                        // onClick tells the buttons apart by view id.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_meet_talk, "field 'btnMeetTalk' and method 'onClick'");
        target.btnMeetTalk = finder.castView(view, R.id.btn_meet_talk, "field 'btnMeetTalk'");
        ((android.view.View)view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        ((android.view.View)view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bottom_menu_ll, "field 'bottomMenuLl'");
        target.bottomMenuLl = finder.castView(view, R.id.bottom_menu_ll, "field 'bottomMenuLl'");
        view = finder.findRequiredView(source, R.id.loading_image, "field 'mLoadingProgressBar'");
        target.mLoadingProgressBar = finder.castView(view, R.id.loading_image, "field 'mLoadingProgressBar'");
        view = finder.findRequiredView(source, R.id.error_image, "field 'mErrorImg'");
        target.mErrorImg = finder.castView(view, R.id.error_image, "field 'mErrorImg'");
        view = finder.findRequiredView(source, R.id.error_msg, "field 'mErrorTv'");
        target.mErrorTv = finder.castView(view, R.id.error_msg, "field 'mErrorTv'");
        view = finder.findRequiredView(source, R.id.loading_news_layout, "field 'mLoadingLayout'");
        target.mLoadingLayout = finder.castView(view, R.id.loading_news_layout, "field 'mLoadingLayout'");
        // The spinner icon is wired the same way, so opening and closing the filter list runs
        // through the same onClick as the three action buttons.
        view = finder.findRequiredView(source, R.id.img_spinner_icon, "field 'mImgSpinnerBtn' and method 'onClick'");
        target.mImgSpinnerBtn = finder.castView(view, R.id.img_spinner_icon, "field 'mImgSpinnerBtn'");
        ((android.view.View)view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.flag_kind_lv, "field 'mKindListView'");
        target.mKindListView = finder.castView(view, R.id.flag_kind_lv, "field 'mKindListView'");
    }

    /**
     * Clears every field that bind set; the click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.normalTitle = null;
        target.mXListView = null;
        target.rightTitle = null;
        target.btnHaveIntention = null;
        target.btnMeetTalk = null;
        target.btnDelete = null;
        target.bottomMenuLl = null;
        target.mLoadingProgressBar = null;
        target.mErrorImg = null;
        target.mErrorTv = null;
        target.mLoadingLayout = null;
        target.mImgSpinnerBtn = null;
        target.mKindListView = null;
    }
}
