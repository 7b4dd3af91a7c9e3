/*
 * Lists TouTiao news items in an EasyRecyclerView RecyclerArrayAdapter, one
 * toutiao_item_horizentation row each. OnCreateViewHolder builds a ViewHolder that inflates the
 * row and binds its views. The base adapter then passes each item to setData, which fills the
 * image, title and time and greys the title of read items.
 */
package com.galvidex.app.adapter.toutiao;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.TouTiao;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TouTiaoBrandAdapter extends RecyclerArrayAdapter<TouTiao>{
    FragmentActivity mActivity;
    public TouTiaoBrandAdapter(FragmentActivity mActivity) {
        super(mActivity);
        this.mActivity=mActivity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    protected class ViewHolder extends BaseViewHolder<TouTiao> {

        @Bind(R.id.img_item_toutiao_horizontal)
        ImageView imgItemToutiaoHorizontal;
        @Bind(R.id.tv_item_toutiao_title)
        TextView tvItemToutiaoTitle;
        @Bind(R.id.tv_item_toutiao_time)
        TextView tvItemToutiaoTime;
        public ViewHolder(ViewGroup itemView) {
            super(itemView,R.layout.toutiao_item_horizentation);
            ButterKnife.bind(this, this.itemView);
        }
        @Override
        public void setData(TouTiao data) {
            super.setData(data);
            // An is_read value of 0 gives dark title text and 1 gives light grey; any other value
            // changes no colour, so a recycled holder keeps the colour of its previous item.
            if (data.is_read==0){
                tvItemToutiaoTitle.setTextColor(Color.parseColor("#333333"));
            }else if (data.is_read==1){
                tvItemToutiaoTitle.setTextColor(Color.parseColor("#B4B4B5"));
            }
            // The picture path is joined to a fixed host prefix and loaded with the activity
            // passed to the constructor.
            ImageUtils.loadImg(mActivity,"http://app.newsportal.example"+data.article_pic,imgItemToutiaoHorizontal);
            tvItemToutiaoTitle.setText(data.article_title);
            tvItemToutiaoTime.setText(data.article_addtime);
        }
    }
}
