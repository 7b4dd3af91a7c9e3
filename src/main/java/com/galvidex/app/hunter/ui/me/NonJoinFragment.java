/*
 * Lists the current user's events fetched by signInActivityLog, shown through a SignUpAdapter
 * built with the fixed argument 3. onCreateView inflates the layout once, binds
 * joinEventListRecyclerView and runs init, which attaches a new adapter, registers swipe refresh
 * and calls onRefresh. onResume calls onRefresh as well, so the list reloads on every resume.
 * nonSignInBack replaces the rows on success and only pauses the adapter on error.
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

//活动记录—未参加
public class NonJoinFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.join_eventList_recyclerView)
    EasyRecyclerView joinEventListRecyclerView;

    View view;
    Context mContext;

    SignUpAdapter signUpAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view survives onDestroyView, so a rebuilt view reuses this inflated layout.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_sign_up_list, container, false);
            ButterKnife.bind(this, view);
            init();
        }

        // Rebinds on every call since unbind nulls the field; init then makes a new adapter and
        // sends a request.
        ButterKnife.bind(this, view);
        init();

        return view;
    }

    private void init() {
        mContext = getContext();
        joinEventListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        joinEventListRecyclerView.setAdapterWithProgress(signUpAdapter = new SignUpAdapter(mContext, 3));
        joinEventListRecyclerView.setRefreshListener(this);
        signUpAdapter.setNoMore(R.layout.view_nomore);
        signUpAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUpAdapter.resumeMore();
            }
        });

        onRefresh();
    }

    /**
     * Runs after onCreateView, so besides init's load the list is requested again each time the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Each response replaces the whole list, and an empty result clears it. Errors show the error
     * view and the rows already shown stay.
     */
    RequestBack nonSignInBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            List<Event> eventList = JSON.parseArray(back.data, Event.class);
            signUpAdapter.clear();
            signUpAdapter.addAll(eventList);
            signUpAdapter.notifyDataSetChanged();
        }

        @Override
        public void onBpztException(BpztException e) {
            // Touches only the adapter, which onDestroyView leaves set, so it can run after the
            // view is unbound.
            signUpAdapter.pauseMore();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Sends only the user id, with no event id, and the fixed -1 and 11 also used by the
     * non-joined event log tab.
     */
    @Override
    public void onRefresh() {
        //查询用户的活动记录里没有参加的活动
        CommonApi.signInActivityLog(Login.userID, -1, 11, nonSignInBack);
    }
}
