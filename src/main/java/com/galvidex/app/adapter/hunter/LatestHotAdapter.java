/*
 * Fills rows of an adapter-view list with ProjectInfo items, reusing rows through a holder stored
 * as the row's tag. getView inflates item_latest_unicorn only when there is no row to reuse. It
 * then writes the item's stage, summary, stock rate, funding total, counts and project name, and
 * reads the owner's details from the item's user_info JSON. A NullPointerException raised while
 * filling is printed, and the row is returned with only part of it filled.
 */
package com.galvidex.app.adapter.hunter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.CommonAdapter;
import com.galvidex.app.bean.ProjectInfo;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.view.CircleImg;

/**
 * 最新 最热 adapter
 */
public class LatestHotAdapter extends CommonAdapter<ProjectInfo> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row gets a new holder stored as its tag; a reused row returns the holder it was
        // tagged with, so the view lookups happen once per row.
        ViewHolder holder;
        if (convertView == null) {
            // Because the parent passed here is null, the root layout params from the XML are not
            // applied to the inflated row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_unicorn, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

try {
    // When parsing gives null, a new empty UserInfo is used instead, so the later reads of its
    // fields do not fail.
    UserInfo userinfo = JSON.parseObject(getItem(position).user_info,UserInfo.class);
    if (userinfo == null) {
        userinfo = new UserInfo();
    }

    holder.txtInvestStage.setText(""+getItem(position).pinveststage);

        // txtUnicornName is set again further down to the user's real name, so this value stays
        // only if that later step is not reached.
        holder.txtUnicornName.setText(getItem(position).name);
    holder.txtOneWord.setText(getItem(position).oneword);

    // Only 0 hides the badge and only 1 shows it; any other value leaves whatever visibility a
    // reused row already had.
    if (getItem(position).is_recommend == 0){
        holder.tvOfficialRecommend.setVisibility(View.GONE);

    }else if (getItem(position).is_recommend == 1){

        holder.tvOfficialRecommend.setVisibility(View.VISIBLE);
    }

            // For example, a stock_rate of 10 shows "10%" and a finance_total of 500 shows "500万".
            holder.txtUnicornPercent.setText(getItem(position).stock_rate+"%");

            holder.txtUnicornWishFinance.setText(getItem(position).finance_total+"万");

            //关注的个数
            holder.txtFocusNum.setText(""+getItem(position).focus_count);

            // Each count is joined to "" so setText receives a String whatever the field's type.
            holder.txtTalkNum.setText(""+getItem(position).talk_count);
    // A null or empty portrait skips loading and shows the default head icon; the path is
    // appended to a fixed host.
    if (!TextUtils.isEmpty(userinfo.memberportrait)) {


            ImageUtils.loadDefaultHeadImg(parent.getContext(), "http://app.example" + userinfo.memberportrait, holder.unicornHeadIcon);
    } else {
        holder.unicornHeadIcon.setImageResource(R.drawable.default_head_icon);
    }

            holder.txtProjectName.setText(getItem(position).name);
            holder.txtUnicornName.setText(userinfo.realname);

     holder.txtUnicornInstitution.setText(userinfo.organization);
            holder.txtUnicornPosition.setText(userinfo.job);
} catch (NullPointerException e){
e.printStackTrace();

}

        return convertView;
    }

    /**
     * Holds the row's views, found once by ButterKnife in the constructor and kept as the row's
     * tag.
     */
    static class ViewHolder {
        @Bind(R.id.txt_project_name)
        TextView txtProjectName;
        @Bind(R.id.txt_one_word)
        TextView txtOneWord;
        @Bind(R.id.txt_invest_stage)
        TextView txtInvestStage;
        @Bind(R.id.txt_focus_num)
        TextView txtFocusNum;
        @Bind(R.id.txt_talk_num)
        TextView txtTalkNum;
        @Bind(R.id.unicorn_head_icon)
        CircleImg unicornHeadIcon;
        @Bind(R.id.txt_unicorn_name)
        TextView txtUnicornName;
        @Bind(R.id.txt_unicorn_institution)
        TextView txtUnicornInstitution;
        @Bind(R.id.txt_unicorn_position)
        TextView txtUnicornPosition;
        @Bind(R.id.txt_unicorn_sell_stock_percent)
        TextView txtUnicornPercent;
        @Bind(R.id.txt_unicorn_wish_finance)
        TextView txtUnicornWishFinance;
        @Bind(R.id.tv_official_recommend)
        TextView tvOfficialRecommend;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
