/*
 * Shows conversations as rows with an avatar, a name, the message content and a remove icon.
 * getView reuses rows through a tagged ViewHolder and fills it from the MyConversation at the
 * position. It also stores that position on the remove icon, so the single listener passed in can
 * tell which row was tapped.
 */
package com.galvidex.app.adapter.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.adapter.CommonAdapter;
import com.galvidex.app.bean.MyConversation;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.view.CircleImg;

public class BatchRemoveAdapter extends CommonAdapter<MyConversation> {

    /**
     * Shared by every row's remove icon; each icon carries its row position as its tag.
     */
    View.OnClickListener listener;
    /**
     * Passed to ImageUtils.loadImg as the context for avatar loading.
     */
    Activity activity;

    public BatchRemoveAdapter(View.OnClickListener listener, Activity activity) {
        this.listener = listener;
        this.activity=activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_remove_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows whose avatar is null or empty skip the image request.
        if (!TextUtils.isEmpty(getItem(position).avatar)){
            ImageUtils.loadImg(activity,"http://app.example"+getItem(position).avatar, holder.imgHead);
        }
        holder.txtNickName.setText(getItem(position).name);
        holder.txtMessageContent.setText(getItem(position).messContent);
        // The tag is reset on every call because a reused row can now stand for another position.
        // For example, a view first shown for row 2 and later for row 9 reports 9.
        holder.imgFlagRemove.setTag(position);
        holder.imgFlagRemove.setOnClickListener(listener);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.img_flag_remove)
        ImageView imgFlagRemove;
        @Bind(R.id.img_head)
        CircleImg imgHead;
        @Bind(R.id.txt_nick_name)
        TextView txtNickName;
        @Bind(R.id.txt_message_content)
        TextView txtMessageContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
