/*
 * Shows the current user's projects in a pull-to-refresh list and opens an editor for a tapped
 * project or a publish screen for a new one. init sets up the recycler view and adapter and then
 * requests the list, and onResume requests it again each time the screen comes back to the front.
 * Each response goes through getListBack, which replaces the adapter contents and keeps the parsed
 * list in projectInfoList. The item click handler indexes that list by position. The "source"
 * extra read in init is passed unchanged to the edit screen.
 */
package com.galvidex.app.unicorn.ui.me.projectmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.unicorn.ProjectListAdapter;
import com.galvidex.app.bean.ProjectInfo;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class ManageProjectActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.project_lv)
    EasyRecyclerView mRecyclerView;
    ProjectListAdapter projectListAdapter;
    /**
     * Holds the last successful response in the same order as the adapter rows, so a click
     * position maps directly to an element. It is null until the first response arrives.
     */
    List<ProjectInfo> projectInfoList;
    Context mContext;
    @Bind(R.id.normal_title)
    TextView normalTitle;
    String source;

    @Override
    public void init() {
        setContentView(R.layout.activity_manage_project);
        normalTitle.setText("项目列表");
        mContext = this;
        // If the launching intent has no extras, getExtras() returns null and the resulting
        // NullPointerException is caught here, leaving source null, so the edit screen then
        // receives a null "source".
        try {
            source = getIntent().getExtras().getString("source");
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setRefreshListener(this);
        projectListAdapter = new ProjectListAdapter(mContext);
        mRecyclerView.setAdapterWithProgress(projectListAdapter);
        projectListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent it = new Intent();
                Bundle b = new Bundle();
                b.putString("source", source);
                it.setClass(ManageProjectActivity.this, EditProjectActivity.class);
                b.putSerializable("project", projectInfoList.get(position));
                it.putExtras(b);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });
        // Tapping the adapter's error view calls resumeMore, which restarts the adapter's
        // load-more state.
        projectListAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectListAdapter.resumeMore();
            }
        });

        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes made in EditProjectActivity or
        // PublishProjectActivity are fetched again.
        onRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick(R.id.add_project_ll)
    public void onClick() {
        startActivity(new Intent(this, PublishProjectActivity.class));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Always sends the same fixed arguments for the current Login.userID, so each refresh
        // fetches the same range and the callback replaces the list instead of appending to it.
        ProjectApi.getProjectList(Login.userID, 1, 1, 10, getListBack);
    }

    RequestBack getListBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            projectInfoList = JSON.parseArray(back.data, ProjectInfo.class);
            // Clearing before addAll keeps repeated refreshes from duplicating rows. An empty
            // array leaves the list empty.
            projectListAdapter.clear();
            projectListAdapter.addAll(projectInfoList);
        }

        @Override
        public void onBpztException(BpztException e) {
            // A failure shows a toast and stops the progress or refresh spinner. The adapter
            // contents and projectInfoList keep their previous values.
            Toaster.showToast(e.getMessage());
            mRecyclerView.showError();
        }
    };

}
