package com.galvidex.app.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter over its own copy of the rows. Subclasses write getView; the id of a row is
 * its position.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    private final List<T> datas = new ArrayList<>();

    public CommonAdapter() {
    }

    public void refreshDatas(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void loadMoreDatas(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
