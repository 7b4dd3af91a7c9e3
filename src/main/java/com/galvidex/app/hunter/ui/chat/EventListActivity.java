/*
 * Lists events as articles in a pull-to-refresh view and opens an article's detail page on tap.
 * init builds the list and adapter, then calls onRefresh, which asks ArticleApi for articles with
 * the fixed arguments 4, 10 and 1. articleListBack stores the parsed list and puts it into the
 * adapter. On failure only the error view is shown, with no toast.
 */
package com.galvidex.app.hunter.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.common.ActiveListAdapter;
import com.galvidex.app.bean.Article;
import com.galvidex.app.common.ActiveDetailActivity;
import com.galvidex.mylibrary.api.ArticleApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 活动列表
 */
public class EventListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.event_lv)
    EasyRecyclerView easyRecyclerView;
    ActiveListAdapter adapter;
    /**
     * Holds the last reply's list. The click handler reads titles and ids from it, and it stays
     * null until the first reply arrives.
     */
    List<Article> articleList;

    @Override
    public void init() {
        setContentView(R.layout.acticity_event_list);
        normalTitle.setText("活动列表");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapterWithProgress(adapter = new ActiveListAdapter(this));
        easyRecyclerView.setRefreshListener(this);
        adapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.resumeMore();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent it = new Intent();
                it.setClass(EventListActivity.this, ActiveDetailActivity.class);
                Bundle bundle = new Bundle();
                // Positions match articleList because onComplete fills the adapter from that same
                // list after clearing it.
                bundle.putString("title", articleList.get(position).article_title);
                bundle.putInt("article_id", articleList.get(position).id);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // Requests the data once the listeners are set; swiping down repeats the same request.
        onRefresh();
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        ArticleApi.ArticalList(Login.userID, 4, 10, 1, articleListBack);
    }

    /**
     * Built with the activity object, so it exists before init calls onRefresh.
     */
    RequestBack articleListBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            articleList = JSON.parseArray(back.data, Article.class);
            // clear followed by addAll replaces the rows, which keeps them in step with
            // articleList.
            adapter.clear();
            adapter.addAll(articleList);
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onBpztException(BpztException e) {
            easyRecyclerView.showError();
        }
    };
}
