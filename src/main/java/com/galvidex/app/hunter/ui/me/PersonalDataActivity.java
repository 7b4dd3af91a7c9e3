/*
 * Shows the signed-in user's profile and offers entry points to edit it. init sets the layout and
 * then requests Login.userID's info from UserApi. userInfoBack parses the reply into userInfo and
 * fills the rows, leaving a row's layout text in place when its value is empty. Clicks on six rows
 * either open a screen directly or start a picker or editor for a result. onActivityResult copies
 * the returned choices into the row text and into the city, industry and stage lists. userInfo
 * stays null until the request succeeds, so the intro click checks it before reading from it.
 */
package com.galvidex.app.hunter.ui.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.common.fillmessage.EditBigRegionActivity;
import com.galvidex.app.common.fillmessage.SelectActivity;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.view.CircleImg;
import com.galvidex.mylibrary.utils.Toaster;

import java.util.ArrayList;

/**
 * The bound views are filled by PersonalDataActivity$$ViewBinder, which assigns them directly, so
 * they must stay non-private.
 */
public class PersonalDataActivity extends BaseActivity {
    @Bind(R.id.normal_title)
    TextView normalTitle;//标题
    @Bind(R.id.personal_name)
    TextView mPersonalName;//个人姓名
    @Bind(R.id.personal_sex)
    TextView mPersonalSex;//个人性别
    /**
     * Shows the investment case count. It is set only when the count is above zero, so zero keeps
     * the layout's text.
     */
    @Bind(R.id.txt_invest_case_num)
    TextView txtCaseNum;
    /**
     * Shows the filled marker for the introduction once one exists, either from the server reply
     * or from the editor's result.
     */
    @Bind(R.id.Txt_intro_flag)
    TextView mTxtIntroFlag;

    @Bind(R.id.personal_info_head_icon)
    CircleImg mHeadIcon;//用户头像
    @Bind(R.id.entrance_edit_personal_info)
    RelativeLayout mEntranceEditPersonalInfo;//入口-编辑个人信息
    @Bind(R.id.edit_personal_introduce)
    RelativeLayout mEditPersonalIntroduce;//入口-编辑个人简介
    @Bind(R.id.show_invest_case)
    RelativeLayout mShowInvestCase;//入口-展示投资案例

    @Bind(R.id.personal_info_always_stay_city_txt)
    TextView mAlwaysStayCityTxt;//常驻城市
    @Bind(R.id.personal_info_focus_industry_txt) TextView mFocusIndustryTxt;//关注行业
    /**
     * Filled with ins_name from the server reply, and later with the investment stage names picked
     * in SelectActivity.
     */
    @Bind(R.id.personal_info_invest_stage_txt) TextView mInfoInvestStageTxt;//投资机构名称

    Context mContext;
    UserInfo userInfo;

    /**
     * Latest names chosen in each SelectActivity picker. onActivityResult replaces each list whole
     * rather than appending to it.
     */
    ArrayList<String> cities =  new ArrayList<>();
    ArrayList<String> industries =  new ArrayList<>();
    ArrayList<String> investStages =  new ArrayList<>();

    /**
     * Ids returned with the names from the same picker result, stored under the matching "Id"
     * extra keys.
     */
    ArrayList<Integer> cityId =  new ArrayList<>();
    ArrayList<Integer> industryId =  new ArrayList<>();
    ArrayList<Integer> investStageId =  new ArrayList<>();


    @Override
    public void init() {
        // The layout is set first because normalTitle, used on the next line, lives in it.
        setContentView(R.layout.activity_personal_data);
        normalTitle.setText("个人信息");
        mContext = PersonalDataActivity.this;
        // The rows keep their layout text until userInfoBack receives the reply.
        UserApi.getUserInfo(Login.userID, userInfoBack);

    }

    /**
     * Handles the profile request. On success it stores the parsed UserInfo and copies each
     * present value onto its row.
     */
    RequestBack userInfoBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack bpztBack) {
            // bpztBack.data is parsed with fastjson into a UserInfo, which replaces any earlier
            // userInfo.
            userInfo = JSON.parseObject(bpztBack.data, UserInfo.class);
            // Gender 1 shows male and 2 shows female. Any other value leaves the sex row
            // unchanged.
            if (userInfo.gender == 1) {
                mPersonalSex.setText("男");
            } else if (userInfo.gender == 2) {
                mPersonalSex.setText("女");
            }
            // The portrait path from the reply is appended to a fixed host prefix and loaded into
            // the round head image.
            ImageUtils.loadImg("http://app.example"+userInfo.memberportrait, mHeadIcon);
            // Each text value is applied only when non-empty, so a missing value keeps the layout
            // placeholder instead of blanking the row.
            if (!TextUtils.isEmpty(userInfo.realname)){
                mPersonalName.setText(userInfo.realname);
            }
            if (!TextUtils.isEmpty(userInfo.city_name)) {
                mAlwaysStayCityTxt.setText(userInfo.city_name);
            }
            if (!TextUtils.isEmpty(userInfo.industry_name)) {
                mFocusIndustryTxt.setText(userInfo.industry_name);
            }
            if (!TextUtils.isEmpty(userInfo.ins_name)) {
                mInfoInvestStageTxt.setText(userInfo.ins_name);
            }

            if (!TextUtils.isEmpty(userInfo.intro)) {
                mTxtIntroFlag.setText("已填");
            }
            // The count is shown as plain digits; for example, 3 becomes the text "3". Zero or a
            // negative count leaves the row as it was.
            if (userInfo.invest_case_count > 0) {
                txtCaseNum.setText(""+userInfo.invest_case_count);
            }
        }

        // On failure a short message is shown. The rows keep their default text and userInfo remains null.
        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };


    /**
     * One handler serves all six rows. The introduction row and the three picker rows use
     * startActivityForResult, and their request codes are the ones onActivityResult matches.
     */
    @OnClick({R.id.entrance_edit_personal_info,
            R.id.show_invest_case,
            R.id.edit_personal_introduce,
            R.id.always_stay_rel,
            R.id.focus_industry_rel,
            R.id.invest_stage_rel
    })
    @Override
    public void onClick(View view) {
        // This intent starts empty and gets its target from setClass in the result-driven
        // branches. The first two branches build their own explicit intents instead.
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.entrance_edit_personal_info://点击入口 编辑个人信息
                it = new Intent(this, EditPersonalInfoActivity.class);
                startActivity(it);
                // Every launch in this method is followed by the same slide-in animation pair.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.show_invest_case://投资案例界面
                Intent itCase = new Intent(this, InvestCaseActivity.class);
                startActivity(itCase);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.edit_personal_introduce://个人简介
                // The editor receives a title. The existing intro is passed only when userInfo has
                // loaded and holds one.
                it.putExtra("title", "个人简介");
                it.setClass(this, EditBigRegionActivity.class);
                // 用户信息可能尚未加载成功
                if (userInfo != null && !TextUtils.isEmpty(userInfo.intro)) {
                    it.putExtra("intro", userInfo.intro);
                }
                // Request code 16 pairs with result code 34 in onActivityResult.
                startActivityForResult(it, 16);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.always_stay_rel://常驻城市
                it.putExtra("title", "常驻城市");
                it.setClass(this, SelectActivity.class);
                // Codes 68, 69 and 70 all open SelectActivity, which only the title extra tells
                // apart. The request code decides which row onActivityResult updates.
                startActivityForResult(it, 68);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.focus_industry_rel://关注行业
                it.putExtra("title", "关注行业");
                it.setClass(this, SelectActivity.class);
                startActivityForResult(it, 69);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.invest_stage_rel://投资阶段
                it.putExtra("title", "投资阶段");
                it.setClass(this, SelectActivity.class);
                startActivityForResult(it, 70);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are applied only with result code 17. Any other result, such as a cancel,
        // skips every branch and reaches super unchanged.
        if (requestCode == 68 && resultCode == 17) {//常驻城市
            // The returned lists replace the fields. The keys "city" and "cityId" must match what
            // SelectActivity puts into its result.
            cities = data.getStringArrayListExtra("city");
            cityId = data.getIntegerArrayListExtra("cityId");

            String cityStr = "";
            String cityID = "";
            // Each name is followed by a space; for example, [A, B] gives "A B ".
            for (String city : cities) {
                cityStr += city + " ";
            }
            // Each id is followed by a comma; for example, [3, 7] gives "3,7,".
            for (Integer cId : cityId) {
                cityID += cId + ",";
            }

            mAlwaysStayCityTxt.setText(cityStr);
        } else if (requestCode == 69 && resultCode == 17) {//关注行业
            industries = data.getStringArrayListExtra("industry");
            industryId = data.getIntegerArrayListExtra("industryId");

            String industryStr = "";
            String industryID = "";
            for (String industry : industries) {
                industryStr += industry + " ";
            }
            for (Integer iId : industryId) {
                industryID += iId + ",";
            }
            mFocusIndustryTxt.setText(industryStr);
        } else if (requestCode == 70 && resultCode == 17) {//投资阶段
            investStages = data.getStringArrayListExtra("investStage");
            investStageId = data.getIntegerArrayListExtra("investStageId");

            String investStageStr = "";
            String investStageID = "";
            for (String investStage : investStages) {
                investStageStr += investStage + " ";
            }
            for (Integer isId : investStageId) {
                investStageID += isId + ",";
            }
            mInfoInvestStageTxt.setText(investStageStr);
        } else if (requestCode == 16 && resultCode == 34) {
            if (!TextUtils.isEmpty(data.getStringExtra("intro"))) {
                mTxtIntroFlag.setText("已填");
            }
        }
        // super runs for every result, so the base class still receives each one.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
