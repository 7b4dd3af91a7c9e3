// Stand-in for EasyRecyclerView's BaseViewHolder: a row holder that inflates its own layout.
package com.jude.easyrecyclerview.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(M data) {
    }
}
