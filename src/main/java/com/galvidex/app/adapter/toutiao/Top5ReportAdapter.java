/*
 * Shows news items as ranked rows in a RecyclerView, each with a picture, title, time and rank
 * badge. The host fills the public touTiaoList, and the adapter inflates item_toutiao_top5 rows.
 * When a ViewHolder is bound, it reads its item from that list and loads images through the owning
 * fragment. The fifth row also gets a button that opens TouTiaoBrandActivity, and row taps go to
 * the MyItemClickListener that each holder receives when it is created.
 */
package com.galvidex.app.adapter.toutiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.TouTiao;
import com.galvidex.app.hunter.ui.toutiao.TouTiaoBrandActivity;
import com.galvidex.mylibrary.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class Top5ReportAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount is 0 until the host adds items; after changing the list the
     * host must notify the adapter, since nothing here does.
     */
    public  List<TouTiao> touTiaoList = new ArrayList<>();
    private MyItemClickListener mItemClickListener;
    Fragment mFragment;

    public Top5ReportAdapter(Fragment mContext) {
        mFragment=mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_toutiao_top5, parent, false);
        // The listener is copied into the holder at this point, so setOnItemClickListener must run
        // before rows are created; holders built earlier keep the old, possibly null, listener.
        return new ViewHolder(v,mItemClickListener);
        
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindView(position);
    }

    @Override
    public int getItemCount() {
        return touTiaoList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @Bind(R.id.img_toutiao_hot)
        ImageView imgToutiaoHot;
        @Bind(R.id.img_top_num)
        ImageView imgTopNum;
        @Bind(R.id.tv_toutiao_hot_title)
        TextView tvToutiaoHotTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.btn_more_news)
        ImageView btnMoreNews;

        private MyItemClickListener mListener;
        public ViewHolder(View itemView,MyItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener=listener;
            itemView.setOnClickListener(this);

        }
        public void bindView(int position){
            TouTiao touTiao=touTiaoList.get(position);
            // The picture path is appended to a fixed host prefix and loaded through the fragment.
            ImageUtils.loadFragmentBigImg(mFragment,"http://app.newsportal.example"+touTiao.article_pic,imgToutiaoHot);
            tvToutiaoHotTitle.setText(touTiao.article_title);
            tvTime.setText(touTiao.article_addtime);
            // Holders are recycled, so every position other than 4 (the fifth row) hides the
            // button again; otherwise a holder reused from row 4 would keep showing it.
            if(position==4){
                btnMoreNews.setVisibility(View.VISIBLE);
                btnMoreNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent();
                        Bundle bundle = new Bundle();
                        it.setClass(mFragment.getActivity(),
                                TouTiaoBrandActivity.class);
                        bundle.putInt("class_id", 5);
                        it.putExtras(bundle);
                        mFragment.getActivity().startActivity(it);
                        mFragment.getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);

                    }
                });
            } else {
                btnMoreNews.setVisibility(View.GONE);
            }
            // Positions 0 to 4 each pick a rank image; for example, position 2 shows sub_top3. Any
            // other position sets no image and keeps whatever a recycled holder last showed.
            switch (position){
                case 0:
                    imgTopNum.setImageResource(R.drawable.sub_top1);
                    break;
                case 1:
                    imgTopNum.setImageResource(R.drawable.sub_top2);
                    break;
                case 2:
                    imgTopNum.setImageResource(R.drawable.sub_top3);
                    break;
                case 3:
                    imgTopNum.setImageResource(R.drawable.sub_top4);
                    break;
                case 4:
                    imgTopNum.setImageResource(R.drawable.sub_top5);
                    break;
            }
        }
        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener was set before the holder was created; otherwise
            // the listener gets the clicked row view and its position.
            if(mListener!=null){
                mListener.onItemClick(v,getPosition());
            }
        }
    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mItemClickListener=listener;
    }
    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }
}
