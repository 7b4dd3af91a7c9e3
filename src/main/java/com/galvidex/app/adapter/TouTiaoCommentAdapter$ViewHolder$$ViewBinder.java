/*
 * Fills a TouTiaoCommentAdapter.ViewHolder's four view fields from a row view and clears them
 * again. bind looks up each id in the source view through the finder and casts the result to the
 * field's type. unbind nulls the same four fields so the holder no longer refers to the row's
 * views.
 */
package com.galvidex.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.app.R;

public class TouTiaoCommentAdapter$ViewHolder$$ViewBinder<T extends TouTiaoCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted field name appears
    // in that failure message.
    view = finder.findRequiredView(source, R.id.toutiao_comment_head_icon, "field 'CommentHeadIcon'");
    target.CommentHeadIcon = finder.castView(view, R.id.toutiao_comment_head_icon, "field 'CommentHeadIcon'");
    view = finder.findRequiredView(source, R.id.toutiao_comment_name, "field 'CommentName'");
    target.CommentName = finder.castView(view, R.id.toutiao_comment_name, "field 'CommentName'");
    view = finder.findRequiredView(source, R.id.toutiao_comment_time, "field 'CommentTime'");
    target.CommentTime = finder.castView(view, R.id.toutiao_comment_time, "field 'CommentTime'");
    view = finder.findRequiredView(source, R.id.toutiao_comment_content, "field 'CommentContent'");
    target.CommentContent = finder.castView(view, R.id.toutiao_comment_content, "field 'CommentContent'");
  }

  @Override public void unbind(T target) {
    target.CommentHeadIcon = null;
    target.CommentName = null;
    target.CommentTime = null;
    target.CommentContent = null;
  }
}
