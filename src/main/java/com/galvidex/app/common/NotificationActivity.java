/*
 * Shows the notice screen, whose rows open the activity, nearby-call, conversation and dynamic
 * lists. init reads the account type in Login.type and requests the notice summary for
 * Login.userID; the callback then fills the subtitle and time labels. Type 1 uses hunterBack and
 * hides the nearby-call row. Type 2 uses unicornBack and shows that row.
 */
package com.galvidex.app.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.ActiveInfo;
import com.galvidex.app.bean.CallInfo;
import com.galvidex.app.bean.Trumpet;
import com.galvidex.app.hunter.ui.chat.CallListActivity;
import com.galvidex.app.hunter.ui.chat.EventListActivity;
import com.galvidex.app.hunter.ui.chat.HunterConversationActivity;
import com.galvidex.app.hunter.ui.chat.MsgDynamicActivity;
import com.galvidex.app.unicorn.ui.chat.UnicornConversationActivity;
import com.galvidex.mylibrary.api.SystemApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;

/*
 * 系统消息
 */
public class NotificationActivity extends BaseActivity {

  @Bind(R.id.normal_title) TextView normalTitle;

  /** 附近有人需求**/
  @Bind(R.id.nearby_call_rel) RelativeLayout nearbyCallRel;
  /** 活动**/
  @Bind(R.id.active_rel) RelativeLayout activeRel;
  /** 附近需求副标题 **/
  @Bind(R.id.txt_call_vice_title) TextView txtCallViceTitle;
  @Bind(R.id.call_txt_time) TextView callTxtTime;
  /** 活动副标题 **/
  @Bind(R.id.txt_active_vice_title) TextView txtActiveViceTitle;
  @Bind(R.id.activity_txt_time) TextView activityTxtTime;

  @Override public void init() {
    setContentView(R.layout.activity_notification);
    normalTitle.setText("通告");
    // Any type other than 1 or 2 sends no request, so the rows keep their layout defaults.
    if (Login.type == 1) {
      nearbyCallRel.setVisibility(View.GONE);
      SystemApi.trumpetShow(Login.userID, hunterBack);
    } else if (Login.type == 2) {
      nearbyCallRel.setVisibility(View.VISIBLE);
      activeRel.setVisibility(View.VISIBLE);
      SystemApi.trumpetShow(Login.userID, unicornBack);
    }
  }

  /**
   * All four rows open their screen with the same left-slide animation.
   */
  @OnClick({ R.id.active_rel, R.id.nearby_call_rel, R.id.conversation_rel, R.id.dynamic_rel })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.active_rel:
        startActivity(new Intent(this, EventListActivity.class));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        break;
      case R.id.nearby_call_rel:
        startActivity(new Intent(this, CallListActivity.class));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        break;
      case R.id.conversation_rel:
        // Type 1 opens the hunter conversation list; every other type, including 0, opens the
        // unicorn one.
        startActivity(new Intent(this, Login.type == 1 ? HunterConversationActivity.class : UnicornConversationActivity.class));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        break;
      case R.id.dynamic_rel:
        startActivity(new Intent(this, MsgDynamicActivity.class));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        break;
    }
  }

  RequestBack unicornBack = new RequestBack() {
    @Override public void onComplete(BpztBack back) {
      // activity_info and call_info are passed to parseObject as JSON text, so each is parsed in a
      // second step into its own class.
      Trumpet trumpet = JSON.parseObject(back.data, Trumpet.class);
      ActiveInfo acitveInfo = JSON.parseObject(trumpet.activity_info, ActiveInfo.class);
      CallInfo callInfo = JSON.parseObject(trumpet.call_info, CallInfo.class);
      // Each label is set only when its value is non-empty, so missing data leaves the layout text
      // in place.
      if (!TextUtils.isEmpty(acitveInfo.article_title)) {
        txtActiveViceTitle.setText("【活动公告】" + acitveInfo.article_title);
      }
      if (!TextUtils.isEmpty(acitveInfo.article_addtime)) {
        activityTxtTime.setText(acitveInfo.article_addtime);
      }
      if (!TextUtils.isEmpty(callInfo.message_count + "")) {
        // For example, a message_count of 3 gives 【独角兽】我在附近有3个项目.
        txtCallViceTitle.setText("【独角兽】我在附近有" + callInfo.message_count + "个项目");
      }
      if (!TextUtils.isEmpty(callInfo.time)) {
        callTxtTime.setText(callInfo.time);
      }
    }

    // Errors are ignored, so the labels keep their layout text.
    @Override public void onBpztException(BpztException e) {

    }
  };

  RequestBack hunterBack = new RequestBack() {
    // Only activity data is read here, matching the nearby-call row that init hides for type 1.
    @Override public void onComplete(BpztBack back) {
      Trumpet trumpet = JSON.parseObject(back.data, Trumpet.class);
      ActiveInfo activeInfo = JSON.parseObject(trumpet.activity_info, ActiveInfo.class);
      if (!TextUtils.isEmpty(activeInfo.article_title)) {
        txtActiveViceTitle.setText("【活动公告】" + activeInfo.article_title);
      }
      if (!TextUtils.isEmpty(activeInfo.article_addtime)) {
        activityTxtTime.setText(activeInfo.article_addtime);
      }
    }

    @Override public void onBpztException(BpztException e) {

    }
  };
}
