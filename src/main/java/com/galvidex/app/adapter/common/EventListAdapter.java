/*
 * Lists Event items in a recycler view. Each row shows a title, a time, a sign-up count and an
 * optional status badge. OnCreateViewHolder makes a ViewHolder that inflates item_event_list.
 * setData writes the event's fields into it and picks the badge from a_status.
 */
package com.galvidex.app.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.Event;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Desc: (精彩活动 Adapter)
 */
public class EventListAdapter extends RecyclerArrayAdapter<Event> {

    public EventListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Holds the four views of one row. The same holder is rebound to different events as the list
     * scrolls, so setData sets every view on each call.
     */
    protected class ViewHolder extends BaseViewHolder<Event> {
        @Bind(R.id.txt_event_name)
        TextView txtEventName;
        @Bind(R.id.txt_event_date)
        TextView txtEventDate;
        @Bind(R.id.txt_event_sign_up)
        TextView txtEventSignUp;
        @Bind(R.id.img_event_status)
        ImageView imgEventStatus;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_event_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Event data) {
            super.setData(data);
            txtEventName.setText(data.a_title);
            txtEventDate.setText(data.a_time);
            // Shows the applied count over the total, e.g. an a_apply_count of 12 and an a_count
            // of 30 give "12/30".
            txtEventSignUp.setText(data.a_apply_count + "/" + data.a_count);

            // Status values 2, 0, -1 and -2 each show their own icon and make the badge visible.
            // Any other value, such as 1, hides it.
            switch (data.a_status) {
                case 2:
                    imgEventStatus.setVisibility(View.VISIBLE);
                    imgEventStatus.setImageResource(R.drawable.old_date_icon);
                    break;
                case 0:
                    imgEventStatus.setVisibility(View.VISIBLE);
                    imgEventStatus.setImageResource(R.drawable.no_audit_icon);
                    break;
                case -1:
                    imgEventStatus.setVisibility(View.VISIBLE);
                    imgEventStatus.setImageResource(R.drawable.audit_no_pass_icon);
                    break;
                case -2:
                    imgEventStatus.setVisibility(View.VISIBLE);
                    imgEventStatus.setImageResource(R.drawable.event_close_icon);
                    break;
                default:
                    // recycled holders must not keep a previous item's status icon
                    imgEventStatus.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
