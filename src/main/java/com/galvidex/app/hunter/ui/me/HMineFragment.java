/*
 * Shows the signed-in user's profile screen, with the membership label, the follow, talk and plan
 * counts, the completion percentage, the head image and a notice dot, and opens related screens
 * from its rows. onCreateView inflates the layout once and keeps it in view. Both init and
 * onResume request user info for Login.userID, so the first display sends two requests.
 * userInfoBack fills the views and replaces the cached userInfo. onClick reads that cache to
 * decide whether the talk and focus lists can open and which status to pass on, so before the
 * first reply it sees a default-constructed UserInfo.
 */
package com.galvidex.app.hunter.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.galvidex.app.common.ReceiveBpActivity;
import com.galvidex.app.common.evaluate.IWantToEvaluateActivity;
import com.galvidex.app.common.switchrole.RoleExchangeActivity;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseFragment;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.SPUtils;
import com.galvidex.mylibrary.utils.Toaster;
import com.galvidex.mylibrary.view.CircleImg;

public class HMineFragment extends BaseFragment {
    @Bind(R.id.txt_vip_name)
    TextView mTxtVipName;
    @Bind(R.id.txt_data_complete)
    TextView mTxtDataComplete;
    @Bind(R.id.me_img_headIcon)
    CircleImg mHeadIcon;
    /**
     * Set from getActivity on every onCreateView call. Both fastIntent and the SPUtils write
     * depend on it.
     */
    Context mContext;
    @Bind(R.id.txt_focus_num)
    TextView txtHunterFocusNum;
    @Bind(R.id.txt_meet_talk_num)
    TextView txtMeetTalkNum;
    @Bind(R.id.txt_bp_count)
    TextView txtBpCount;
    @Bind(R.id.txt_apply_member_authentic)
    TextView txtMember;
    @Bind(R.id.img_red_dot)
    ImageView imgRedHot;
    /**
     * The root view is kept across onCreateView calls, so the layout is inflated and the first
     * request is sent only once per fragment instance.
     */
    View view;

    /**
     * Starts as a fresh UserInfo and is replaced only by a reply that parses to non-null, so
     * onClick always has an object to read.
     */
    UserInfo userInfo = new UserInfo();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only the first creation inflates the layout and sends the initial request. Later calls
        // reuse the stored tree.
        if (view==null) {
            view = inflater.inflate(R.layout.fragment_me, container, false);
            ButterKnife.bind(this, view);
            init();
        }
        mContext = getActivity();
        // Binding again on every call makes the fields point at the kept view's children even
        // after an unbind has cleared them.
        ButterKnife.bind(this, view);

        return view;
    }



    // 初始化
    private void init() {
        //获取用户信息
		UserApi.getUserInfo(Login.userID, userInfoBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume makes the counts and the label reflect changes made on screens
        // opened from here.
        UserApi.getUserInfo(Login.userID, userInfoBack);
    }

    RequestBack userInfoBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // A NullPointerException anywhere below, for example from a view field that unbind has
            // cleared, ends the update early. Views that were already set keep their new text.
            try {
                // If parsing yields null, the previous user info and the views showing it are kept.
                UserInfo parsed = JSON.parseObject(back.data, UserInfo.class);
                if (parsed == null) {
                    return;
                }
                userInfo = parsed;
                // 是认证会员 修改名称
                if (userInfo.status==1) {
                    // The gold colour and the 已认证 text are set only in this branch, and the other
                    // branch resets only the label text.
                    mTxtVipName.setText("认证会员");
                    mTxtVipName.setTextColor(Color.parseColor("#F6AB00"));
                    txtMember.setText("已认证");
                } else {
                    mTxtVipName.setText("普通会员");
                }
                //判断小红点
                if (back.is_show_dot==1){
                    // Only the values 1 and 0 change the dot. Any other value leaves its
                    // visibility as it was.
                    imgRedHot.setVisibility(View.VISIBLE);
                }else if (back.is_show_dot == 0){
                    imgRedHot.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(userInfo.weixin)) {
                    // The value is saved under the key weiXin only when it is non-empty, so an
                    // empty reply keeps the previously stored value.
                    SPUtils.put(mContext, "weiXin", userInfo.weixin);
                }
                // The counts are shown with a unit suffix. For example, focus_count 3 becomes 3个,
                // and info_complete 80 becomes 资料完成度80%.
                txtHunterFocusNum.setText(userInfo.focus_count+"个");
                txtMeetTalkNum.setText(userInfo.talk_count+"个");
                mTxtDataComplete.setText("资料完成度"+userInfo.info_complete+"%");

                if (userInfo.bp_count>0){
                    txtBpCount.setText(userInfo.bp_count+"份");
                }else {
                    txtBpCount.setText(userInfo.bp_count+"份");
                }

                // memberportrait is concatenated straight onto the fixed host prefix with no
                // separator added, so it has to arrive as a path.
                ImageUtils.loadDefaultBpImg(getContext(), "http://app.example"+userInfo.memberportrait,mHeadIcon);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBpztException(BpztException e) {
            // The server's message is shown, and the views and userInfo keep whatever the last
            // successful reply set.
            Toaster.showToast(e.getMessage());
        }
    };


    @OnClick({R.id.latest_hunter_block, R.id.meet_talk_block,
            R.id.enter_into_personal_center, R.id.rel_apply_member_authentic, R.id.rel_receive_bp, R.id.rel_manage_activity,
            R.id.rel_switch_identity, R.id.rel_alert_setting, R.id.rel_evaluate_value, R.id.rel_add_value, R.id.rel_new_guideline,R.id.rel_online_customer_service,R.id.focused_block,
            R.id.rel_feedback, R.id.rel_about_us})
    public void onClick(View view) {
        // One handler serves every id listed in the annotation. An id with no case here does
        // nothing.
        switch (view.getId()) {
            case R.id.latest_hunter_block://最新独角兽
                fastIntent(LastestJoinActivity.class);
                break;
            case R.id.meet_talk_block://约谈独角兽
                // talk_count comes from the last successful reply, so before any reply the outcome
                // depends on the default UserInfo.
                if (userInfo.talk_count>0) {
                    fastIntent(MeetTalkUnicornActivity.class);
                }else {
                    Toaster.showToast("暂时还没有独角兽和您约谈！");
                }
                break;
            case R.id.enter_into_personal_center://进入个人中心
                fastIntent(PersonalDataActivity.class);//进入个人信息
                break;
            case R.id.focused_block://关注我的独角兽
                if (userInfo.focus_count>0) {
                    fastIntent(FocusedOnUnicornActivity.class);
                }else {
                    Toaster.showToast("暂时还没有独角兽关注您！");
                }
                break;
            case R.id.rel_apply_member_authentic://申请会员认证
                Intent intentApplyMemberAuthentic = new Intent();
                intentApplyMemberAuthentic.setClass(getActivity(), ApplyMemberAuthenticActivity.class);
                Bundle bundleApply = new Bundle();
                // The current membership status goes to the authentication screen under the key
                // status. It is built by hand here because fastIntent cannot carry extras.
                bundleApply.putInt("status",userInfo.status);
                intentApplyMemberAuthentic.putExtras(bundleApply);
                startActivity(intentApplyMemberAuthentic);
                // overridePendingTransition must follow startActivity to apply to this transition,
                // which matches what fastIntent does.
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.rel_receive_bp://收到项目计划书
                fastIntent(ReceiveBpActivity.class);//接受商业计划书
                break;
            case R.id.rel_manage_activity://管理活动
                fastIntent(SignUpEventListActivity.class);//我的活动
                break;
            case R.id.rel_switch_identity://切换身份
                fastIntent(RoleExchangeActivity.class);//角色切换
                // The hosting activity is finished after the role-exchange screen starts, so
                // pressing back does not return to this profile.
                getActivity().finish();
                break;
            case R.id.rel_alert_setting://投资人的提示设置
                fastIntent(AlertSettingActivity.class);//投资人的提示设置
                break;
            case R.id.rel_evaluate_value://评估项目
                fastIntent(IWantToEvaluateActivity.class);//评估项目
                break;
            case R.id.rel_add_value://增值服务
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(getActivity(), ArticleDetailActivity.class);
                // The shared article screen is opened with a fixed id and title. The
                // customer-service row below reuses the same screen with a different id.
                bundle.putInt("article_id", 36);
                bundle.putString("title", "增值服务");
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                break;
            case R.id.rel_new_guideline://新手指引
                fastIntent(ActivityHelpCenter.class);//新手指引
                break;
            case R.id.rel_feedback://意见反馈
                fastIntent(ActivityFeedBack.class);
                break;
            case R.id.rel_about_us://关于我们
                fastIntent(ActivityAboutUs.class);
                break;
            case R.id.rel_online_customer_service://在线客服
                Intent intentCustomer = new Intent();
                Bundle bundleCustomer = new Bundle();
                intentCustomer.setClass(getActivity(), ArticleDetailActivity.class);
                bundleCustomer.putInt("article_id", 24);
                bundleCustomer.putString("title", "在线客服");
                intentCustomer.putExtras(bundleCustomer);
                startActivity(intentCustomer);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }



    private void fastIntent(Class cla) {
        // Uses mContext, so it relies on onCreateView having already run. It starts the class with
        // no extras and plays the push-left animation.
        Intent intent = new Intent(mContext, cla);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


}
