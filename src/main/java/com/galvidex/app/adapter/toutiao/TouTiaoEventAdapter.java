/*
 * Lists Event items in an EasyRecyclerView RecyclerArrayAdapter using toutiao_item_activity rows.
 * OnCreateViewHolder creates a ViewHolder that inflates the row and binds its three views. The
 * base adapter then calls setData with each item, which loads its picture and shows its title and
 * time.
 */
package com.galvidex.app.adapter.toutiao;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.Event;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TouTiaoEventAdapter extends RecyclerArrayAdapter<Event> {
    FragmentActivity mActivity;

    public TouTiaoEventAdapter(FragmentActivity mActivity) {
        super(mActivity);
        this.mActivity=mActivity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    protected class ViewHolder extends BaseViewHolder<Event> {
        @Bind(R.id.item_toutiao_activity_img)
        ImageView imgItemToutiaoActivity;
        @Bind(R.id.tv_item_toutiao_activity_date)
        TextView tvItemToutiaoActivityDate;
        @Bind(R.id.tv_item_toutiao_activity_title)
        TextView tvItemToutiaoActivityTitle;
        public ViewHolder(ViewGroup itemView) {
            super(itemView,R.layout.toutiao_item_activity);
            // Binding must come after super, which inflates the layout into this.itemView; binding
            // against the ViewGroup parameter would search the parent instead of the row.
            ButterKnife.bind(this, this.itemView);
        }

        @Override
        public void setData(Event data) {
            super.setData(data);
            // The a_pic path is joined to a fixed host prefix and loaded with the activity given
            // to the constructor.
            ImageUtils.loadImg(mActivity,"http://app.newsportal.example"+data.a_pic,imgItemToutiaoActivity);
            tvItemToutiaoActivityTitle.setText(data.a_title);
            tvItemToutiaoActivityDate.setText(data.a_time);
        }
    }
}
