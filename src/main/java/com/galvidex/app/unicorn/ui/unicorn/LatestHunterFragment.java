/*
 * Shows a paged list of user entries in a pull-to-refresh list, with a loading or error panel
 * shown in the list's place while there is nothing to show. onCreateView inflates the layout once
 * and keeps it, then rebinds the view fields. Refresh and load-more both go through obtainNews,
 * which builds a ListCallBack that handles results and passes it to mentions. mentions asks
 * UserApi for ten entries of page currentPage, records the returned status and gives the parsed
 * list to that callback. currentPage is shared state: a refresh resets it to 1, load-more
 * increments it, and a failed load-more steps it back.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.galvidex.app.bean.Banner;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.common.BannerDetailsActivity;
import com.galvidex.app.widgets.banner.ViewScroll;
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
 * 最新猎头
 */
public class LatestHunterFragment extends BaseFragment {

    /**
     * The 1-based page number that mentions sends with each request.
     */
    int currentPage = 1;

    @Bind(R.id.latest_hunter_listView) XListView mXListView;

    /*初始化加载界面*/
    @Bind(R.id.loading_image) ProgressBar mLoadingProgressBar;
    @Bind(R.id.error_image) ImageView mErrorImg;
    @Bind(R.id.error_msg) TextView mErrorTv;
    @Bind(R.id.loading_news_layout) ViewGroup mLoadingLayout;

    Context mContext;
    HLatestHunterAdapter hLatestHunterAdapter;

    /**
     * Parsed from each response's status string; only the value 1 lets item clicks open details,
     * and a non-numeric status keeps the previous value.
     */
    int status;   //判断是否是认证用户，是否可以点击进入详情

    List<UserInfo> userInfoList = new ArrayList<>();


    /**
     * Kept across view re-creation, so the layout is inflated and init run only the first time.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (this.view == null) {
            view = inflater.inflate(R.layout.h_fragment_latest_hunter, container, false);
            ButterKnife.bind(this, view);
            init();
        } else {
            ButterKnife.bind(this, this.view);
        }
        // Every view creation reloads with the refresh flag.
        obtainNews(mContext, true);
        return view;
    }

    /**
     * Sets mContext before onCreateView's first obtainNews call passes it on, and attaches the
     * adapter and both listeners to the list.
     */
    private void init() {
        mContext = getActivity();

        hLatestHunterAdapter = new HLatestHunterAdapter(mContext);
        mXListView.setAdapter(hLatestHunterAdapter);
        mXListView.setXListViewListener(mXListViewListener);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only non-negative ids are handled; the id, cast to int, indexes
                // hLatestHunterAdapter, and that entry's id goes into the "id" extra.
                if(id >= 0){
                    Intent it = new Intent();
                    Bundle bundle = new Bundle();
                    if (status == 1) {
                        it.setClass(getActivity(), HunterDetailsActivity.class);
                        bundle.putInt("id",hLatestHunterAdapter.getItem((int) id).id);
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

    /**
     * 获取最新猎头数据
     */
    public void obtainNews(final Context context, final boolean isRefresh) {
        // A refresh restarts at page 1, so the request built in mentions reads the reset page.
        if (isRefresh) currentPage = 1;
        ListCallBack<UserInfo> callBack = new ListCallBack<UserInfo>() {
            @Override
            public void onSuccessed(Context context, List<UserInfo> result) {
                // Replaces the rows on a refresh or when nothing is shown yet, and otherwise
                // appends the page; in both cases the loading panel is hidden.
                if (isRefresh || hLatestHunterAdapter.getCount() == 0) {
                    showLoadingPage(false, false);
                    hLatestHunterAdapter.refreshDatas(result);
                } else {
                    showLoadingPage(false,false);
                    hLatestHunterAdapter.loadMoreDatas(result);
                }
                try {
                    // Load-more stays enabled while a page comes back non-empty; a page with 0
                    // entries disables it, and a null result leaves it enabled.
                    mXListView.setPullLoadEnable(result == null || result.size() > 0);
                } catch (Exception e) {
                   e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Context context, String errMsg) {
                // The error panel replaces the list only when no rows are shown, so a failed page
                // keeps the existing rows.
                if (hLatestHunterAdapter.getCount() == 0) {
                    showLoadingPage(true, true);
                }
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again; for example, if page 3 fails, currentPage goes back to 2 and the
                // next load-more requests 3.
                if (!isRefresh && currentPage > 1) currentPage--;
                Toaster.showToast(errMsg);
            }

            @Override
            public void onFinished(Context context) {
                // Ends both the refresh and load-more indicators on every outcome.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }
        };

        // The request runs with getActivity() as its context, not the context argument.
        mentions(getActivity(), callBack);
    }

    /**
     * 数据获取请求
     */
    public void mentions(final Context context, final ListCallBack<UserInfo> callBack){
        RequestBack getHunterListBack = new RequestBack() {
            @Override
            public void onComplete(BpztBack result) {
                try {
                    // A status that is not a number is logged and leaves status unchanged.
                    status = Integer.parseInt(result.status);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                userInfoList = JSON.parseArray(result.data, UserInfo.class);
                // Fewer than 10 entries, the page size requested below, is treated as the last
                // page: the footer is removed and the progress bar is hidden.
                if(userInfoList.size()<10){
                    mXListView.removeFootView();
                    mLoadingProgressBar.setVisibility(View.GONE);
                }
                // An empty page skips onSuccessed, so the adapter keeps its rows unless this is
                // page 1, where the empty list clears it.
                if (userInfoList.size() == 0) {
                    callBack.onFinished(context);
                    if(currentPage==1){      //该类型下无数据时，清空界面数据
                        hLatestHunterAdapter.refreshDatas(userInfoList);
                    }
                } else {
                    callBack.onSuccessed(context, userInfoList);
                    callBack.onFinished(context);
                    userInfoList.addAll(userInfoList);
                    if(userInfoList.size() == 0){
                        hLatestHunterAdapter.refreshDatas(userInfoList);
                    }
                }
            }

            @Override
            public void onBpztException(BpztException ex) {
                Toaster.showToast(ex.getMessage());
                // The exception's message is shown first, then onFailed shows a fixed message,
                // rolls back the page and may show the error panel.
                callBack.onFailed(context, "获取数据失败！");
                callBack.onFinished(context);
            }
        };
        // Sends the logged-in user id, page size 10 and currentPage; the result arrives in
        // getHunterListBack.
        UserApi.getInvestorList(Login.userID, 10, currentPage, "new", "", HunterFragment.hunterInvestageId+"", "",getHunterListBack);
    }

    private XListView.IXListViewListener mXListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            currentPage = 1;
            obtainNews(mContext, true);
        }

        @Override
        public void onLoadMore() {
            // Incremented before the request so that mentions asks for the next page; onFailed
            // decrements it again if the load fails.
            currentPage++;
            obtainNews(mContext, false);
        }
    };

    /**
     * isVisiable swaps the list for the loading panel, and isOnError chooses between the error
     * image and the spinner inside that panel and sets the matching text. Callers pass (false,
     * false) to show the list and (true, true) for the error state. Any exception, such as one
     * from a null field, is caught and logged.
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

    /**
     * Collects one view per banner built in bannerBack; entries accumulate across responses
     * because the list is never cleared.
     */
    List<View> listViews = new ArrayList<>();

    /**
     * Builds a clickable view for each returned banner, then requests the first page and shows the
     * loading panel.
     */
    RequestBack bannerBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack result) {
            final List<Banner> bannerList = JSON.parseArray(result.data,Banner.class);
            for (int i=0;i<bannerList.size();i++) {
                View bannerView = ViewScroll.getView(LatestHunterFragment.this, getActivity(), bannerList.get(i).b_pho_url);
                // Copied into a final local so that each click listener reads its own banner.
                final int position = i;
                bannerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent();
                        it.setClass(getActivity(), BannerDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The banner's target URL and name are passed as the "banner" and
                        // "bannertitle" extras.
                        bundle.putString("banner", bannerList.get(position).b_url);
                        bundle.putString("bannertitle", bannerList.get(position).b_name);
                        it.putExtras(bundle);
                        startActivity(it);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                });
                bannerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                Log.i("touch", "DOWN");
                                break;
                            case MotionEvent.ACTION_UP:
                                Log.i("touch", "UP");
                                break;
                            default:
                                Log.i("touch","else");
                                break;
                        }
                        // Returning false leaves the touch event unconsumed, so the click listener
                        // above still fires.
                        return false;
                    }
                });
                listViews.add(bannerView);
            }
            obtainNews(mContext, true);
            showLoadingPage(true, false);

        }

        @Override
        public void onBpztException(BpztException ex) {

        }
    };
}
