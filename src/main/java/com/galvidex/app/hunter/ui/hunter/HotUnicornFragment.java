/*
 * Shows a paged list of "hot" projects with pull-to-refresh and load-more, and a loading or error
 * panel that replaces the list. onCreateView inflates the layout once; init then wires the adapter
 * and listeners and starts the first fetch. obtainNews builds a ListCallBack, and mentions passes
 * it to the request so that the response drives it. currentPage is state shared by the listener,
 * the callback and the request: it is raised or reset before a fetch and stepped back when a later
 * page fails or comes back empty. status, taken from the latest response, decides whether an item
 * click opens the details screen.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.galvidex.app.adapter.hunter.LatestHotAdapter;
import com.galvidex.app.bean.ProjectInfo;
import com.galvidex.app.widgets.xlistview.ListCallBack;
import com.galvidex.app.widgets.xlistview.XListView;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

public class HotUnicornFragment extends Fragment {
    @Bind(R.id.hot_unicorn_listView)
    XListView mXListView;
    @Bind(R.id.loading_image)
    ProgressBar mLoadingProgressBar;
    @Bind(R.id.error_image)
    ImageView mErrorImg;
    @Bind(R.id.error_msg)
    TextView mErrorTv;
    @Bind(R.id.loading_news_layout)
    ViewGroup mLoadingLayout;

    Context mContext;

    LatestHotAdapter adapter;
    /**
     * This is the 1-based page number sent with each request.
     */
    int currentPage = 1;

    List<ProjectInfo> projectInfoList = new ArrayList<>();
    /**
     * This stays 0 until a response carries a numeric status. Only the value 1 lets a row click
     * open the details screen.
     */
    int status;
    /**
     * The cached root view lets later onCreateView calls reuse the inflated layout, so init and
     * its first fetch run once.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates, binds and runs init. Later calls only rebind the fields to the
        // cached view and start no fetch.
        if (view==null){
            view=inflater.inflate(R.layout.hot_unicorn,container,false);
            ButterKnife.bind(this,view);
            init();
            return view;
        }
        ButterKnife.bind(this,view);
        return view;
    }

    private void init(){
        mContext=getActivity();
        adapter=new LatestHotAdapter();
        // The adapter must be attached before obtainNews, because the callbacks read
        // adapter.getCount().
        mXListView.setAdapter(adapter);
        mXListView.setXListViewListener(mXlistViewListener);
        obtainNews(mContext, true);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it=new Intent();
                Bundle bundle=new Bundle();
                if (status==1){
                    it.setClass(getActivity(),UnicornDetailsActivity.class);
                    // The row id, not the position, is used as the adapter index to look up the
                    // project id.
                    bundle.putInt("id",adapter.getItem((int) id).id);
                    it.putExtras(bundle);
                    startActivity(it);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }else{
                    Toaster.showToast("您当前为普通会员，请到“我”栏目中申请为认证会员!");
                }
            }
        });
    }

    public void obtainNews(Context context, final boolean isRefresh) {
        // Load-more relies on onLoadMore having already raised currentPage before this call.
        if (isRefresh) currentPage = 1;
        ListCallBack<ProjectInfo> callBack=new ListCallBack<ProjectInfo>() {
            @Override
            public void onSuccessed(Context context, List<ProjectInfo> result) {
                // A refresh, or an empty adapter, replaces the rows. Otherwise the page is
                // appended. Either way the loading panel is hidden.
                if (isRefresh || adapter.getCount() == 0) {
                    showLoadingPage(false, false);
                    adapter.refreshDatas(result);
                } else {
                    showLoadingPage(false, false);
                    adapter.loadMoreDatas(result);
                }
            // mentions calls this only with a non-empty list, so here pull-load ends up enabled.
            mXListView.setPullLoadEnable(result == null || result.size() > 0);
            }

            @Override
            public void onFailed(Context context, String errMsg) {
                // This undoes the raise done by onLoadMore, so the next load-more asks for the
                // same page again. For example, a failing page 3 sets currentPage back to 2.
                if (!isRefresh && currentPage > 1) currentPage--;
                if (adapter.getCount() == 0) {  //第一次加载即没有缓存，显示加载失败
                    showLoadingPage(true, true);
                }
                Toaster.showToast(errMsg);
            }

            @Override
            public void onFinished(Context context) {
                // Both indicators are stopped, whichever of refresh or load-more started the
                // request.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }
        };
        mentions(getActivity(), callBack);
    }


    /**
     * This requests 10 items of page currentPage in the "hot" category, using
     * UnicornFragment.investageId. It then drives the callback from the parsed response.
     */
    public void mentions(final Context context, final ListCallBack<ProjectInfo> callBack) {
        RequestBack projectListBack =new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                try {
                    // A status that is not numeric is printed and the previous status is kept.
                    status = Integer.parseInt(back.status);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                projectInfoList = JSON.parseArray(back.data, ProjectInfo.class);
                // A page shorter than 6 items removes the list footer. For example, a page of 4
                // items removes it, while a full page of 10 keeps it.
                if (projectInfoList.size() < 6) {
                    mXListView.removeFootView();
                }
                // An empty page stops the indicators. On page 1 it clears the adapter. On a later
                // page it steps currentPage back, so page 4 coming back empty leaves 3, and the
                // next load-more asks for page 4 again.
                if (projectInfoList.size() == 0) {
                    callBack.onFinished(context);
                    if (currentPage == 1) {
                        adapter.refreshDatas(projectInfoList);
                    } else {
                        currentPage--;
                    }
                } else {
                    // onSuccessed runs before onFinished, so the rows are in place before the
                    // indicators stop.
                    callBack.onSuccessed(context, projectInfoList);
                    callBack.onFinished(context);
                    projectInfoList.addAll(projectInfoList);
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
        ProjectApi.getProjectList(Login.userID, 10, currentPage, "hot", "",
                UnicornFragment.investageId + "", "", projectListBack);
    }

    /**
     * onRefresh resets to page 1. onLoadMore raises the page before fetching, and the fetch
     * callbacks lower it again on failure or on an empty page.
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
     * With isVisiable true the panel shows and the list hides. isOnError then picks the error
     * image or the progress bar, with matching text. (false, false) shows only the list, and
     * (true, true) shows the error panel. Any exception, for example from a field that is null, is
     * printed and ignored.
     */
    public void showLoadingPage(boolean isVisiable, boolean isOnError) {
        try {
            mXListView.setVisibility(isVisiable ? View.GONE : View.VISIBLE);
            mLoadingLayout.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
            mLoadingProgressBar.setVisibility(isOnError ? View.GONE : View.VISIBLE);
            mErrorImg.setVisibility(isOnError ? View.VISIBLE : View.GONE);
            mErrorTv.setText(isOnError ? R.string.xlistview_no_more : R.string.xlistview_header_hint_loading);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
