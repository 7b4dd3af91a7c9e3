package com.galvidex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.MyConversation;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ConversationListAdapter extends RecyclerArrayAdapter<MyConversation> {

    Context mContext;

    public ConversationListAdapter(Context context) {
        super(context);
        mContext = context;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    protected class ViewHolder extends BaseViewHolder<MyConversation>{

        @Bind(R.id.avatar) ImageView avatar;
        @Bind(R.id.unread_msg_number) TextView unreadMsgNumber;
        @Bind(R.id.name) TextView name;
        @Bind(R.id.time) TextView time;
        @Bind(R.id.msg_state) ImageView msgState;
        @Bind(R.id.message) TextView message;
        @Bind(R.id.list_itease_layout) RelativeLayout listIteaseLayout;

        public ViewHolder(ViewGroup group) {
            super(group,R.layout.ease_row_chat_history);
            ButterKnife.bind(this,itemView);
        }
        @Override
        public void setData(MyConversation data) {
            super.setData(data);
            name.setText(data.name);
            ImageUtils.loadImgCir("http://app.vendor.example" + data.avatar,avatar);
            if (data.UnreadMsgCount > 0){
                unreadMsgNumber.setText(String.valueOf(data.UnreadMsgCount));
                unreadMsgNumber.setVisibility(View.VISIBLE);
            }else{
                unreadMsgNumber.setVisibility(View.INVISIBLE);
            }
            if (data.MsgCount != 0){
                message.setText(data.messContent);
                time.setText(data.time);
            }

        }
    }
}
