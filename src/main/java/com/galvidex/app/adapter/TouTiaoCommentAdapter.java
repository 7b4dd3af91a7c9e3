/*
 * Shows a list of Comment items as rows with an avatar, user name, time and comment text. getView
 * reuses a passed-in row when there is one and keeps its ViewHolder in the view's tag, so
 * ButterKnife binding happens once per inflated row. It then writes the item at the position into
 * the holder's views.
 */
package com.galvidex.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.Comment;
import com.galvidex.mylibrary.utils.ImageUtils;

/**
 * Desc: (投投评论adapter)
 */
public class TouTiaoCommentAdapter extends CommonAdapter<Comment> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be reused, so a new one is inflated and its holder
        // stored as the tag. Otherwise the tag read back is the holder stored here earlier.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_toutiao_content, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.CommentContent.setText(getItem(position).comment_content);
        holder.CommentName.setText(getItem(position).user_name);
        holder.CommentTime.setText(getItem(position).add_time);
        // The image address is the fixed host prefix followed by the item's portrait path.
        ImageUtils.loadImg("http://app.example" + getItem(position).memberportrait, holder.CommentHeadIcon);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.toutiao_comment_head_icon)
        ImageView CommentHeadIcon;
        @Bind(R.id.toutiao_comment_name)
        TextView CommentName;
        @Bind(R.id.toutiao_comment_time)
        TextView CommentTime;
        @Bind(R.id.toutiao_comment_content)
        TextView CommentContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
