/*
 * ButterKnife binder that finds the activity's title, upload image and save button in its layout
 * and stores them in the target's fields. The image and the save button both send clicks to the
 * target's single onClick, which tells them apart by view id. unbind clears the three fields
 * again.
 */
package com.galvidex.app.hunter.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvidex.app.R;

public class EventPicUploadActivity$$ViewBinder<T extends EventPicUploadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the bind when the id is absent from the layout, so each of these
        // ids must exist in it.
        view = finder.findRequiredView(source, R.id.normal_title, "field 'normalTitle'");
        target.normalTitle = finder.castView(view, R.id.normal_title, "field 'normalTitle'");
        view = finder.findRequiredView(source, R.id.img_upload_event, "field 'mImgUploadEvent' and method 'onClick'");
        target.mImgUploadEvent = finder.castView(view, R.id.img_upload_event, "field 'mImgUploadEvent'");
        // DebouncingOnClickListener absorbs rapid repeat taps, so one quick double tap does not
        // open the photo menu or save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClick'");
        target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views of the unbound layout.
        target.normalTitle = null;
        target.mImgUploadEvent = null;
        target.saveBtn = null;
    }
}
