/*
 * Shows Article items as a recycler list of titles laid out with item_article_list.
 * OnCreateViewHolder creates one ViewHolder per row. The list calls setData with each article, and
 * setData puts article_title into the bound TextView.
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
 * Desc: (观点 Adapter)
 */
public class ArticleListAdapter extends RecyclerArrayAdapter<Article> {

    public ArticleListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    protected class ViewHolder extends BaseViewHolder<Article> {
        @Bind(R.id.tv_article_title)
        TextView tvArticleTitle;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_article_list);
            // itemView is set by the super constructor, so the binding has to come after it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(Article data) {
            super.setData(data);
            tvArticleTitle.setText(data.article_title);
        }
    }
}
