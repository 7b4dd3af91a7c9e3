/*
 * Shows a paged list of projects that the user can filter by industry, investment stage and
 * keyword. init requests the industry and stage options into two selectable grids and wires the
 * list. Tapping the edit field swaps the list for the filter panel. Pressing sure turns the grid
 * selections into comma-joined id strings, then fetches page one through obtainNews, mentions and
 * ProjectApi.getProjectList. Replies reach the list adapter through a ListCallBack. currentPage is
 * shared by every request: load-more advances it, and an empty or failed page moves it back.
 */
package com.galvidex.app.hunter.ui.hunter;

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
import com.galvidex.app.adapter.hunter.LatestHotAdapter;
import com.galvidex.app.bean.Industry;
import com.galvidex.app.bean.InvestStage;
import com.galvidex.app.bean.ProjectInfo;
import com.galvidex.app.widgets.xlistview.ListCallBack;
import com.galvidex.app.widgets.xlistview.XListView;
import com.galvidex.mylibrary.api.ProjectApi;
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

public class FilterUnicornActivity extends BaseActivity {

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

    LatestHotAdapter mLatestHotHunter;
    SelectIndustryGridAdapter industryAdapter;
    SelectInvestStageGridAdapter stageAdapter;
    Context mContext;
    List<ProjectInfo> projectInfoList = new ArrayList<>();
    List<Industry> industryList;
    List<InvestStage> investStageList;

    /**
     * Page number sent with each request, with ten rows per page, starting at 1.
     */
    int currentPage = 1;
    /**
     * Filter values sent with every list request. An empty string applies no filter for that
     * field.
     */
    String keywords = "";
    String industryId = "";
    String investId = "";

    /**
     * Taken from the status of the last list reply. Only a value of 1 lets a row open its details
     * screen.
     */
    int status;
    private XListView.IXListViewListener mXlistViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            currentPage = 1;
            obtainNews(mContext, true);
        }

        @Override
        public void onLoadMore() {
            // The page number advances before the request, and mentions moves it back if that page
            // brings nothing.
            currentPage++;
            obtainNews(mContext, false);
        }
    };

    /**
     * Both option requests are sent before the grid adapters exist. Their replies are handled
     * asynchronously, after init has assigned the adapters.
     */
    @Override
    public void init() {
        setContentView(R.layout.activity_filter_unicorn);
        mContext = this;
        UserApi.selectIndustry(requestBack);
        UserApi.selectInvestStage(stageRequestBack);
        industryAdapter = new SelectIndustryGridAdapter(3);
        stageAdapter = new SelectInvestStageGridAdapter(3);

        mLatestHotHunter = new LatestHotAdapter();
        xListView.setAdapter(mLatestHotHunter);
        xListView.setXListViewListener(mXlistViewListener);
        mIndustryGrid.setAdapter(industryAdapter);
        mStageGrid.setAdapter(stageAdapter);

        mEditCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xListView.setVisibility(View.GONE);
                mFilterConditionLl.setVisibility(View.VISIBLE);
                // The ids are cleared because sure appends to them. Without this step, a second
                // search would repeat the earlier ids.
                industryId = "";
                investId = "";
            }
        });

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows that are not adapter items, such as the list's header and footer, report a
                // negative id. Any other id is used as the item's index.
                if(id>=0){
                    Intent it=new Intent();
                    Bundle bundle=new Bundle();
                    if (status==1){
                        it.setClass(mContext, UnicornDetailsActivity.class);
                        bundle.putInt("id",mLatestHotHunter.getItem((int) id).id);
                        it.putExtras(bundle);
                        startActivity(it);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }else {
                        // Users whose status is not 1 get a toast instead of the details screen.
                        Toaster.showToast("您当前为普通会员，请到“我”栏目中申请为认证会员!");
                    }
                }
            }
        });
    }

    /**
     * Parses the reply data into Industry beans for the industry grid. Errors are ignored, so on a
     * failure the grid stays empty.
     */
    RequestBack requestBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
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

    @OnClick(R.id.img_search)
    public void onClick() {
    }

    /**
     * If the adapter is empty, the no-information text and error image are shown before the
     * request goes out. The callback then decides whether to append the new page or replace the
     * list.
     */
    public void obtainNews(Context context, final boolean isRefresh) {
        if (isRefresh) currentPage = 1;
        if (mLatestHotHunter.getCount() == 0) {
            mErrorTv.setText("暂无信息");
            mErrorImg.setVisibility(View.VISIBLE);
        }

        ListCallBack<ProjectInfo> callBack = new ListCallBack<ProjectInfo>() {
            @Override
            public void onSuccessed(Context context, List<ProjectInfo> result) {
                // Rows are appended only when loading more onto a non-empty list. Otherwise they
                // replace the list, so a load-more into an empty list acts like a refresh.
                if (!isRefresh && mLatestHotHunter.getCount() != 0) {
                    showLoadingPage(false, false);
                    mLatestHotHunter.loadMoreDatas(result);
                } else {
                    showLoadingPage(false, false);
                    mLatestHotHunter.refreshDatas(result);
                }

                // Pull-to-load stays enabled while the last page was null or had rows.
                xListView.setPullLoadEnable(result == null || result.size() > 0);

            }

            @Override
            public void onFailed(Context context, String errMsg) {
                // The full error page is shown only when nothing is on screen. Rows already loaded
                // stay visible, and the message appears as a toast.
                if (mLatestHotHunter.getCount() == 0) {
                    showLoadingPage(true, true);
                }
                Toaster.showToast(errMsg);
            }

            @Override
            public void onFinished(Context context) {
                // Both indicators are stopped, because the callback does not track which gesture
                // started the request.
                xListView.stopRefresh();
                xListView.stopLoadMore();
            }
        };

        mentions(this, callBack);
    }

    public void mentions(final Context context, final ListCallBack<ProjectInfo> callBack) {
        RequestBack projectListBack = new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                // Empty data clears the list and moves the page back by one, and the success
                // callback is skipped.
                if (TextUtils.isEmpty(back.data)) {
                    projectInfoList.clear();
                    mLatestHotHunter.notifyDataSetChanged();
                    // nothing to parse
                    if (currentPage > 1) currentPage--;
                    callBack.onFinished(context);
                    return;
                }
                projectInfoList = JSON.parseArray(back.data, ProjectInfo.class);
                // Integer.parseInt throws NumberFormatException if the reply status is not
                // numeric.
                status=Integer.parseInt(back.status);
                // The footer is removed when a page has fewer than six rows. For example, a page
                // of four rows removes it.
                if (projectInfoList.size() < 6) xListView.removeFootView();
                if (projectInfoList.size() == 0) {
                    // With an empty page the number steps back. For example, if page 3 is empty
                    // currentPage returns to 2, and the next load-more asks for page 3 again.
                    if (currentPage > 1) currentPage--;
                    callBack.onFinished(context);
                } else {
                    callBack.onSuccessed(context, projectInfoList);
                    callBack.onFinished(context);
                    projectInfoList.addAll(projectInfoList);
                }
            }

            @Override
            public void onBpztException(BpztException e) {
                // A failed request moves the page number back in the same way, then reports the
                // message and stops the indicators.
                if (currentPage > 1) currentPage--;
                callBack.onFailed(context, e.getMessage());
                callBack.onFinished(context);
            }
        };
        ProjectApi.getProjectList(Login.userID, 10, currentPage, "", industryId, investId, keywords, projectListBack);
    }

    /**
     * isVisiable swaps the list for the loading layout. isOnError picks between the spinner and
     * the error image, and sets the text to match. The success path calls it with (false, false)
     * to show the list, and an empty failure calls it with (true, true).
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

    @Override
    @OnClick({R.id.clear_all, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_all:
                // Clears the selected ids in both grids and redraws them. The filter strings
                // themselves are only rebuilt when sure is pressed.
                industryAdapter.listInt.clear();
                industryAdapter.notifyDataSetChanged();
                stageAdapter.listInt.clear();
                stageAdapter.notifyDataSetChanged();
                break;
            case R.id.sure:
                // The adapter is emptied first, so obtainNews sees a count of zero and shows the
                // no-information text while the request runs.
                mLatestHotHunter.removeAll();
                // Joins the selected ids with commas and strips the trailing one. For example, a
                // selection of [3, 7] gives "3,7," and then "3,7". With no selection the string
                // stays empty.
                for (Integer i : industryAdapter.listInt) {
                    industryId += i+",";
                }
                if(industryId.length()>0){
                    industryId=industryId.substring(0,industryId.length()-1);
                }
                for (Integer s : stageAdapter.listInt) {
                    investId += s+",";
                }
                if(investId.length()>0){
                    investId=investId.substring(0,investId.length()-1);
                }
                keywords = mEditCondition.getText().toString();

                // Hides the filter panel and fetches page one with the new filters, because
                // refresh resets currentPage.
                xListView.setVisibility(View.VISIBLE);
                mFilterConditionLl.setVisibility(View.GONE);
                obtainNews(this, true);
                break;
        }
    }

}
