/*
 * Shows a paged list of hot hunters in an XListView, with a full-screen loading or error panel
 * while the list is empty. onCreateView and pull-to-refresh load page 1 through obtainNews, and
 * load-more asks for the next page. obtainNews builds a ListCallBack, and mentions sends the
 * request; its response handler drives that callback and stores the user status. currentPage,
 * status and the adapter are shared by these callbacks. The page number is advanced before a
 * request and stepped back when a later page fails or comes back empty.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.unicorn.HLatestHunterAdapter;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.widgets.xlistview.ListCallBack;
import com.galvidex.app.widgets.xlistview.XListView;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseFragment;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门猎手列表
 */
public class HotHunterFragment extends BaseFragment {

    @Bind(R.id.loading_image)
    ProgressBar mLoadingProgressBar;
    @Bind(R.id.error_image)
    ImageView mErrorImg;
    @Bind(R.id.error_msg)
    TextView mErrorTv;
    @Bind(R.id.loading_news_layout)
    ViewGroup mLoadingLayout;
    @Bind(R.id.hot_hunter_listView)
    XListView mXListView;
    View view;

    /**
     * 1-based page number sent with each request; on page 1 the adapter's rows are replaced rather
     * than appended.
     */
    int currentPage = 1;
    HLatestHunterAdapter hotHunterAdapter;

    Context mContext;
    /**
     * Parsed from each response's status string; it stays 0 until a numeric status arrives, and
     * only 1 lets a row open its details.
     */
    int status;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across calls, so init runs once while the fields are rebound
        // each time; every call still reloads page 1.
        if (view == null) {
            view = inflater.inflate(R.layout.h_fragment_hot_hunter, container, false);
            ButterKnife.bind(this, view);
            init();
        } else {
            ButterKnife.bind(this, view);
        }
        obtainNews(mContext,true);
        return view;
    }


    private void init() {
        mContext = getActivity();
        hotHunterAdapter = new HLatestHunterAdapter(mContext);
        mXListView.setAdapter(hotHunterAdapter);
        mXListView.setXListViewListener(mXlistViewListener);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id, not the position, is cast and used as the adapter index, so only
                // non-negative ids are looked up.
                if (id >= 0) {
                    Intent it = new Intent();
                    Bundle bundle = new Bundle();
                    if (status == 1) {//认证用户
                        it.setClass(getActivity(), HunterDetailsActivity.class);
                        bundle.putInt("id", hotHunterAdapter.getItem((int) id).id);
                        it.putExtras(bundle);
                        startActivity(it);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        Toaster.showToast("您当前为普通会员，请到“我”栏目中申请为认证会员!");
                    }
                }
            }
        });
    }

    private XListView.IXListViewListener mXlistViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            currentPage = 1;
            obtainNews(mContext, true);
        }

        @Override
        public void onLoadMore() {
            // The page is advanced before the request so that mentions sends the next page number.
            currentPage++;
            obtainNews(mContext, false);
        }

    };

    public void obtainNews(final Context context, final boolean isRefresh) {
        if (isRefresh) currentPage = 1;
        // The full-screen loading panel only appears when no rows are listed yet, so a refresh
        // keeps the current rows on screen.
        if (hotHunterAdapter.getCount() == 0) {
            showLoadingPage(true, false);
        }
        final ListCallBack<UserInfo> callBack = new ListCallBack<UserInfo>() {
            @Override
            public void onSuccessed(Context context, List<UserInfo> result) {
                try {
                    // A refresh, or any page arriving while the adapter is empty, replaces the
                    // rows; otherwise the page is appended.
                    if (isRefresh || hotHunterAdapter.getCount() == 0) {
                        showLoadingPage(false, false);
                        hotHunterAdapter.refreshDatas(result);

                    } else {
                        showLoadingPage(false, false);
                        hotHunterAdapter.loadMoreDatas(result);
                    }
                    // Load-more stays enabled while a page brings rows.
                    mXListView.setPullLoadEnable(result == null || result.size() > 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Context context, String errMsg) {
                // Undoes the increment made by onLoadMore, so after a failed load of page 3 the
                // next load-more asks for page 3 again.
                if (!isRefresh && currentPage > 1) currentPage--;
                // The error panel replaces the list only when no rows are shown; otherwise only
                // the toast appears.
                if (hotHunterAdapter.getCount() == 0) {
                    showLoadingPage(true, true);
                }
                Toaster.showToast(errMsg);
            }

            @Override
            public void onFinished(Context context) {
                // Ends both the refresh and the load-more indicators, whichever one started the
                // request; this is skipped if the list field is null.
                if (mXListView != null) {
                    mXListView.stopRefresh();
                    mXListView.stopLoadMore();
                }
            }
        };

        mentions(getActivity(), callBack);
    }

    List<UserInfo> userInfoList = new ArrayList<>();

    public void mentions(final Context context, final ListCallBack<UserInfo> callBack) {
        RequestBack getHunterListBack = new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                try {
                    // A non-numeric status is logged and leaves the previous status in place.
                    status = Integer.parseInt(back.status);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                userInfoList = JSON.parseArray(back.data, UserInfo.class);
                // An empty page only ends the spinners; on page 1 it also clears the list, on a
                // later page the page number is set back.
                if (userInfoList.size() == 0) {
                    callBack.onFinished(context);
                    if (currentPage == 1) {
                        showLoadingPage(false, false);
                        hotHunterAdapter.refreshDatas(userInfoList);
                    } else {
                        currentPage--;
                    }
                } else {
                    callBack.onSuccessed(context, userInfoList);
                    callBack.onFinished(context);
                    userInfoList.addAll(userInfoList);
                }
            }

            @Override
            public void onBpztException(BpztException e) {
                Toaster.showToast(e.getMessage());
                callBack.onFailed(context, "获取数据失败！");
                callBack.onFinished(context);
            }
        };
        // Asks for 10 entries of page currentPage with the "hot" argument, for the logged-in user
        // and HunterFragment.hunterInvestageId passed as a string.
        UserApi.getInvestorList(Login.userID, 10, currentPage, "hot", "", HunterFragment.hunterInvestageId + "", "", getHunterListBack);
    }

    /**
     * isVisiable chooses between the list and the panel, and isOnError chooses between the spinner
     * and the error image inside the panel. (true, false) shows the spinner with the loading hint,
     * (true, true) shows the error image with the no-more text, and (false, either) shows the
     * list.
     */
    public void showLoadingPage(boolean isVisiable, boolean isOnError) {
        try {
            mXListView.setVisibility(isVisiable ? View.GONE : View.VISIBLE);
            mLoadingLayout.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
            mLoadingProgressBar.setVisibility(isOnError ? View.GONE : View.VISIBLE);
            mErrorImg.setVisibility(isOnError ? View.VISIBLE : View.GONE);
            mErrorTv.setText(isOnError ? R.string.xlistview_no_more : R.string.xlistview_header_hint_loading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
