/*
 * Shows the current user's event list in a pull-to-refresh recycler. Each refresh calls
 * CommonApi.signInActivityLog with Login.userID and the fixed arguments 11, 11, and
 * activityLogBack replaces the adapter contents with the parsed list. A refresh is started from
 * init, from onResume, from the pull-down gesture, and from a broadcast of action
 * "com.bpzt.app.refresh" whose "refresh" extra equals "refresh". eventList keeps the last
 * successfully parsed list, and the error callback reuses it.
 */
package com.galvidex.app.hunter.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.SignUpAdapter;
import com.galvidex.app.bean.Event;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 待加入
 */

public class WaitJoinFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    Context mContext;
    @Bind(R.id.join_eventList_recyclerView)
    EasyRecyclerView joinEventListRecyclerView;

    List<Event> eventList;
    SignUpAdapter signUpAdapter;
    View view;
    RefreshReceiver refreshReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field, so the layout is inflated once per fragment
        // instance. Binding and init still run on every onCreateView call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sign_up_list, container, false);
        }
        // Binding has to come before init, because init uses joinEventListRecyclerView right away.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mContext = getContext();
        refreshReceiver = new RefreshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bpzt.app.refresh");
        // The receiver is registered on the host activity, and onDestroyView unregisters it with
        // the same instance.
        getActivity().registerReceiver(refreshReceiver, intentFilter);
        // A linear layout manager gives a single vertical list.
        joinEventListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        signUpAdapter = new SignUpAdapter(mContext, 1);
        joinEventListRecyclerView.setAdapterWithProgress(signUpAdapter);
        joinEventListRecyclerView.setRefreshListener(this);
        signUpAdapter.setNoMore(R.layout.view_nomore);
        // Tapping the error view calls resumeMore, which retries the paused load.
        signUpAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signUpAdapter.resumeMore();
            }
        });
        // Requests the first list as soon as the view is set up.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(refreshReceiver);
        // unbind sets joinEventListRecyclerView to null, so a response that arrives later must
        // check it before use, as onBpztException does.
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
            // The result arrives asynchronously in activityLogBack. Each call fetches the whole
            // list, and nothing here tracks pages.
            CommonApi.signInActivityLog(Login.userID, 11, 11, activityLogBack);
    }

    /**
     * 请求回调
     */
    RequestBack activityLogBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // Parses back.data as a JSON array of Event. This replaces eventList, so it always
            // holds the latest successful response.
            eventList = JSON.parseArray(back.data, Event.class);
            // Clearing before addAll makes each refresh replace the shown rows instead of
            // appending to them.
            signUpAdapter.clear();
            signUpAdapter.addAll(eventList);
            signUpAdapter.notifyDataSetChanged();
        }


        @Override
        public void onBpztException(BpztException e) {
            // On error a message is shown and the list from the last successful response is shown
            // again, or the error view if no response has arrived yet.
            if (eventList != null) {
                signUpAdapter.clear();
                signUpAdapter.addAll(eventList);
                signUpAdapter.notifyDataSetChanged();
            } else if (joinEventListRecyclerView != null) {
                joinEventListRecyclerView.showError();
            }
            Toaster.showToast(e.getMessage());
        }
    };

    private class RefreshReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String refresh = intent.getStringExtra("refresh");
            // Putting the constant first keeps a missing extra safe: getStringExtra then returns
            // null, equals returns false, and no refresh runs.
            if ("refresh".equals(refresh)){
                onRefresh();
            }
        }
    }
}
