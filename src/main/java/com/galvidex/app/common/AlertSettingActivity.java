/*
 * Loads the user's alert preferences into three switches and three frequency rows, lets the user
 * change them, and turns them back into numeric codes when the screen closes. init requests the
 * saved values, and getAlertBack turns codes 1 to 3 into row text and switch states, then sets
 * loaded. Each row opens one shared bottom popup whose option buttons set the static i; its
 * confirm button writes the matching text into the row that opened it. finish reads the row text
 * and switches back into codes and posts them only when loaded is true. The log-off button also
 * clears stored login data and returns to the login screen.
 */
package com.galvidex.app.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.AlertSetting;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.SPUtils;
import com.galvidex.mylibrary.utils.Toaster;
import com.galvidex.mylibrary.view.ShSwitchView;
import com.umeng.analytics.MobclickAgent;

/**
 * Screen for notification preferences. It loads the saved values on open, and sends the current
 * switch and row state back to the server when the screen finishes, once the saved values loaded.
 */
public class AlertSettingActivity extends BaseActivity {

    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.switch_voice_vibrate)
    ShSwitchView mSwitchVoiceVibrate;
    @Bind(R.id.switch_vibration)
    ShSwitchView mSwitchVibration;
    @Bind(R.id.switch_msg)
    ShSwitchView mSwitchMsg;
    @Bind(R.id.tv_interest)
    TextView tvInterest;
    @Bind(R.id.tv_see)
    TextView tvSee;
    @Bind(R.id.tv_intent)
    TextView tvIntent;
    Context mContext;
    // option picked in the popup: 1 at once, 2 daily, 3 weekly
    public static int i=0;
    Vibrator vibrator;
    AudioManager am;
    /**
     * Codes posted by finish: sound is 1 for voice-and-vibrate and 2 for vibration only; see,
     * focus and newPro are 1 at once, 2 daily, 3 weekly; important is 1 when the message switch is
     * on. They start at 0, and finish overwrites them only on a match, so unmatched state keeps
     * the old value.
     */
    int sound = 0, see = 0, focus = 0, newPro = 0, important = 0;
    /**
     * Set only by a successful getAlertBack, and finish posts nothing while it is false. A screen
     * closed before the saved values arrive, or after a failed load, therefore cannot overwrite
     * them with defaults.
     */
    boolean loaded = false;
    /**
     * The popup content is inflated once and reused; the holder binds its buttons, and
     * showPopWindow replaces their listeners on every open.
     */
    View bottomView;
    PopupWindow popWindow;
    AlertSettingActivity.ViewHolder holder;

    @Override
    public void init() {
        setContentView(R.layout.acticity_alert_setting);
        normalTitle.setText("提醒设置");
        mContext = this;
        // The reply to this request is handled by getAlertBack, which fills the rows and switches
        // and unlocks saving.
        CommonApi.getAlertSetting(Login.userID, getAlertBack);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        am = (AudioManager) (this.mContext.getSystemService(Context.AUDIO_SERVICE));
        if(bottomView==null){
            bottomView = LayoutInflater.from(AlertSettingActivity.this).inflate(R.layout.popwindow_alert_setting, null);
        }
        popWindow = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder = new AlertSettingActivity.ViewHolder(bottomView);
        popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // A popup that is not focusable but takes outside touches lets taps outside it reach the
        // activity, where onTouchEvent dismisses it.
        popWindow.setFocusable(false);
        popWindow.setOutsideTouchable(true);
        // finish never reads mSwitchMsg, so this listener keeps important in step with it: on
        // gives 1, off gives 0.
        mSwitchMsg.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if(isOn){
                    mSwitchMsg.setOn(true);
                    important = 1;

                }else {
                    mSwitchMsg.setOn(false);
                    important = 0;
                }
            }
        });
        // Voice-and-vibrate and vibration-only are kept exclusive. Turning this switch on forces
        // the other off, plays the vibration pattern and then a one-second vibration, and raises
        // the music stream to its maximum with a feedback sound.
        mSwitchVoiceVibrate.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    mSwitchVoiceVibrate.setOn(true);
                    mSwitchVibration.setOn(false);
                    vibrator.vibrate(new long[]{50, 50, 50, 100, 50}, -1);//-1不重复，非-1为从pattern的指定下标开始重复
                    vibrator.vibrate(1000);//设置为震动一秒
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND);
                } else {
                    // Turning it off flips the ringer by its current mode, so normal becomes
                    // silent and silent becomes normal; any running vibration is then stopped.
                    mSwitchVoiceVibrate.setOn(false);
                    int value = am.getRingerMode();
                    try {
                        if (value != AudioManager.RINGER_MODE_SILENT) {
                            am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        } else {
                            am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        }
                    } catch (SecurityException e) {
                        // Changing do-not-disturb state needs access this app may not hold.
                    }
                    vibrator.cancel();
                }
            }
        });
        // Same exclusivity from the other side: on forces voice-and-vibrate off and vibrates
        // without touching volume, and off only stops vibration.
        mSwitchVibration.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    mSwitchVibration.setOn(true);
                    mSwitchVoiceVibrate.setOn(false);
                    vibrator.vibrate(new long[]{50, 50, 50, 100, 50}, -1);//-1不重复，非-1为从pattern的指定下标开始重复
                    vibrator.vibrate(1000);//设置为震动一秒
                } else {
                    mSwitchVibration.setOn(false);
                    vibrator.cancel();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.rel_interest, R.id.rel_see, R.id.rel_intent,R.id.btn_log_off})
    public void onClick(View v){
        // Clears the highlight and the picked option before any popup opens.
        if(holder!=null){
            resetTxtColor(holder);
        }
        // Resetting i means a confirm with no option picked changes nothing, since the confirm
        // switch in showPopWindow has no case 0.
        i = 0;
        switch (v.getId()){
            case R.id.rel_interest:
                // Each row passes its own text view, so the confirm button in the shared popup
                // writes to the row that was tapped.
                showPopWindow(tvInterest);
                break;
            case R.id.rel_see:
                showPopWindow(tvSee);
                break;
            case R.id.rel_intent:
                showPopWindow(tvIntent);
                break;
            case R.id.btn_log_off:
                // Log off removes the stored login, token and chat account keys, marks the user
                // logged out, stops push and ends the analytics profile before leaving for the
                // login screen.
                SPUtils.remove(mContext, "type");
                SPUtils.remove(mContext, "userID");
                SPUtils.remove(mContext, "Token");
                SPUtils.remove(mContext, "hxUsername");
                SPUtils.remove(mContext, "hxPwd");
                SPUtils.remove(mContext,"hx2Username");
                SPUtils.remove(mContext,"hxPwd2");
                SPUtils.remove(mContext, "tag");
                Login.setLogin(false,0);
                JPushInterface.stopPush(this);
                MobclickAgent.onProfileSignOff();
                Intent it=new Intent();
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                it.setClass(mContext,LoginActivity.class);
                startActivity(it);
                // This runs the finish override below, so the current settings are posted if they
                // had loaded.
                finish();
                // Login.type picks which main screen to close as well: 1 closes
                // hMainActivity.activity, 2 closes uMainActivity.activity, and any other value
                // closes neither.
                if (Login.type == 1) {
                	hMainActivity.activity.finish();
                }
                if (Login.type == 2) {
                	uMainActivity.activity.finish();
                }
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;
        }
    }
    /**
     * Reassigns all five popup listeners on each open so the confirm closure captures the current
     * tv, while the popup view itself stays shared.
     */
    private void showPopWindow(final TextView tv){
        holder.sureSelectPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i comes from the option buttons below: tapping the daily button sets i to 2, and
                // confirm then writes the daily text. With i still 0 the text stays as it was, and
                // the popup closes either way.
                switch (i){
                    case 1:
                        tv.setText("即时提醒");
                        break;
                    case 2:
                        tv.setText("每日提醒");
                        break;
                    case 3:
                        tv.setText("每周提醒");
                        break;
                }
                popWindow.dismiss();
            }
        });
        holder.imgClosePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        holder.btnAtOnce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option greys all three, darkens itself and records its code in i, so only
                // the last tapped option is highlighted and confirmed.
                resetTxtColor(holder);
                holder.btnAtOnce.setTextColor(Color.parseColor("#030000"));
                i=1;
            }
        });
        holder.btnDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTxtColor(holder);
                holder.btnDay.setTextColor(Color.parseColor("#030000"));
                i=2;
            }
        });
        holder.btnWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTxtColor(holder);
                holder.btnWeek.setTextColor(Color.parseColor("#030000"));
                i=3;
            }
        });
        // Anchors the popup at the bottom of the view with id main in this activity's layout.
        popWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
    }
    /**
     * Returns all three options to the unselected grey; it runs on each open and before each pick.
     */
    private void resetTxtColor(AlertSettingActivity.ViewHolder holder){
        holder.btnAtOnce.setTextColor(Color.parseColor("#717071"));
        holder.btnDay.setTextColor(Color.parseColor("#717071"));
        holder.btnWeek.setTextColor(Color.parseColor("#717071"));
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {//点空白处popwindow关闭
        // Runs for touches no view consumed; after dismissing, the event still goes to the
        // superclass.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        return super.onTouchEvent(event);
    }
    /**
     * Holds the popup's close, confirm and three option views; the constructor binds them from the
     * given popup view at once.
     */
    static class ViewHolder {
        @Bind(R.id.img_close_popWindow)
        ImageView imgClosePop;
        @Bind(R.id.sure_select_pop)
        ImageView sureSelectPop;
        @Bind(R.id.btn_At_Once)
        TextView btnAtOnce;
        @Bind(R.id.btn_Day)
        TextView btnDay;
        @Bind(R.id.btn_week)
        TextView btnWeek;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Runs super.finish() first, then maps the visible state back to codes and posts it once the
     * saved values have loaded. The text
     * cases must match the strings set by the popup and getAlertBack. Any other text leaves that
     * code at its last value, 0 on a first finish.
     */
    @Override
    public void finish() {
        super.finish();
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        // If both switches read on, vibration's 2 wins because it is checked second; if both are
        // off, sound keeps its previous value.
        if(mSwitchVoiceVibrate.isOn()){
            sound = 1;
        }
        if(mSwitchVibration.isOn()){
            sound = 2;
        }
        // Text to code is the reverse of the mapping in getAlertBack: at once 1, daily 2, weekly
        // 3. The same three strings apply to tvSee and tvIntent below.
        switch (tvInterest.getText().toString()){
            case "即时提醒":
                focus = 1;
                break;
            case "每日提醒":
                focus = 2;
                break;
            case "每周提醒":
                focus = 3;
                break;
        }
        switch (tvSee.getText().toString()){
            case "即时提醒":
                see = 1;
                break;
            case "每日提醒":
                see = 2;
                break;
            case "每周提醒":
                see = 3;
                break;
        }
        switch (tvIntent.getText().toString()){
            case "即时提醒":
                newPro = 1;
                break;
            case "每日提醒":
                newPro = 2;
                break;
            case "每周提醒":
                newPro = 3;
                break;
        }
        if (loaded) {
            CommonApi.AlertSetting(Login.userID,sound,see,focus,newPro,important,alertBack);
        }
    }
    /**
     * Parses back.data into AlertSetting with fastjson. The focus_warn, hit_warn and
     * new_project_warn codes 1 to 3 become text for the interest, see and intent rows, and other
     * values leave the layout text.
     */
    RequestBack getAlertBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            AlertSetting alertSetting = JSON.parseObject(back.data,AlertSetting.class);
            switch (alertSetting.focus_warn) {
                case 1:
                    tvInterest.setText("即时提醒");
                    break;
                case 2:
                    tvInterest.setText("每日提醒");
                    break;
                case 3:
                    tvInterest.setText("每周提醒");
                    break;
            }
            switch (alertSetting.hit_warn) {
                case 1:
                    tvSee.setText("即时提醒");
                    break;
                case 2:
                    tvSee.setText("每日提醒");
                    break;
                case 3:
                    tvSee.setText("每周提醒");
                    break;
            }
            switch (alertSetting.new_project_warn) {
                case 1:
                    tvIntent.setText("即时提醒");
                    break;
                case 2:
                    tvIntent.setText("每日提醒");
                    break;
                case 3:
                    tvIntent.setText("每周提醒");
                    break;
            }
            // sound_warn 1 turns on voice-and-vibrate and 2 turns on vibration only; any other
            // value leaves both switches as laid out.
            if (alertSetting.sound_warn == 1) {
                mSwitchVoiceVibrate.setOn(true);
            } else if (alertSetting.sound_warn == 2) {
                mSwitchVibration.setOn(true);
            }
            // important is set here too because finish reads only the field, not the switch; any
            // other value leaves important unchanged.
            if (alertSetting.importance_warn == 1) {
                mSwitchMsg.setOn(true);
                important = 1;
            }
            // Set last, once the views hold the saved values, which unlocks the post in finish.
            loaded = true;
        }

        @Override
        public void onBpztException(BpztException e) {
            // On error loaded stays false, so closing the screen sends nothing.
            Toaster.showToast(e.getMessage());
        }
    };
    RequestBack alertBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };
}
