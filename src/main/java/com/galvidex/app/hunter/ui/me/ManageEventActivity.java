/*
 * Lists the user's published events with pull-to-refresh, opens an event's details on tap, starts
 * a new event from the publish row, and deletes an event after a long press and confirmation. One
 * delete dialog is built in init and reused: a long press stores the event's id in eventId and
 * shows the dialog, and its delete button sends a status update for that id. onRefresh runs at the
 * end of init, on every resume and on pull; it requests the list, and eventListBack stores the
 * parsed result in eventList and refills the adapter from it.
 */
package com.galvidex.app.hunter.ui.me;

import android.app.Dialog;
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
import com.galvidex.app.adapter.common.EventListAdapter;
import com.galvidex.app.bean.Event;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.api.CommonApi;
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
 * 我发布的活动Activity
 */
public class ManageEventActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.activity_lv)
    EasyRecyclerView easyRecyclerView;

    EventListAdapter eventListAdapter;
    Dialog dialog;
    /**
     * Id of the event last long-pressed, read later by the dialog's delete button.
     */
    int eventId;
    /**
     * Holds the last parsed response and is what the click handlers index, so it must stay in the
     * same order as the adapter's items.
     */
    List<Event> eventList;

    @Override
    public void init() {
        setContentView(R.layout.activity_manage_event);
        normalTitle.setText("我发布的活动");

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapterWithProgress(eventListAdapter = new EventListAdapter(this));
        easyRecyclerView.setRefreshListener(this);
        eventListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                it.setClass(ManageEventActivity.this, EventDetailActivity.class);
                bundle.putString("key", "活动");
                // Reads the id from eventList at the tapped position rather than from the adapter.
                bundle.putInt("eventId", eventList.get(position).id);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // The dialog is built once; its buttons are looked up by id and wired here, before any
        // long press can show it.
        dialog = DialogUtils.longClickDeleteDialog(ManageEventActivity.this);

        dialog.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the eventId field set by the most recent long press, not a value captured
                // when the listener was created.
                CommonApi.updateActivityStatus(Login.userID, eventId, -3, deleteOldDateEventBack);
            }
        });

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        eventListAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemClick(int position) {
                eventId = eventList.get(position).id;
                dialog.show();
                return true;
            }
        });
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    @OnClick({R.id.publish_event_ll})
    public void onClick(View v) {
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.publish_event_ll:
                it.setClass(ManageEventActivity.this, AddEventActivity.class);
                bundle.putInt("addOrUpdate", 1);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    /**
     * 添加更多
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        CommonApi.activityList(Login.userID, "new", eventListBack);
    }

    RequestBack deleteOldDateEventBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            dialog.dismiss();
            Toaster.showToast("删除成功");
            // After a successful delete the dialog closes and the list is fetched again, so the
            // removed event drops out.
            onRefresh();
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    /**
     * 活动列表请求回调
     */
    RequestBack eventListBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // Assigned before the adapter is refilled, so item positions and eventList entries
            // match one to one.
            eventList = JSON.parseArray(back.data, Event.class);
            eventListAdapter.clear();
            eventListAdapter.addAll(eventList);
            eventListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
            // Shows the error view whatever the adapter currently holds, after a toast with the
            // failure message.
            easyRecyclerView.showError();
        }
    };
}
