/*
 * Shows a grid of options loaded from the server and returns the user's picks. The "title" extra
 * chooses the list, the adapter, the result keys and whether the profile is updated. init builds
 * every adapter, attaches the one for the title and starts the matching request; each list
 * callback parses the reply with fastjson and refreshes the adapters that share that list. onClick
 * reads the picked names and ids from the shown adapter's liststr and listInt, returns them with
 * result code 17 and finishes. For three titles, when Login.type is above zero, it also sends the
 * ids to the server without waiting for the reply.
 */
package com.galvidex.app.common.fillmessage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.common.SelectCityGridAdapter;
import com.galvidex.app.adapter.common.SelectIndustryGridAdapter;
import com.galvidex.app.adapter.common.SelectInvestStageGridAdapter;
import com.galvidex.app.adapter.common.SelectProjectSpotGridAdapter;
import com.galvidex.app.bean.City;
import com.galvidex.app.bean.Industry;
import com.galvidex.app.bean.InvestStage;
import com.galvidex.app.bean.ProjectSpot;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.galvidex.mylibrary.view.MyGridView;

import java.util.List;

public class SelectActivity extends BaseActivity {
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.select_grid)
    MyGridView mSelectGrid;
    @Bind(R.id.save_btn)
    TextView mSaveBtn;
    SelectCityGridAdapter cAdapter;
    SelectIndustryGridAdapter iAdapter;
    SelectInvestStageGridAdapter IsAdapter;
    SelectCityGridAdapter pCAdapter;
    SelectIndustryGridAdapter pIAdapter;
    SelectInvestStageGridAdapter pIsAdapter;
    SelectProjectSpotGridAdapter pSAdapter;
    List<ProjectSpot> projectSpotlist;
    String[] strSpot;

    String title;

    @Override
    public void init() {
        setContentView(R.layout.activity_select);
        title = getIntent().getStringExtra("title");
        normalTitle.setText(title);
        // All seven adapters are built before any request goes out, since each list callback
        // refreshes two adapters. Building only the shown one would leave the other null when the
        // reply arrives.
        cAdapter = new SelectCityGridAdapter(3);
        iAdapter = new SelectIndustryGridAdapter(3);
        IsAdapter = new SelectInvestStageGridAdapter(3);
        // The adapters built with 1 are the ones onClick reads as a single pick, taking only the
        // first entry.
        pCAdapter = new SelectCityGridAdapter(1);
        pIAdapter = new SelectIndustryGridAdapter(1);
        pIsAdapter = new SelectInvestStageGridAdapter(1);
        pSAdapter = new SelectProjectSpotGridAdapter(3);

        // A null title makes this switch throw NullPointerException. A title that matches no case
        // leaves the grid without an adapter and sends no request.
        switch (title) {
            case "常驻城市":
                mSelectGrid.setAdapter(cAdapter);
                UserApi.selectCity(selectCityBack);
                break;
            case "关注行业":
                mSelectGrid.setAdapter(iAdapter);
                UserApi.selectIndustry(selectIndustryBack);
                break;
            case "投资阶段":
                mSelectGrid.setAdapter(IsAdapter);
                UserApi.selectInvestStage(selectInvestStageBack);
                break;
            case "所在城市":
                mSelectGrid.setAdapter(pCAdapter);
                // Shares selectCityBack with the first case; that callback fills cAdapter and
                // pCAdapter alike, so either grid gets the list.
                UserApi.selectCity(selectCityBack);
                break;
            case "行业分类":
                mSelectGrid.setAdapter(pIAdapter);
                UserApi.selectIndustry(selectIndustryBack);
                break;
            case "融资阶段":
                mSelectGrid.setAdapter(pIsAdapter);
                UserApi.selectInvestStage(selectInvestStageBack);
                break;
            case "项目亮点":
                mSelectGrid.setAdapter(pSAdapter);
                ProjectApi.getProjectSpot(projectSpotBack);
                break;
        }


    }

    @OnClick(R.id.save_btn)
    public void onClick() {
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        switch (title){
            case "常驻城市":
                if(Login.type>0) {
                    String cityId = "";
                    // Joins the picked ids with a trailing comma, so ids 3 and 7 give "3,7," and
                    // no pick gives an empty string.
                    for (Integer i : cAdapter.listInt) {
                        cityId += i + ",";
                    }
                    // commonUpdateBack ignores both outcomes, and the result below is set and the
                    // screen finished without waiting, so a failed update goes unnoticed here.
                    CommonApi.updateCommonInfo(Login.userID,"city",cityId,commonUpdateBack);
                }
                // Names and ids come from the adapter's two lists as they stand. Unlike the
                // single-pick cases, an empty pick still returns code 17 with empty lists.
                it.putStringArrayListExtra("city", cAdapter.liststr);

                it.putIntegerArrayListExtra("cityId",cAdapter.listInt);
                setResult(17, it);
                finish();
                break;
            case "关注行业":
                if(Login.type>0) {
                    String industryId = "";
                    for (Integer i : iAdapter.listInt) {
                        industryId += i + ",";
                    }
                    CommonApi.updateCommonInfo(Login.userID,"industry",industryId,commonUpdateBack);
                }
                it.putStringArrayListExtra("industry", iAdapter.liststr);
                it.putIntegerArrayListExtra("industryId",iAdapter.listInt);
                setResult(17, it);
                finish();
                break;
            case "投资阶段":
                if(Login.type>0) {
                    String investageId = "";
                    for (Integer i : IsAdapter.listInt) {
                        investageId += i + ",";
                    }
                    CommonApi.updateCommonInfo(Login.userID,"invest_stage",investageId,commonUpdateBack);
                }
                it.putStringArrayListExtra("investStage", IsAdapter.liststr);
                it.putIntegerArrayListExtra("investStageId",IsAdapter.listInt);
                setResult(17, it);
                finish();
                break;
            case "所在城市":
                // Nothing picked: closes as back does, and the caller keeps its value.
                if (pCAdapter.listInt.isEmpty()) {
                    finish();
                    break;
                }
                // Only the first picked name and id are returned. The id goes into a Bundle, which
                // putExtras copies into the intent's extras.
                it.putExtra("pCity",pCAdapter.liststr.get(0));
                bundle.putInt("pCityId",pCAdapter.listInt.get(0));
                it.putExtras(bundle);
                setResult(17, it);
                finish();
                break;
            case "行业分类":
                // Same rule as the city case: no pick closes without a result.
                if (pIAdapter.listInt.isEmpty()) {
                    finish();
                    break;
                }
                it.putExtra("pIndustry",pIAdapter.liststr.get(0));
                bundle.putInt("pIndustryId",pIAdapter.listInt.get(0));
                it.putExtras(bundle);
                setResult(17, it);
                finish();
                break;
            case "融资阶段":
                if (pIsAdapter.listInt.isEmpty()) {
                    finish();
                    break;
                }
                it.putExtra("pInvestStage",pIsAdapter.liststr.get(0));
                bundle.putInt("pInvestStageId",pIsAdapter.listInt.get(0));
                it.putExtras(bundle);
                setResult(17, it);
                finish();
                break;
            case "项目亮点":
                // Names go in through plain putExtra, not putStringArrayListExtra as in the other
                // multi-pick cases. There is no empty check and no server update here.
                it.putExtra("pSpot", pSAdapter.liststr);
                it.putIntegerArrayListExtra("pSpotId",pSAdapter.listInt);
                setResult(17, it);
                finish();
                break;
        }
    }


    RequestBack selectCityBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack bpztBack) {
            // bpztBack.data is parsed as a JSON array of City, and both the multi-pick and
            // single-pick city adapters get the same list.
            List<City> cityList = JSON.parseArray(bpztBack.data,City.class);
            cAdapter.refreshDatas(cityList);
            pCAdapter.refreshDatas(cityList);
        }

        // A failed city request shows nothing, so the grid keeps whatever the adapter already
        // held.
        @Override
        public void onBpztException(BpztException e) {

        }
    };
    RequestBack projectSpotBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack bpztBack) {
            // Only pSAdapter shows project spots, so only it is refreshed.
            projectSpotlist = JSON.parseArray(bpztBack.data,ProjectSpot.class);
            pSAdapter.refreshDatas(projectSpotlist);

        }
        @Override
        public void onBpztException(BpztException e) {

        }
    };
    RequestBack selectIndustryBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack bpztBack) {
            List<Industry> industryList = JSON.parseArray(bpztBack.data,Industry.class);
            iAdapter.refreshDatas(industryList);
            pIAdapter.refreshDatas(industryList);
        }

        @Override
        public void onBpztException(BpztException e) {
            // Of the list callbacks, only this one tells the user about a failure.
            Toaster.showToast(e.getMessage());
        }
    };
    RequestBack selectInvestStageBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack bpztBack) {
            List<InvestStage> investStageList = JSON.parseArray(bpztBack.data,InvestStage.class);
            IsAdapter.refreshDatas(investStageList);
            pIsAdapter.refreshDatas(investStageList);
        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };
    /**
     * Receives the profile updates that onClick sends without waiting; success and failure are
     * both ignored.
     */
    RequestBack commonUpdateBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack bpztBack) {

        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };
}
