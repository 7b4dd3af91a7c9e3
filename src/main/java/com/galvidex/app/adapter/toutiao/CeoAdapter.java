/*
 * Shows a list of Event items in a RecyclerView, one row per item, with a cover image, a title, a
 * rank badge for the first four rows and a more button on the fourth row. Callers fill eventList
 * directly and set an item click listener. onCreateViewHolder inflates the row and hands the
 * current listener to a new ViewHolder, and onBindViewHolder passes the position to
 * ViewHolder.bindView, which reads the item and fills the views. The more button opens
 * TouTiaoEventActivity through the fragment's activity, while a tap anywhere else on a row goes to
 * the listener.
 */
package com.galvidex.app.adapter.toutiao;

import android.content.Intent;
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
import com.galvidex.app.bean.Event;
import com.galvidex.app.hunter.ui.toutiao.TouTiaoEventActivity;
import com.galvidex.mylibrary.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CeoAdapter extends RecyclerView.Adapter{

    /**
     * Read at each count and bind. This class never calls a notify method, so the RecyclerView
     * learns of list changes from the caller's own notify call.
     */
    public List<Event> eventList = new ArrayList<>();
    private MyItemClickListener mItemClickListener;
    /**
     * Supplies the activity that both starts the more-news screen and serves as its Context.
     */
    Fragment mFragment;

    public CeoAdapter(Fragment fragment) {
        mFragment = fragment;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ceo,parent,false);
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
        return eventList.size();
    }

    public interface MyItemClickListener{
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(MyItemClickListener listener){
        this.mItemClickListener = listener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.item_ceo)
        ImageView itemCeo;
        @Bind(R.id.img_ceo_top_num)
        ImageView imgCeoTopNum;
        @Bind(R.id.tv_ceo_title)
        TextView tvCeoTitle;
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
            // The position must be inside eventList, or get() throws.
            Event event = eventList.get(position);
            // Position 3 is the fourth and last row with a badge, and only that row shows the more
            // button. Every other row sets it to GONE so that a reused holder does not keep it.
            if (position == 3) {
                btnMoreNews.setVisibility(View.VISIBLE);
                btnMoreNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent();
                        it.setClass(mFragment.getActivity(), TouTiaoEventActivity.class);
                        mFragment.getActivity().startActivity(it);
                        mFragment.getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                });
            } else {
                btnMoreNews.setVisibility(View.GONE);
            }
            // The stored picture path is appended to a fixed host prefix. By Java string joining,
            // a null a_pic would become the text null in the URL.
            ImageUtils.loadBigImg("http://media.example" + event.a_pic,itemCeo);

            tvCeoTitle.setText(event.a_title);
            // The badge is two ahead of the position, e.g. position 0 shows ceo_top2 and position
            // 3 shows ceo_top5. Other positions show no badge.
            switch (position) {
                case 0:
                    imgCeoTopNum .setImageResource(R.drawable.ceo_top2);
                    break;
                case 1:
                    imgCeoTopNum .setImageResource(R.drawable.ceo_top3);
                    break;
                case 2:
                    imgCeoTopNum .setImageResource(R.drawable.ceo_top4);
                    break;
                case 3:
                    imgCeoTopNum .setImageResource(R.drawable.ceo_top5);
                    break;
                default:
                    imgCeoTopNum .setImageDrawable(null);
                    break;
            }
        }


        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read at click time, so it reflects where the holder sits now
                // rather than where it was first bound.
                mListener.onItemClick(v,getPosition());
            }
        }
    }
}
