/*
 * Shows one investor's profile and lets the user follow, arrange a talk with, or share that
 * investor. init reads the investor id from the intent and requests the details; detailsBack
 * stores the parsed userInfo and fills the views, and until it arrives any button tap only shows a
 * hint. Talking is a chain of asynchronous callbacks: approveProListBack either requests the talk
 * at once or lets the user pick a project, setDefaultProBack then requests it, and talkBack sends
 * a greeting when allowed and opens the chat screen. The follow and talk callbacks raise counters
 * on userInfo and copy them into the view.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.ApproveProAdapter;
import com.galvidex.app.adapter.common.SpotAdapter;
import com.galvidex.app.bean.Spot;
import com.galvidex.app.bean.UnicornInfo;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.unicorn.ui.chat.FindHunterChatActivity;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.galvidex.mylibrary.view.CircleImg;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class HunterDetailsActivity extends BaseActivity {

    /**
     * These view fields are set by the view binder and nulled again when it unbinds.
     */
    @Bind(R.id.normal_title)
    TextView normalTitle;

    @Bind(R.id.hunter_head_icon)
    CircleImg hunterHeadIcon;

    @Bind(R.id.hunter_name)
    TextView hunterName;

    @Bind(R.id.hunter_institution)
    TextView hunterInstitution;

    @Bind(R.id.txt_hunter_receive_bp_num)
    TextView txtBpNum;

    @Bind(R.id.txt_hunter_focus_num)
    TextView txtFocusNum;

    @Bind(R.id.txt_hunter_meet_talk_num)
    TextView txtTalkNum;

    @Bind(R.id.txt_hunter_intro)
    TextView txtHunterIntro;

    @Bind(R.id.txt_focus_industry)
    TextView txtFocusIndustry;

    @Bind(R.id.txt_invest_stage)
    TextView txtInvestStage;

    @Bind(R.id.txt_city)
    TextView txtCity;

    @Bind(R.id.tag_gridView)
    GridView myGridView;

    /**
     * Investor id taken from the launching intent; it is 0 when the bundle has no "id" entry, and
     * it is sent with the detail request.
     */
    int id;
    /**
     * Stays null until detailsBack completes; the click handler, the share listeners and every
     * talk and follow callback read it.
     */
    UserInfo userInfo;
    Context mContext;
    /**
     * Project picker shown when the user has other than one project; talkBack dismisses it and
     * sets it to null.
     */
    Dialog chooseApproveProDialog;
    ApproveProAdapter approveProAdapter;


    /**
     * Tags split from case_name, shown in the grid through spotAdapter.
     */
    List<Spot> spotList = new ArrayList<Spot>();

    SpotAdapter spotAdapter;

    @Override
    public void init() {
        // The layout is set first because the grid view is configured right after it.
        setContentView(R.layout.h_activity_hunter_details);
        mContext = this;
        id = getIntent().getExtras().getInt("id",0);
        spotAdapter = new SpotAdapter(2);
        myGridView.setAdapter(spotAdapter);
        approveProAdapter = new ApproveProAdapter();
        // The request is asynchronous; its result arrives in detailsBack, which is what finally
        // sets userInfo.
        UserApi.getInvestorDetail(Login.userID,id,detailsBack);
    }

    @OnClick({R.id.btn_focus, R.id.btn_talk,R.id.share_btn})
    @Override
    public void onClick(View v) {

        // Every button needs userInfo, so until the details have arrived a tap only shows a hint.
        if (userInfo == null) {
            Toaster.showToast("数据加载中，请稍后");
            return;
        }
        // The view binder sends the focus, talk and share buttons here, so the view id picks the
        // action.
        switch (v.getId()) {
            // 关注按钮
            case R.id.btn_focus:
                // Any exception here is printed and the tap does nothing.
                try {
                    // Sends the investor's id and pid; focusBack updates the follower counter on
                    // success.
                    UserApi.focus(Login.userID, userInfo.id, userInfo.pid, focusBack);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // 约谈按钮
            case R.id.btn_talk:
                try {
                    // Arranging a talk starts by fetching the current user's own projects, since
                    // approveProListBack needs them to decide whether a project must be chosen.
                    ProjectApi.getApproveProList(Login.userID, approveProListBack);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            // 分享按钮
            case R.id.share_btn:
                // The dialog is shown only while the activity is not finishing, but its two share
                // buttons are wired either way.
                final Dialog dialog = DialogUtils.shareDialog(mContext);
                if (!isFinishing()) {
                    dialog.show();
                }
                dialog.findViewById(R.id.dialog_share_weixin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The image address is a fixed host with the portrait path from userInfo
                        // appended; title, text, image and link are built from the loaded
                        // userInfo, and the second share button below sends the same content to
                        // WEIXIN_CIRCLE instead of WEIXIN.
                        UMImage image = new UMImage(mContext, "http://app.hunterhub.example" + userInfo.memberportrait);
                        new ShareAction(HunterDetailsActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(umShareListener)
                                .withTitle("我是" + userInfo.organization + userInfo.job + userInfo.realname + "," + "刚加入示例平台，求靠谱项目")
                                .withText("[示例平台] 商业连锁融资直约媒体，行业动向尽在掌控，融资对接直接开聊！")
                                .withTargetUrl("http://hunterhub.example/index.php/Share/hunter/id/" + userInfo.id)
                                .withMedia(image)
                                .share();
                    }
                });
                dialog.findViewById(R.id.dialog_share_weixin_circle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        UMImage image = new UMImage(mContext, "http://app.hunterhub.example" + userInfo.memberportrait);
                        new ShareAction(HunterDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(umShareListener)
                                .withTitle("我是" + userInfo.organization + userInfo.job + userInfo.realname + "," + "刚加入示例平台，求靠谱项目")
                                .withText("[示例平台] 商业连锁融资直约媒体，行业动向尽在掌控，融资对接直接开聊！")
                                .withTargetUrl("http://hunterhub.example/index.php/Share/hunter/id/" + userInfo.id)
                                .withMedia(image)
                                .share();
                    }
                });
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets the share SDK finish the flow that ShareAction
        // started in another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passed to both share actions; all three callbacks are empty, so share results change nothing
     * on this screen.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Parses back.data as the user's project list. With exactly one project the talk is requested
     * straight away with the investor's id and pid. With any other count, including zero, a picker
     * lists the projects, and tapping one makes it the default before the talk is requested. For
     * example, three projects give three rows, and tapping the second sends that entry's id to
     * setDefaultProBack.
     */
    RequestBack approveProListBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            final List<UnicornInfo> unicornInfoList = JSON.parseArray(back.data, UnicornInfo.class);
            if (unicornInfoList.size() == 1) {
                UserApi.meetTalk(Login.userID, userInfo.id, userInfo.pid, talkBack);
            } else {
                chooseApproveProDialog = DialogUtils.chooseDefaultDialog(mContext);
                chooseApproveProDialog.show();
                ListView approveProLv = (ListView) chooseApproveProDialog.findViewById(R.id.approve_pro_lv);
                approveProLv.setAdapter(approveProAdapter);
                chooseApproveProDialog.findViewById(R.id.dialog_exit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseApproveProDialog.dismiss();
                    }
                });
                // The list view already holds this adapter, so refreshing its data after show
                // fills the visible dialog.
                approveProAdapter.refreshDatas(unicornInfoList);

                approveProLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The field is checked for null because talkBack clears it after a talk
                        // request finishes.
                        if (chooseApproveProDialog != null) {
                            chooseApproveProDialog.dismiss();
                        }
                        // The listener parameter named id hides the activity's id field; the
                        // project id here comes from the list entry at the tapped position.
                        ProjectApi.setDefaultPro(Login.userID, unicornInfoList.get(position).id, setDefaultProBack);
                    }
                });
            }
        }

        @Override
        public void onBpztException(BpztException e) {
        }
    };

    RequestBack setDefaultProBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // Once the chosen project is the default, the talk goes through unicornMeetTalk, which
            // takes no pid, unlike meetTalk in the single-project path; both paths end in
            // talkBack.
            UserApi.unicornMeetTalk(Login.userID, userInfo.id, talkBack);
        }

        @Override
        public void onBpztException(BpztException e) {
        }
    };

    RequestBack talkBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // Closing and clearing the picker here covers the path through setDefaultProBack; on
            // the single-project path it may already be null.
            if (chooseApproveProDialog != null) {
                chooseApproveProDialog.dismiss();
                chooseApproveProDialog = null;
            }
            // Only when the server reports is_talk as 1 is the local talk count raised, say from 4
            // to 5, and a fixed greeting sent to the investor's chat account hxusername.
            if (back.is_talk == 1) {
                userInfo.talked_count++;
                txtTalkNum.setText(userInfo.talked_count + "");
                EMConversation conversation = EMChatManager.getInstance().getConversation(userInfo.hxusername);
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                message.setChatType(EMMessage.ChatType.Chat);

                TextMessageBody txtBody = new TextMessageBody("您好，这是我的项目，有兴趣聊下吗？");
                message.addBody(txtBody);
                message.setReceipt(userInfo.hxusername);
                // The message is added to the local conversation before sendMessage, whose
                // callbacks are all empty, so a failed send is not reported here.
                conversation.addMessage(message);

                EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(int i, String s) {
                    }
                    @Override
                    public void onProgress(int i, String s) {
                    }
                });
            }

            // The chat screen opens whatever is_talk was, with "enter" set to "detail" and the
            // serialized userInfo as extras.
            Intent it = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("enter", "detail");
            bundle.putSerializable("userInfo", userInfo);
            it.putExtras(bundle);
            it.setClass(HunterDetailsActivity.this, FindHunterChatActivity.class);
            startActivity(it);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };

    RequestBack detailsBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // The title is set only when both organization and realname are present, so
            // organization O and realname R give "O-R".
            userInfo = JSON.parseObject(back.data,UserInfo.class);
            if(!TextUtils.isEmpty(userInfo.organization)&&!TextUtils.isEmpty(userInfo.realname))
                normalTitle.setText(userInfo.organization+"-"+userInfo.realname);
            if (!TextUtils.isEmpty(userInfo.case_name)) {
                // case_name is split on commas and each part becomes one Spot appended to
                // spotList: "a,b" adds two tags, "a,,b" adds three including an empty one, and
                // "a,b," adds two because String.split drops trailing empty strings.
                String[] spotArr = userInfo.case_name.split(",");
                for(int i=0;i<spotArr.length;i++) {
                    Spot spot = new Spot();
                    spot.txtSpot=spotArr[i];
                    spotList.add(spot);
                }
                spotAdapter.refreshDatas(spotList);
            }
            String[] spotArr = TextUtils.isEmpty(userInfo.case_name) ? new String[0] : userInfo.case_name.split(",");

            // A NullPointerException from any of these updates is caught and printed, and the
            // fields after the failing line stay unset.
            try {
                // 开始加载数据
                if (!TextUtils.isEmpty(userInfo.memberportrait)){
                    ImageUtils.loadHeadImg(HunterDetailsActivity.this, "http://app.hunterhub.example" + userInfo.memberportrait, hunterHeadIcon);
                }
                if (!TextUtils.isEmpty(userInfo.realname)){
                    hunterName.setText(userInfo.realname);
                }
                if (!TextUtils.isEmpty(userInfo.organization)){
                    hunterInstitution.setText(userInfo.organization);
                }
                // The three counts are numbers, so they are joined with an empty string to become
                // text.
                txtBpNum.setText("" + userInfo.bp_count);
                txtTalkNum.setText("" + userInfo.talked_count);
                txtFocusNum.setText("" + userInfo.focused_count);
                // An empty or null intro is replaced by a fixed placeholder sentence.
                if (TextUtils.isEmpty(userInfo.intro)) {
                    txtHunterIntro.setText(" 这家伙太懒了，什么都没有没填");
                } else{
                    txtHunterIntro.setText(userInfo.intro);
                }
                // These three fields are set without an empty check; TextView shows a null value
                // as empty text.
                txtFocusIndustry.setText(userInfo.industry_name);
                txtInvestStage.setText(userInfo.ins_name);
                txtCity.setText(userInfo.city_name);
            }catch (NullPointerException e){
                e.printStackTrace();
            }

        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };
    /**
     * On success the follower count is raised locally rather than fetched again, for example from
     * 10 to 11, and a success toast is shown; a failure shows the server's message instead.
     */
    RequestBack focusBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            userInfo.focused_count++;
            txtFocusNum.setText(userInfo.focused_count + "");
            Toaster.showToast("关注成功");
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };

}
