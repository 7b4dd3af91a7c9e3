/*
 * Shows a list of MeetTalkList entries, one row per entry, built from the public meetTalkLists
 * list. Each time a row is shown, getView parses the entry's user_info JSON text into a UserInfo
 * and writes its name, organisation, counts, city, portrait and up to three industry and stage
 * labels into the row. Rows are recycled through a ViewHolder kept in the row's tag. The select
 * icon of every row shares the one click listener given to the constructor and carries its row
 * position as a tag, so that listener can tell which entry was tapped.
 */
package com.galvidex.app.adapter.unicorn;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class FocusAdapter extends CommonAdapter<MeetTalkList> {

    /**
     * The listener is stored and attached to every row's select icon in getView. It does not
     * handle clicks on the row itself.
     */
    public FocusAdapter(Context context, View.OnClickListener listener) {
        mContext = context;
        this.listener = listener;
    }

    Context mContext;
    /**
     * Reassigned on every getView call, so it only refers to the holder of the row built most
     * recently.
     */
    public ViewHolder holder;
    /**
     * getView indexes this list by position, so it has to hold an entry for every position the
     * list asks for.
     */
    public List<MeetTalkList> meetTalkLists = new ArrayList<MeetTalkList>();
    View.OnClickListener listener;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no view to recycle. Inflating with a null root
        // means the root's layout_ attributes are not applied from the XML.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.h_item_meet_talk_hunter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The JSON is parsed again every time the row is shown. Nothing caches the UserInfo
        // between calls.
        UserInfo userInfo = JSON.parseObject(meetTalkLists.get(position).user_info, UserInfo.class);
        holder.txtInstitution.setText(userInfo.organization);
        holder.txtHunterName.setText(userInfo.realname);
        // Appending "" turns the count into a String. If the count is numeric, this keeps it from
        // reaching the setText(int) overload, which treats its argument as a string resource id.
        holder.txtFocusNum.setText(userInfo.focused_count + "");
        holder.txtTalkNum.setText(userInfo.talk_count + "");
        holder.txtAlwaysStayCity.setText(userInfo.city_name);
        // The portrait path from the user record is appended to a fixed host prefix to form the
        // image URL.
        ImageUtils.loadDefaultHeadImg(mContext, "http://app.hunterhub.example" + userInfo.memberportrait, holder.hunterHeadIcon);
        // Splitting on single spaces gives one label per token. "A B C D" gives four tokens, and
        // only the first three are shown. An empty string gives one empty token, so txtIndustry1
        // stays visible with no text. Only an all-space value such as "  " gives zero tokens and
        // hides all three labels.
        String[] arrIndustry = userInfo.industry_name.split(" ");
        // All three labels are made visible first because a recycled row may still have labels
        // hidden for a previous entry. Each branch below then hides the labels it does not fill.
        holder.txtIndustry1.setVisibility(View.VISIBLE);
        holder.txtIndustry2.setVisibility(View.VISIBLE);
        holder.txtIndustry3.setVisibility(View.VISIBLE);
        if (arrIndustry.length == 0) {
            holder.txtIndustry1.setVisibility(View.GONE);
            holder.txtIndustry2.setVisibility(View.GONE);
            holder.txtIndustry3.setVisibility(View.GONE);
        } else if (arrIndustry.length == 1) {
            holder.txtIndustry1.setText(arrIndustry[0]);
            holder.txtIndustry2.setVisibility(View.GONE);
            holder.txtIndustry3.setVisibility(View.GONE);
        } else if (arrIndustry.length == 2) {
            holder.txtIndustry1.setText(arrIndustry[0]);
            holder.txtIndustry2.setText(arrIndustry[1]);
            holder.txtIndustry3.setVisibility(View.GONE);
        } else if (arrIndustry.length >= 3) {
            holder.txtIndustry1.setText(arrIndustry[0]);
            holder.txtIndustry2.setText(arrIndustry[1]);
            holder.txtIndustry3.setText(arrIndustry[2]);
        }
        // ins_name follows the same split and visibility rules as industry_name, filling up to
        // three stage labels.
        String[] arrInvestage = userInfo.ins_name.split(" ");
        holder.txtStage1.setVisibility(View.VISIBLE);
        holder.txtStage2.setVisibility(View.VISIBLE);
        holder.txtStage3.setVisibility(View.VISIBLE);
        if (arrInvestage.length == 0) {
            holder.txtStage1.setVisibility(View.GONE);
            holder.txtStage2.setVisibility(View.GONE);
            holder.txtStage3.setVisibility(View.GONE);
        } else if (arrInvestage.length == 1) {
            holder.txtStage1.setText(arrInvestage[0]);
            holder.txtStage2.setVisibility(View.GONE);
            holder.txtStage3.setVisibility(View.GONE);
        } else if (arrInvestage.length == 2) {
            holder.txtStage1.setText(arrInvestage[0]);
            holder.txtStage2.setText(arrInvestage[1]);
            holder.txtStage3.setVisibility(View.GONE);
        } else if (arrInvestage.length >= 3) {
            holder.txtStage1.setText(arrInvestage[0]);
            holder.txtStage2.setText(arrInvestage[1]);
            holder.txtStage3.setText(arrInvestage[2]);
        }
        // The position tag is rewritten on every call because a recycled row's icon still carries
        // the position of the entry it showed before.
        holder.mImgSelectIcon.setTag(position);
        holder.mImgSelectIcon.setOnClickListener(listener);
        return convertView;
    }

    /**
     * Row view cache kept in the row's tag. Its package-access fields are filled by the binder
     * class in this package when ButterKnife.bind runs.
     */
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
        ImageView mImgSelectIcon;//选中的图标
        @Bind(R.id.head_icon)
        ImageView hunterHeadIcon;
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

        /**
         * Looks up all the annotated views once, when the row is first inflated. Recycled rows
         * reuse the same holder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
