/*
 * Shows a feed of activity messages for the logged-in user and opens a profile when one is tapped.
 * onRefresh sends Login.userID and Login.type to SystemApi.msgDynamic, and dynamicBack unwraps the
 * reply in two steps before replacing the adapter's rows. Tapping a row checks Login.type: type 1
 * opens UnicornDetailsActivity with the row's pid, type 2 opens HunterDetailsActivity with its
 * uid, and any other type does nothing.
 */
package com.galvidex.app.hunter.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.message.MsgDynamicAdapter;
import com.galvidex.app.bean.MessageArray;
import com.galvidex.app.bean.MsgList;
import com.galvidex.app.hunter.ui.hunter.UnicornDetailsActivity;
import com.galvidex.app.unicorn.ui.unicorn.HunterDetailsActivity;
import com.galvidex.mylibrary.api.SystemApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class MsgDynamicActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.normal_title)
    TextView normalTitle;

    @Bind(R.id.who_see_me_lv)
    EasyRecyclerView mEasyRecycleView;

    MsgDynamicAdapter adapter;

    /**
     * One Intent is reused for every tap. setClass replaces its target and putExtras overwrites
     * the same "id" key, so a second tap does not keep the first row's id.
     */
    Intent it;

    @Override
    public void init() {
        setContentView(R.layout.activity_who_see_me);
        normalTitle.setText("全部动态");
        it = new Intent();
        mEasyRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mEasyRecycleView.setAdapterWithProgress(adapter = new MsgDynamicAdapter(this));
        mEasyRecycleView.setRefreshListener(this);

        adapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.resumeMore();
            }
        });

        // Loads the feed at once; swipe-to-refresh calls the same method later.
        onRefresh();

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (Login.type == 1) {
                    Bundle bundle = new Bundle();
                    it.setClass(MsgDynamicActivity.this, UnicornDetailsActivity.class);
                    // pid is the id sent to the unicorn detail page, while the type 2 branch sends
                    // uid instead.
                    bundle.putInt("id", adapter.getItem(position).pid);
                    it.putExtras(bundle);
                    startActivity(it);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if (Login.type == 2) {
                    Bundle bundle = new Bundle();
                    it.setClass(MsgDynamicActivity.this, HunterDetailsActivity.class);
                    bundle.putInt("id", adapter.getItem(position).uid);
                    it.putExtras(bundle);
                    startActivity(it);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Login.type is sent with the request and also decides, on tap, which detail page opens.
        SystemApi.msgDynamic(Login.userID, Login.type, dynamicBack);
    }

    /**
     * Built as a field initializer, so it is ready before init first calls onRefresh; it reaches
     * the adapter and the list view only when invoked.
     */
    RequestBack dynamicBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            MessageArray msgArray = JSON.parseObject(back.data, MessageArray.class);
            // mes_list arrives as a JSON string inside the reply object, so it needs its own
            // parseArray after the outer parseObject.
            List<MsgList> msgListList = JSON.parseArray(msgArray.mes_list, MsgList.class);
            // Clearing first makes each reply replace the feed instead of adding to it.
            adapter.clear();
            adapter.addAll(msgListList);
            adapter.notifyDataSetChanged();

        }

        @Override
        public void onBpztException(BpztException e) {
            // Errors show the exception message as a toast, the progress or refresh spinner stops,
            // and the current rows stay.
            Toaster.showToast(e.getMessage());
            mEasyRecycleView.showError();
        }
    };
}
