/*
 * Shows a RecyclerView list of InvestCase items, one row per item holding only the case name. The
 * base RecyclerArrayAdapter asks OnCreateViewHolder for a holder, which inflates item_invest_case
 * and binds its text view. The base then hands each item to setData, which writes ic_name into
 * that view.
 */
package com.galvidex.app.adapter.hunter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.InvestCase;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 投资案列
 */
public class InvestCaseAdapter extends RecyclerArrayAdapter<InvestCase> {
    public InvestCaseAdapter(Context context) {
        super(context);
    }

    /**
     * Called when RecyclerView needs a new {@link BaseViewHolder} of the given type to represent
     * an item.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    protected class ViewHolder extends BaseViewHolder<InvestCase> {
        @Bind(R.id.txt_case_name)
        TextView txtCaseName;

        public ViewHolder(ViewGroup view) {
            super(view, R.layout.item_invest_case);
            // Binding has to come after the super call, because itemView is only set once the base
            // constructor has built the row from the layout.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(InvestCase investCase) {
            super.setData(investCase);
            txtCaseName.setText(investCase.ic_name);

        }
    }

}
