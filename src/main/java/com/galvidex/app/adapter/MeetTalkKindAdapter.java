/*
 * Shows each string of the given list as one text row, using the shared item_kind_text layout and
 * reusing recycled row views. The id of a row is its position. Nothing is copied, so what the list
 * holds when the view redraws is what it shows.
 */
package com.galvidex.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvidex.app.R;

import java.util.List;

/**
 * Talk-status filter rows. The list is held as passed, so the caller's changes show after
 * notifyDataSetChanged.
 */
public class MeetTalkKindAdapter extends BaseAdapter {

    private final List<String> kinds;

    public MeetTalkKindAdapter(List<String> kinds) {
        this.kinds = kinds;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so an adapter built with null shows an empty list.
        return kinds == null ? 0 : kinds.size();
    }

    @Override
    public String getItem(int position) {
        // This has no null check; it depends on getCount returning 0 for a null list so that no
        // position is ever requested.
        return kinds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kind_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_kind_name)).setText(getItem(position));
        return convertView;
    }
}
