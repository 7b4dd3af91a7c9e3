/*
 * Shows a paged list of "new" projects with pull-to-refresh, load-more and a loading or error
 * panel. Unlike the hot list, it refetches page 1 on every onCreateView. onCreateView binds the
 * cached layout and runs init only on the first call. obtainNews builds a ListCallBack, and
 * mentions drives it from the response of ProjectApi.getProjectList. currentPage and status are
 * shared between the listener, the callbacks and the click handler. bannerBack turns a banner
 * response into clickable views, then reloads the list.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.galvidex.app.adapter.hunter.LatestHotAdapter;
import com.galvidex.app.bean.Banner;
import com.galvidex.app.bean.ProjectInfo;
import com.galvidex.app.common.BannerDetailsActivity;
import com.galvidex.app.widgets.banner.ViewScroll;
import com.galvidex.app.widgets.xlistview.ListCallBack;
import com.galvidex.app.widgets.xlistview.XListView;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.base.BaseFragment;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

public class LatestUnicornFragment extends BaseFragment {
    @Bind(R.id.latest_unicorn_listView)
    XListView mxListView;
    @Bind(R.id.loading_image)
    ProgressBar mLoadingProgressBar;
    @Bind(R.id.error_image)
    ImageView mErrorImg;
    @Bind(R.id.error_msg)
    TextView mErrorTv;
    @Bind(R.id.loading_news_layout)
    ViewGroup mLoadingLayout;

    Context mContext;

    /**
     * The adapter is public and its rows are replaced or appended by the callbacks built in
     * obtainNews.
     */
    public LatestHotAdapter mLatestHotHunter;
    /**
     * This is the 1-based page sent with each request. onLoadMore raises it, and a refresh resets
     * it to 1.
     */
    int currentPage = 1;

    public List<ProjectInfo> projectInfoList = new ArrayList<>();
    /**
     * This stays 0 until a response carries a numeric status. Only 1 lets a row click open the
     * details screen.
     */
    int status;
    View view;
    /**
     * Banner views built by bannerBack are added here. Nothing in this class clears the list, so
     * each banner response appends more views.
     */
    List<View> listViews = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the layout and runs init. Later calls rebind the fields to
        // the cached view.
        if (view==null){
            view=inflater.inflate(R.layout.latest_unicorn,container,false);
            ButterKnife.bind(this,view);
            init();
        }else{
            ButterKnife.bind(this,view);
        }
        // Runs on every view creation, not only the first.
        obtainNews(mContext,true);
        return view;
    }

    private void init(){
        // mContext is set here, so the fetch in onCreateView gets the activity only after init has
        // run at least once.
        mContext=getActivity();
        mLatestHotHunter=new LatestHotAdapter();
        mxListView.setAdapter(mLatestHotHunter);
        mxListView.setXListViewListener(mXlistViewListener);
        mxListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with a negative id are ignored. Any other id is used directly as the
                // adapter index.
                if (id>=0){
                    Intent it=new Intent();
                    Bundle bundle=new Bundle();
                    if (status==1){
                        it.setClass(getActivity(),UnicornDetailsActivity.class);
                        bundle.putInt("id",mLatestHotHunter.getItem((int) id).id);
                        it.putExtras(bundle);
                        startActivity(it);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }else{
                        Toaster.showToast("您当前为普通会员，请到“我”栏目中申请为认证会员!");
                    }
                }
            }
        });
    }

    public void obtainNews(Context context, final boolean isRefresh) {
        // Load-more relies on onLoadMore having already raised currentPage.
        if (isRefresh) currentPage = 1;
        ListCallBack<ProjectInfo> callBack=new ListCallBack<ProjectInfo>() {
            @Override
            public void onSuccessed(Context context, List<ProjectInfo> result) {
                // A refresh, or an empty adapter, replaces the rows. Otherwise the page is
                // appended.
                if (isRefresh || mLatestHotHunter.getCount() == 0) {
                    showLoadingPage(false, false);
                    mLatestHotHunter.refreshDatas(result);
                } else {
                    showLoadingPage(false, false);
                    mLatestHotHunter.loadMoreDatas(result);
                }
                try{
                    // From mentions this only runs with a non-empty list, so pull-load is enabled.
                    // Any exception from the call is printed and ignored.
                    mxListView.setPullLoadEnable(result == null || result.size() > 0);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Context context, String errMsg) {
                // A failed load-more steps the page back, so a failure on page 3 leaves 2 and the
                // next load-more retries page 3.
                if (!isRefresh && currentPage > 1) currentPage--;
                if (mLatestHotHunter.getCount() == 0) {  //第一次加载即没有缓存，显示加载失败
                    showLoadingPage(true, true);
                }
                Toaster.showToast(errMsg);
            }

            @Override
            public void onFinished(Context context) {
                // Stopping the indicators is skipped when the list field is null.
                if (mxListView != null){
                    mxListView.stopRefresh();
                    mxListView.stopLoadMore();
                }
            }
        };
        mentions(getActivity(), callBack);
    }


    /**
     * This requests 10 items of page currentPage in the "new" category, using
     * UnicornFragment.investageId, and drives the callback from the response.
     */
    public void mentions(final Context context, final ListCallBack<ProjectInfo> callBack) {
        RequestBack projectListBack =new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                // Empty data first clears the current list and redraws the adapter, before the
                // parse below replaces the list.
                if (TextUtils.isEmpty(back.data)){
                    projectInfoList.clear();
                    mLatestHotHunter.notifyDataSetChanged();
                }
                try {
                    // A status that is not numeric is printed and the previous status is kept.
                    status = Integer.parseInt(back.status);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                projectInfoList = JSON.parseArray(back.data, ProjectInfo.class);
                // empty data parses to null; treat it as an empty list
                if (projectInfoList == null) {
                    projectInfoList = new ArrayList<>();
                }
                // A page shorter than 6 items removes the footer. For example, 4 items removes it,
                // while a full page of 10 keeps it.
                if (projectInfoList.size() < 6) {
                    mxListView.removeFootView();
                }

                // An empty page stops the indicators and clears the adapter only on page 1.
                // currentPage is not stepped back here, so after an empty page 3 the next
                // load-more asks for page 4.
                if (projectInfoList.size() == 0) {
                    callBack.onFinished(context);
                    if (currentPage == 1) {
                        mLatestHotHunter.refreshDatas(projectInfoList);
                    }
                } else {
                    // onSuccessed runs before onFinished, so the rows are updated before the
                    // indicators stop.
                    callBack.onSuccessed(context, projectInfoList);
                    callBack.onFinished(context);
                    projectInfoList.addAll(projectInfoList);
                    if (projectInfoList.size() == 0) {
                        mLatestHotHunter.refreshDatas(projectInfoList);
                    }
                }
            }
            @Override
            public void onBpztException(BpztException e) {
                // Any request error reaches onFailed with a fixed failure message, followed by
                // onFinished.
                callBack.onFailed(context, "获取数据失败！");
                callBack.onFinished(context);
            }
        };
        ProjectApi.getProjectList(Login.userID, 10, currentPage, "new", "", UnicornFragment.investageId + "","", projectListBack);
    }

    /**
     * For each banner, this builds a view from its image URL. A click on that view opens
     * BannerDetailsActivity with the banner's link and name. The list is then reloaded from page
     * 1.
     */
    RequestBack bannerBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {

            final List<Banner> bannerList = JSON.parseArray(back.data, Banner.class);

            for (int i = 0; i < bannerList.size(); i++) {
                View v = ViewScroll.getView(LatestUnicornFragment.this, getActivity(), bannerList.get(i).b_pho_url);
                // A final copy of the index lets the click listener read the matching banner
                // later.
                final int position = i;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent();
                        it.setClass(getActivity(), BannerDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("banner", bannerList.get(position).b_url);
                        bundle.putString("bannertitle", bannerList.get(position).b_name);
                        it.putExtras(bundle);
                        startActivity(it);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                });
                v.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                Log.i("touch", "DOWN");
                                break;
                            case MotionEvent.ACTION_UP:
                                Log.i("touch", "UP");
                                break;
                            default:
                                Log.i("touch", "else");
                                break;
                        }
                        return false;
                    }
                });
                listViews.add(v);
            }
            // The loading panel is shown after the fetch starts, and a successful list response
            // hides it again with showLoadingPage(false, false).
            obtainNews(mContext, true);
            showLoadingPage(true, false);

        }

        @Override
        public void onBpztException(BpztException e) {
        }
    };

    /**
     * onRefresh resets to page 1. onLoadMore raises the page before fetching.
     */
    private XListView.IXListViewListener mXlistViewListener=new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            currentPage = 1;
            obtainNews(mContext, true);
        }

        @Override
        public void onLoadMore() {
            currentPage++;
            obtainNews(mContext, false);
        }
    };

    /**
     * With isVisiable true the panel replaces the list. isOnError picks the error image or the
     * progress bar, with matching text. For example, (true, false) shows the spinner panel. Any
     * exception, for example from a field that is null, is printed and ignored.
     */
    public void showLoadingPage(boolean isVisiable, boolean isOnError) {
        try {
            mxListView.setVisibility(isVisiable ? View.GONE : View.VISIBLE);
            mLoadingLayout.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
            mLoadingProgressBar.setVisibility(isOnError ? View.GONE : View.VISIBLE);
            mErrorImg.setVisibility(isOnError ? View.VISIBLE : View.GONE);
            mErrorTv.setText(isOnError ? R.string.xlistview_no_more : R.string.xlistview_header_hint_loading);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
