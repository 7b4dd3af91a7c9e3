/*
 * Shows investment stages as one text row each, with each stage's ins_name as the text. It reuses
 * recycled row views, and the rows themselves are stored and replaced by CommonAdapter.
 */
package com.galvidex.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvidex.app.R;
import com.galvidex.app.bean.InvestStage;

/**
 * Drop-down list of investment stages, one name per row.
 */
public class KindAdapter extends CommonAdapter<InvestStage> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kind_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_kind_name)).setText(getItem(position).ins_name);
        return convertView;
    }
}
