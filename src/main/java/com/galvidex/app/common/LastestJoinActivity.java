/*
 * Lists recently joined users, with the title and the request chosen by Login.type. init sets up
 * the EasyRecyclerView with a LatestJoinUnicornAdapter and a pull-to-refresh listener, then calls
 * onRefresh once. Each refresh calls UserApi for type 1 or ProjectApi for type 2, passing 10.
 * latestJoinBack replaces the adapter's contents with the parsed UserInfo list.
 */
package com.galvidex.app.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.unicorn.LatestJoinUnicornAdapter;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class LastestJoinActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.list_latest_hunter)
    EasyRecyclerView mEasyRecyclerView;

    LatestJoinUnicornAdapter adapter;

    @Override
    public void init() {
        setContentView(R.layout.activity_latest_hunter);

        // Only types 1 and 2 set a title. For any other type the title keeps its layout text and
        // onRefresh sends no request.
        if(Login.type == 1){
            normalTitle.setText("最新加入平台的猎手");
        } else if(Login.type == 2){
            normalTitle.setText("最新加入平台的独角兽");
        }

        mEasyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setAdapterWithProgress shows a progress view until the adapter receives data.
        mEasyRecyclerView.setAdapterWithProgress(adapter = new LatestJoinUnicornAdapter(this));
        mEasyRecyclerView.setRefreshListener(this);

        // 设置加载异常时的View
        adapter.setError(R.layout.view_error)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reload
                        adapter.resumeMore();
                    }
                });
        onRefresh();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        if (Login.type == 1) {
            UserApi.getTenHunterList(Login.userID, 10, latestJoinBack);
        } else if (Login.type == 2) {
            ProjectApi.getLatestJoinUnicorn(Login.userID, 10, 1, latestJoinBack);
        }
    }

    RequestBack latestJoinBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            List<UserInfo> userInfoList = JSON.parseArray(back.data, UserInfo.class);
            // Clearing before addAll makes each refresh replace the list rather than append to it,
            // so a repeated refresh shows no duplicate rows.
            adapter.clear();
            adapter.addAll(userInfoList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
            // On error the refresh spinner stops and the list is shown again, so rows already
            // loaded stay visible.
            mEasyRecyclerView.setRefreshing(false);
            mEasyRecyclerView.showRecycler();
        }
    };
}
