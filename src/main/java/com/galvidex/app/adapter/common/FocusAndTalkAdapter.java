/*
 * Renders each MeetTalkList item as a row showing a person's details, a project summary, a talk
 * status icon and a selection checkbox. getView reuses rows through a ViewHolder that ButterKnife
 * fills. On every call it parses the item's user_info and project_info JSON strings with fastjson
 * and copies their values into the views. The checkbox image follows the item's click flag, and
 * its clicks go to the listener given to the constructor.
 */
package com.galvidex.app.adapter.common;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.CommonAdapter;
import com.galvidex.app.bean.MeetTalkList;
import com.galvidex.app.bean.ProjectInfo;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.view.CircleImg;

public class FocusAndTalkAdapter extends CommonAdapter<MeetTalkList> {
    /**
     * Used only as the context for loading the head image.
     */
    FragmentActivity mActivity;
    /**
     * Shared by every row's checkbox; it tells rows apart by the position stored in the checkbox
     * tag.
     */
    View.OnClickListener listener;
    public FocusAndTalkAdapter(FragmentActivity mActivity, View.OnClickListener listener) {
        super();
        this.listener = listener;
        this.mActivity = mActivity;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when there is no view to recycle. Its holder is kept in the
        // view's tag, so later calls skip the id lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_meet_talk_unicorn, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This parse sits outside the try block below, so an exception thrown here leaves getView
        // instead of being caught.
        final UserInfo userInfo = JSON.parseObject(getItem(position).user_info, UserInfo.class);
        // The text fields are cleared first. Any exception is printed and binding goes on with the
        // checkbox; fields after the failing line stay empty.
        holder.txtHunterName.setText("");
        holder.txtHunterInstitution.setText("");
        holder.txtHunterPosition.setText("");
        holder.txtProjectName.setText("");
        holder.txtHunterSellStock.setText("");
        holder.txtHunterWishFinance.setText("");
        holder.txtFocusNum.setText("");
        holder.txtTalkNum.setText("");
        holder.txtFinancialStage.setText("");
        holder.txtOneWorld.setText("");
        try {
            // A parse failure here happens before any text view is filled, so the whole row stays
            // blank apart from the checkbox.
            final ProjectInfo projectInfo = JSON.parseObject(getItem(position).project_info, ProjectInfo.class);
            holder.txtHunterName.setText(userInfo.realname);
            holder.txtHunterInstitution.setText(userInfo.organization);
            holder.txtHunterPosition.setText(userInfo.job);
            // memberportrait is appended to a fixed host prefix, so it is used as a path under
            // that host.
            ImageUtils.loadHeadImg(mActivity, "http://app.invest-portal.example"+userInfo.memberportrait, holder.hunterHeadIcon);
            holder.txtProjectName.setText(projectInfo.name);
            // Units are appended as text: a stock_rate of 10 shows as 10% and a finance_total of
            // 500 shows as 500万.
            holder.txtHunterSellStock.setText(projectInfo.stock_rate + "%");
            holder.txtHunterWishFinance.setText(projectInfo.finance_total + "万");
            // Adding an empty string turns the value into a String. setText then takes the
            // CharSequence overload and never the int overload, which treats its argument as a
            // resource id.
            holder.txtFocusNum.setText(userInfo.focused_count + "");
            holder.txtTalkNum.setText(userInfo.talked_count + "");
            holder.txtFinancialStage.setText(projectInfo.pinveststage);
            holder.txtOneWorld.setText(projectInfo.oneword);
            // When the signed-in user is the item's uid, send_status drives the icon; otherwise
            // rec_status does. In both cases 1 hides the icon, 2 shows have_intention and 3 shows
            // appointment_meet. For example, another user's item with rec_status 3 shows
            // appointment_meet.
            if(Login.userID == getItem(position).uid){
                if(getItem(position).send_status == 1){
                    holder.imgTalkStatus.setVisibility(View.GONE);
                }
                if(getItem(position).send_status == 2){
                    holder.imgTalkStatus.setVisibility(View.VISIBLE);
                    holder.imgTalkStatus.setImageResource(R.drawable.have_intention);
                }
                if(getItem(position).send_status == 3){
                    holder.imgTalkStatus.setVisibility(View.VISIBLE);
                    holder.imgTalkStatus.setImageResource(R.drawable.appointment_meet);
                }
            }else{
                if(getItem(position).rec_status == 1){
                    holder.imgTalkStatus.setVisibility(View.GONE);
                }
                if(getItem(position).rec_status == 2){
                    holder.imgTalkStatus.setVisibility(View.VISIBLE);
                    holder.imgTalkStatus.setImageResource(R.drawable.have_intention);
                }
                if(getItem(position).rec_status == 3){
                    holder.imgTalkStatus.setVisibility(View.VISIBLE);
                    holder.imgTalkStatus.setImageResource(R.drawable.appointment_meet);
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

        holder.mImgSelectIcon.setOnClickListener(listener);
        // The tag is set on every call because a recycled row still carries its previous position.
        holder.mImgSelectIcon.setTag(position);
        // The adapter only reads click. Whatever handles the checkbox must change the item's flag
        // and refresh the list before the image flips.
        if (getItem(position).click) {
            holder.mImgSelectIcon.setImageResource(R.drawable.checkbox_select);
        } else {
            holder.mImgSelectIcon.setImageResource(R.drawable.checkbox_no_select);
        }
        return convertView;
    }

    /**
     * Holds the row's views so they are found once per inflated row. ButterKnife.bind fills the
     * fields in the constructor, so they are ready before getView reads them.
     */
    static class ViewHolder {
        @Bind(R.id.txt_project_name)    TextView txtProjectName;
        @Bind(R.id.img_select_icon) ImageView mImgSelectIcon;
        //猎头
        @Bind(R.id.hunter_head_icon)    CircleImg hunterHeadIcon;
        @Bind(R.id.txt_hunter_name) TextView txtHunterName;
        @Bind(R.id.txt_hunter_institution)  TextView txtHunterInstitution;
        @Bind(R.id.txt_hunter_position) TextView txtHunterPosition;
        @Bind(R.id.txt_hunter_sell_stock)   TextView txtHunterSellStock;
        @Bind(R.id.txt_hunter_wish_finance) TextView txtHunterWishFinance;
        @Bind(R.id.txt_focus_num)   TextView txtFocusNum;
        @Bind(R.id.txt_talk_num)    TextView txtTalkNum;
        @Bind(R.id.img_talk_status) ImageView imgTalkStatus;    // 沟通状态图标
        @Bind(R.id.txt_one_word)    TextView txtOneWorld;
        @Bind(R.id.txt_financial_stage) TextView txtFinancialStage;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
