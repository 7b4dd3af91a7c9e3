/*
 * Shows sign-up entries on a plain RecyclerView, each row with a portrait, organization and name.
 * The item count and each bound row both read the public userInfoList, so callers fill or change
 * that list and must then notify the adapter for the rows to redraw. onBindViewHolder hands the
 * position to the holder, which fetches that entry and loads its portrait through the stored
 * activity.
 */
package com.galvidex.app.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.SignIn;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.view.CircleImg;

import java.util.ArrayList;
import java.util.List;

public class NewSignUpAdapter extends RecyclerView.Adapter {

    public List<SignIn> userInfoList = new ArrayList<>();

    FragmentActivity fragmentActivity;

    public NewSignUpAdapter(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // still passed so the row gets its layout params from it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_sign_up, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindView(position);
    }

    @Override
    public int getItemCount() {
        return userInfoList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_sign_up_head)
        CircleImg imgSignUpHead;
        @Bind(R.id.txt_sign_up_corporation)
        TextView txtSignUpCorporation;
        @Bind(R.id.txt_sign_up_name)
        TextView txtSignUpName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            // position must lie within userInfoList; if the list shrinks between the count and
            // this bind, get throws.
            final SignIn signIn = userInfoList.get(position);

            ImageUtils.loadHeadImg(fragmentActivity, "http://app.venturehub.example" + signIn.memberportrait, imgSignUpHead);
            txtSignUpCorporation.setText(signIn.organization);
            txtSignUpName.setText(signIn.realname);
        }
    }
}
