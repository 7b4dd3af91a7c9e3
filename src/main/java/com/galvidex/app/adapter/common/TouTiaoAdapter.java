/*
 * Shows TouTiao articles as list rows with title, time and class name as text, a picture loaded
 * through ImageUtils, and a title colour that marks read state. Rows are recycled through a tagged
 * ViewHolder bound by ButterKnife.
 */
package com.galvidex.app.adapter.common;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.adapter.CommonAdapter;
import com.galvidex.app.bean.TouTiao;
import com.galvidex.mylibrary.utils.ImageUtils;

public class TouTiaoAdapter extends CommonAdapter<TouTiao> {

    /**
     * Holds only the holder of the row bound last; getView reassigns it on every call before use,
     * so nothing carries over between rows.
     */
    ViewHolder holder;


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_toutiao, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // is_read 0 and 1 get different title colours; any other value sets none, so a recycled
        // row keeps the colour of the item it showed before.
        if (getItem(position).is_read == 0) {
            holder.itemMainTitleTv.setTextColor(Color.parseColor("#333333"));
        } else if (getItem(position).is_read == 1) {
            holder.itemMainTitleTv.setTextColor(Color.parseColor("#B4B4B5"));
        }
        holder.itemMainTitleTv.setText(getItem(position).article_title);
        holder.itemTimeTv.setText(getItem(position).article_addtime);
        holder.itemTagTv.setText(getItem(position).article_class_name);
        // article_pic is a relative path appended to a fixed host prefix before the image is
        // loaded.
        ImageUtils.loadBigImg("http://app.example" + getItem(position).article_pic,holder.itemImgToutiao);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_img_toutiao)
        ImageView itemImgToutiao;
        @Bind(R.id.item_main_title_tv)
        TextView itemMainTitleTv;
        @Bind(R.id.item_time_tv)
        TextView itemTimeTv;
        @Bind(R.id.item_tag_tv)
        TextView itemTagTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
