/*
 * Signs a user in or up by phone number and SMS code. The send-code label calls UserApi.sendSms,
 * and its reply is stored in sms. That reply enables the main button, decides whether it logs in
 * or registers, and starts the resend countdown, so a code must be requested before the button is
 * pressed. Login saves the account details in preferences and in Login. Then, by account type, it
 * either opens role choice or logs into the chat server with the matching credentials before
 * opening the hunter or unicorn main screen. Registration saves the account and opens role choice.
 */
package com.galvidex.app.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.LoginInfo;
import com.galvidex.app.bean.RegInfo;
import com.galvidex.app.bean.Sms;
import com.galvidex.app.common.switchrole.RegRoleChooseActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.app.widgets.dialog.DialogUserProtocol;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.CommonHelper;
import com.galvidex.mylibrary.utils.CommonUtil;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.SPUtils;
import com.galvidex.mylibrary.utils.Toaster;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/*
 * 用户登录
 */
public class LoginActivity extends BaseActivity {
  @Bind(R.id.edit_tel) EditText mEditTel;
  // 手机号
  /** 验证码 **/
  @Bind(R.id.edit_check_code) EditText mEditCheckCode;
  /** 获取验证码 **/
  @Bind(R.id.tv_get_check_code) TextView mTvCheckCode;
  /** 登录注册 **/
  @Bind(R.id.log_reg_btn) Button mLogRegBtn;

  /**
   * Filled from the two edit fields each time onClick runs; tel is also read when the phone field
   * loses focus.
   */
  String tel, checkcode;
  Context mContext;
  public static Activity activity;
  /**
   * Reply to the last SMS request; in onClick its getIs_reg() value picks login for 1 and
   * registration for any other value.
   */
  Sms sms;
  ProgressDialog progressDialog;

  @Override public void init() {
    setContentView(R.layout.activity_login);
    mContext = this;
    activity = this;
    // addTextChangedListener takes a TextWatcher, so this activity must implement one through its
    // base class.
    mEditTel.addTextChangedListener(this);
    mEditTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        // The checks run only when the phone field loses focus, after the keyboard is hidden; they
        // only show toasts and do not block input.
        if (!hasFocus) {
          CommonUtil.hideSoftInput(LoginActivity.this);
          tel = mEditTel.getText().toString();
          if (TextUtils.isEmpty(tel)) {
            Toaster.showToast("请输入手机号");
          }
          if (!CommonHelper.isCellphone(tel)) {
            Toaster.showToast("请输入正确的手机号码");
          }
        }
      }
    });
  }

  @OnClick({ R.id.tv_get_check_code, R.id.log_reg_btn, R.id.img_user_protocol })
  public void onClick(View view) {
    // Both fields are read before the switch so every branch sees the current text.
    tel = mEditTel.getText().toString();
    checkcode = mEditCheckCode.getText().toString();
    switch (view.getId()) {
      case R.id.img_user_protocol:
        DialogUserProtocol dialogUserProtocol = new DialogUserProtocol();
        dialogUserProtocol.show(getSupportFragmentManager(), LoginActivity.class.getName());
        break;
      case R.id.tv_get_check_code:
        if (TextUtils.isEmpty(tel)) {
          Toaster.showToast("手机号不能为空");
        } else if (!CommonHelper.isCellphone(tel)) {
          Toaster.showToast("请输入正确的手机号码");
        } else {
          // A request is sent only for a non-empty number that CommonHelper.isCellphone accepts;
          // the countdown starts in smsBack, not here.
          UserApi.sendSms(tel, smsBack);
        }
        break;
      case R.id.log_reg_btn:
        if (TextUtils.isEmpty(tel)) {
          Toaster.showToast("请输入手机号");
          break;
        }
        if (TextUtils.isEmpty(checkcode)) {
          Toaster.showToast("请输入验证码");
          break;
        }
        if (sms.getIs_reg() == 1) {
          UserApi.login(tel, checkcode, loginBack);
          // Login.type still holds its value from before this request, because loginBack sets it
          // only when the reply arrives; when it is 0 or below, no progress dialog is shown.
          if (Login.type > 0) {
            progressDialog = ProgressDialog.show(mContext, "", "登录中...");
            progressDialog.show();
          }
        } else {//-1
          UserApi.register(tel, checkcode, regBack);
        }
        break;
    }
  }

  /**
   * Seconds left on the resend countdown; the timer task decrements it and the UI-thread runnable
   * reads it.
   */
  int time = 60;
  Timer timer;

  /**
   * The null check stops a second SMS reply from starting another timer while one runs. time
   * starts at 59, so the first tick after 1000 ms shows 58. After 59 one-second ticks, time
   * reaches 0 and stopTimer restores and re-enables the label.
   */
  private void startTimer() {
    if (timer == null) {
      mTvCheckCode.setText("60秒后可重发");
      time = 59;
      mTvCheckCode.setEnabled(false);
      timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override public void run() {
          time--;
          // TimerTask runs on the timer's own thread, so the label update is posted to the UI
          // thread.
          runOnUiThread(new Runnable() {
            @Override public void run() {
              if (time <= 0) {
                stopTimer();
              } else {
                try {
                  if (mTvCheckCode != null) {
                    mTvCheckCode.setText(time + "秒后可重发");
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          });
        }
      }, 1000, 1000);
    }
  }

  /**
   * Also works when no timer is running: it resets the label and only cancels and clears an
   * existing timer, so a later startTimer can create a new one.
   */
  private void stopTimer() {
    if (mTvCheckCode != null) {
      mTvCheckCode.setText("获取验证码");
      mTvCheckCode.setEnabled(true);
    }
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  RequestBack smsBack = new RequestBack() {
    @Override public void onComplete(BpztBack back) {
      // The main button is enabled only after a code has been sent. Its text then shows login for
      // is_reg 1 or register for -1; any other value leaves the text unchanged.
      mLogRegBtn.setEnabled(true);
      sms = JSON.parseObject(back.data, Sms.class);
      startTimer();
      if (sms.getIs_reg() == 1) {
        mLogRegBtn.setText("登录");
      } else if (sms.getIs_reg() == -1) {
        mLogRegBtn.setText("注册");
      }
    }

    @Override public void onBpztException(BpztException e) {
      Toaster.showToast(e.getMessage());
    }
  };

  RequestBack regBack = new RequestBack() {
    @Override public void onComplete(BpztBack back) {
      RegInfo regInfo = JSON.parseObject(back.data, RegInfo.class);
      // Records the sign-in with Umeng analytics under the mobile number, then stores uid and
      // token and marks the user logged in before role choice opens. This activity is not finished
      // here.
      MobclickAgent.onProfileSignIn(regInfo.getMobile());
      SPUtils.put(mContext, "userID", regInfo.getUid());
      SPUtils.put(mContext, "Token", regInfo.getToken());
      Login.setLogin(true, regInfo.getUid());
      startActivity(new Intent(LoginActivity.this, RegRoleChooseActivity.class));
      overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override public void onBpztException(BpztException e) {
      Toaster.showToast(e.getMessage());
    }
  };

  RequestBack loginBack = new RequestBack() {
    @Override public void onComplete(BpztBack back) {
      final LoginInfo loginfo = JSON.parseObject(back.data, LoginInfo.class);
      // Mobile and WeChat values are stored only when present, so empty ones keep any value saved
      // earlier.
      if (!TextUtils.isEmpty(loginfo.getMobile())) {
        SPUtils.put(mContext, "mobile", loginfo.getMobile());
      }
      if (!TextUtils.isEmpty(loginfo.getWeixin())) {
        SPUtils.put(mContext, "weiXin", loginfo.getWeixin());
      }
      SPUtils.put(mContext, "userID", loginfo.getUid());
      SPUtils.put(mContext, "Token", loginfo.getToken());
      Login.setLogin(true, loginfo.getUid());
      SPUtils.put(mContext, "type", loginfo.getType());
      // Type 0 goes straight to role choice. Types 1 and 2 first log into the chat server with
      // their own credential pair and move on only from onSuccess. Any other type stops after the
      // preferences are written.
      if (loginfo.getType() == 0) {//0-未选type，1-猎人 2-独角兽
        Login.type = 0;
        fastIntent(RegRoleChooseActivity.class);
        finish();
        if (progressDialog != null) {
          progressDialog.dismiss();
        }
      } else if (1 == loginfo.getType()) {
        Login.type = 1;
        EMChatManager.getInstance()
            .login(loginfo.getHxUsername(), loginfo.getHxPassword(), new EMCallBack() {//回调
              @Override public void onSuccess() {
                // The work is posted with runOnUiThread because it touches the dialog and starts
                // an activity.
                runOnUiThread(new Runnable() {
                  public void run() {
                    if (progressDialog != null) {
                      progressDialog.dismiss();
                    }
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    SPUtils.put(mContext, "hxUsername", loginfo.getHxUsername());
                    SPUtils.put(mContext, "hxPwd", loginfo.getHxPassword());
                    EMGroupManager.getInstance().loadAllGroups();
                    fastIntent(hMainActivity.class);
                    finish();
                  }
                });
              }

              @Override public void onProgress(int progress, String status) {

              }

              // On chat login failure the dialog closes and the user stays on this screen,
              // although uid, token and type are already saved.
              @Override public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
                if (progressDialog != null) {
                  progressDialog.dismiss();
                }
              }
            });
      } else if (2 == loginfo.getType()) {
        Login.type = 2;
        EMChatManager.getInstance()
            .login(loginfo.getHx2username(), loginfo.getHx2password(), new EMCallBack() {//回调
              @Override public void onSuccess() {
                runOnUiThread(new Runnable() {
                  public void run() {
                    if (progressDialog != null) {
                      progressDialog.dismiss();
                    }
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    EMGroupManager.getInstance().loadAllGroups();
                    SPUtils.put(mContext, "hx2Username", loginfo.getHx2username());
                    SPUtils.put(mContext, "hxPwd2", loginfo.getHx2password());
                    stopTimer();
                    fastIntent(uMainActivity.class);
                    finish();
                  }
                });
              }

              @Override public void onProgress(int progress, String status) {

              }

              @Override public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
                if (progressDialog != null) {
                  progressDialog.dismiss();
                }
              }
            });
      }
    }

    @Override public void onBpztException(BpztException e) {
      // Server errors close the dialog if one was shown, then show the server's message.
      if (progressDialog != null) {
        progressDialog.dismiss();
      }

      Toaster.showToast(e.getMessage());
    }
  };

  /**
   * Opens c with the same left-slide animation as the other transitions here; callers decide
   * whether to finish.
   */
  private void fastIntent(Class c) {
    startActivity(new Intent(this, c));
    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
