package com.galvidex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.BP;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ReceiveBpAdapter extends RecyclerArrayAdapter<BP> {

    Context mContext;

    public ReceiveBpAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * This single flag lives on the adapter and starts false. Every row's click reads and flips
     * this same value.
     */
    boolean select;

    protected class ViewHolder extends BaseViewHolder<BP> {

        @Bind(R.id.txt_bp_name)
        TextView txtBpName;
        @Bind(R.id.img_btn_select)
        ImageView imgSelect;

        public ViewHolder(ViewGroup group) {
            super(group, R.layout.item_receive_bp);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BP data) {
            super.setData(data);
            txtBpName.setText(data.bp_name);

            // Setting the listener replaces any listener left from an earlier bind of this holder.
            // The checkbox icon is not reset when a row is rebound.
            imgSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (select) {
                        imgSelect.setImageResource(R.drawable.checkbox_no_select);
                    } else {
                        imgSelect.setImageResource(R.drawable.checkbox_select);
                    }
                    select = !select;
                }
            });
        }
    }
}
