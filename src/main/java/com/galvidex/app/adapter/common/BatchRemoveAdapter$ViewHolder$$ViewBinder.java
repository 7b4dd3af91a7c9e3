/*
 * Connects the four views of a BatchRemoveAdapter.ViewHolder to the row view: a CircleImg avatar,
 * the nickname and message TextViews, and the remove-flag ImageView. unbind releases all four.
 * Each lookup is followed by a cast to the field's declared type, which is given here as an
 * explicit type argument.
 */
package com.galvidex.app.adapter.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.mylibrary.view.CircleImg;

public class BatchRemoveAdapter$ViewHolder$$ViewBinder<T extends BatchRemoveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    // If the view at img_head is not a CircleImg, castView fails here and names the field in its
    // error.
    target.imgHead = finder.<CircleImg>castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.txt_nick_name, "field 'txtNickName'");
    target.txtNickName = finder.<TextView>castView(view, R.id.txt_nick_name, "field 'txtNickName'");
    view = finder.findRequiredView(source, R.id.txt_message_content, "field 'txtMessageContent'");
    target.txtMessageContent = finder.<TextView>castView(view, R.id.txt_message_content, "field 'txtMessageContent'");
    view = finder.findRequiredView(source, R.id.img_flag_remove, "field 'imgFlagRemove'");
    target.imgFlagRemove = finder.<ImageView>castView(view, R.id.img_flag_remove, "field 'imgFlagRemove'");
  }

  @Override public void unbind(T target) {
    target.imgHead = null;
    target.txtNickName = null;
    target.txtMessageContent = null;
    target.imgFlagRemove = null;
  }
}
