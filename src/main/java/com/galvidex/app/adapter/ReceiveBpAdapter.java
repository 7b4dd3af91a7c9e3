package com.galvidex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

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
     * The plans whose checkbox is ticked, each held by the item itself rather than by its row.
     */
    private final Set<BP> selectedBps = Collections.newSetFromMap(new IdentityHashMap<BP, Boolean>());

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
        public void setData(final BP data) {
            super.setData(data);
            txtBpName.setText(data.bp_name);
            imgSelect.setImageResource(selectedBps.contains(data)
                    ? R.drawable.checkbox_select : R.drawable.checkbox_no_select);

            // Setting the listener replaces any listener left from an earlier bind of this holder.
            // The checkbox icon is set from the item's own state when a row is rebound.
            imgSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedBps.contains(data)) {
                        imgSelect.setImageResource(R.drawable.checkbox_no_select);
                        selectedBps.remove(data);
                    } else {
                        imgSelect.setImageResource(R.drawable.checkbox_select);
                        selectedBps.add(data);
                    }
                }
            });
        }
    }
}
