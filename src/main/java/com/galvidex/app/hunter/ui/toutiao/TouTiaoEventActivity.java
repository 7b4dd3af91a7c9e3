/*
 * Shows a paged list of events fetched with CommonApi.auditActivityList, 10 per page, with the
 * "new" argument. It reuses the brand list layout and the same paging scheme: a refresh resets to
 * page 1 and replaces the rows, load-more appends, and currentPage advances only after a
 * successful response. Tapping an item opens EventDetailActivity with the "key" and "eventId"
 * extras taken from the tapped event.
 */
package com.galvidex.app.hunter.ui.toutiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.toutiao.TouTiaoEventAdapter;
import com.galvidex.app.bean.Event;
import com.galvidex.app.hunter.ui.me.EventDetailActivity;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 热门活动
 */

public class TouTiaoEventActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    Context mContext;
    @Bind(R.id.normal_title)
    TextView normalTitle;
    int currentPage = 1;
    @Bind(R.id.toutiao_brand_recycleview)
    EasyRecyclerView toutiaoBrandRecycleview;
    TouTiaoEventAdapter mTouTiaoEventAdapter;
    /**
     * Holds only the most recently parsed page, not every row the adapter shows.
     */
    List<Event> touTiaoList;

    @Override
    public void init() {
        // The layout is set before the title and list views are used further down.
        setContentView(R.layout.activity_toutiao_brand);
        mContext = this;
        normalTitle.setText("热门活动");
        toutiaoBrandRecycleview.setLayoutManager(new LinearLayoutManager(TouTiaoEventActivity.this));
        mTouTiaoEventAdapter = new TouTiaoEventAdapter(this);
        toutiaoBrandRecycleview.setAdapterWithProgress(mTouTiaoEventAdapter);
        toutiaoBrandRecycleview.setRefreshListener(this);
        // The activity is the load-more listener, so reaching the footer calls onLoadMore with the
        // current page.
        mTouTiaoEventAdapter.setMore(R.layout.view_more, this);
        mTouTiaoEventAdapter.setNoMore(R.layout.view_nomore);
        mTouTiaoEventAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTouTiaoEventAdapter.resumeMore();
            }
        });
        mTouTiaoEventAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                it.setClass(mContext, EventDetailActivity.class);
                bundle.putString("key", "头条");
                // Only the event's id is passed, and EventDetailActivity receives it under
                // "eventId".
                bundle.putInt("eventId", mTouTiaoEventAdapter.getItem(position).id);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        onRefresh();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Restarts at page 1, so the callback clears the adapter before adding the new page.
        CommonApi.auditActivityList(Login.userID, 10, currentPage, "new", eventBack);
    }

    @Override
    public void onLoadMore() {
        // Requests currentPage unchanged, since it was already advanced after the last successful
        // page.
        CommonApi.auditActivityList(Login.userID, 10, currentPage, "new", eventBack);
    }

    RequestBack eventBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack data) {
            touTiaoList = JSON.parseArray(data.data, Event.class);
            // A value of 1 means this response answers a refresh, so the old rows are dropped
            // first.
            if (currentPage == 1) {
                mTouTiaoEventAdapter.clear();
            }
            mTouTiaoEventAdapter.addAll(touTiaoList);
            // For example, a page of 7 events is shown followed by a null entry. A full page of 10
            // adds no such entry.
            if (touTiaoList.size() < 10) {
                mTouTiaoEventAdapter.add(null);
            }
            mTouTiaoEventAdapter.notifyDataSetChanged();
            // For example, after a successful refresh currentPage becomes 2, so the next
            // onLoadMore asks for page 2.
            currentPage++;
        }

        // A failure pauses load-more, which shows the error view; tapping it retries the same
        // page, as the page is not advanced.
        @Override
        public void onBpztException(BpztException e) {
            mTouTiaoEventAdapter.pauseMore();
        }
    };
}
