/*
 * Shows the logged-in user's call records in a pull-to-refresh list and opens a person's details
 * when a row is tapped. init sets up the layout and adapter, then calls onRefresh, which requests
 * the records for Login.userID. callLogBack either replaces the adapter's rows with the parsed
 * reply or shows the error view. Each row carries the other user's profile as a JSON string, which
 * is decoded on tap to get the id passed to HunterDetailsActivity.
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
import com.galvidex.app.adapter.message.CallLogAdapter;
import com.galvidex.app.bean.CallList;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.unicorn.ui.unicorn.HunterDetailsActivity;
import com.galvidex.mylibrary.api.MessageApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 通话记录
 */
public class CallListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.normal_title)
    TextView normalTitle;

    @Bind(R.id.call_lv)
    EasyRecyclerView mEasyRecyclerView;
    CallLogAdapter adapter;

    @Override
    public void init() {
        setContentView(R.layout.activity_call);
        normalTitle.setText("全部信息");


        mEasyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is assigned inside the call, so the instance the list shows is the same one
        // kept in the field that the listeners and the callback use.
        mEasyRecyclerView.setAdapterWithProgress(adapter = new CallLogAdapter(this));

        mEasyRecyclerView.setRefreshListener(this);

        adapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.resumeMore();
            }
        });


        // Loads the data right away; after that, loads come from the swipe gesture registered
        // above.
        onRefresh();

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                it.setClass(CallListActivity.this, HunterDetailsActivity.class);
                // user_info is a JSON string, so it is parsed into a UserInfo only to read its id,
                // which becomes the "id" extra.
                bundle.putInt("id", JSON.parseObject(adapter.getItem(position).user_info, UserInfo.class).id);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        MessageApi.callLogList(Login.userID, callLogBack);
    }

    /**
     * Built as a field initializer, so it already exists when init first calls onRefresh; it reads
     * adapter only when a reply arrives.
     */
    RequestBack callLogBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            List<CallList> list = JSON.parseArray(back.data, CallList.class);
            // Clearing before addAll makes each reply replace the rows instead of appending to
            // them, so repeated refreshes do not duplicate entries.
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
            mEasyRecyclerView.showError();
        }
    };


}
