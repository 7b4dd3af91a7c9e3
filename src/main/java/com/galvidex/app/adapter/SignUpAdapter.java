/*
 * Lists events the user signed up for, each showing an image, title, time and address. Each row
 * also shows either a sign-in button or a status text, chosen by the joinStatus the adapter was
 * built with, so every row shares that one status. Tapping sign-in sends a sign-in request for the
 * current user and the row's event. On success the holder's callback broadcasts a refresh intent
 * and shows a toast; on failure it shows the error message as a toast.
 */
package com.galvidex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.Event;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SignUpAdapter extends RecyclerArrayAdapter<Event> {

    Context mContext;
    /**
     * Fixed for the adapter's life; the values 1, 2 and 3 select the layouts handled in the
     * holder's switch.
     */
    int joinStatus;

    public SignUpAdapter(Context context, int joinStatus) {
        super(context);
        this.mContext = context;
        this.joinStatus = joinStatus;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    protected class ViewHolder extends BaseViewHolder<Event> {

        @Bind(R.id.img_event)
        ImageView imgEvent;
        @Bind(R.id.tv_event_title)
        TextView tvEventTitle;
        @Bind(R.id.tv_event_time)
        TextView tvEventTime;
        @Bind(R.id.tv_event_address)
        TextView tvEventAddress;
        @Bind(R.id.btn_sign_in)
        ImageView btnSignIn;
        @Bind(R.id.txt_join_status)
        TextView txtJoinStatus;

        public ViewHolder(ViewGroup group) {
            super(group, R.layout.item_sign_up_event_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final Event data) {
            super.setData(data);


            // Any value other than 1, 2 or 3 leaves both views' visibility and the status text as
            // the layout or an earlier bind of this recycled holder set them.
            switch (joinStatus) {
                case 1:  //未签到
                    txtJoinStatus.setVisibility(View.GONE);
                    btnSignIn.setVisibility(View.VISIBLE);
                    break;
                case 2:  //已参加
                    txtJoinStatus.setVisibility(View.VISIBLE);
                    btnSignIn.setVisibility(View.GONE);
                    txtJoinStatus.setText("已参加");
                    break;
                case 3:  //未参加
                    txtJoinStatus.setVisibility(View.VISIBLE);
                    btnSignIn.setVisibility(View.GONE);
                    txtJoinStatus.setText("未参加");
                    break;
            }
        ImageUtils.loadBigImg(mContext, "http://app.venturehub.example" + data.a_pic, imgEvent);
        tvEventTitle.setText(data.a_title);
        tvEventTime.setText(data.activity_time);
        tvEventAddress.setText(data.a_address);
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login.userID is read when the user taps, not when the row is bound.
                CommonApi.signIn(Login.userID, data.id,signInBack);
            }
        });
    }

    /**
     * Created once per holder and shared by every bind of it. tvEventTime serves only as a way to
     * reach a Context for sending the broadcast.
     */
    RequestBack signInBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            Intent intent = new Intent("com.bpzt.app.refresh");
            intent.putExtra("refresh", "refresh");
            tvEventTime.getContext().sendBroadcast(intent);
            Toaster.showToast("已签到");
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };

}
}
