/*
 * Shows one project's details, fetched using the int "id" extra, and lets the user share it, send
 * a talk or focus request, or open a project list. init issues the details request.
 * projectDetailsBack parses the reply into unicornInfo and the nested userInfo, then fills the
 * bound views and the tag grid. onClick reads those two fields, so the buttons only act after that
 * reply arrives. The talk and focus replies go to meetTalkBack and focusBack, which show a toast,
 * or open ChatActivity and may post an opening chat message.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.common.SpotAdapter;
import com.galvidex.app.bean.Spot;
import com.galvidex.app.bean.UnicornInfo;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.hunter.ui.chat.ChatActivity;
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
import com.galvidex.mylibrary.view.MyGridView;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class UnicornDetailsActivity extends BaseActivity {

    @Bind(R.id.tag_gridView)
    MyGridView myGridView;

    @Bind(R.id.normal_title)
    TextView normalTitle;

    @Bind(R.id.txt_project_name)
    TextView txtProjectName;

    @Bind(R.id.txt_one_word)
    TextView txtOneWord;

    @Bind(R.id.txt_invest_stage)
    TextView txtInvestStage;

    @Bind(R.id.txt_focus_num)
    TextView txtFocusNum;

    @Bind(R.id.txt_talk_num)
    TextView txtTalkNum;

    @Bind(R.id.txt_unicorn_sell_stock_percent)
    TextView txtUnicornSellStockPercent;

    @Bind(R.id.txt_unicorn_wish_finance)
    TextView txtUnicornWishFinance;

    @Bind(R.id.txt_project_region)
    TextView txtProjectRegion;

    @Bind(R.id.txt_belong_to_industry)
    TextView txtBelongToIndustry;

    @Bind(R.id.txt_unicorn_name)
    TextView txtUnicornName;

    @Bind(R.id.txt_unicorn_institution)
    TextView txtUnicornInstitution;

    @Bind(R.id.txt_position)
    TextView txtPosition;

    @Bind(R.id.txt_what_we_do)
    TextView txtWhatWeDo;

    @Bind(R.id.txt_what_we_have)
    TextView txtWhatWeHave;

    @Bind(R.id.txt_what_we_build)
    TextView txtWhatWeBuild;

    @Bind(R.id.unicorn_head_icon)
    ImageView mHeadIcon;

    @Bind(R.id.enter_project_list)
    TextView mBtnEnterProjectList;

    SpotAdapter mSpotAdapter;

    UnicornInfo unicornInfo;

    UserInfo userInfo;

    /**
     * Project id from the launching intent; it is sent in the details request and forwarded as
     * "pid" to ProjectListActivity.
     */
    int id;

    /**
     * Items are only ever appended here, never removed, so each handled details reply adds its
     * tags to whatever the list already holds.
     */
    List<Spot> spotList = new ArrayList<>();

    Context mContext;

    @Override
    public void init() {

        setContentView(R.layout.activity_unicorn_details);
        // getInt yields 0 when the extras hold no "id" int, but getExtras() returns null when the
        // intent carries no extras, so the caller must attach a Bundle.
        id = getIntent().getExtras().getInt("id");
        Log.i("id",id+"项目");
        // The reply goes to projectDetailsBack, which uses mSpotAdapter. That adapter is assigned
        // just after this call, so the code relies on the reply arriving after init returns.
        ProjectApi.getProjectDetails(Login.userID, id, projectDetailsBack);
        mSpotAdapter = new SpotAdapter(1);
        myGridView.setAdapter(mSpotAdapter);
        mContext = this;
    }


    @Override
    @OnClick({R.id.share_btn, R.id.btn_talk, R.id.enter_project_list, R.id.btn_focus})
    public void onClick(View view) {

        // Every branch reads userInfo or unicornInfo, so each does nothing (talk and focus show a
        // hint) until projectDetailsBack has filled them.
        switch (view.getId()) {
            case R.id.share_btn:
                if (userInfo == null) {
                    break;
                }
                // The dialog is shown only while the activity is not finishing, but both share
                // buttons get their listeners either way.
                final Dialog dialog = DialogUtils.shareDialog(mContext);
                if (!this.isFinishing()) {
                    dialog.show();
                }
                // Both share handlers build the same content and differ only in platform. The
                // title joins organization, job and real name, the image is the host prefix plus
                // memberportrait, and the link ends with unicornInfo.id (for id 42,
                // .../Share/unicorn/id/42).
                dialog.findViewById(R.id.dialog_share_weixin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        UMImage image = new UMImage(mContext, "http://app.investhub.example" + userInfo.memberportrait);
                        new ShareAction(UnicornDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                                .withTitle("我是" + userInfo.organization + userInfo.job + userInfo.realname + ",刚加入商业邦，求靠谱投资人")
                                .withText("[商业邦] 商业连锁融资直约媒体，行业动向尽在掌控，融资对接直接开聊！")
                                .withTargetUrl("http://investhub.example/index.php/Share/unicorn/id/" + unicornInfo.id)
                                .withMedia(image).share();
                    }
                });
                dialog.findViewById(R.id.dialog_share_weixin_circle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        UMImage image = new UMImage(mContext, "http://app.investhub.example" + userInfo.memberportrait);
                        new ShareAction(UnicornDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                                .withTitle("我是" + userInfo.organization + userInfo.job + userInfo.realname + ",刚加入商业邦，求靠谱投资人")
                                .withText("[商业邦] 商业连锁融资直约媒体，行业动向尽在掌控，融资对接直接开聊！")
                                .withTargetUrl("http://investhub.example/index.php/Share/unicorn/id/" + unicornInfo.id)
                                .withMedia(image).share();
                    }
                });
                break;
            case R.id.btn_talk:
                if (userInfo == null) {
                    Toaster.showToast("数据加载中，请稍后");
                    break;
                }
                try {
                    // The guard tests the string forms of userInfo.id and pid. meetTalk then sends
                    // Login.userID with both values, and any exception is only printed, so the tap
                    // ends there.
                    if (!TextUtils.isEmpty(userInfo.id + "") && !TextUtils.isEmpty(userInfo.pid + ""))
                        UserApi.meetTalk(Login.userID, userInfo.id, userInfo.pid, meetTalkBack);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.enter_project_list:
                if (userInfo == null) {
                    break;
                }
                Intent it = new Intent();
                it.setClass(this, ProjectListActivity.class);
                Bundle bundle = new Bundle();
                // The list screen gets the attached user's id and real name, plus this screen's
                // own id under "pid" rather than userInfo.pid.
                bundle.putInt("id", userInfo.id);
                bundle.putString("name", userInfo.realname);
                bundle.putInt("pid", id);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.btn_focus:
                if (userInfo == null) {
                    Toaster.showToast("数据加载中，请稍后");
                    break;
                }
                try {
                    // This uses the same guard and arguments as the talk branch. focusBack only
                    // shows a toast, so txtFocusNum keeps its old count.
                    if (!TextUtils.isEmpty(userInfo.id + "") && !TextUtils.isEmpty(userInfo.pid + "")) {
                        UserApi.focus(Login.userID, userInfo.id, userInfo.pid, focusBack);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * userInfo is assigned before any view is touched, so if a later line throws
     * NullPointerException, the buttons still act and the views already set keep their text. Only
     * NullPointerException is caught, and it shows the load-failure toast.
     */
    RequestBack projectDetailsBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            try {
                unicornInfo = JSON.parseObject(back.data, UnicornInfo.class);
                userInfo = JSON.parseObject(unicornInfo.user_info, UserInfo.class);
                // Title and region are set only for non-empty values, so an empty name or city
                // leaves the layout's own text.
                if (!TextUtils.isEmpty(unicornInfo.name)) {
                    normalTitle.setText(unicornInfo.name);
                }
                if (!TextUtils.isEmpty(unicornInfo.city)) {
                    txtProjectRegion.setText(unicornInfo.city);
                }
                // Example: a project_count of 3 gives the button text 共有3个项目.
                mBtnEnterProjectList.setText("共有" + unicornInfo.project_count + "个项目");
                txtProjectName.setText(unicornInfo.name);
                txtOneWord.setText(unicornInfo.oneword);
                if (!TextUtils.isEmpty(unicornInfo.pspot)) {
                    // split(" ") cuts on single spaces. "a b" gives two tags, and "a  b" gives an
                    // empty middle tag, while trailing empty pieces are dropped.
                    String s[] = unicornInfo.pspot.split(" ");
                    for (int i = 0; i < s.length; i++) {
                        Spot spot = new Spot();
                        spot.txtSpot = s[i];
                        spotList.add(spot);
                    }
                    mSpotAdapter.refreshDatas(spotList);
                }
                txtWhatWeDo.setText(unicornInfo.answer1);
                txtWhatWeHave.setText(unicornInfo.answer2);
                txtWhatWeBuild.setText(unicornInfo.answer3);
                // Appending "" turns each value into a String, so setText gets text and never the
                // resource-ID overload. A stock_rate of 20 shows as 20%, and a finance_total of
                // 500 shows as 500万.
                txtFocusNum.setText(unicornInfo.focus_count + "");
                txtTalkNum.setText(unicornInfo.talk_count + "");
                txtUnicornSellStockPercent.setText(unicornInfo.stock_rate + "%");
                txtUnicornWishFinance.setText(unicornInfo.finance_total + "万");
                txtBelongToIndustry.setText(unicornInfo.pindustry);
                ImageUtils.loadHeadImg(UnicornDetailsActivity.this, "http://app.investhub.example" + userInfo.memberportrait, mHeadIcon);
                txtUnicornName.setText(userInfo.realname);
                txtUnicornInstitution.setText(userInfo.organization);
                txtPosition.setText(userInfo.job);
            } catch (NullPointerException e) {
                e.printStackTrace();
                Toaster.showToast("数据加载失败");
            }

        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };

    /**
     * The result, error and cancel callbacks all do nothing, so the screen gives no feedback after
     * a share.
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

    RequestBack focusBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            Toaster.showToast("关注成功");
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };

    /**
     * When is_talk is 1, this counts one more talk and posts an opening message. After any
     * successful reply, it opens ChatActivity.
     */
    RequestBack meetTalkBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            if (back.is_talk == 1) {
                // The label is set from talk_count + 1 before the field is bumped, so both end
                // equal. A count of 5 becomes 6 on screen and in the unicornInfo passed to
                // ChatActivity.
                txtTalkNum.setText((unicornInfo.talk_count + 1) + "");
                unicornInfo.talk_count += 1;
                // The message is addressed to userInfo.hx2username and added to that local
                // conversation before being sent. The send callbacks are empty, so a failed send
                // is not reported.
                EMConversation conversation = EMChatManager.getInstance().getConversation(userInfo.hx2username);
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                message.setChatType(EMMessage.ChatType.Chat);
                TextMessageBody txtBody = new TextMessageBody("您好，我对您的这个项目感兴趣，可以聊下吗?");
                // 设置消息body
                message.addBody(txtBody);
                // 设置要发给谁,用户username或者群聊groupid
                message.setReceipt(userInfo.hx2username);
                // 把message添加到conversation中
                conversation.addMessage(message);
                // 发送message
                EMChatManager.getInstance().sendMessage(message, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                    }

                    // 发送的状态回调
                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
            }
            Intent it = new Intent();
            Bundle bundle = new Bundle();
            it.setClass(UnicornDetailsActivity.this, ChatActivity.class);
            bundle.putString("enter", "detail");
            // unicornInfo travels under the key "userInfo", with "enter" set to "detail".
            bundle.putSerializable("userInfo", unicornInfo);
            it.putExtras(bundle);
            startActivity(it);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

        // On error, only the exception message is shown and no chat opens.
        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };
}
