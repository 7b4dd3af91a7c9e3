/*
 * Shows one event's details fetched by id and offers sign-up, edit, latest sign-up and share
 * actions. Which of these appear depends on the source string the screen was opened with. init
 * sets the layout, builds a horizontal applicant list and reads eventId and source from the intent
 * extras; source picks the visible buttons and which of two detail requests runs. Both requests
 * report to activityBack, which parses the JSON into the event field and fills the views. onClick
 * reads that field to build the next screen's extras or the share content.
 */
package com.galvidex.app.hunter.ui.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.NewSignUpAdapter;
import com.galvidex.app.bean.Event;
import com.galvidex.app.bean.SignIn;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.TextUtil;
import com.galvidex.mylibrary.utils.Toaster;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

public class EventDetailActivity extends BaseActivity {
    /**
     * Starts as an empty Event, so a click before the first response reads a default object rather
     * than a null reference. activityBack replaces it with each parsed response.
     */
    Event event = new Event();

    @Override
    public void init() {
        // The layout comes first because the adapter and visibility calls below act on views from
        // it.
        setContentView(R.layout.activity_event_detail);
        mContext = this;
        newSignUpAdapter = new NewSignUpAdapter(this);
        // A horizontal layout manager turns the applicant list into a single scrolling row.
        final LinearLayoutManager LayoutManager = new LinearLayoutManager(mContext);
        LayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        signUpRecyclerView.setLayoutManager(LayoutManager);
        signUpRecyclerView.setAdapter(newSignUpAdapter);
        // With no extras at all, eventId stays 0, source stays null and no request is sent here.
        // onResume then takes its else branch and calls getMyActivityDetail with id 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys fall back to id 0 and an empty source. A source matching neither branch
            // below keeps the layout's default visibility and sends no request from init.
            eventId = bundle.getInt("eventId", 0);
            source = bundle.getString("key", "");
            // The visitor source shows the header row and the sign-up button, hides the edit and
            // latest-sign-up buttons, and loads the public detail.
            if ("头条".equals(source)) {
                headIconLl.setVisibility(View.VISIBLE);
                btnIWantSignUp.setVisibility(View.VISIBLE);
                btnUpdateEvent.setVisibility(View.GONE);
                btnLatestSignUp.setVisibility(View.GONE);
                CommonApi.getActivityDetail(Login.userID, eventId, activityBack);
            }
            // The other known source hides the header and shows the edit and latest-sign-up
            // buttons. It leaves btnIWantSignUp as the layout sets it and loads the user's own
            // detail.
            if ("活动".equals(source)) {
                headIconLl.setVisibility(View.GONE);
                btnUpdateEvent.setVisibility(View.VISIBLE);
                btnLatestSignUp.setVisibility(View.VISIBLE);
                CommonApi.getMyActivityDetail(Login.userID, eventId, activityBack);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after init on every start and again on each return, e.g. from AddEventActivity, so
        // edits show up. The visitor source uses getActivityDetail and every other source uses
        // getMyActivityDetail, so with init's request two responses can arrive at the same callback.
        if ("头条".equals(source)) {
            CommonApi.getActivityDetail(Login.userID, eventId, activityBack);
        } else {
            CommonApi.getMyActivityDetail(Login.userID, eventId, activityBack);
        }
    }

    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.txt_event_detail_main_title)
    TextView txtEventDetailMainTitle;
    @Bind(R.id.txt_event_hold)
    TextView txtEventHold;
    @Bind(R.id.txt_event_date)
    TextView txtEventDate;
    @Bind(R.id.txt_event_time)
    TextView txtEventTime;
    @Bind(R.id.txt_event_address)
    TextView txtEventAddress;
    @Bind(R.id.txt_join_num)
    TextView txtJoinNum;
    @Bind(R.id.txt_event_detail)
    TextView txtEventDetail;
    @Bind(R.id.sign_up_recyclerView)
    RecyclerView signUpRecyclerView;


    /**
     * Set to this in init and used as the context for the share dialog and the share image.
     */
    Context mContext;
    @Bind(R.id.btn_i_want_signUp)
    ImageView btnIWantSignUp;
    @Bind(R.id.head_icon_ll)
    LinearLayout headIconLl;
    @Bind(R.id.btn_update_event)
    ImageView btnUpdateEvent;
    @Bind(R.id.btn_latest_sign_up)
    ImageView btnLatestSignUp;
    /**
     * Source string from the intent. It chooses the button set in init and the request sent in
     * onResume.
     */
    String source;
    /**
     * Event id from the extras, or 0 when absent. It is sent together with Login.userID in every
     * detail request.
     */
    int eventId;
    /**
     * Adapter whose userInfoList activityBack replaces with the applicant list.
     */
    NewSignUpAdapter newSignUpAdapter;

    /**
     * Shared by every detail request; each response that holds an event overwrites the screen and
     * the event field, and one without an event keeps the last one.
     */
    RequestBack activityBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // A null parse result leaves both the screen and the event field untouched.
            Event parsed = JSON.parseObject(back.data, Event.class);
            if (parsed != null) {
                event = parsed;
                // Each text is set only when the value is non-empty. An empty value keeps whatever
                // the view already shows, either from the layout or from an earlier response.
                if (!TextUtil.isEmpty(event.a_title)) {
                    txtEventDetailMainTitle.setText(event.a_title);
                }
                if (!TextUtil.isEmpty(event.organization)) {
                    txtEventHold.setText(event.organization);
                }
                if (!TextUtil.isEmpty(event.add_time)) {
                    txtEventDate.setText(event.add_time);
                }
                if (!TextUtil.isEmpty(event.activity_time)) {
                    txtEventTime.setText(event.activity_time);
                }
                if (!TextUtil.isEmpty(event.a_address)) {
                    txtEventAddress.setText(event.a_address);
                }
                try {
                    // The two counts are joined into one label. For example, 3 applicants and a
                    // limit of 50 give 已报名3人|限制报名50人.
                    txtJoinNum.setText("已报名" + event.a_apply_count + "人|限制报名" + event.a_count + "人");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtil.isEmpty(event.a_content)) {
                    txtEventDetail.setText(event.a_content);
                }
                // apply_list holds a JSON array string that is parsed separately into SignIn
                // items. The adapter's list is cleared before refilling, so repeated responses do
                // not duplicate applicants. An empty apply_list keeps the previous list.
                if (!TextUtil.isEmpty(event.apply_list)) {
                    List<SignIn> signInList = JSON.parseArray(event.apply_list, SignIn.class);
                    newSignUpAdapter.userInfoList.clear();
                    newSignUpAdapter.userInfoList.addAll(signInList);
                    newSignUpAdapter.notifyDataSetChanged();

                }

            }
        }

        // A failed request changes nothing, and the views keep their current content.
        @Override
        public void onBpztException(BpztException e) {

        }
    };

    /**
     * One handler serves all four bound clicks. A fresh Intent and Bundle are built on each click
     * and used only by the branches that start a screen.
     */
    @Override
    @OnClick({R.id.btn_i_want_signUp, R.id.btn_update_event, R.id.btn_latest_sign_up, R.id.share_btn})
    public void onClick(View view) {
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.share_btn:
                // The dialog is shown only while the activity is not finishing, but its two share
                // listeners are attached either way.
                final Dialog dialog = DialogUtils.shareDialog(mContext);
                if (!isFinishing()) {
                    dialog.show();
                }
                // Both share options build the same content from the current event: an image path
                // from a_pic on a fixed host, the title, a fixed text and a target page ending in
                // event.id. Only the platform differs.
                dialog.findViewById(R.id.dialog_share_weixin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        UMImage image = new UMImage(mContext,
                                "http://app.eventhub.example" + event.a_pic);

                        // The share result goes to umShareListener.
                        new ShareAction(EventDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                                .withTitle(event.a_title)
                                .withText("[会客厅] 商业连锁融资直约媒体，行业动向尽在掌控，融资对接直接开聊！")
                                .withTargetUrl("http://eventhub.example/index.php/Share/activity/id/" + event.id)
                                .withMedia(image)
                                .share();
                    }
                });

                dialog.findViewById(R.id.dialog_share_weixin_circle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        UMImage image = new UMImage(mContext,
                                "http://app.eventhub.example" + event.a_pic);

                        new ShareAction(EventDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                                .withTitle(event.a_title)
                                .withText("[会客厅] 商业连锁融资直约媒体，行业动向尽在掌控，融资对接直接开聊！")
                                .withTargetUrl("http://eventhub.example/index.php/Share/activity/id/" + event.id)
                                .withMedia(image)
                                .share();
                    }
                });
                break;
            case R.id.btn_i_want_signUp:
                // The id comes from the loaded event, not from the eventId extra, so before any
                // response it is the default Event's id.
                bundle.putInt("eventId", event.id);
                it.setClass(this, IWantSignUpActivity.class);
                it.putExtras(bundle);
                startActivity(it);
                break;

            case R.id.btn_update_event://活动过期后不能修改
                // Any status other than 2 opens AddEventActivity with addOrUpdate set to 2 and the
                // whole event serialized into the extras. onResume reloads the detail when the
                // user returns.
                if (event.a_status == 2) {
                    Toaster.showToast("活动已过期，不可更改！");
                } else {
                    it.setClass(this, AddEventActivity.class);
                    bundle.putInt("addOrUpdate", 2);
                    bundle.putSerializable("event", event);
                    it.putExtras(bundle);
                    startActivity(it);
                    // The slide transition is applied right after startActivity so that it affects
                    // this launch.
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;
            case R.id.btn_latest_sign_up:
                it.setClass(this, LatestSignInActivity.class);
                // The latest sign-up screen is keyed by the loaded event's id as well.
                bundle.putInt("eventId", event.id);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;


            default:
                break;
        }

    }

    /**
     * Share outcome callbacks. All three are empty, so success, error and cancel leave the screen
     * unchanged.
     */
    UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
