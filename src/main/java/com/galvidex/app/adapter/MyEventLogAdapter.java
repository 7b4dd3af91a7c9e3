/*
 * Lists sign-in records for an event as rows showing the member's portrait, organization, name,
 * job, phone and a status icon. Each holder inflates the log item layout and binds its views once.
 * setData then copies the record's fields into those views and picks the icon from status and
 * is_sign.
 */
package com.galvidex.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.SignIn;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.view.CircleImg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MyEventLogAdapter extends RecyclerArrayAdapter<SignIn> {

    public MyEventLogAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    protected class ViewHolder extends BaseViewHolder<SignIn> {

        @Bind(R.id.join_head_icon)
        CircleImg joinHeadIcon;
        @Bind(R.id.tv_company)
        TextView tvCompany;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_job)
        TextView tvJob;
        @Bind(R.id.tv_tel)
        TextView tvTel;

        @Bind(R.id.img_event_status)
        ImageView imgEventStatus;

        public ViewHolder(ViewGroup group) {
            // The layout inflated here must contain all six ids that the binder looks up.
            super(group, R.layout.item_my_event_log);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(SignIn data) {
            super.setData(data);
            // The portrait path is appended to a fixed host prefix. By Java string concatenation,
            // a null path becomes the text null, so the URL ends in null.
            ImageUtils.loadImg("http://app.venturehub.example" + data.memberportrait,joinHeadIcon);
            tvCompany.setText(data.organization);
            tvName.setText(data.realname);
            tvJob.setText(data.job);
            tvTel.setText(data.mobile);
            // These are three separate ifs run in order, so the last match wins. For example,
            // is_sign -1 replaces the joined icon even when status is 1. If none match, the icon
            // is left empty.
            imgEventStatus.setImageDrawable(null);
            if (data.status == 1) {
                imgEventStatus.setImageResource(R.drawable.joined_icon);
            }
            // Waiting needs both status 0 and is_sign 0. For instance, status 0 with is_sign 1
            // matches no branch, and the row shows no icon.
            if (data.status == 0 && data.is_sign == 0){
                imgEventStatus.setImageResource(R.drawable.wait_join_icon);
            }
            if (data.is_sign == -1) {
                imgEventStatus.setImageResource(R.drawable.non_join_icon);
            }
            
        }
    }
}
