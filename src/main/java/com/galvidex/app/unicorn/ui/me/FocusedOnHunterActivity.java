/*
 * Shows the hunters the logged-in user follows in a pull-to-refresh list and lets rows be checked
 * and unfollowed together. init sets up the list and starts the first load. obtainNews builds a
 * ListCallBack that switches between the list, loading and error views. mentions fetches the
 * follow list for Login.userID and drives that callback. The parsed rows live in meetTalkLists,
 * which is shared with the adapter. Each row's click flag is the selection state: getSelectIds
 * reads it, and updateFocusStatusBack clears it after an unfollow succeeds and reloads the list.
 */
package com.galvidex.app.unicorn.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.unicorn.FocusAdapter;
import com.galvidex.app.bean.MeetTalkList;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.unicorn.ui.unicorn.HunterDetailsActivity;
import com.galvidex.app.widgets.xlistview.ListCallBack;
import com.galvidex.app.widgets.xlistview.XListView;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

public class FocusedOnHunterActivity extends BaseActivity {

    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.focused_on_hunter_listView)
    XListView mXlistView;
    FocusAdapter adapter;
    Context mContext;
    int currentPage = 1;
    String statusIds = "";
    /**
     * Replaced wholesale on every response and handed to the adapter, so row indices and view tags
     * refer to the latest list.
     */
    List<MeetTalkList> meetTalkLists = new ArrayList<>();
    @Bind(R.id.btn_cancel_focused)
    TextView mBtnCancelFocused;
    @Bind(R.id.bottom_cancel_ll)
    LinearLayout mBottomCancelLl;
    ImageView clickView;
    @Bind(R.id.loading_image)
    ProgressBar mLoadingProgressBar;
    @Bind(R.id.error_image)
    ImageView mErrorImg;
    @Bind(R.id.error_msg)
    TextView mErrorTv;
    @Bind(R.id.loading_news_layout)
    ViewGroup mLoadingLayout;

    @Override
    public void init() {
        setContentView(R.layout.activity_focused_on_hunter);
        mContext = this;
        normalTitle.setText("关注过的猎手");
        mXlistView.setXListViewListener(mXlistViewListener);
        adapter = new FocusAdapter(mContext, this);
        mXlistView.setAdapter(adapter);
        mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id, not the position, indexes meetTalkLists, and user_info is a JSON
                // string parsed to read the hunter id passed on to HunterDetailsActivity.
                UserInfo userInfo = JSON.parseObject(meetTalkLists.get((int) id).user_info, UserInfo.class);
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                it.setClass(FocusedOnHunterActivity.this, HunterDetailsActivity.class);
                bundle.putInt("id", userInfo.id);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // The first load counts as a refresh, so whatever it returns replaces the adapter
        // contents.
        obtainNews(mContext, true);
    }



    /**
     * Pulling down resets currentPage to 1 and reloads everything; load-more does nothing, so the
     * whole list comes from one request.
     */
    private XListView.IXListViewListener mXlistViewListener = new XListView.IXListViewListener() {
        public void onRefresh() {
            currentPage = 1;
            obtainNews(mContext, true);
        }

        public void onLoadMore() {
        }
    };

    private void obtainNews(Context context, final boolean isRefresh)
    {
        // The full-screen loading page appears only when nothing is shown yet; a refresh over
        // existing rows keeps the list visible.
        if (adapter.getCount() == 0) {
            showLoadingPage(true, false);
        }
        ListCallBack<MeetTalkList> callBack = new ListCallBack<MeetTalkList>() {
            @Override
            public void onSuccessed(Context context, List<MeetTalkList> result) {
                // A refresh or an empty adapter replaces the rows; otherwise results are appended.
                if (isRefresh || adapter.getCount() == 0) {
                    showLoadingPage(false, false);
                    adapter.refreshDatas(result);
                } else {
                    showLoadingPage(false, false);
                    adapter.loadMoreDatas(result);
                }

                // Pull-to-load stays enabled for a null or non-empty result; mentions never passes
                // an empty list here.
                mXlistView.setPullLoadEnable(result == null || result.size() > 0);
            }

            @Override
            public void onFailed(Context context, String errMsg) {
                // The error page replaces the list only when there is nothing to show; otherwise
                // the toast alone reports the failure.
                if (adapter.getCount() == 0)
                    showLoadingPage(true, true);
                Toaster.showToast(errMsg);
            }

            @Override
            public void onFinished(Context context) {
                mXlistView.stopRefresh();
                mXlistView.stopLoadMore();
            }
        };
       mentions(this, callBack);
    }


    public void mentions(final Context context, final ListCallBack<MeetTalkList> callBack) {
        RequestBack focusListBack = new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {

                meetTalkLists = JSON.parseArray(back.data, MeetTalkList.class);
                adapter.meetTalkLists = meetTalkLists;
                // Fewer than 6 rows removes the list footer; for example, 4 followed hunters show
                // no footer.
                if(meetTalkLists.size() < 6){
                    mXlistView.removeFootView();
                }
                // An empty result skips onSuccessed: the loading page is hidden and the adapter is
                // cleared, leaving an empty list visible.
                if(meetTalkLists.size() == 0){
                    showLoadingPage(false, false);
                    callBack.onFinished(context);
                    adapter.removeAll();
                    adapter.meetTalkLists = meetTalkLists;
                }else {
                    callBack.onSuccessed(context,meetTalkLists);
                    callBack.onFinished(context);
                }

            }
            @Override
            public void onBpztException(BpztException bpzt) {
                // Every request exception is reported with the same fixed failure message, and
                // onFinished still stops the indicators.
                callBack.onFailed(context, "获取数据失败！");
                callBack.onFinished(context);
            }
        };
        CommonApi.focusList(Login.userID, focusListBack);
    }

    /**
     * Row checkboxes with id item_select_icon are routed here as well as the cancel button.
     */
    @OnClick(R.id.btn_cancel_focused)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_focused:
                // With nothing selected, no request is sent and the bar is simply hidden.
                statusIds = getSelectIds();
                if (statusIds.length() == 0) {
                    mBottomCancelLl.setVisibility(View.GONE);
                    break;
                }
                // The comma-joined ids are sent with status -1; the result arrives in
                // updateFocusStatusBack.
                CommonApi.updateFocusStatus(statusIds, Login.userID, -1, updateFocusStatusBack);
                break;
            case R.id.item_select_icon:
                // The view tag holds the row index into meetTalkLists; clickView keeps only the
                // last checkbox tapped.
                clickView = (ImageView) view;
                if (meetTalkLists.get((int) view.getTag()).click) {
                    clickView.setImageResource(R.drawable.checkbox_no_select);
                    // The bottom bar hides here, and shows again below while other rows stay
                    // selected.
                    mBottomCancelLl.setVisibility(View.GONE);
                } else {
                    clickView.setImageResource(R.drawable.checkbox_select);
                    mBottomCancelLl.setVisibility(View.VISIBLE);
                }
                // The flag flips after the icon is set, so the icon already shows the new state.
                meetTalkLists.get((int) view.getTag()).click = !meetTalkLists.get((int) view.getTag()).click;
                if (getSelectIds().length() > 0) {
                    mBottomCancelLl.setVisibility(View.VISIBLE);
                }
                // Redraws the rows so every checkbox matches its row's click flag.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    // Comma-separated ids of the selected items
    @NonNull
    private String getSelectIds() {
        // Drops the trailing comma when any row is selected; none gives "". Selected ids 3 and 7
        // give "3,7".
        statusIds = "";
        // Builds into the statusIds field itself, so each call overwrites the stored value.
        for (MeetTalkList mtl : meetTalkLists) {
            if (mtl.click) {
                statusIds = statusIds + mtl.id + ",";
            }
        }
        if (statusIds.length() > 0) {
            statusIds = statusIds.substring(0, statusIds.length() - 1);
        }
        return statusIds;
    }

    RequestBack updateFocusStatusBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // The reload is asynchronous; the loop below clears the flags on the current list
            // straight away.
            obtainNews(mContext, true);
            statusIds = "";
            for (MeetTalkList meetTalkList : meetTalkLists) {
                meetTalkList.click = false;
                // Only the last tapped checkbox is reset directly; the other rows are redrawn by
                // notifyDataSetChanged.
                if (clickView != null)
                    clickView.setImageResource(R.drawable.checkbox_no_select);
            }
            mBottomCancelLl.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onBpztException(BpztException bpzt) {
            // On failure the selection and bottom bar are left as they were, so the user can
            // retry.
            Toaster.showToast(bpzt.getMessage());
        }
    };


    /**
     * isVisiable swaps the list for the loading layout, and isOnError swaps the spinner for the
     * error image and picks the text. For example, (true, true) shows the error page, and (false,
     * false) shows only the list.
     */
    public void showLoadingPage(boolean isVisiable, boolean isOnError){
        mXlistView.setVisibility(isVisiable ? View.GONE : View.VISIBLE);
        mLoadingLayout.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        mLoadingProgressBar.setVisibility(isOnError ? View.GONE : View.VISIBLE);
        mErrorImg.setVisibility(isOnError ? View.VISIBLE : View.GONE);
        mErrorTv.setText(isOnError ? R.string.xlistview_no_more : R.string.xlistview_header_hint_loading);
    }
}
