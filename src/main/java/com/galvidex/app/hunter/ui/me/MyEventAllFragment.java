/*
 * Shows the user's log for one event in an EasyRecyclerView and reloads it on pull-to-refresh.
 * onCreateView binds the fields with ButterKnife and calls init, which sets up the adapter, the
 * refresh listener and the no-more and error footers, then calls onRefresh. onRefresh requests
 * CommonApi.myEventLogList, and myEventAllBack replaces the adapter's contents or shows the error
 * state.
 */
package com.galvidex.app.hunter.ui.me;

import android.content.Context;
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
import com.galvidex.app.adapter.MyEventLogAdapter;
import com.galvidex.app.bean.SignIn;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class MyEventAllFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.my_event_log_recyclerView)
    EasyRecyclerView recyclerView;

    MyEventLogAdapter adapter;

    View view;

    Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in the field, so a later onCreateView reuses it instead of
        // inflating again.
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_my_event_all, container, false);
            ButterKnife.bind(this, view);

            init();

        }
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    private void init() {

        mContext = getContext();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The new adapter is stored in the field within this same call.
        recyclerView.setAdapterWithProgress(adapter = new MyEventLogAdapter(mContext));

        recyclerView.setRefreshListener(this);

        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error footer calls resumeMore to restart the adapter's loading.
                adapter.resumeMore();
            }
        });

        onRefresh();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 刷新，重新加载
     */
    @Override
    public void onRefresh() {
        // eventId is read from LatestSignInActivity's static field at request time, so it must be
        // set before a refresh.
        CommonApi.myEventLogList(Login.userID, LatestSignInActivity.eventId, 0, 0, myEventAllBack);
    }

    RequestBack myEventAllBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {

            List<SignIn> signInList = JSON.parseArray(back.data, SignIn.class);

            // Clearing before addAll replaces the old rows, so a refresh never duplicates them.
            adapter.clear();
            adapter.addAll(signInList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onBpztException(BpztException e) {
            // After onDestroyView has unbound the fields, recyclerView is null, so a late error is
            // ignored.
            if (recyclerView == null) {
                return;
            }
            recyclerView.setRefreshing(false);
            recyclerView.showError();
            // Shows the adapter's error footer set up in init.
            adapter.pauseMore();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding sets recyclerView to null, which myEventAllBack checks before touching it.
        ButterKnife.unbind(this);
    }
}
