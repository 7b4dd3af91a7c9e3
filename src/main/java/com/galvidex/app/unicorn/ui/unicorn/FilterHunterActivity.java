/*
 * Shows a paged, searchable list of UserInfo records and lets the user narrow it by industry and
 * by investment stage. init requests both sets of filter options, fills the two selection grids
 * with them and wires up the list. Tapping the search box swaps the list for the filter panel. The
 * sure button joins the grid selections into comma-separated ids, reads the keywords and reloads
 * from page one. obtainNews builds a callback that either replaces or appends rows and switches
 * the loading and error views, and mentions sends the request using the shared page, id and
 * keyword fields and passes the parsed result to that callback.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.common.SelectIndustryGridAdapter;
import com.galvidex.app.adapter.common.SelectInvestStageGridAdapter;
import com.galvidex.app.adapter.unicorn.HLatestHunterAdapter;
import com.galvidex.app.bean.Industry;
import com.galvidex.app.bean.InvestStage;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.widgets.xlistview.ListCallBack;
import com.galvidex.app.widgets.xlistview.XListView;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.galvidex.mylibrary.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class FilterHunterActivity extends BaseActivity {

    @Bind(R.id.img_search)
    ImageView mImgSearch;
    @Bind(R.id.edit_list_person)
    EditText mEditCondition;
    @Bind(R.id.select_industry_grid)
    MyGridView mIndustryGrid;
    @Bind(R.id.select_stage_grid)
    MyGridView mStageGrid;
    @Bind(R.id.filter_list_xListView)
    XListView xListView;
    @Bind(R.id.filter_condition_ll)
    LinearLayout mFilterConditionLl;
    @Bind(R.id.loading_image)
    ProgressBar mLoadingProgressBar;
    @Bind(R.id.error_image)
    ImageView mErrorImg;
    @Bind(R.id.error_msg)
    TextView mErrorTv;
    @Bind(R.id.loading_news_layout)
    ViewGroup mLoadingLayout;

    @Bind(R.id.clear_all)
    TextView clearAll;
    @Bind(R.id.sure)
    TextView sure;

    HLatestHunterAdapter hLatestHunterAdapter;
    List<Industry> industryList;
    List<InvestStage> investStageList;
    List<UserInfo> userInfoList=new ArrayList<>();

    SelectIndustryGridAdapter industryAdapter;
    SelectInvestStageGridAdapter stageAdapter;
    Context mContext;

    /**
     * Pages are numbered from 1. Refresh resets this to 1, load more raises it before the request,
     * and a failed request lowers it again when it is above 1.
     */
    int currentPage = 1;
    String keywords = "";
    /**
     * industryId and investId hold comma-joined ids built by the sure button and are sent with
     * every list request; tapping the search box resets them to empty.
     */
    String industryId = "";
    String investId = "";
    /**
     * Set from the status of the last list response; tapping a row opens the detail screen only
     * when this is 1.
     */
    int status;

    @Override
    public void init() {
        setContentView(R.layout.activity_filter_hunter);
        mContext = this;
        // Both requests report back through the callbacks below, which fill industryAdapter and
        // stageAdapter, so those adapters must be assigned before a response is handled.
        UserApi.selectIndustry(requestBack);//请求数据
        UserApi.selectInvestStage(stageRequestBack);

        industryAdapter = new SelectIndustryGridAdapter(3);
        stageAdapter = new SelectInvestStageGridAdapter(3);
        hLatestHunterAdapter = new HLatestHunterAdapter(mContext);
        xListView.setAdapter(hLatestHunterAdapter);
        xListView.setXListViewListener(mXlistViewListener);
        mIndustryGrid.setAdapter(industryAdapter);
        mStageGrid.setAdapter(stageAdapter);

        /**
         * 设置筛选界面
         */
        mEditCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the results and shows the filter panel, then clears the id strings so the
                // next sure press builds them from scratch.
                xListView.setVisibility(View.GONE);
                mFilterConditionLl.setVisibility(View.VISIBLE);
                industryId = "";
                investId = "";
            }
        });

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows added to a ListView as headers or footers report id -1 and are skipped
                // here; the id itself is then used as the index into the adapter.
                if (id >= 0) {
                        /*进入详情*/
                    Intent it = new Intent();
                    Bundle bundle=new Bundle();
                    if(status==1){
                        it.setClass(mContext, HunterDetailsActivity.class);
                        bundle.putInt("id", hLatestHunterAdapter.getItem((int) id).id);
                        it.putExtras(bundle);
                        startActivity(it);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }else{
                        Toaster.showToast("您当前为普通会员，请到“我”栏目中申请为认证会员!");
                    }

                }
            }
        });
    }

    RequestBack requestBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // back.data is parsed as a JSON array and replaces the grid's contents; the error
            // callback is empty, so if the request fails the grid stays empty.
            industryList = JSON.parseArray(back.data, Industry.class);
            industryAdapter.refreshDatas(industryList);
        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };

    RequestBack stageRequestBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            investStageList = JSON.parseArray(back.data, InvestStage.class);
            stageAdapter.refreshDatas(investStageList);
        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };

    /**
     * 开启网络连接获取网络资源
     *
     * @param context
     * @param isRefresh true则刷新,false则在末尾加载更多
     */
    public void obtainNews(final Context context, final boolean isRefresh) {
        if (isRefresh) currentPage = 1;
        // With no rows yet, the error image and text are shown while the request is in flight;
        // showLoadingPage resets them once it finishes.
        if (hLatestHunterAdapter.getCount() == 0) {
            mErrorTv.setText("暂无信息");
            mErrorImg.setVisibility(View.VISIBLE);
        }

        ListCallBack<UserInfo> callBack = new ListCallBack<UserInfo>() {
            @Override
            public void onSuccessed(Context context, List<UserInfo> result) {
                // Rows are appended only for a load-more when rows already exist; a refresh, or a
                // load-more into an empty list, replaces the rows.
                if (!isRefresh && hLatestHunterAdapter.getCount() != 0) {
                    showLoadingPage(false, false);
                    hLatestHunterAdapter.loadMoreDatas(result);
                } else {
                    showLoadingPage(false, false);
                    hLatestHunterAdapter.refreshDatas(result);
                }
                // Pull-to-load stays enabled only while the last page came back with rows.
                xListView.setPullLoadEnable(result == null || result.size() > 0);
            }

            @Override
            public void onFailed(Context context, String errMsg) {
                // If rows are already listed they stay on screen and only the toast appears; the
                // full error page shows only when the list is empty.
                if (hLatestHunterAdapter.getCount() == 0) {
                    showLoadingPage(true, true);
                }
                Toaster.showToast(errMsg);
            }

            @Override
            public void onFinished(Context context) {
                // Both indicators are stopped because the callback does not know whether a refresh
                // or a load-more started the request.
                xListView.stopRefresh();
                xListView.stopLoadMore();
            }
        };
        // The activity itself is passed as the context, not the context parameter.
        mentions(this, callBack);
    }

    public void mentions(final Context context, final ListCallBack<UserInfo> callBack) {
        RequestBack userInfoListBack=new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {

                // An empty body clears userInfoList, not the rows on screen, before parsing.
                if (TextUtils.isEmpty(back.data)) {
                    userInfoList.clear();
                    hLatestHunterAdapter.notifyDataSetChanged();
                }
                userInfoList= JSON.parseArray(back.data, UserInfo.class);
                // empty data parses to null
                if (userInfoList == null) {
                    userInfoList = new ArrayList<>();
                }
                // Integer.parseInt throws NumberFormatException if the status is missing or not a
                // number.
                status=Integer.parseInt(back.status);
                // A page is requested with size 10, so fewer than 6 rows, for example 4, removes
                // the list footer.
                if(userInfoList.size()<6){
                    xListView.removeFootView();
                }
                // An empty page calls only onFinished, so the rows and pull-load state stay as
                // they were and currentPage keeps its raised value.
                if (userInfoList.size() == 0) {
                    callBack.onFinished(context);
                } else {
                    callBack.onSuccessed(context, userInfoList);
                    callBack.onFinished(context);
                    userInfoList.addAll(userInfoList);
                }

            }

            @Override
            public void onBpztException(BpztException e) {
                // On a request error the failed page is given back, onFailed shows the toast (and
                // the error page when nothing is listed), and the indicators stop.
                if (currentPage > 1) currentPage--;
                callBack.onFailed(context, e.getMessage());
                callBack.onFinished(context);
            }
        };
        // Sends page size 10, the current page, an empty string, then the two id strings and the
        // keywords, all read from fields at the moment of the call.
        UserApi.getInvestorList(Login.userID, 10, currentPage, "",industryId,investId, keywords, userInfoListBack);
    }

    private XListView.IXListViewListener mXlistViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            currentPage = 1;
            obtainNews(mContext, true);
        }

        @Override
        public void onLoadMore() {
            // The page number goes up before the request; a failed request sets it back.
            currentPage++;
            obtainNews(mContext, false);
        }
    };

    /**
     * isVisiable chooses between the list and the loading layout, and isOnError chooses between
     * the progress bar and the error image and text; success passes (false, false) and failure on
     * an empty list passes (true, true).
     */
    public void showLoadingPage(boolean isVisiable, boolean isOnError) {
        try {
            xListView.setVisibility(isVisiable ? View.GONE : View.VISIBLE);
            mLoadingLayout.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
            mLoadingProgressBar.setVisibility(isOnError ? View.GONE : View.VISIBLE);
            mErrorImg.setVisibility(isOnError ? View.VISIBLE : View.GONE);
            mErrorTv.setText(isOnError ? R.string.xlistview_no_more : R.string.xlistview_header_hint_loading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.clear_all,R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_all:
                // Clears the selected entries in both grids; notifyDataSetChanged redraws them
                // without their selection marks.
                industryAdapter.listInt.clear();
                industryAdapter.notifyDataSetChanged();
                stageAdapter.listInt.clear();
                stageAdapter.notifyDataSetChanged();
                break;
            case R.id.sure:
                // Appends to whatever industryId already holds; for example, selections 3 and 7
                // give "3,7," and the trim below removes the trailing comma to give "3,7".
                for (Integer i : industryAdapter.listInt) {
                    industryId += i + ",";
                }
                if (industryId.length() > 0) {
                    industryId = industryId.substring(0, industryId.length() - 1);
                }
                for (Integer s : stageAdapter.listInt) {
                    investId += s + ",";
                }
                if (investId.length() > 0) {
                    investId = investId.substring(0, investId.length() - 1);
                }
                keywords=mEditCondition.getText().toString();
                // Emptying the adapter first makes obtainNews see zero rows, so the response
                // replaces the list instead of being appended to it.
                hLatestHunterAdapter.removeAll();
                xListView.setVisibility(View.VISIBLE);
                mFilterConditionLl.setVisibility(View.GONE);
                obtainNews(this, true);
                break;
        }
    }
}
