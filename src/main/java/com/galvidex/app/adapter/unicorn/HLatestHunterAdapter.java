/*
 * Shows a list of UserInfo records taken from the base adapter's items through getItem, one row
 * per record, with no JSON step. getView recycles rows through a ViewHolder stored in the row's
 * tag. It fills in the name, organisation, counts, city and portrait, then splits industry_name
 * and ins_name on spaces to show up to three labels each. Every branch sets the visibility of each
 * label it touches, so a recycled row does not keep labels from an earlier record. With no stages,
 * the whole stage container is hidden instead.
 */
package com.galvidex.app.adapter.unicorn;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.adapter.CommonAdapter;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.view.CircleImg;

public class HLatestHunterAdapter extends CommonAdapter<UserInfo> {

    Context mContext;

    /**
     * Only the context is kept. It is passed to ImageUtils when loading portraits.
     */
    public HLatestHunterAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Without a view to recycle, a fresh row is inflated with a null root, so the XML root's
        // layout_ attributes are not applied. Its holder is then saved in the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.h_item_latest_hunter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtInstitution.setText(getItem(position).organization);
        holder.txtName.setText(getItem(position).realname);
        // The scan-number label shows focused_count, and the talk label shows talked_count.
        holder.txtScanNum.setText(getItem(position).focused_count + "");
        holder.txtTalkNum.setText(getItem(position).talked_count + "");
        // The portrait URL is the fixed host prefix followed by the record's memberportrait path.
        ImageUtils.loadDefaultHeadImg(mContext, "http://app.hunterhub.example" + getItem(position).memberportrait, holder.hunterHeadIcon);
        holder.txtCity.setText(getItem(position).city_name);
        if (!TextUtils.isEmpty(getItem(position).industry_name)) {

        }
        // Splitting on single spaces drops trailing empty tokens. "A B" gives two labels, "A B C
        // D" shows only the first three, and an all-space string gives zero tokens, which hides
        // every industry label.
        String[] arrIndustry = getItem(position).industry_name.split(" ");
        if (arrIndustry.length == 0) {
            holder.txtIndustry1.setVisibility(View.GONE);
            holder.txtIndustry2.setVisibility(View.GONE);
            holder.txtIndustry3.setVisibility(View.GONE);
        } else if (arrIndustry.length == 1) {
            holder.txtIndustry1.setVisibility(View.VISIBLE);
            // With one token, the label shows the whole industry_name rather than the token. The
            // two differ only when the text has trailing spaces, for example "Fintech " keeps its
            // space.
            holder.txtIndustry1.setText(getItem(position).industry_name);
            holder.txtIndustry2.setVisibility(View.GONE);
            holder.txtIndustry3.setVisibility(View.GONE);
        } else if (arrIndustry.length == 2) {
            holder.txtIndustry1.setVisibility(View.VISIBLE);
            holder.txtIndustry2.setVisibility(View.VISIBLE);
            holder.txtIndustry3.setVisibility(View.GONE);
            holder.txtIndustry1.setText(arrIndustry[0]);
            holder.txtIndustry2.setText(arrIndustry[1]);
        } else if (arrIndustry.length >= 3) {
            holder.txtIndustry1.setVisibility(View.VISIBLE);
            holder.txtIndustry2.setVisibility(View.VISIBLE);
            holder.txtIndustry3.setVisibility(View.VISIBLE);
            holder.txtIndustry1.setText(arrIndustry[0]);
            holder.txtIndustry2.setText(arrIndustry[1]);
            holder.txtIndustry3.setText(arrIndustry[2]);
        }
        // The stage split follows the same token rules, but with zero tokens it hides the stage
        // container instead of the individual labels.
        String[] arrInvestage = getItem(position).ins_name.split(" ");
        // The container is made visible again first, so a recycled row whose previous record had
        // no stages shows its labels again.
        holder.mInvestStageLl.setVisibility(View.VISIBLE);
        if (arrInvestage.length == 0) {
            holder.mInvestStageLl.setVisibility(View.GONE);
        } else if (arrInvestage.length == 1) {
            holder.txtStage1.setVisibility(View.VISIBLE);
            // As with industries, a single token shows the full ins_name text.
            holder.txtStage1.setText(getItem(position).ins_name);
            holder.txtStage2.setVisibility(View.GONE);
            holder.txtStage3.setVisibility(View.GONE);
        } else if (arrInvestage.length == 2) {
            holder.txtStage1.setVisibility(View.VISIBLE);
            holder.txtStage2.setVisibility(View.VISIBLE);
            holder.txtStage3.setVisibility(View.GONE);
            holder.txtStage1.setText(arrInvestage[0]);
            holder.txtStage2.setText(arrInvestage[1]);
        } else if (arrInvestage.length >= 3) {
            holder.txtStage1.setVisibility(View.VISIBLE);
            holder.txtStage2.setVisibility(View.VISIBLE);
            holder.txtStage3.setVisibility(View.VISIBLE);
            holder.txtStage1.setText(arrInvestage[0]);
            holder.txtStage2.setText(arrInvestage[1]);
            holder.txtStage3.setText(arrInvestage[2]);
        }
        return convertView;
    }

    /**
     * Row view cache stored in the row's tag. The binder in this package fills its package-access
     * fields.
     */
    static class ViewHolder {
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.hunter_head_icon)
        CircleImg hunterHeadIcon;
        @Bind(R.id.txt_always_city)
        TextView txtCity;
        @Bind(R.id.txt_scan_num)
        TextView txtScanNum;
        @Bind(R.id.txt_talk_num)
        TextView txtTalkNum;
        @Bind(R.id.txt_industry1)
        TextView txtIndustry1;
        @Bind(R.id.txt_industry2)
        TextView txtIndustry2;
        @Bind(R.id.txt_industry3)
        TextView txtIndustry3;
        @Bind(R.id.txt_stage1)
        TextView txtStage1;
        @Bind(R.id.txt_stage2)
        TextView txtStage2;
        @Bind(R.id.txt_stage3)
        TextView txtStage3;
        @Bind(R.id.invest_stage_ll)
        LinearLayout mInvestStageLl;//投资阶段
        @Bind(R.id.focus_industry_ll)
        LinearLayout mFocusIndustryLl;//专注行业
        @Bind(R.id.txt_institution)
        TextView txtInstitution;

        /**
         * ButterKnife.bind fills all the annotated fields from the row view once, when the row is
         * first inflated.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
