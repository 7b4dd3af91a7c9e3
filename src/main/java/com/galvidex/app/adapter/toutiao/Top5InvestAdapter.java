/*
 * Shows a list of TouTiao articles in a RecyclerView, one row per item, with a picture, a title,
 * the add time, a rank badge for the first five rows and a more button on the fifth row. Callers
 * fill touTiaoList directly and set an item click listener. onCreateViewHolder inflates the same
 * item_toutiao_top5 layout as the brand list and hands the current listener to a new ViewHolder,
 * and onBindViewHolder passes the position to ViewHolder.bindView, which fills the views. The more
 * button opens TouTiaoBrandActivity with class_id 2 in its extras, while a tap anywhere else on a
 * row goes to the listener.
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

/**
 * 类描述：融资
 */
public class Top5InvestAdapter extends RecyclerView.Adapter{

    /**
     * Read at each count and bind. This class never calls a notify method, so the RecyclerView
     * learns of list changes from the caller's own notify call.
     */
    public List<TouTiao> touTiaoList = new ArrayList<>();
    private MyItemClickListener mItemClickListener;
    Fragment mFragment;

    public Top5InvestAdapter(Fragment fragment) {
        mFragment = fragment;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_toutiao_top5,parent,false);
        // The listener is copied into the holder here, so setOnItemClickListener reaches only
        // holders created after it is called.
        return new ViewHolder(view,mItemClickListener);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bindView(position);


    }

    @Override
    public int getItemCount() {
        return touTiaoList.size();
    }

    public interface MyItemClickListener{
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mItemClickListener = listener;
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
        public ViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }



        public void bindView(int position) {
            // get throws IndexOutOfBoundsException if the position lies outside touTiaoList.
            TouTiao touTiao = touTiaoList.get(position);

            // The picture path is appended to a fixed host prefix. The image is loaded through the
            // ImageUtils call that takes mFragment as its first argument.
            ImageUtils.loadFragmentBigImg(mFragment,"http://media.example" + touTiao.article_pic,imgToutiaoHot);

            tvToutiaoHotTitle.setText(touTiao.article_title);
            tvTime.setText(touTiao.article_addtime);
            // Position 4 is the fifth row, and only it shows the more button. All other rows set
            // it to GONE so that a reused holder hides it.
            if (position == 4) {
                btnMoreNews.setVisibility(View.VISIBLE);
                btnMoreNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent();
                        Bundle bundle = new Bundle();
                        it.setClass(mFragment.getActivity(), TouTiaoBrandActivity.class);
                        // The brand list opens this same screen with 1. This value is the only
                        // difference between the two intents.
                        bundle.putInt("class_id", 2);
                        it.putExtras(bundle);
                        mFragment.getActivity().startActivity(it);
                        mFragment.getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                });
            } else {
                btnMoreNews.setVisibility(View.GONE);
            }
            // Positions 0 to 4 get badges sub_top1 to sub_top5 in order, so that, for example,
            // position 4 shows sub_top5. No badge is set for any other position.
            switch (position) {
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
            if (mListener != null) {
                mListener.onItemClick(v,getPosition());
            }
        }
    }
}
