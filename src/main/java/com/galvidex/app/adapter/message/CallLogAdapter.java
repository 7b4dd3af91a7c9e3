/*
 * Shows a RecyclerView list of CallList records, one row per call entry. OnCreateViewHolder builds
 * a holder that inflates item_call and binds its views, and setData then fills it. The record's
 * user_info JSON is parsed into a UserInfo that supplies the portrait, organization and job. The
 * record itself supplies the message and the distance.
 */
package com.galvidex.app.adapter.message;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.CallList;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.view.CircleImg;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 电话记录adapter
 */
public class CallLogAdapter extends RecyclerArrayAdapter<CallList> {

/**
 * The context the adapter was built with; holders pass it to the image loader.
 */
Context mContext;
    public CallLogAdapter(Context context) {
        super(context);

        mContext = context;
    }

    /**
     * Called when RecyclerView needs a new {@link BaseViewHolder} of the given type to represent
     * an item.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    protected class ViewHolder extends BaseViewHolder<CallList> {
        @Bind(R.id.unicorn_head_icon)
        CircleImg HeadIcon;

        @Bind(R.id.institution_name)
        TextView institution;
        @Bind(R.id.position_name)
        TextView position;
        @Bind(R.id.txt_distance)
        TextView Distance;
        @Bind(R.id.txt_industry)
        TextView Industry;
        @Bind(R.id.txt_msg_state)
        TextView MsgState;


         public ViewHolder(ViewGroup view) {
            super(view,R.layout.item_call);
             ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CallList callList) {
            super.setData(callList);
            // setData needs user_info to parse into a UserInfo, because its fields are read at
            // once.
            UserInfo userInfo = JSON.parseObject(callList.user_info,UserInfo.class);
            // The image loader receives the fixed host string with memberportrait appended to it.
            ImageUtils.loadDefaultHeadImg(mContext, "http://app.example"+userInfo.memberportrait, HeadIcon);
            institution.setText(userInfo.organization);
            position.setText(userInfo.job);

             // The call's message goes into the view named Industry; the bound id decides where
             // the text appears, not the field name.
             Industry.setText(callList.message);
             Distance.setText(callList.distance);
        }
    }
}
