/*
 * Shows the unicorns the logged-in user follows and lets the user unfollow several at once. init
 * sets up the XListView and its adapter and calls obtainNews. obtainNews shows a loading page
 * while the list is empty and passes a ListCallBack to mentions, which fetches the follow list,
 * stores it in meetTalkLists and fills the adapter before notifying the callback. Checkbox taps
 * flip each row's click flag, getSelectIds joins the flagged ids into statusIds, and the cancel
 * button sends them with updateFocusStatus; a reload follows success.
 */
package com.galvidex.app.hunter.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.galvidex.app.adapter.common.FocusAndTalkAdapter;
import com.galvidex.app.bean.MeetTalkList;
import com.galvidex.app.hunter.ui.hunter.UnicornDetailsActivity;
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

/**
 * 关注过的独角兽
 */
public class FocusedOnUnicornActivity extends BaseActivity {

    Context mContext;
    @Bind(R.id.normal_title)
    TextView normalTitle;

    @Bind(R.id.loading_image)
    ProgressBar mLoadingProgressBar;
    @Bind(R.id.error_image)
    ImageView mErrorImg;
    @Bind(R.id.error_msg)
    TextView mErrorTv;
    @Bind(R.id.loading_news_layout)
    ViewGroup mLoadingLayout;

    @Bind(R.id.right_title)
    TextView rightTitle;
    /**
     * Only switches the right title's label; it changes no row flags.
     */
    boolean selectAll = false;

    @Bind(R.id.focused_on_unicorn_listView)
    XListView mXListView;

    int currentPage = 1;//暂无分页
    FocusAndTalkAdapter mFocusedOnAdapter;
    /**
     * The checkbox icon tapped most recently.
     */
    ImageView clickView;
    /**
     * Pull-to-refresh reloads from page 1. Load-more does nothing, and pull-load starts out
     * disabled in init.
     */
    private XListView.IXListViewListener mXlistViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            currentPage = 1;
            obtainNews(mContext, true);
        }

        @Override
        public void onLoadMore() {
        }
    };

    @Bind(R.id.btn_cancel_focused)
    TextView mBtnCancelFocused;
    @Bind(R.id.bottom_cancel_ll)
    LinearLayout mBottomCancelLl;

    @Override
    public void init() {
        setContentView(R.layout.activity_focused_on_unicorn);
        mContext = this;
        normalTitle.setText("关注过的独角兽");

        mFocusedOnAdapter = new FocusAndTalkAdapter(this, this);
        mXListView.setXListViewListener(mXlistViewListener);
        // Paging starts off; onSuccessed can turn pull-load on once a result arrives.
        mXListView.setPullLoadEnable(false);
        mXListView.setAdapter(mFocusedOnAdapter);
        mXListView.setOnItemClickListener(new android.widget.AdapterView
                .OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                it.setClass(FocusedOnUnicornActivity.this, UnicornDetailsActivity.class);
                // The row's id is cast to an index into meetTalkLists, and that entry's pid goes
                // to the details screen as the "id" extra.
                bundle.putInt("id", meetTalkLists.get((int) id).pid);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        obtainNews(mContext, true);
    }

    /**
     * The loading page appears only while the adapter is empty, so pulling to refresh over
     * existing rows keeps the list visible.
     */
    private void obtainNews(final Context context, final boolean isRefresh) {
        if (mFocusedOnAdapter.getCount() == 0) {
            showLoadingPage(true, false);
        }
        ListCallBack<MeetTalkList> callBack = new ListCallBack<MeetTalkList>() {
            @Override
            public void onSuccessed(Context context, List<MeetTalkList> result) {
                // A refresh, or any result that arrives while the list is empty, replaces the
                // rows; otherwise the rows are appended.
                if (isRefresh || mFocusedOnAdapter.getCount() == 0) {
                    showLoadingPage(false, false);
                    mFocusedOnAdapter.refreshDatas(result);
                } else {
                    showLoadingPage(false, false);
                    mFocusedOnAdapter.loadMoreDatas(result);
                }
                // Pull-load turns on for a null or non-empty result and off only for an empty one.
                // For example, 0 rows disable it and 3 rows enable it.
                mXListView.setPullLoadEnable(result == null || result
                        .size() > 0);
            }

            @Override
            public void onFailed(Context context, String errMsg) {

                if (mFocusedOnAdapter.getCount() == 0) {
                    showLoadingPage(true, true);
                }
                Toaster.showToast(errMsg);
            }

            @Override
            public void onFinished(Context context) {
                // Ends both the refresh and the load-more animation, whichever of the two started
                // the request.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }
        };
        mentions(mContext, callBack);
    }

    /**
     * Backs row clicks and selection. mentions replaces the whole list on each load, so checkbox
     * flags from before a reload are replaced by freshly parsed entries.
     */
    List<MeetTalkList> meetTalkLists = new ArrayList<>();

    /**
     * This replaces meetTalkLists with the parsed response and refreshes the adapter before any
     * callback runs. For an empty list onSuccessed and then onFinished are called as well, so the
     * loading page is hidden.
     */
    public void mentions(final Context context, final ListCallBack<MeetTalkList> callBack) {

        RequestBack focusListBack = new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                meetTalkLists = JSON.parseArray(back.data, MeetTalkList
                        .class);

                // With fewer than 6 entries the list footer is removed. For example, 5 followed
                // items show no footer, while 6 keep it.
                if (meetTalkLists.size() < 6) {
                    mXListView.removeFootView();
                    mFocusedOnAdapter.refreshDatas(meetTalkLists);
                }
                if (meetTalkLists.size() == 0) {
                    callBack.onSuccessed(context, meetTalkLists);
                    callBack.onFinished(context);
                    mFocusedOnAdapter.refreshDatas
                            (meetTalkLists);
                } else {

                    mFocusedOnAdapter.refreshDatas
                            (meetTalkLists);
                    callBack.onSuccessed
                            (context, meetTalkLists);
                    callBack.onFinished(context);
                }
            }

            @Override
            public void onBpztException(BpztException e) {
                // onFailed shows the error page when nothing is listed, and a toast in every case.
                callBack.onFailed(context, e.getMessage());
                callBack.onFinished(context);

            }
        };
        // The request is scoped to the logged-in user's id.
        CommonApi.focusList(Login.userID, focusListBack);
    }

    /**
     * isVisiable swaps the list for the loading layout, and isOnError then picks between the
     * spinner and the error image, each with its own message. For example, (true, true) hides the
     * list and shows the error image, while (false, false) shows only the list.
     */
    public void showLoadingPage(boolean isVisiable, boolean isOnError) {
        this.mXListView.setVisibility(isVisiable ? View.GONE : View.VISIBLE);
        this.mLoadingLayout.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        this.mLoadingProgressBar.setVisibility(isOnError ? View.GONE : View.VISIBLE);
        this.mErrorImg.setVisibility(isOnError ? View.VISIBLE : View.GONE);
        this.mErrorTv.setText(isOnError ? R.string.xlistview_no_more : R.string
                .xlistview_header_hint_loading);
    }

    @OnClick({R.id.right_title, R.id.btn_cancel_focused})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_focused:
                // statusIds is rebuilt from the current flags right before sending, so it matches
                // every checked row.
                getSelectIds();


                // Status -1 is sent for all selected ids in one request. With nothing selected, an
                // empty string is sent.
                CommonApi.updateFocusStatus(statusIds, Login.userID, -1,
                        updateFocusStatusBack);
                break;
            // Each icon's tag must be an Integer index into meetTalkLists. The bottom bar stays
            // visible while any row is checked.
            case R.id.img_select_icon:
                clickView = ((ImageView) view);
                // The icon is drawn from the flag's old value: a checked row is drawn unchecked
                // and hides the bar, and only afterwards is the flag flipped.
                if (meetTalkLists.get((int) view.getTag()).click) {
                    clickView.setImageResource(R.drawable.checkbox_no_select);
                    mBottomCancelLl.setVisibility(View.GONE);
                } else {
                    clickView.setImageResource(R.drawable.checkbox_select);
                    mBottomCancelLl.setVisibility(View.VISIBLE);
                }

                meetTalkLists.get((int) view.getTag()).click = !meetTalkLists.get((int) view.getTag
                        ()).click;
                // Recomputing the ids after the flip lets the bar come back when this row was
                // cleared but another row is still checked.
                getSelectIds();
                if (statusIds.length() > 0) {
                    mBottomCancelLl.setVisibility(View.VISIBLE);
                }
                // Redraws the rows so that icons drawn by the adapter match the updated flags.
                mFocusedOnAdapter.notifyDataSetChanged();

                break;
            case R.id.right_title:
                if (selectAll) {
                    rightTitle.setText("全选");
                } else {
                    rightTitle.setText("取消");
                }
                selectAll = !selectAll;

                break;
        }
    }

    String statusIds = "";

    /**
     * Joins the ids of flagged rows with commas and drops the trailing comma. For example, checked
     * ids 4 and 9 give "4,9", and no checked rows give an empty string.
     */
    private void getSelectIds() {
        statusIds = "";
        for (MeetTalkList ml : meetTalkLists) {
            if (ml.click)
                statusIds += ml.id + ",";
        }
        if (statusIds.length() > 0) {
            statusIds = statusIds.substring(0, statusIds.length() - 1);
        }
    }

    RequestBack updateFocusStatusBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {

            // After unfollowing, the list reloads as a refresh and the bar is hidden. The reload
            // replaces meetTalkLists, so no row stays flagged.
            obtainNews(mContext, true);
            mBottomCancelLl.setVisibility(View.GONE);
        }

        @Override
        public void onBpztException(BpztException e) {
            // On failure the selection and the bar are kept, so the same rows can be sent again.
            Toaster.showToast(e.getMessage());
        }
    };
}
