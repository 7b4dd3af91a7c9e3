/*
 * Grid adapter that shows ProjectSpot names as selectable cells and exposes the user's choice
 * through public fields. who is fixed at construction: 1 gives single choice, remembered by
 * position in select, while any other value caps how many spot ids a multi-choice set in listInt
 * may hold. liststr keeps the chosen spot names next to those ids. Each accepted click changes the
 * fields and then calls notifyDataSetChanged, and getView repaints every visible cell from that
 * shared state.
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
import com.galvidex.app.bean.ProjectSpot;
import com.galvidex.mylibrary.utils.Toaster;

import java.util.ArrayList;

/**
 * Description:依据who判断选择方式后，用户可对投资项目点进行选择
 */
public class SelectProjectSpotGridAdapter extends CommonAdapter<ProjectSpot> {

    public int who = 1;
    /**
     * Stores a position rather than an id; -1 equals no position, so all cells appear unselected
     * before the first click.
     */
    public int select = -1;// 用于记录用户选择的项

    public ArrayList<Integer> listInt = new ArrayList<Integer>();// 用于记录用户选择的项

    public ArrayList<String> liststr = new ArrayList<String>();// 用于保存选择的项的内容

    public SelectProjectSpotGridAdapter(int who) {
        this.who = who;// 在适配器初始化时就记录要选择的方式
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置当前需要显示的内容
        holder.mCityName.setText(getItem(position).getSpot_name());
        // Boxed id that keys listInt; since it is an Integer, remove(i) later removes the equal
        // element and not the element at index i.
        final Integer i = new Integer(getItem(position).getId() );
        // 如果选择的是单选，根据该Item记录的选择项判断是否处于被选择状态并进行显示
        if (who == 1) {
            holder.mCityName.setBackgroundResource(position == select ? R.drawable.select_grid_item : R.drawable.no_select_grid_item);
            holder.mCityName.setTextColor(ContextCompat.getColor(parent.getContext(), position == select ? R.color.white : R.color.text_color));
        } else {
            holder.mCityName.setBackgroundResource(listInt.contains(i) ? R.drawable.select_grid_item : R.drawable.no_select_grid_item);
            holder.mCityName.setTextColor(ContextCompat.getColor(parent.getContext(), listInt.contains(i) ? R.color.white : R.color.text_color));
        }
        // The listener is replaced whenever the row is bound, so the captured position and i
        // follow the item the recycled cell currently displays.
        holder.mCityName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (who == 1) {
                    // A second click on the selected cell leaves it selected; single mode offers
                    // no way to clear the choice.
                    select = position;// 点击某项的时候记录位置
                    listInt.clear();
                    liststr.clear();
                    listInt.add(i );
                    liststr.add(getItem(position).getSpot_name());
                } else {
                    // 当选择多个时先要判断用户是否重复选择，重复则自动会取消已有的选择；若没达到最大选择项则直接添加，否则要进行提示
                    if (listInt.contains(i)) {
                        listInt.remove(i);
                        liststr.remove(getItem(position).getSpot_name());
                    } else {
                        // Example: who = 2 and two ids already held, a third unselected cell
                        // triggers the toast and an early return, skipping notifyDataSetChanged
                        // and leaving everything as it was.
                        if (listInt.size() >= who) {
                            Toaster.showToast("最多选择" + who + "个");
                            return;
                        } else {
                            listInt.add(i);
                            liststr.add(getItem(position).getSpot_name());
                        }
                    }

                }

                notifyDataSetChanged();// 刷新当前的数据源

            }
        });

        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.txt_city_name)
        TextView mCityName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
