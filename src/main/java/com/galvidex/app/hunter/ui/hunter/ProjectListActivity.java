/*
 * Shows the projects held by one person. init reads that person's name and ids from the launching
 * intent, sets up the list and its listeners, then calls onRefresh to request the list. The
 * response arrives in projectListBack, which either replaces the adapter's contents or shows the
 * error view. Tapping a row opens the detail screen for that project.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.HoldProjectAdapter;
import com.galvidex.app.bean.ProjectInfo;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Toaster;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 持有项目列表
 */

public class ProjectListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener , SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.project_list_lv)
    EasyRecyclerView easyRecyclerView;

    HoldProjectAdapter adapter;
    /**
     * page starts at 1 and is the page number sent with every list request.
     */
    int page =1;
    int id ,pid;

    RequestBack projectListBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // The reply's data string is parsed as a JSON array of ProjectInfo. The adapter is
            // cleared first so that each response replaces the list instead of appending to it.
            List<ProjectInfo> projectLists = JSON.parseArray(back.data,ProjectInfo.class);
            adapter.clear();
            adapter.addAll(projectLists);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
            // After the message is shown as a toast, the list switches to its error view and
            // further loading is paused.
            easyRecyclerView.showError();
            adapter.pauseMore();
        }
    };

    @Override
    public void init() {
        setContentView(R.layout.activity_project_list);
        // getExtras() is used directly, so the starting intent must carry extras. A missing "id"
        // or "pid" reads as 0.
        String name = getIntent().getExtras().getString("name");

        pid = getIntent().getExtras().getInt("pid");
        normalTitle.setText(name+"持有的项目");
        id = getIntent().getExtras().getInt("id");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapterWithProgress(adapter = new HoldProjectAdapter(this));
        adapter.setNoMore(R.layout.view_nomore);
        easyRecyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {

                Intent it = new Intent();
                Bundle bundle = new Bundle();
                it.setClass(ProjectListActivity.this, UnicornDetailsActivity.class);
                // The tapped row's project id is passed on under the key "id". The transition
                // override comes after startActivity so that it applies to this launch.
                bundle.putInt("id",adapter.getItem(position).id);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        adapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Sends the stored id and page together with the fixed values 2 and 10, passed as they
        // are.
        ProjectApi.getProjectList(id,2,page,10,projectListBack);
    }
}
