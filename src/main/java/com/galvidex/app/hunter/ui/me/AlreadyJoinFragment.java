/*
 * Lists Event records fetched for Login.userID in a pull-to-refresh EasyRecyclerView. onCreateView
 * binds the layout and runs init, which attaches a SignUpAdapter and registers this fragment as
 * the refresh listener. onRefresh, called from init, from onResume and on pull-to-refresh, sends
 * the request. signInBack then either replaces the adapter's rows with the parsed reply or shows
 * the error view.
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
import com.galvidex.app.adapter.SignUpAdapter;
import com.galvidex.app.bean.Event;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class AlreadyJoinFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.join_eventList_recyclerView)
    EasyRecyclerView joinEventListRecyclerView;
    /**
     * Root view kept across onCreateView calls; it is inflated only while still null.
     */
    View view;
    SignUpAdapter signUpAdapter;
    Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sign_up_list, container, false);
            ButterKnife.bind(this, view);
            init();
        }
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mContext = getContext();

        joinEventListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Kept in signUpAdapter so the callbacks below can reach the adapter;
        // setAdapterWithProgress shows a progress view until content arrives.
        joinEventListRecyclerView.setAdapterWithProgress(signUpAdapter = new SignUpAdapter(mContext, 2));

        joinEventListRecyclerView.setRefreshListener(this);
        signUpAdapter.setNoMore(R.layout.view_nomore);
        // Tapping the error view calls resumeMore, reversing the pauseMore done on a failed reply.
        signUpAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUpAdapter.resumeMore();
            }
        });
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the list again whenever the fragment resumes.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        CommonApi.signInActivityLog(Login.userID, 0, 1, signInBack);
    }

    RequestBack signInBack = new RequestBack() {
        @Override
        public void onBpztException(BpztException e) {
            // The field is null once onDestroyView has unbound it, so a late failure only pauses
            // the adapter.
            if (joinEventListRecyclerView != null) {
                joinEventListRecyclerView.showError();
            }
            signUpAdapter.pauseMore();
        }

        @Override
        public void onComplete(BpztBack back) {
            // Parsed as a JSON array of Event; clear before addAll makes each reply replace the
            // rows, so repeated refreshes do not duplicate them.
            List<Event> eventList = JSON.parseArray(back.data, Event.class);
            signUpAdapter.clear();
            signUpAdapter.addAll(eventList);
            signUpAdapter.notifyDataSetChanged();
        }
    };
}
