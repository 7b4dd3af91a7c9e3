/*
 * Shows the current user's investment cases in a pull-to-refresh list and opens one editing screen
 * either to add a case or to edit a tapped one. init builds the list and adapter, then loads data.
 * onRefresh is also called from onResume and by pull-to-refresh; it requests the list, and
 * caseListBack either replaces the adapter contents or shows an error. The adapter field is
 * written in init and read by the click listeners and the callback, so init must run before any of
 * them fires.
 */
package com.galvidex.app.hunter.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.hunter.InvestCaseAdapter;
import com.galvidex.app.bean.InvestCase;
import com.galvidex.app.common.fillmessage.AdditionalInformationActivity;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 *
 * @FileName InvestCaseActivity.java $
 * @description 投资案例列表Activity
 **/
public class InvestCaseActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
		SwipeRefreshLayout.OnRefreshListener {
	/**
	 * 投资案例列表
	 */
	@Bind(R.id.invest_case_listView)
	EasyRecyclerView mEasyRecyclerView;
	/**
	 * 投资案例列表的RecyclerView Adapter
	 */
	InvestCaseAdapter mInvestCaseAdapter;	
	@Bind(R.id.normal_title)
	TextView normalTitle;
	
	@Override
	public void init() {
		setContentView(R.layout.activity_invest_case);
		normalTitle.setText("投资案例");
		
		mEasyRecyclerView.setRefreshListener(this);
		mEasyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The adapter is assigned inside this call so the field is set before the listeners below
		// and the first onRefresh use it.
		mEasyRecyclerView.setAdapterWithProgress(mInvestCaseAdapter = new InvestCaseAdapter(this));
		mInvestCaseAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				Intent it = new Intent();
				Bundle bundle = new Bundle();
				// addOrUpdate 1, together with caseId and caseName, tells the editing screen which
				// existing case to change; the add button sends 0 and no caseId.
				bundle.putInt("addOrUpdate", 1);
				bundle.putInt("caseId", mInvestCaseAdapter.getItem(position).id);
				it.putExtra("title", "案例名称");
				it.putExtra("hint", "请输入案例名称");
				it.putExtra("caseName", mInvestCaseAdapter.getItem(position).ic_name);
				it.putExtras(bundle);
				it.setClass(InvestCaseActivity.this, AdditionalInformationActivity.class);
				// Uses the same request code 39 as the add button. onActivityResult does nothing
				// with the result; the list reloads through onResume when this screen returns.
				startActivityForResult(it, 39);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});		
		// setError returns the error layout view, and tapping it calls resumeMore to retry.
		mInvestCaseAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mInvestCaseAdapter.resumeMore();
			}
		});
		onRefresh();
	}
	
	@Override
	@OnClick({ R.id.add_invest_case_ll })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.add_invest_case_ll:
				Intent it = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("addOrUpdate", 0);
				it.putExtra("title", "案例名称");
				it.putExtra("hint", "请输入案例名称");
				it.putExtras(bundle);
				it.setClass(this, AdditionalInformationActivity.class);
				startActivityForResult(it, 39);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the whole list every time the screen resumes, including on return from the
		// editing screen.
		onRefresh();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onLoadMore() {
	
	}

	@Override
	public void onRefresh() {
		UserApi.getInvestCaseList(Login.userID, caseListBack);
	}

	RequestBack caseListBack = new RequestBack() {
		@Override
		public void onComplete(BpztBack back) {
			List<InvestCase> investCaseList = JSON.parseArray(back.data, InvestCase.class);
			// Clearing first makes each response replace the shown items rather than append to
			// them.
			mInvestCaseAdapter.clear();
			mInvestCaseAdapter.addAll(investCaseList);
			mInvestCaseAdapter.notifyDataSetChanged();
		}

		@Override
		public void onBpztException(BpztException e) {
			mEasyRecyclerView.setRefreshing(false);
			// The error page appears only when nothing is shown; items from an earlier load stay
			// visible, and only the toast reports the failure.
			if (mInvestCaseAdapter.getCount() == 0) {
				mEasyRecyclerView.showError();
			}
			Toaster.showToast(e.getMessage());
		}
	};
}
