/*
 * Collects the fields of a new project through a series of child screens and submits them in one
 * request. Tapping a row starts AdditionalInformationActivity for free text, SelectActivity for a
 * pick list, or ProjectQAnswerActivity for three answers, each under its own request code.
 * onActivityResult matches that code together with result code 17, stores the returned value in a
 * field and echoes it into the row's text view. The publish button checks the stored values in a
 * fixed order and toasts the first one missing; otherwise it calls ProjectApi.publishProject,
 * whose callback closes the screen on success.
 */
package com.galvidex.app.unicorn.ui.me.projectmanage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvidex.app.R;
import com.galvidex.app.common.fillmessage.AdditionalInformationActivity;
import com.galvidex.app.common.fillmessage.SelectActivity;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

import java.util.ArrayList;

public class PublishProjectActivity extends BaseActivity{
    /**
     * These view fields are filled by the view binder; init sets normalTitle's text right after
     * setContentView, so it must already be bound at that point.
     */
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.txt_project_name)
    TextView txtPName;
    @Bind(R.id.txt_in_a_word)
    TextView txtOneWord;
    @Bind(R.id.txt_sell_stock)
    TextView txtSellStock;
    @Bind(R.id.txt_wish_financing)
    TextView txtWishFinancing;
    @Bind(R.id.txt_project_light_spot)
    TextView txtPSpot;
    @Bind(R.id.txt_invest_stage)
    TextView txtInvestStage;
    @Bind(R.id.txt_focus_profession)
    TextView txtFocusProfession;
    @Bind(R.id.txt_always_stay_city)
    TextView txtAlwaysStayCity;
    @Bind(R.id.txt_project_question_answer)
    TextView txtAQuestion;

    @Bind(R.id.btn_publish)
    TextView BtnPublish;

    /**
     * Values returned from the child screens; each stays null until its screen comes back with
     * result code 17, and the publish checks test them with TextUtils.isEmpty.
     */
    String pName,oneword,sell_stock,wishFinancing, pSpot, financingStage, city, industry_sort, answer1,answer2,answer3;
    // comma-separated ids of the selected highlights
    String pSpotIDs="";
    /**
     * Highlight ids and labels as last returned by SelectActivity; both lists are replaced, not
     * merged, on each return.
     */
    ArrayList<Integer> pSpotListId = new ArrayList<>();
    ArrayList<String> pSpotListStr = new ArrayList<>();
    /**
     * Selected ids for city, stage and industry; 0, the int default, is what the publish checks
     * treat as not yet chosen.
     */
    int cityId,investageId,industryId;

    @Override
    public void init() {
        setContentView(R.layout.h_activity_publish_project);
        normalTitle.setText("发布项目");
    }

    /**
     * Each row builds a fresh Intent and launches its child screen with a request code of its own:
     * 144 name, 145 one-line intro, 152 equity, 146 financing, 147 highlights, 148 stage, 149
     * industry, 150 city, 151 answers. onActivityResult depends on these same numbers.
     */
    @Override
    @OnClick({R.id.project_name_ll,R.id.in_a_word_ll,R.id.sell_stock_ll, R.id.wish_financing_ll, R.id.project_light_spot_ll, R.id.invest_stage_ll, R.id.focus_profession_ll, R.id.always_stay_city_ll, R.id.project_question_answer_ll,R.id.btn_publish})
    public void onClick(View view) {
        Intent it = new Intent();
        switch (view.getId()){
            case R.id.project_name_ll:
                it.putExtra("title","项目名称");
                it.putExtra("hint","请输入项目名称");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it,144);
                // The slide animation has to be set right after starting the activity to apply to
                // that transition.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.in_a_word_ll:
                it.putExtra("title","一句话介绍");
                it.putExtra("hint","请用一句话介绍你的项目");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it,145);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.sell_stock_ll:
                it.putExtra("title","出让股份");
                it.putExtra("hint","请输入出让股份百分比");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it,152);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.wish_financing_ll:
                it.putExtra("title","期望融资");
                it.putExtra("hint","请输入你期望融到的金额");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it,146);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.project_light_spot_ll:
                it.putExtra("title","项目亮点");
                it.setClass(this, SelectActivity.class);
                startActivityForResult(it,147);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.invest_stage_ll:
                it.putExtra("title","融资阶段");
                it.setClass(this, SelectActivity.class);
                startActivityForResult(it,148);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.focus_profession_ll:
                it.putExtra("title","行业分类");
                it.setClass(this, SelectActivity.class);
                startActivityForResult(it,149);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.always_stay_city_ll:
                it.putExtra("title","所在城市");
                it.setClass(this, SelectActivity.class);
                startActivityForResult(it,150);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.project_question_answer_ll:
                it.setClass(this, ProjectQAnswerActivity.class);
                startActivityForResult(it,151);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            // Checks run in row order and stop at the first gap. Text values use isEmpty, which
            // covers both null and empty, ids compare against 0, and the answers need all three
            // present.
            case R.id.btn_publish:
                if (TextUtils.isEmpty(pName)){
                    Toaster.showToast("请输入项目名称");
                    return;
                }else if (TextUtils.isEmpty(oneword)){
                    Toaster.showToast("请输入一句话介绍");
                    return;
                }else if (TextUtils.isEmpty(sell_stock)){
                    Toaster.showToast("请输入出让股份");
                    return;
                }else if (TextUtils.isEmpty(wishFinancing)){
                    Toaster.showToast("请输入期望融资");
                    return;
                }else if (TextUtils.isEmpty(pSpotIDs)){
                    Toaster.showToast("请输入项目亮点");
                    return;
                }else if (investageId == 0){
                    Toaster.showToast("请输入融资阶段");
                    return;
                }else if (industryId == 0){
                    Toaster.showToast("请输入行业分类");
                    return;
                }else if (cityId == 0){
                    Toaster.showToast("请输入所在城市");
                    return;
                }else if (TextUtils.isEmpty(answer1)||TextUtils.isEmpty(answer2)||TextUtils.isEmpty(answer3)){
                    Toaster.showToast("请填写项目问答");
                    return;
                }else {
                    // industryId is sent as a string by concatenation while cityId and investageId
                    // go as ints; Login.userID identifies the publisher.
                    ProjectApi.publishProject(Login.userID,pName,oneword,sell_stock,wishFinancing,pSpotIDs,industryId+"",cityId,investageId,answer1,answer2,answer3,publishBack);
                }
                break;
        }
    }

    /**
     * Every branch requires result code 17, so a child screen closed without it leaves the
     * previous value and display untouched. The reads assume data is non-null whenever that code
     * is returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==144&&resultCode==17){
            pName = data.getStringExtra("pName");
            txtPName.setText(pName);
        }else if (requestCode == 145&&resultCode==17){
            oneword = data.getStringExtra("in_a_word");
            txtOneWord.setText(oneword);
        }else if (requestCode == 146&&resultCode==17){
            wishFinancing = data.getStringExtra("wish_financing");
            // The stored value stays the bare number as entered; only the displayed text gets the
            // unit suffix appended.
            txtWishFinancing.setText(wishFinancing+"万");
        }else if (requestCode == 147&&resultCode==17){
            // Both strings are rebuilt from empty on each return, e.g. ids [3,7] with labels [A,B]
            // give pSpotIDs "3,7," and the display "A B ".
            String pSpotStr = "";
            pSpotListStr = data.getStringArrayListExtra("pSpot");
            pSpotListId = data.getIntegerArrayListExtra("pSpotId");
            pSpotIDs = "";
            for (Integer pSpotId:pSpotListId
                 ) {
                pSpotIDs = pSpotIDs + pSpotId+",";
            }
            for (String Str:pSpotListStr
                 ) {
                pSpotStr=pSpotStr+Str+" ";
            }
            txtPSpot.setText(pSpotStr);
        }else if (requestCode == 148&&resultCode==17){
            financingStage = data.getStringExtra("pInvestStage");
            // Bundle.getInt returns 0 when the key is absent, which leaves the stage counted as
            // unselected.
            investageId = data.getExtras().getInt("pInvestStageId");
            txtInvestStage.setText(financingStage);
        }else if (requestCode == 149&&resultCode==17){
            industry_sort = data.getStringExtra("pIndustry");
            industryId = data.getExtras().getInt("pIndustryId");
            txtFocusProfession.setText(industry_sort);
        }else if (requestCode == 150&&resultCode==17){
            city = data.getStringExtra("pCity");
            cityId = data.getExtras().getInt("pCityId");
            txtAlwaysStayCity.setText(city);
        }else if (requestCode == 151&&resultCode==17){
            answer1 = data.getStringExtra("do");
            answer2 = data.getStringExtra("advantage");
            answer3 = data.getStringExtra("composition");
            // The three answers are stored even when some are empty; the row text is set only when
            // all three are present.
            if (!TextUtils.isEmpty(answer1)&&!TextUtils.isEmpty(answer2)&&!TextUtils.isEmpty(answer3)){
                txtAQuestion.setText("已填");
            }
        }else if (requestCode==152&&resultCode==17){
            sell_stock = data.getStringExtra("sell_stock");
            // Equity is kept as entered, and the display appends a percent sign.
            txtSellStock.setText(sell_stock+"%");
        }
    }

    /**
     * On success this toasts and closes the screen. On an error it only shows the message, keeping
     * the form and its stored values for another attempt.
     */
    RequestBack publishBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            Toaster.showToast("项目上传成功");
            finish();
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };


}
