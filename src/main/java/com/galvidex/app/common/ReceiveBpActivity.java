/*
 * Shows the logged-in user's received BPs in a pull-to-refresh list, opens a tapped entry's
 * document in an external viewer, and offers a delete confirmation dialog. init builds the list
 * and adapter and then calls onRefresh, which requests the list through ProjectApi. The shared
 * bpBack callback either replaces the adapter's contents with the parsed result or shows the error
 * view. bpList is shared between that callback and the item click handler, which looks up entries
 * by adapter position.
 */
package com.galvidex.app.common;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.ReceiveBpAdapter;
import com.galvidex.app.bean.BP;
import com.galvidex.app.widgets.dialog.DialogUtils;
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

public class ReceiveBpActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.bottom_delete_ll)
    RelativeLayout mBottomDeleteLl;
    @Bind(R.id.easeRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @Bind(R.id.btn_delete)
    TextView btnDelete;
    ReceiveBpAdapter mReceiveBpAdapter;
    List<BP> bpList;
    Dialog dialog;
    /**
     * Each successful response replaces the whole list rather than appending to it, so adapter
     * positions match indices in bpList. For example, a response with three items gives positions
     * 0 to 2, which map straight to bpList.get(0) through bpList.get(2).
     */
    RequestBack bpBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            bpList =  JSON.parseArray(back.data,BP.class);
            mReceiveBpAdapter.clear();
            mReceiveBpAdapter.addAll(bpList);
            mReceiveBpAdapter.notifyDataSetChanged();
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
            // On failure the error layout is shown and load-more is paused; tapping that error
            // layout calls resumeMore.
            easyRecyclerView.showError();
            mReceiveBpAdapter.pauseMore();
        }
    };

    @Override
    public void init() {
        setContentView(R.layout.activity_receive_bp);
        normalTitle.setText("收到的BP");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setRefreshListener(ReceiveBpActivity.this);
        // The adapter is created here and must exist before bpBack can run, which is why onRefresh
        // is only called at the end of init.
        easyRecyclerView.setAdapterWithProgress(mReceiveBpAdapter = new ReceiveBpAdapter(this));
        mReceiveBpAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Open the BP document in an external viewer
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // bp_url is appended to the base address with no separator added. bpList is
                // non-null here because the list only has items after onComplete has filled it.
                Uri contentUrl = Uri.parse("http://app.invest-site.example"+bpList.get(position).bp_url);
                intent.setData(contentUrl);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        mReceiveBpAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReceiveBpAdapter.resumeMore();
            }
        });
        onRefresh();
    }

    @OnClick({R.id.btn_delete})
    @Override
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_delete:
                // The bottom bar is hidden before the dialog opens. The dialog reference is kept
                // in a field so that the cancel listener can dismiss it.
                mBottomDeleteLl.setVisibility(View.GONE);
                dialog = DialogUtils.sureCancelDialog(this);
                dialog.show();
                dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        ProjectApi.getBpList(Login.userID,bpBack);
    }


}
