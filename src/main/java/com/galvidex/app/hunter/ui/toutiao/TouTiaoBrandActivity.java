/*
 * Shows a paged list of headline articles filtered by the "class_id" and "lower_class_id" extras,
 * which also choose the screen title. Pages of 10 are fetched with CommonApi.headLineList. A
 * refresh resets to page 1 and replaces the list, and load-more appends the next page. currentPage
 * moves forward only in the success callback, so a failed page is requested again on retry.
 * Tapping an item greys its title and opens TouTiaoDetailActivity with the whole item.
 */
package com.galvidex.app.hunter.ui.toutiao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.toutiao.TouTiaoBrandAdapter;
import com.galvidex.app.bean.TouTiao;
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
 * 品牌速递/独家报道
 */
public class TouTiaoBrandActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.normal_title)
    TextView normalTitle;



    int classId;
    /**
     * Both ids default to 0 when the extras are missing, and 0 is then sent to the server as is.
     */
    int lowerClassId = 0;
    int currentPage = 1;

    @Bind(R.id.toutiao_brand_recycleview)
    EasyRecyclerView BrandRecycleview;
    TouTiaoBrandAdapter mTouTiaoBrandAdapter;
    Context mContext;

    @Override
    public void init() {
        mContext = this;
        setContentView(R.layout.activity_toutiao_brand);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            classId = bundle.getInt("class_id", 0);
            lowerClassId = bundle.getInt("lower_class_id", 0);
        }
        // For example, classId 3 with lowerClassId 6 gets the same title as classId 6. classId 3
        // with a positive lowerClassId other than 6 or 7 sets no title, and an unlisted classId
        // such as 0 or 4 leaves the title unchanged.
        switch (classId) {
            case 1:
                normalTitle.setText("品牌速递");
                break;
            case 2:
                normalTitle.setText("投行爆料");
                break;
            case 3:
                if (lowerClassId > 0) {
                    if (lowerClassId == 6) {
                        normalTitle.setText("老袁有数");
                    }
                    if (lowerClassId == 7) {
                        normalTitle.setText("老袁有料");
                    }
                } else {
                    normalTitle.setText("数据内参");
                }
                break;
            case 5:
                normalTitle.setText("独家报道");
                break;
            case 6:
                normalTitle.setText("老袁有数");
                break;
            case 7:
                normalTitle.setText("老袁有料");
                break;
        }
        BrandRecycleview.setLayoutManager(new LinearLayoutManager(TouTiaoBrandActivity.this));
        mTouTiaoBrandAdapter = new TouTiaoBrandAdapter(TouTiaoBrandActivity.this);
        BrandRecycleview.setAdapterWithProgress(mTouTiaoBrandAdapter);
        BrandRecycleview.setRefreshListener(this);
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore.
        mTouTiaoBrandAdapter.setMore(R.layout.view_more, this);
        mTouTiaoBrandAdapter.setNoMore(R.layout.view_nomore);
        mTouTiaoBrandAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTouTiaoBrandAdapter.resumeMore();
            }
        });
        mTouTiaoBrandAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent it = new Intent();
                Bundle b = new Bundle();
                TextView tv_main_title = (TextView) v.findViewById(R.id.tv_item_toutiao_title);
                // Only the tapped row's view is recoloured, to mark the item as opened. Nothing is
                // stored, so the grey does not survive a refresh.
                tv_main_title.setTextColor(Color.parseColor("#B4B4B5"));
                it.setClass(mContext, TouTiaoDetailActivity.class);
                // putSerializable takes a Serializable, so TouTiao has to implement it for this
                // line to compile.
                b.putSerializable("toutiao", mTouTiaoBrandAdapter.getItem(position));
                it.putExtras(b);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        onRefresh();

    }

    @Override
    public void onLoadMore() {
        // No increment here, because currentPage already points at the next page after the
        // previous successful response.
        CommonApi.headLineList(Login.userID, classId, lowerClassId, 10, currentPage, "", brandBack);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1, and the callback then clears the list before adding.
        currentPage = 1;
        CommonApi.headLineList(Login.userID, classId, lowerClassId, 10, currentPage, "", brandBack);
    }


    RequestBack brandBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack data) {
            // Parses the response data as a JSON array of TouTiao.
            List<TouTiao> touTiaoList = JSON.parseArray(data.data, TouTiao.class);
            // currentPage still holds the page that was requested, so 1 means this response
            // answers a refresh.
            if (currentPage == 1) {
                mTouTiaoBrandAdapter.clear();
            }
            mTouTiaoBrandAdapter.addAll(touTiaoList);
            // For example, a refresh that returns 10 items moves currentPage to 2. A load-more
            // that returns 4 items appends them plus a trailing null entry and moves currentPage
            // to 3.
            if (touTiaoList.size() < 10) {
                mTouTiaoBrandAdapter.add(null);
            }
            mTouTiaoBrandAdapter.notifyDataSetChanged();
            // Advances only after a successful response, ready for the next onLoadMore.
            currentPage++;
        }

        @Override
        public void onBpztException(BpztException e) {
            // Pauses load-more, which shows the error footer. Tapping it calls resumeMore and
            // requests the same currentPage again.
            mTouTiaoBrandAdapter.pauseMore();
        }
    };
}
