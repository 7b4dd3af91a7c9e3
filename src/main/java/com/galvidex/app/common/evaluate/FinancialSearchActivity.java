/*
 * Lists financing entries page by page and lets the user sort them, filter them through a dialog,
 * or search them by keyword. Every request goes through CommonApi.financialList with a page size
 * of 10 and the shared currentPage, and every response lands in financialBack, which replaces the
 * list when currentPage is 1, appends otherwise, and then advances currentPage. The sort key in
 * condition and the three filter strings persist across requests and are reused by pull-to-refresh
 * and load-more, while a keyword search sends none of them; the searched flag tells onLoadMore
 * which of the two request shapes to repeat. Handlers set currentPage before requesting, since the
 * callback reads it to choose between replacing and appending.
 */
package com.galvidex.app.common.evaluate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.common.FinancialSearchAdapter;
import com.galvidex.app.adapter.common.SelectIndustryGridAdapter;
import com.galvidex.app.adapter.common.SelectInvestStageGridAdapter;
import com.galvidex.app.adapter.common.SelectMoneyAmountGridAdapter;
import com.galvidex.app.bean.Financial;
import com.galvidex.app.bean.FinancialMoney;
import com.galvidex.app.bean.Industry;
import com.galvidex.app.bean.InvestStage;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.CommonUtil;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.TextUtil;
import com.galvidex.mylibrary.utils.Toaster;
import com.galvidex.mylibrary.view.MyGridView;
import com.galvidex.mylibrary.view.StateButton;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class FinancialSearchActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.btn_search_condition)
    ImageView btnSearchCondition;
    @Bind(R.id.edit_search_condition)
    EditText editSearchCondition;
    @Bind(R.id.btn_search)
    StateButton btnSearch;
    @Bind(R.id.easyRecyclerView_financial_list)
    EasyRecyclerView easyRecyclerView;
    @Bind(R.id.img_latest)
    ImageView imgLatest;
    @Bind(R.id.img_financial_total)
    ImageView imgFinancialTotal;
    @Bind(R.id.img_stage)
    ImageView imgStage;
    @Bind(R.id.tv_latest_financial)
    TextView tvLatestFinancial;
    @Bind(R.id.tv_financial_total)
    TextView tvFinancialTotal;
    @Bind(R.id.tv_financial_stage)
    TextView tvFinancialStage;

    /**
     * Next page to request; 1 means the coming response replaces the list, and financialBack
     * increments it after each successful page.
     */
    int currentPage = 1;
    /**
     * Direction toggles for the three sort tabs, each flipped on every click of its own tab; all
     * start false, so the first click on a tab sends its down_ key.
     */
    boolean newFlag = false;
    boolean moneyFlag = false;
    boolean stageFlag = false;

    Context mContext;
    Dialog mDialog;

    SelectIndustryGridAdapter industryAdapter;
    SelectInvestStageGridAdapter stageAdapter;
    SelectMoneyAmountGridAdapter moneyAdapter;
    FinancialSearchAdapter mAdapter;
    /**
     * The four amount-range choices, with ids 1 to 4, shown in the filter dialog's amount grid;
     * they are built once in init rather than fetched.
     */
    List<FinancialMoney> mFinancialMoneyList = new ArrayList<>();

    MyGridView mStageGrid;
    MyGridView mindustryGrid;
    MyGridView mFinancialGrid;

    List<Industry> industryList;
    List<InvestStage> investStageList;

    /**
     * condition is the sort key reused by refresh and load-more; an empty string sends no sort.
     * keywords is sent only by btn_search, and by load-more while searched says the list shown is
     * that search's result.
     */
    String condition = "";
    String keywords = "";
    boolean searched = false;

    /**
     * Comma-joined filter ids last confirmed in the dialog; empty means no filter of that kind,
     * and they are reused by sorting, refresh and non-search load-more.
     */
    String mIndustryId = "";
    String mInvestId = "";
    String mMoneyId = "";

    @Override
    public void init() {
        mContext = this;
        setContentView(R.layout.activity_financial_search);
        normalTitle.setText("融资搜索器");
        industryAdapter = new SelectIndustryGridAdapter(12);
        stageAdapter = new SelectInvestStageGridAdapter(4);
        moneyAdapter = new SelectMoneyAmountGridAdapter(4);

        for (int i =1; i<5;i++){
            FinancialMoney financialMoney = new FinancialMoney();
            financialMoney.id = i;
            if (i==1){
                financialMoney.moneyAmount = "500万以下";
            }
            if (i==2){
                financialMoney.moneyAmount = "500-2000万";
            }
            if (i==3){
                financialMoney.moneyAmount = "2000-5000万";
            }
            if (i==4){
                financialMoney.moneyAmount = "5000万以上";
            }
            mFinancialMoneyList.add(financialMoney);
        }

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setAdapterWithProgress(mAdapter = new FinancialSearchAdapter(this));
        easyRecyclerView.setRefreshListener(this);
        // setMore registers this activity as the load-more listener, so reaching the end of the
        // list calls onLoadMore with the stored currentPage.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The error view resumes paging when clicked, which pairs with pauseMore in the error path
        // of financialBack.
        mAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.resumeMore();
            }
        });
        // Loads page 1 with the initial empty sort key and no filters.
        onRefresh();
    }

    @OnClick({R.id.btn_search_condition, R.id.latest_ll, R.id.financial_total_ll, R.id.financial_stage_ll, R.id.btn_search})
    @Override
    public void onClick(View view) {
        // Every click except the filter button restarts at page 1, so the response replaces the
        // list.
        if (view.getId() != R.id.btn_search_condition) {
            currentPage = 1;
            // searched becomes true only for the keyword search button; a sort click turns it off,
            // so later load-more pages follow the sort instead of the old keyword.
            searched = view.getId() == R.id.btn_search;
        }
        switch (view.getId()){
            case R.id.btn_search_condition:
                // Each click builds a new dialog but reuses the three grid adapters, so selections
                // held in their listInt carry over to the next opening.
                mDialog = DialogUtils.financialConditionSearchDialog(this);
                mDialog.show();

                // Industry and stage options are fetched on every opening; the responses arrive in
                // requestBack and stageRequestBack, which refill the adapters that the grids below
                // are given.
                UserApi.selectIndustry(requestBack);
                UserApi.selectInvestStage(stageRequestBack);

                mStageGrid = (MyGridView) mDialog.findViewById(R.id.select_stage_grid);
                mindustryGrid = (MyGridView) mDialog.findViewById(R.id.select_industry_grid);
                mFinancialGrid = (MyGridView) mDialog.findViewById(R.id.select_financial_total_grid);

                mStageGrid.setAdapter(stageAdapter);
                mindustryGrid.setAdapter(industryAdapter);
                mFinancialGrid.setAdapter(moneyAdapter);

                moneyAdapter.refreshDatas(mFinancialMoneyList);

                mDialog.findViewById(R.id.clear_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing only empties the selections and redraws them; the stored filter
                        // ids change only when sure is pressed.
                        industryAdapter.listInt.clear();
                        industryAdapter.notifyDataSetChanged();

                        stageAdapter.listInt.clear();
                        stageAdapter.notifyDataSetChanged();

                        moneyAdapter.listInt.clear();
                        moneyAdapter.notifyDataSetChanged();
                    }
                });

                // This request sends the stored sort key and filters, as refresh and load-more
                // do, and no keyword.
                mDialog.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String industryId = "";
                        String investId = "";
                        String moneyId = "";

                        currentPage = 1;
                        searched = false;

                        // Join the selected ids of each grid into a comma-separated filter
                        for (Integer i : industryAdapter.listInt) {
                            industryId += i + ",";
                        }
                        if (!TextUtil.isEmpty(industryId)) {
                            // Drops the trailing comma, e.g. selections 3 and 7 give "3,7," and
                            // then "3,7"; with nothing selected the string stays empty and the
                            // check avoids substring(0, -1), which would throw.
                            industryId = industryId.substring(0, industryId.length() - 1);
                        }
                        mIndustryId = industryId;

                        for (Integer s : stageAdapter.listInt) {
                            investId += s + ",";
                        }
                        if (!TextUtil.isEmpty(investId)) {
                            investId = investId.substring(0, investId.length() - 1);
                        }
                        mInvestId = investId;

                        for (Integer t : moneyAdapter.listInt) {
                            moneyId += t + ",";
                        }
                        if (!TextUtil.isEmpty(moneyId)){
                            moneyId = moneyId.substring(0, moneyId.length()-1);
                        }
                        mMoneyId = moneyId;

                        CommonApi.financialList(Login.userID, condition, "", mInvestId, mIndustryId, mMoneyId, 10, currentPage, financialBack);
                        mDialog.dismiss();
                    }
                });
                break;
            case R.id.latest_ll:
                resetTagColor();
                tvLatestFinancial.setTextColor(Color.parseColor("#717071"));
                // The first click finds newFlag false, so it sends down_new with the
                // positive_sequence icon; the second sends new with the reverse icon, and so on
                // alternately. currentPage was already set to 1 above, so the result replaces the
                // list.
                if (newFlag) {
                    condition = "new";
                    imgLatest.setImageResource(R.drawable.reverse_sequence_icon);
                    CommonApi.financialList(Login.userID, condition, "", mInvestId, mIndustryId, mMoneyId, 10, currentPage, financialBack);
                }
                else {
                    condition = "down_new";
                    imgLatest.setImageResource(R.drawable.positive_sequence_icon);
                    CommonApi.financialList(Login.userID, condition, "", mInvestId, mIndustryId, mMoneyId, 10, currentPage, financialBack);
                }
                newFlag = !newFlag;
                break;
            case R.id.financial_total_ll:
                resetTagColor();
                tvFinancialTotal.setTextColor(Color.parseColor("#717071"));
                if (moneyFlag) {
                    condition = "financing";
                    imgFinancialTotal.setImageResource(R.drawable.reverse_sequence_icon);
                    CommonApi.financialList(Login.userID, condition, "", mInvestId, mIndustryId, mMoneyId, 10, currentPage, financialBack);
                }
                else {
                    condition = "down_financing";
                    imgFinancialTotal.setImageResource(R.drawable.positive_sequence_icon);
                    CommonApi.financialList(Login.userID, condition, "", mInvestId, mIndustryId, mMoneyId, 10, currentPage, financialBack);
                }
                moneyFlag = !moneyFlag;
                break;
            case R.id.financial_stage_ll:
                resetTagColor();
                tvFinancialStage.setTextColor(Color.parseColor("#717071"));
                if (stageFlag) {
                    condition = "invest_stage";
                    imgStage.setImageResource(R.drawable.reverse_sequence_icon);
                    CommonApi.financialList(Login.userID, condition, "", mInvestId, mIndustryId, mMoneyId, 10, currentPage, financialBack);
                }
                else {
                    condition = "down_invest_stage";
                    imgStage.setImageResource(R.drawable.positive_sequence_icon);
                    CommonApi.financialList(Login.userID, condition, "", mInvestId, mIndustryId, mMoneyId, 10, currentPage, financialBack);
                }
                stageFlag = !stageFlag;
                break;
            case R.id.btn_search:
                currentPage = 1;
                // The typed text is stored in keywords so that load-more can resend it for later
                // pages of this search.
                keywords = editSearchCondition.getText().toString();
                // Sends the keyword with no sort and no filters. onLoadMore does the same for the
                // next pages; onRefresh sends an empty keyword with the stored sort and filters.
                CommonApi.financialList(Login.userID, "", keywords, "", "", "", 10, currentPage, financialBack);
                CommonUtil.hideSoftInput(editSearchCondition);
                break;
        }
    }

    /**
     * Puts all three sort labels back to #9F9FA0 so that only the tab clicked next keeps #717071.
     */
    private void resetTagColor(){
        tvLatestFinancial.setTextColor(Color.parseColor("#9F9FA0"));
        tvFinancialTotal.setTextColor(Color.parseColor("#9F9FA0"));
        tvFinancialStage.setTextColor(Color.parseColor("#9F9FA0"));
    }

    @Override
    public void onRefresh() {
        // searched is cleared so the next load-more continues this refreshed list rather than the
        // previous keyword search.
        currentPage = 1;
        searched = false;
        tvLatestFinancial.setTextColor(Color.parseColor("#717071"));
        CommonApi.financialList(Login.userID, condition, "", mInvestId, mIndustryId, mMoneyId, 10, currentPage, financialBack);
    }

    @Override
    public void onLoadMore() {
        // No page reset here: currentPage already points past the last page that financialBack
        // loaded, e.g. after one full page of 10 it is 2.
        if (searched) {
            CommonApi.financialList(Login.userID, "", keywords, "", "", "", 10, currentPage, financialBack);
        } else {
            CommonApi.financialList(Login.userID, condition, "", mInvestId, mIndustryId, mMoneyId, 10, currentPage, financialBack);
        }
    }

    /**
     * Callback for selectIndustry, fired once per dialog opening; it writes industryList and
     * refreshes the shared adapter whether or not the dialog is still showing.
     */
    RequestBack requestBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // Parses back.data as a JSON array of Industry objects and hands it to the adapter of
            // the industry grid.
            industryList = JSON.parseArray(back.data, Industry.class);
            industryAdapter.refreshDatas(industryList);
        }

        @Override
        public void onBpztException(BpztException bpztException) {
            Toaster.showToast(bpztException.getMessage());
        }
    };

    RequestBack stageRequestBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            investStageList = JSON.parseArray(back.data, InvestStage.class);
            stageAdapter.refreshDatas(investStageList);
        }

        @Override
        public void onBpztException(BpztException bpztException) {

        }
    };

    RequestBack financialBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            List<Financial> financialList = JSON.parseArray(back.data, Financial.class);
            if (currentPage == 1) {
                mAdapter.clear();
            }
            mAdapter.addAll(financialList);
            // A page shorter than the requested 10 also gets a null entry appended, e.g. a page of
            // 3 items adds 4 entries; a full page of 10 adds none.
            if (financialList.size() < 10) {
                mAdapter.add(null);
            }
            mAdapter.notifyDataSetChanged();
            // Advanced only on success, so a retry after an error requests the same page again.
            currentPage ++;
        }

        @Override
        public void onBpztException(BpztException bpztException) {
            // On failure it stops the refresh spinner and pauses paging; the error view set up in
            // init calls resumeMore to try again.
            easyRecyclerView.setRefreshing(false);
            mAdapter.pauseMore();
        }
    };
}
