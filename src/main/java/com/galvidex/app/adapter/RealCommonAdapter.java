/*
 * Base for ListView-style adapters over a list, where each subclass supplies convert to fill a
 * holder for one item. getView gets a holder for the position and layout from
 * ViewHolder.getHolder, passing it the recycled view and the parent. It then lets convert fill
 * that holder with the item and returns the holder's view.
 */
package com.galvidex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvidex.app.adapter.common.ViewHolder;

import java.util.List;

public abstract class RealCommonAdapter<T> extends BaseAdapter {
    /**
     * The caller's list is kept by reference, not copied, and a null list makes getCount throw.
     */
    protected List<T> mData;

    protected Context mContext;

    protected LayoutInflater mInflater;
    protected final int mItemLayoutId;


    public RealCommonAdapter(List<T> mData, Context mContext, int mLayoutId) {
        this.mData = mData;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        mItemLayoutId = mLayoutId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder hold = ViewHolder.getHolder(mContext, i, mItemLayoutId, view, viewGroup);
        convert(hold,getItem(i));
        return hold.getConvertView();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes when items move.
        return i;
    }

    protected abstract void convert(ViewHolder hold, T item);

}
