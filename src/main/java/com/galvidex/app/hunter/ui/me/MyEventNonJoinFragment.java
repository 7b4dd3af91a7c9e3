/*
 * Lists the current user's log entries for the event in LatestSignInActivity.eventId, fetched by
 * one request with the fixed arguments -1 and 11. onCreateView keeps the inflated layout across
 * view rebuilds, binds recyclerView and runs init, which attaches a fresh adapter, registers swipe
 * refresh and calls onRefresh. The response callback replaces the adapter's rows, or ends the
 * refresh on error. onLoadMore is empty, so nothing beyond the first response is loaded.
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

//参加活动记录——未参加
public class MyEventNonJoinFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.my_event_log_recyclerView)
    EasyRecyclerView recyclerView;

    View view;
    Context mContext;
    MyEventLogAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens once per fragment instance; later calls reuse the view kept in this
        // field.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_event_all, container, false);
            ButterKnife.bind(this, view);
            init();
        }

        // Needed on every call because onDestroyView's unbind nulls recyclerView; each init also
        // swaps in a new adapter, which the callback then fills.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        mContext = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.setAdapterWithProgress(adapter = new MyEventLogAdapter(mContext));
        recyclerView.setRefreshListener(this);
        adapter.setNoMore(R.layout.view_nomore);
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

    /**
     * Each response replaces the whole list, so repeated refreshes never stack rows, and an empty
     * result leaves the list empty. Errors show the error view and the rows already shown stay.
     */
    RequestBack myEventAllBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            List<SignIn> signInList = JSON.parseArray(back.data, SignIn.class);
            adapter.clear();
            adapter.addAll(signInList);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onBpztException(BpztException e) {
            // Skipped once onDestroyView has unbound the view; setRefreshing(false) stops the
            // swipe-refresh spinner after a failed request.
            if (recyclerView != null) {
                recyclerView.setRefreshing(false);
            }
            adapter.pauseMore();
        }
    };

    //刷新，获取最新的数据
    @Override
    public void onRefresh() {
        // Unlike the joined tab, which sends 0 and 1, this tab sends -1 and 11 with the same user
        // and event ids.
        CommonApi.myEventLogList(Login.userID, LatestSignInActivity.eventId, -1, 11, myEventAllBack);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }
}
