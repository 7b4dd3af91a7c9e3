package com.galvidex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.galvidex.app.R;
import com.galvidex.app.common.AlertSettingActivity;
import com.galvidex.app.common.LoginActivity;
import com.galvidex.app.common.switchrole.RoleExchangeActivity;
import com.galvidex.app.hunter.ui.me.ApplyMemberAuthenticActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.mylibrary.utils.SPUtils;
import com.galvidex.mylibrary.view.ShSwitchView;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;

import cn.jpush.android.api.JPushInterface;

/** J8 role switch, J9 log out, J35 certification, J36 alert settings: the "me" tab's account rows. */
public class SettingsTest extends AccountCase {

    @Test
    public void switchRole() {
        RoleExchangeActivity role = row(meTab(2), R.id.rel_switch_identity, RoleExchangeActivity.class);
        waitUntil(() -> field(role, "hxUsername") != null);
        tap(role, R.id.img_btn_project);
        next(role, uMainActivity.class);
        assertEquals(2, server.store().member(2).getIntValue("type"));
        RoleExchangeActivity back = open(RoleExchangeActivity.class, new Intent());
        waitUntil(() -> field(back, "hxUsername") != null);
        tap(back, R.id.img_btn_invest);
        next(back, hMainActivity.class);
        assertEquals("hunter2_seed", EMChatManager.getInstance().getCurrentUser());
        assertEquals(1, server.store().member(2).getIntValue("type"));
    }

    @Test
    public void logOut() {
        AlertSettingActivity set = row(meTab(HUNTER), R.id.rel_alert_setting, AlertSettingActivity.class);
        tap(set, R.id.btn_log_off);
        next(set, LoginActivity.class);
        assertEquals(0, SPUtils.get(app, "userID", 0));
        assertEquals("", SPUtils.get(app, "hxUsername", ""));
        assertTrue(JPushInterface.isPushStopped(app));
        assertTrue(home.isFinishing());
    }

    @Test
    public void alertSettingsAreKept() {
        AlertSettingActivity set = row(meTab(HUNTER), R.id.rel_alert_setting, AlertSettingActivity.class);
        settle(200);
        tap(set, R.id.rel_see);
        View pop = shadowOf((android.app.Application) app).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.btn_week).performClick();
        pop.findViewById(R.id.sure_select_pop).performClick();
        set.findViewById(R.id.switch_msg).performClick();
        set.findViewById(R.id.switch_vibration).performClick();
        set.finish();
        waitUntil(() -> server.store().member(HUNTER).getIntValue("importance_warn") == 1);
        set = open(AlertSettingActivity.class, new Intent());
        TextView see = set.findViewById(R.id.tv_see);
        waitUntil(() -> "每周提醒".equals(see.getText().toString()));
        assertTrue(((ShSwitchView) set.findViewById(R.id.switch_msg)).isOn());
        assertTrue(((ShSwitchView) set.findViewById(R.id.switch_vibration)).isOn());
        assertFalse(((ShSwitchView) set.findViewById(R.id.switch_voice_vibrate)).isOn());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void certificationIsAppliedUrgedAndResubmitted() {
        server.store().certify(2, false);
        View me = meTab(2);
        assertEquals(View.VISIBLE, me.findViewById(R.id.img_red_dot).getVisibility());
        ApplyMemberAuthenticActivity apply = row(me, R.id.rel_apply_member_authentic, ApplyMemberAuthenticActivity.class);
        tap(apply, R.id.img_submit_apply);
        waitUntil(() -> text(apply, R.id.tv_note2).equals("提示:工作人员正在审核，请耐心等待"));
        tap(apply, R.id.img_cuiDan);
        waitUntil(() -> "一个小时只能催单一次".equals(lastToast()));
        tap(apply, R.id.img_cuiDan);
        waitUntil(() -> "一个小时只能催单一次，请稍后再试".equals(lastToast()));
        server.store().certify(2, false);
        ApplyMemberAuthenticActivity again = open(ApplyMemberAuthenticActivity.class, apply.getIntent());
        waitUntil(() -> text(again, R.id.tv_audit).equals("审核失败"));
        assertEquals("资料不完整，请重新提交", text(again, R.id.tv_note2));
        tap(again, R.id.img_cuiDan);
        waitUntil(() -> "已重新提交，请等待审核".equals(lastToast()));
        assertEquals(0, server.store().table("approves").get(0).getIntValue("status"));
    }
}
