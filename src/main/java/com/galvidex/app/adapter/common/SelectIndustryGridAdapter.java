/*
 * Shows Industry items in a grid by industry_name and records the user's picks. When who is 1, one
 * cell is chosen and tracked by position. For larger values, cells toggle by id up to who picks.
 * The click handler edits select, listInt and liststr and then calls notifyDataSetChanged, so
 * getView repaints each visible cell from that state; the caller reads the lists to get the
 * result.
 */
package com.galvidex.app.adapter.common;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.adapter.CommonAdapter;
import com.galvidex.app.bean.Industry;
import com.galvidex.mylibrary.utils.Toaster;

import java.util.ArrayList;

public class SelectIndustryGridAdapter extends CommonAdapter<Industry> {

    /**
     * Doubles as the pick limit in multi mode. With a value of 0 or less, any tap on an unpicked
     * cell only shows the toast.
     */
    public int who = 1;            // 1 单选 N 选N个
    /**
     * Chosen position in single mode, with -1 meaning none; it is ignored unless who is 1.
     */
    public int select = -1;
    /**
     * Parallel lists of the picked ids and industry names, updated together on each click.
     */
    public ArrayList<Integer> listInt = new ArrayList<>();
    public ArrayList<String> liststr = new ArrayList<>();
    public SelectIndustryGridAdapter(int who) {
        super();
        this.who = who;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_select_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mCityName.setText(getItem(position).industry_name);
        // Boxed so that listInt.remove(itemId) resolves to remove(Object) and deletes the id value
        // instead of the element at that index.
        final Integer itemId = new Integer(getItem(position).id);
        // Highlight follows position in single mode and id membership in multi mode.
        if (who == 1) {
            holder.mCityName.setBackgroundResource(position == select ? R.drawable.select_grid_item : R.drawable.no_select_grid_item);
            holder.mCityName.setTextColor(ContextCompat.getColor(parent.getContext(), position == select ? R.color.white : R.color.text_color));
        } else {
            holder.mCityName.setBackgroundResource(listInt.contains(itemId) ? R.drawable.select_grid_item : R.drawable.no_select_grid_item);
            holder.mCityName.setTextColor(ContextCompat.getColor(parent.getContext(), listInt.contains(itemId) ? R.color.white : R.color.text_color));
        }

        holder.mCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single mode clears both lists and keeps only this item; a second tap on the same
                // cell leaves it chosen.
                if (who == 1) {
                    select = position;
                    listInt.clear();
                    liststr.clear();
                    listInt.add(itemId);
                    liststr.add(getItem(position).industry_name);
                } else {
                    if (listInt.contains(itemId)) {
                        listInt.remove(itemId);
                        liststr.remove(getItem(position).industry_name);
                    } else if (listInt.size() >= who) {
                        Toaster.showToast("最多选择" + who + "个");
                        // Nothing changed, so the redraw is skipped.
                        return;
                    } else {
                        listInt.add(itemId);
                        liststr.add(getItem(position).industry_name);
                    }
                }
                // Repaints every visible cell, so the earlier highlight is cleared.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.txt_city_name)TextView mCityName;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
