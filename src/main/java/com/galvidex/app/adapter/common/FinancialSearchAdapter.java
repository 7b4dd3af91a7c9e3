/*
 * Shows Financial records as list rows with the company, industry, amount, stage, time and
 * investor. OnCreateViewHolder builds a ViewHolder on item_financial_list. setData copies one
 * record's fields into its six TextViews.
 */
package com.galvidex.app.adapter.common;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.Financial;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Desc: (融资事件 Adapter)
 */
public class FinancialSearchAdapter extends RecyclerArrayAdapter<Financial> {

    public FinancialSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Holder for one row. ButterKnife injects its fields in the constructor, once the row view
     * exists.
     */
    protected class ViewHolder extends BaseViewHolder<Financial> {
        @Bind(R.id.txt_project_name)
        TextView txtProjectName;
        @Bind(R.id.txt_belong_to_industry)
        TextView txtBelongToIndustry;
        @Bind(R.id.txt_company_evaluate)
        TextView txtCompanyEvaluate;
        @Bind(R.id.txt_financial_stage)
        TextView txtFinancialStage;
        @Bind(R.id.txt_financial_total)
        TextView txtFinancialTotal;
        @Bind(R.id.txt_invest_institute)
        TextView txtInvestInstitute;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_financial_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Financial data) {
            super.setData(data);
            // Every field is set on each call because the holder is reused for other records as
            // the list scrolls.
            txtProjectName.setText(data.company_name);
            txtBelongToIndustry.setText(data.industry_name);
            // The 万 unit is appended to the count, e.g. a financing_count of 500 shows as "500万".
            txtCompanyEvaluate.setText(data.financing_count + "万");
            txtFinancialStage.setText(data.invest_stage_name);
            txtFinancialTotal.setText(data.financing_time);
            txtInvestInstitute.setText(data.investment);
        }
    }
}
