/*
 * Lists beginner-guide articles in a pull-to-refresh EasyRecyclerView and opens
 * ArticleDetailActivity for a tapped one. init sets up the list, then calls onRefresh to request
 * the first page; articalListBack parses the reply into articleList and replaces the adapter's
 * contents. The item click handler reads articleList by position, so it must stay in step with
 * what the adapter holds.
 */
package com.galvidex.app.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.common.ArticleListAdapter;
import com.galvidex.app.bean.Article;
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
 * 新手指引
 */

public class ActivityHelpCenter extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.normal_title)
    TextView normalTitle;

    @Bind(R.id.easeRecyclerView_article_list)
    EasyRecyclerView easyRecyclerView;
    /**
     * Null until the first successful response, then replaced as a whole on each refresh.
     */
    List<Article> articleList;
    ArticleListAdapter articleListAdapter;

    @Override
    public void init() {
        setContentView(R.layout.activity_help_center);
        normalTitle.setText("新手指引");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setRefreshListener(this);
        // setAdapterWithProgress shows a progress view until the adapter first receives data.
        easyRecyclerView.setAdapterWithProgress(articleListAdapter = new ArticleListAdapter(this));
        articleListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent it = new Intent();
                it.setClass(ActivityHelpCenter.this, ArticleDetailActivity.class);
                Bundle bundle = new Bundle();
                // Title and id come from articleList at the tapped position; for example, tapping
                // row 2 passes the third article's article_title and id.
                bundle.putString("title", articleList.get(position).article_title);
                bundle.putInt("article_id", articleList.get(position).id);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // Tapping the error view resumes loading more.
        articleListAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                articleListAdapter.resumeMore();
            }
        });
        onRefresh();
    }

    RequestBack articalListBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // back.data is parsed as a JSON array of Article, and clearing before addAll makes a
            // refresh replace the list rather than append to it.
            articleList = JSON.parseArray(back.data, Article.class);
            articleListAdapter.clear();
            articleListAdapter.addAll(articleList);
            articleListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onBpztException(BpztException e) {
            // On failure the refresh spinner stops, load-more is paused, and the list is shown in
            // place of the progress view.
            easyRecyclerView.setRefreshing(false);
            articleListAdapter.pauseMore();
            easyRecyclerView.showRecycler();
        }
    };

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // 文章类型 5，每页 10 条，第 1 页
        ArticleApi.ArticalList(Login.userID, 5, 10, 1, articalListBack);
    }
}
