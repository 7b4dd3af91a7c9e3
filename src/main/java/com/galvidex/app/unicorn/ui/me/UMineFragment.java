/*
 * Shows the signed-in user's "me" screen. It inflates and binds the layout once, then requests the
 * current user's info on creation and on every resume. The shared userInfoBack callback parses
 * each response into userInfo and fills in the member label, counts, completion percentage, red
 * dot, avatar and whether the identity-switch row is visible. onClick reads that same userInfo to
 * decide whether to open the follower or meeting lists and to pass the member status onward. Most
 * navigation goes through fastIntent, which starts an activity and plays the push-left transition.
 */
package com.galvidex.app.unicorn.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.common.ActivityAboutUs;
import com.galvidex.app.common.ActivityFeedBack;
import com.galvidex.app.common.ActivityHelpCenter;
import com.galvidex.app.common.AlertSettingActivity;
import com.galvidex.app.common.ArticleDetailActivity;
import com.galvidex.app.common.LastestJoinActivity;
import com.galvidex.app.common.evaluate.IWantToEvaluateActivity;
import com.galvidex.app.common.switchrole.RoleExchangeActivity;
import com.galvidex.app.hunter.ui.me.ApplyMemberAuthenticActivity;
import com.galvidex.app.hunter.ui.me.EditPersonalInfoActivity;
import com.galvidex.app.hunter.ui.me.SignUpEventListActivity;
import com.galvidex.app.unicorn.ui.me.projectmanage.ManageProjectActivity;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.SPUtils;
import com.galvidex.mylibrary.utils.Toaster;

/**
 * @describen: “我” 页面
 */
public class UMineFragment extends Fragment {

    /**
     * Holds the inflated layout so that a recreated view reuses it instead of inflating again.
     */
    View view;
    Context mContext;
    /**
     * Copy of the last response's is_exist_invest: 0 hides the switch-identity row, 1 shows it,
     * and any other value leaves the row as it was.
     */
    int isHaveExchangeIdentity = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds and fetches; later calls return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.h_fragment_me, container, false);
            ButterKnife.bind(this, view);
            init();
        }
        // Taken from the current activity on every call, since both the callback and fastIntent
        // read it.
        mContext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        // Login.userID is read when the call is made, so the request is for whichever user is
        // logged in at that moment.
        UserApi.getUserInfo(Login.userID, userInfoBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the data each time the fragment returns to the foreground, so on first display
        // this request goes out as well as the one from init.
        UserApi.getUserInfo(Login.userID, userInfoBack);
    }

    @Bind(R.id.txt_vip_name)
    TextView mTxtVipName;//vip信息控件

    @Bind(R.id.enter_into_personal_center)
    ImageView mEnterIntoPersonalCenter;//进入个人中心

    @Bind(R.id.latest_hunter_block)
    RelativeLayout mLatestHunterBlock;

    @Bind(R.id.meet_talk_block)
    RelativeLayout mMeetTalkBlock;

    @Bind(R.id.focused_block)
    RelativeLayout mFocusedBlock;

    @Bind(R.id.rel_manage_project)
    RelativeLayout mManageProject;

    @Bind(R.id.rel_switch_identity)
    RelativeLayout mRelSwitchIdentity;

    @Bind(R.id.rel_alert_setting)
    RelativeLayout mRelAlertSetting;

    @OnClick({R.id.enter_into_personal_center, R.id.focused_block,
            R.id.latest_hunter_block, R.id.rel_new_guideline,
            R.id.rel_alert_setting, R.id.rel_online_customer_service,
            R.id.rel_manage_project, R.id.rel_evaluate_value, R.id.rel_apply_member_authentic,
            R.id.rel_manage_activity, R.id.rel_add_value, R.id.rel_switch_identity,
            R.id.meet_talk_block, R.id.rel_feedback, R.id.rel_about_us})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enter_into_personal_center://个人信息
                fastIntent(EditPersonalInfoActivity.class);
                break;
            case R.id.latest_hunter_block://最新加入
                fastIntent(LastestJoinActivity.class);
                break;
            case R.id.focused_block://关注我的猎手

                // The count comes from the last parsed response, or from a fresh UserInfo if none
                // has arrived yet; a count of zero shows a toast instead of opening the list.
                if (userInfo.focus_count > 0) {
                    fastIntent(FocusedOnHunterActivity.class);
                } else {
                    Toaster.showToast("暂时还没有猎手关注您!");
                }
                break;
            case R.id.rel_new_guideline://新手指引
                fastIntent(ActivityHelpCenter.class);
                break;
            case R.id.rel_feedback://意见反馈
                fastIntent(ActivityFeedBack.class);
                break;
            case R.id.rel_about_us://关于我们
                fastIntent(ActivityAboutUs.class);
                break;
            case R.id.rel_alert_setting://提醒设置
                fastIntent(AlertSettingActivity.class);
                break;
            case R.id.rel_online_customer_service://在线客服
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(getActivity(), ArticleDetailActivity.class);
                // The same detail screen serves two entries that differ only in the article_id and
                // title extras: 24 here and 36 for the value-added entry below.
                bundle.putInt("article_id", 24);
                bundle.putString("title", "在线客服");
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.rel_evaluate_value://我要估值
                fastIntent(IWantToEvaluateActivity.class);
                break;
            case R.id.rel_apply_member_authentic://申请会员认证
                Intent it = new Intent();
                it.setClass(getActivity(), ApplyMemberAuthenticActivity.class);
                Bundle bundle1 = new Bundle();
                // Forwards the status from the last response as the "status" extra.
                bundle1.putInt("status", userInfo.status);
                it.putExtras(bundle1);
                startActivity(it);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.rel_manage_activity://管理活动
                fastIntent(SignUpEventListActivity.class);
                break;
            case R.id.rel_manage_project://管理项目
                fastIntent(ManageProjectActivity.class);
                break;
            case R.id.rel_add_value://增值服务
                Intent intent1 = new Intent();
                Bundle bundle2 = new Bundle();
                intent1.setClass(getActivity(), ArticleDetailActivity.class);
                bundle2.putInt("article_id", 36);
                bundle2.putString("title", "增值服务");
                intent1.putExtras(bundle2);
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.rel_switch_identity://身份切换
                fastIntent(RoleExchangeActivity.class);
                // The hosting activity is finished after the role screen is started, so pressing
                // back does not return here.
                getActivity().finish();
                break;
            case R.id.meet_talk_block://约谈我的猎手
                if (userInfo.talk_count > 0) {
                    fastIntent(MeetTalkHunterActivity.class);
                } else {
                    Toaster.showToast("暂时还没有猎手和您约谈!");
                }
                break;


        }
    }

    @Bind(R.id.me_img_headIcon)
    ImageView mHeadIcon;

    @Bind(R.id.txt_meet_talk_num)
    TextView txtMeetTalkNum;


    @Bind(R.id.txt_focus_num)
    TextView txtFocusNum;

    @Bind(R.id.txt_data_complete)
    TextView txtCompleteData;

    @Bind(R.id.txt_apply_member_authentic)
    TextView txtMember;

    @Bind(R.id.img_red_dot)
    ImageView imgRedDot;

    UserInfo userInfo = new UserInfo();
    RequestBack userInfoBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // The whole userInfo object is replaced on each success, so onClick always sees the
            // latest response's counts and status.
            userInfo = JSON.parseObject(back.data, UserInfo.class);
            // The weixin value is saved only when it is non-empty, so an empty field never
            // overwrites a value stored earlier.
            if (!TextUtils.isEmpty(userInfo.weixin)) {
                SPUtils.put(mContext, "weiXin", userInfo.weixin);
            }
            // Only 1 and 0 change the dot; a value of 2, for example, leaves the visibility set by
            // the previous response.
            if (back.is_show_dot == 1) {
                imgRedDot.setVisibility(View.VISIBLE);
            }
            if (back.is_show_dot == 0) {
                imgRedDot.setVisibility(View.INVISIBLE);
            }
            // Status 1 is the only certified case; every other status shows the ordinary member
            // label.
            if (userInfo.status == 1) {
                mTxtVipName.setText("认证会员");
                mTxtVipName.setTextColor(Color.parseColor("#F6AB00"));
                txtMember.setText("已认证");
            } else {
                mTxtVipName.setText("普通会员");
            }
            // Appending the empty string turns the int into text, because setText with a bare int
            // would be read as a string resource id.
            txtMeetTalkNum.setText(userInfo.talk_count + "");
            txtFocusNum.setText(userInfo.focus_count + "");
            // With an info_complete of 80, the label reads as the prefix followed by "80%".
            txtCompleteData.setText("资料完成度" + userInfo.info_complete + "%");

            isHaveExchangeIdentity = userInfo.is_exist_invest;
            if (isHaveExchangeIdentity == 0) {
                mRelSwitchIdentity.setVisibility(View.GONE);
            } else if (isHaveExchangeIdentity == 1) {
                mRelSwitchIdentity.setVisibility(View.VISIBLE);
            }

            // The avatar path from the response is appended to a fixed host prefix, so
            // memberportrait is used as a path relative to that host.
            ImageUtils.loadDefaultBpImg(mContext, "http://app.example" + userInfo.memberportrait, mHeadIcon);
        }

        // Failures show a toast, and the views keep whatever the last successful response put
        // there.
        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }

    };

    private void fastIntent(Class cla) {
        // Builds the intent from mContext rather than getActivity(), so it depends on onCreateView
        // having set that field.
        Intent intent1 = new Intent(mContext, cla);
        startActivity(intent1);
        // The transition override sits right after startActivity, which is the point where Android
        // applies it to that launch.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }

}
