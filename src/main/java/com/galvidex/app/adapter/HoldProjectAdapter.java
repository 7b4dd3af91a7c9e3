/*
 * Shows ProjectInfo items in a recycler list, one item_latest_unicorn row each. OnCreateViewHolder
 * makes a ViewHolder whose fields ButterKnife binds from the row. setData then fills the project
 * name, pitch, stage and counts, plus the owner details parsed from the embedded user JSON.
 */
package com.galvidex.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.ProjectInfo;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HoldProjectAdapter extends RecyclerArrayAdapter<ProjectInfo> {

    Context mContext;

    public HoldProjectAdapter(Context context) {
        super(context);
        mContext = context;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    protected class ViewHolder extends BaseViewHolder<ProjectInfo> {

        @Bind(R.id.txt_project_name) TextView txtProjectName;
        @Bind(R.id.txt_one_word) TextView txtOneWord;
        @Bind(R.id.txt_invest_stage) TextView txtInvestStage;
        @Bind(R.id.txt_focus_num) TextView txtFocusNum;
        @Bind(R.id.txt_talk_num) TextView txtTalkNum;
        @Bind(R.id.unicorn_head_icon) ImageView unicornHeadIcon;
        @Bind(R.id.txt_unicorn_name) TextView txtUnicornName;
        @Bind(R.id.txt_unicorn_institution) TextView txtUnicornInstitution;
        @Bind(R.id.txt_unicorn_position) TextView txtUnicornPosition;
        @Bind(R.id.txt_unicorn_sell_stock_percent) TextView txtUnicornPercent;
        @Bind(R.id.txt_unicorn_wish_finance) TextView txtUnicornWishFinance;


        public ViewHolder(ViewGroup group) {
            super(group, R.layout.item_latest_unicorn);
            // Binds the @Bind fields against the row view inflated by the superclass constructor,
            // so they are ready before setData runs.
            ButterKnife.bind(this,itemView);
        }
        @Override
        public void setData(ProjectInfo data) {
            super.setData(data);
            // user_info is a JSON string inside the project; parsing yields null when it is
            // absent, which the branch below handles.
            UserInfo userInfo = JSON.parseObject(data.user_info,UserInfo.class);
            txtProjectName.setText(data.name);
            txtOneWord.setText(data.oneword);
            txtInvestStage.setText(data.pinveststage_name);
            // Prefixing "" turns the count into a string, so setText shows the number instead of
            // reading an int as a resource id.
            txtFocusNum.setText("" + data.focus_count);
            txtTalkNum.setText("" + data.talk_count);
            // Holders are reused, so the else branch resets the image and texts; otherwise a row
            // without user info would show the previous project's owner.
            if (userInfo != null) {
                // The portrait field is a path joined onto a fixed host before loading.
                ImageUtils.loadImg("http://app.vendor.example" + userInfo.memberportrait,unicornHeadIcon);
                txtUnicornName.setText(userInfo.realname);
                txtUnicornInstitution.setText(userInfo.organization);
                txtUnicornPosition.setText(userInfo.job);
            } else {
                unicornHeadIcon.setImageResource(R.drawable.default_head_icon);
                txtUnicornName.setText("");
                txtUnicornInstitution.setText("");
                txtUnicornPosition.setText("");
            }
            // The percent sign and the unit suffix are appended as-is; a null value would display
            // as the text "null".
            txtUnicornPercent.setText(data.stock_rate + "%");
            txtUnicornWishFinance.setText(data.finance_total + "万");
        }
    }
}
