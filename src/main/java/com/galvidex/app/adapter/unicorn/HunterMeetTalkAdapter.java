/*
 * Fills list rows for MeetTalkList items in a view-recycling adapter. getView reuses a row and its
 * ViewHolder when one is passed back. It parses the item's user_info JSON into a UserInfo and
 * writes the following into the holder's views: names, counts, portrait, up to three industry
 * chips, up to three stage chips, a status badge and a checkbox. Views are reset on each bind
 * because a recycled row still shows its previous item. All select icons share the constructor's
 * listener, which finds the row from the icon's tag.
 */
package com.galvidex.app.adapter.unicorn;

import android.content.Context;
import android.text.TextUtils;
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
import com.galvidex.app.bean.UserInfo;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.view.CircleImg;

public class HunterMeetTalkAdapter extends CommonAdapter<MeetTalkList> {

    /**
     * Overwritten on every getView call, so it refers only to the holder of the row bound most
     * recently.
     */
    public ViewHolder holder;
    View.OnClickListener listener;
    Context mContext;

    public HunterMeetTalkAdapter(Context context, View.OnClickListener listener) {
        mContext = context;
        this.listener=listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.h_item_meet_talk_hunter,null);
            // The holder is created once per inflated row and kept as its tag, so later reuses
            // skip the view lookups.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // user_info is a JSON string parsed anew on every bind. The code below needs the result
        // and its industry_name and ins_name to be non-null.
        UserInfo userInfo= JSON.parseObject(getItem(position).user_info, UserInfo.class);
        // The else branch sets empty text so that a recycled row drops the text of the item it
        // showed before.
        if(!TextUtils.isEmpty(userInfo.organization)){
            holder.txtInstitution.setText(userInfo.organization);
        }else{
            holder.txtInstitution.setText("");
        }

        if(!TextUtils.isEmpty(userInfo.realname)){
            holder.txtHunterName.setText(userInfo.realname);
        }else{
            holder.txtHunterName.setText("");
        }

        if(!TextUtils.isEmpty(userInfo.city_name)){
            holder.txtAlwaysStayCity.setText(userInfo.city_name);
        }else{
            holder.txtAlwaysStayCity.setText("");
        }

        // Concatenating with an empty string turns each count into text, so setText gets a
        // CharSequence rather than a number.
        holder.txtFocusNum.setText(userInfo.focused_count +"");
        holder.txtTalkNum.setText(userInfo.talked_count +"");
        // memberportrait is used as a path appended to a fixed host prefix.
        ImageUtils.loadDefaultHeadImg(mContext, "http://app.example"+userInfo.memberportrait,holder.hunterHeadIcon);

        // Splits on a single space. "A B C D" gives four parts, of which only three are shown. "A
        // B" gives an empty middle part, shown as a blank second chip. An empty string gives one
        // empty part. Only a string made entirely of spaces gives length 0.
        String[] arrIndustry = userInfo.industry_name.split(" ");

        // Each branch sets the visibility of all three chips, since a recycled row may have had a
        // different number visible.
        if( arrIndustry.length==0) {
            holder.txtIndustry1.setVisibility(View.GONE);
            holder.txtIndustry2.setVisibility(View.GONE);
            holder.txtIndustry3.setVisibility(View.GONE);
        }else if(arrIndustry.length==1) {

            holder.txtIndustry1.setVisibility(View.VISIBLE);
            holder.txtIndustry1.setText(arrIndustry[0]);

            holder.txtIndustry2.setVisibility(View.GONE);
            holder.txtIndustry3.setVisibility(View.GONE);
        }else if(arrIndustry.length==2) {

            holder.txtIndustry1.setVisibility(View.VISIBLE);
            holder.txtIndustry2.setVisibility(View.VISIBLE);

            holder.txtIndustry1.setText(arrIndustry[0]);
            holder.txtIndustry2.setText(arrIndustry[1]);

            holder.txtIndustry3.setVisibility(View.GONE);
        }else if(arrIndustry.length>=3){

            holder.txtIndustry1.setVisibility(View.VISIBLE);
            holder.txtIndustry2.setVisibility(View.VISIBLE);
            holder.txtIndustry3.setVisibility(View.VISIBLE);

            holder.txtIndustry1.setText(arrIndustry[0]);
            holder.txtIndustry2.setText(arrIndustry[1]);
            holder.txtIndustry3.setText(arrIndustry[2]);
        }

        // ins_name is split the same way and fills the three stage chips under the same visibility
        // rules.
        String[] arrInvestage = userInfo.ins_name.split(" ");

        if (arrInvestage.length==0){
            holder.txtStage1.setVisibility(View.GONE);
            holder.txtStage2.setVisibility(View.GONE);
            holder.txtStage3.setVisibility(View.GONE);
        }else if(arrInvestage.length==1){
            holder.txtStage1.setVisibility(View.VISIBLE);
            holder.txtStage1.setText(arrInvestage[0]);
            holder.txtStage2.setVisibility(View.GONE);
            holder.txtStage3.setVisibility(View.GONE);
        }else if(arrInvestage.length==2){
            holder.txtStage1.setVisibility(View.VISIBLE);
            holder.txtStage2.setVisibility(View.VISIBLE);

            holder.txtStage1.setText(arrInvestage[0]);
            holder.txtStage2.setText(arrInvestage[1]);

            holder.txtStage3.setVisibility(View.GONE);
        } else if(arrInvestage.length>=3){
            holder.txtStage1.setVisibility(View.VISIBLE);
            holder.txtStage2.setVisibility(View.VISIBLE);
            holder.txtStage3.setVisibility(View.VISIBLE);

            holder.txtStage1.setText(arrInvestage[0]);
            holder.txtStage2.setText(arrInvestage[1]);
            holder.txtStage3.setText(arrInvestage[2]);
        }

        // If the signed-in user is the item's uid, the badge follows send_status; otherwise it
        // follows rec_status. A value of 1 hides the badge, and 2 or 3 shows one of two images.
        // Any other value leaves the badge as the reused row had it.
        if(Login.userID==getItem(position).uid) {

            if(getItem(position).send_status==1) {
                holder.imgHunterStatus.setVisibility(View.GONE);
            }

            if(getItem(position).send_status==2) {
                holder.imgHunterStatus.setVisibility(View.VISIBLE);
                holder.imgHunterStatus.setImageResource(R.drawable.have_intention);
            }

            if(getItem(position).send_status==3) {
                holder.imgHunterStatus.setVisibility(View.VISIBLE);
                holder.imgHunterStatus.setImageResource(R.drawable.appointment_meet);
            }
        }else{

            if(getItem(position).rec_status==1) {
                holder.imgHunterStatus.setVisibility(View.GONE);
            }

            if(getItem(position).rec_status==2) {
                holder.imgHunterStatus.setVisibility(View.VISIBLE);
                holder.imgHunterStatus.setImageResource(R.drawable.have_intention);
            }

            if(getItem(position).rec_status==3) {
                holder.imgHunterStatus.setVisibility(View.VISIBLE);
                holder.imgHunterStatus.setImageResource(R.drawable.appointment_meet);
            }
        }


        // The shared listener reads this tag to tell which row was tapped. It is rewritten on each
        // bind because a reused icon may now belong to another position.
        holder.mImgSelectIcon.setTag(position);
        holder.mImgSelectIcon.setOnClickListener(listener);
        // The item's click flag picks the checkbox drawable. A tap only shows once that flag
        // changes and getView runs again.
        if (getItem(position).click) {
            holder.mImgSelectIcon.setImageResource(R.drawable.checkbox_select);
        } else {
            holder.mImgSelectIcon.setImageResource(R.drawable.checkbox_no_select);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.txt_institution)
        TextView txtInstitution;
        @Bind(R.id.txt_name)
        TextView txtHunterName;
        @Bind(R.id.txt_focus_num)
        TextView txtFocusNum;
        @Bind(R.id.txt_talk_num)
        TextView txtTalkNum;
        @Bind(R.id.item_select_icon)
        ImageView mImgSelectIcon;
        @Bind(R.id.head_icon)
        CircleImg hunterHeadIcon;
        @Bind(R.id.txt_always_stay_city)
        TextView txtAlwaysStayCity;
        @Bind(R.id.txt_industry1)
        TextView txtIndustry1;
        @Bind(R.id.txt_industry2)
        TextView txtIndustry2;
        @Bind(R.id.txt_industry3)
        TextView txtIndustry3;
        @Bind(R.id.img_hunter_status)
        ImageView imgHunterStatus;
        @Bind(R.id.txt_stage1)
        TextView txtStage1;
        @Bind(R.id.txt_stage2)
        TextView txtStage2;
        @Bind(R.id.txt_stage3)
        TextView txtStage3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
