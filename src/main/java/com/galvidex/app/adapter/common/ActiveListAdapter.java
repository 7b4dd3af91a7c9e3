/*
 * Lists Article items in a RecyclerArrayAdapter, with each row showing only the article's title.
 * OnCreateViewHolder builds a ViewHolder that inflates item_event into the parent. setData then
 * writes the article's title into that row.
 */
package com.galvidex.app.adapter.common;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.Article;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Desc: (精彩活动 Adapter)
 */
public class ActiveListAdapter extends RecyclerArrayAdapter<Article> {

    public ActiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    protected class ViewHolder extends BaseViewHolder<Article> {
        @Bind(R.id.txt_event_content)
        TextView tvArticleTitle;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_event);
            // itemView is set by the super constructor, so the binding has to follow that call.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Article data) {
            super.setData(data);
            tvArticleTitle.setText(data.article_title);
        }
    }
}
