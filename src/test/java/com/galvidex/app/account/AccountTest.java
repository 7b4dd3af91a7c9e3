/*
 * Robolectric tests that drive account screens and check what they show and what the backend store
 * at server.store() records. Each test starts from a member's me tab or an activity opened
 * directly, then walks through taps and waits. Assertions cover stored member fields, the chat
 * SDK's current user and saved preferences. toOwner is shared by both role-switch tests and leaves
 * member 2 logged in to chat under its owner-role account. Results arrive in the background, so
 * each step that sends a request is followed by waitUntil or settle before anything is asserted.
 */
package com.galvidex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChatManager;
import com.galvidex.app.R;
import com.galvidex.app.common.AlertSettingActivity;
import com.galvidex.app.common.LoginActivity;
import com.galvidex.app.common.NotificationActivity;
import com.galvidex.app.common.fillmessage.AdditionalInformationActivity;
import com.galvidex.app.common.fillmessage.EditBigRegionActivity;
import com.galvidex.app.common.fillmessage.SelectActivity;
import com.galvidex.app.common.switchrole.RoleExchangeActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.hunter.ui.me.ApplyMemberAuthenticActivity;
import com.galvidex.app.hunter.ui.me.EditPersonalInfoActivity;
import com.galvidex.app.hunter.ui.me.InvestCaseActivity;
import com.galvidex.app.hunter.ui.me.PersonalDataActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.app.unicorn.ui.chat.UnicornConversationActivity;
import com.galvidex.mylibrary.utils.SPUtils;
import com.galvidex.mylibrary.view.ShSwitchView;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

/** Role switch, log out, personal data, cases, certification, alerts. */
public class AccountTest extends AccountCase {

    /** Investor 2 switches to the owner role, which it did not have; the owner's home opens. */
    private uMainActivity toOwner() throws Exception {
        // The switch row on member 2's me tab leads to the role exchange screen.
        RoleExchangeActivity role = row(meTab(2), R.id.rel_switch_identity, RoleExchangeActivity.class);
        // The screen fills its private hxUsername field in the background. Waiting for it keeps
        // the tap below from running before the screen's own load has finished.
        waitUntil(() -> field(role, "hxUsername") != null);
        tap(role, R.id.img_btn_project);
        uMainActivity owner = next(role, uMainActivity.class);
        // After the switch, the chat SDK must be logged in with the account stored under
        // hx2username rather than the investor one.
        assertEquals(server.store().member(2).getString("hx2username"), EMChatManager.getInstance().getCurrentUser());
        return owner;
    }

    @Test
    public void switchToANewRoleActsAsThatRole() throws Exception {
        // Keeping the owner home in the inherited home field lets the last assert see that logging
        // off finishes it.
        home = toOwner();
        FragmentTabHost tabs = home.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(0);
        // Tab 0 holds the bell icon, and its view is built asynchronously, so the wait must come
        // before the notice screen is opened.
        waitUntil(() -> home.findViewById(R.id.img_notice_icon) != null);
        NotificationActivity notes = open(home, R.id.img_notice_icon, NotificationActivity.class);
        open(notes, R.id.conversation_rel, UnicornConversationActivity.class);
        tabs.setCurrentTabByTag("我");
        // settle lets the me fragment build its view before getView is read by tag.
        settle(60);
        View me = home.getSupportFragmentManager().findFragmentByTag("我").getView();
        ApplyMemberAuthenticActivity apply = row(me, R.id.rel_apply_member_authentic, ApplyMemberAuthenticActivity.class);
        // For the newly switched owner, the role-2 alert strip is visible on the certification
        // screen.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_role2_top_txt_alert).getVisibility());
        // Logging off from the alert settings must also finish the owner home, not just the
        // settings screen.
        tap(row(me, R.id.rel_alert_setting, AlertSettingActivity.class), R.id.btn_log_off);
        assertTrue(home.isFinishing());
    }

    @Test
    public void switchedRoleStaysOnTheNextStartAndSwitchesBack() throws Exception {
        toOwner();
        // startAgain relaunches straight into the owner home. This shows that the switched role
        // survives the restart and that chat is logged in again with the owner account.
        startAgain(uMainActivity.class);
        assertEquals(server.store().member(2).getString("hx2username"), EMChatManager.getInstance().getCurrentUser());
        // Opening the exchange screen directly with an empty intent is enough to switch back.
        RoleExchangeActivity back = open(RoleExchangeActivity.class, new Intent());
        waitUntil(() -> field(back, "hxUsername") != null);
        tap(back, R.id.img_btn_invest);
        next(back, hMainActivity.class);
        // On the investor side again, chat uses member 2's seeded investor account, and the stored
        // type returns to 1.
        assertEquals("hunter2_seed", EMChatManager.getInstance().getCurrentUser());
        assertEquals(1, server.store().member(2).getIntValue("type"));
    }

    @Test
    public void logOut() {
        AlertSettingActivity set = row(meTab(HUNTER), R.id.rel_alert_setting, AlertSettingActivity.class);
        tap(set, R.id.btn_log_off);
        next(set, LoginActivity.class);
        // Both preferences are joined into one string: userID must read 0 and hxUsername must be
        // empty, so the result is exactly "0".
        assertEquals("0", "" + SPUtils.get(app, "userID", 0) + SPUtils.get(app, "hxUsername", ""));
        // Logging out must stop push delivery and finish the investor home.
        assertTrue(JPushInterface.isPushStopped(app) && home.isFinishing());
    }

    @Test
    public void alertSettingsAreKept() {
        AlertSettingActivity set = row(meTab(HUNTER), R.id.rel_alert_setting, AlertSettingActivity.class);
        // This wait makes sure the stored settings have loaded before the clicks below change
        // them.
        waitUntil(() -> ((ShSwitchView) set.findViewById(R.id.switch_voice_vibrate)).isOn());
        tap(set, R.id.rel_see);
        // The reminder period is picked in a popup; choosing the weekly button and confirming sets
        // the see row.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.btn_week).performClick();
        pop.findViewById(R.id.sure_select_pop).performClick();
        set.findViewById(R.id.switch_msg).performClick();
        set.findViewById(R.id.switch_vibration).performClick();
        // Settings are saved when the screen finishes. The wait on importance_warn shows that the
        // save reached the store.
        set.finish();
        waitUntil(() -> server.store().member(HUNTER).getIntValue("importance_warn") == 1);
        AlertSettingActivity again = open(AlertSettingActivity.class, new Intent());
        waitUntil(() -> text(again, R.id.tv_see).equals("每周提醒"));
        // After the two clicks, the reopened screen shows message and vibration on and
        // voice-vibrate off.
        assertTrue(((ShSwitchView) again.findViewById(R.id.switch_msg)).isOn()
                && ((ShSwitchView) again.findViewById(R.id.switch_vibration)).isOn()
                && !((ShSwitchView) again.findViewById(R.id.switch_voice_vibrate)).isOn());
        // left untouched, the screen saves what it shows
        JSONObject m = server.store().member(HUNTER);
        // Clearing hit_warn makes the next save visible. On finish, the untouched screen writes
        // back the value it shows, which reads 3, while importance_warn stays 1.
        m.put("hit_warn", 0);
        again.finish();
        waitUntil(() -> m.getIntValue("hit_warn") == 3);
        assertEquals(1, m.getIntValue("importance_warn"));
    }

    @Test
    public void certificationIsAppliedUrgedAndResubmitted() {
        server.store().certify(2, false);
        View me = meTab(2);
        // After certify(2, false), member 2's me tab shows the red dot.
        assertEquals(View.VISIBLE, me.findViewById(R.id.img_red_dot).getVisibility());
        ApplyMemberAuthenticActivity apply = row(me, R.id.rel_apply_member_authentic, ApplyMemberAuthenticActivity.class);
        // settle lets the screen load its status before the first tap.
        settle(300);
        // Nothing applied yet: urging does nothing.
        tap(apply, R.id.img_cuiDan);
        // Submitting switches the screen to the under-review note; only after that does urging
        // answer with toasts.
        tap(apply, R.id.img_submit_apply);
        waitUntil(() -> text(apply, R.id.tv_note2).equals("提示:工作人员正在审核，请耐心等待"));
        tap(apply, R.id.img_cuiDan);
        waitUntil(() -> "一个小时只能催单一次".equals(lastToast()));
        // The first urge after submitting and the repeat get different toasts, and both texts are
        // pinned here.
        tap(apply, R.id.img_cuiDan);
        waitUntil(() -> "一个小时只能催单一次，请稍后再试".equals(lastToast()));
        server.store().certify(2, false);
        // Calling certify again and reopening with the same intent puts the screen into the
        // failed-audit state.
        ApplyMemberAuthenticActivity again = open(ApplyMemberAuthenticActivity.class, apply.getIntent());
        waitUntil(() -> text(again, R.id.tv_audit).equals("审核失败"));
        assertEquals("资料不完整，请重新提交", text(again, R.id.tv_note2));
        // On a failed audit, the urge button resubmits, and the first approves row goes back to
        // status 0.
        tap(again, R.id.img_cuiDan);
        waitUntil(() -> "已重新提交，请等待审核".equals(lastToast()));
        assertEquals(0, server.store().table("approves").get(0).getIntValue("status"));
    }

    @Test
    public void personalDataIsEditedAndShownAgain() throws Exception {
        PersonalDataActivity data = row(meTab(HUNTER), R.id.enter_into_personal_center, PersonalDataActivity.class);
        // The data screen shows the seeded name once its load has finished.
        waitUntil(() -> text(data, R.id.personal_name).equals("王建国"));
        // No stored gender: the editor resends a stored one on load, which could land after the pick.
        server.store().member(HUNTER).put("gender", 0);
        EditPersonalInfoActivity edit = open(data, R.id.entrance_edit_personal_info, EditPersonalInfoActivity.class);
        waitUntil(() -> text(edit, R.id.txt_fill_name).equals("王建国"));
        edit.findViewById(R.id.radioBtn_woman).performClick();
        pickPicture(edit, R.id.edit_head_icon_ll, R.id.head_icon);
        // An empty name is refused. After settling, the stored realname is still the seeded one.
        fill(edit, R.id.edit_name_ll, "");
        settle(100);
        assertEquals("王建国", server.store().member(HUNTER).getString("realname"));
        fill(edit, R.id.edit_name_ll, "王小建");
        fill(edit, R.id.edit_position_ll, "董事");
        fill(edit, R.id.edit_wx_ll, "wx_new");
        // The intro is edited on its own screen. giveBack hands the result to the data screen,
        // which then saves it.
        EditBigRegionActivity intro = open(data, R.id.edit_personal_introduce, EditBigRegionActivity.class);
        ((EditText) intro.findViewById(R.id.edit_fill_personal_introduce)).setText("关注硬科技");
        tap(intro, R.id.save_btn);
        giveBack(data, intro);
        SelectActivity city = open(data, R.id.always_stay_rel, SelectActivity.class);
        GridView grid = city.findViewById(R.id.select_grid);
        waitUntil(() -> grid.getChildCount() > 2);
        // The third city cell is picked, which is stored as "3," with a trailing comma, as checked
        // below.
        grid.getChildAt(2).findViewById(R.id.txt_city_name).performClick();
        tap(city, R.id.save_btn);
        giveBack(data, city);

        JSONObject m = server.store().member(HUNTER);
        // These waits cover the background avatar upload, stored as a path under /uploads/, and
        // the city save before the other fields are compared.
        waitUntil(() -> m.getString("memberportrait").startsWith("/uploads/") && m.getString("city").equals("3,"));
        // Job, WeChat id and intro are joined with spaces so that one assert checks all three.
        assertEquals("董事 wx_new 关注硬科技", m.get("job") + " " + m.get("weixin") + " " + m.get("intro"));
        PersonalDataActivity shown = open(PersonalDataActivity.class, new Intent());
        waitUntil(() -> text(shown, R.id.personal_name).equals("王小建"));
        // Gender, city name and the intro flag are joined. The expected string reads female, the
        // picked city, and the filled marker.
        assertEquals("女广州市已填", text(shown, R.id.personal_sex) + text(shown, R.id.personal_info_always_stay_city_txt)
                + text(shown, R.id.Txt_intro_flag));
    }

    @Test
    public void investCasesAreAddedRenamedAndDeleted() {
        // storeLogin saves the investor's login, so the case list can be opened directly.
        storeLogin(HUNTER);
        InvestCaseActivity cases = open(InvestCaseActivity.class, new Intent());
        View list = cases.findViewById(R.id.invest_case_listView);
        waitUntil(() -> shown(list).contains("今日头条"));
        fill(cases, R.id.add_invest_case_ll, "字节跳动");
        // resume makes the list reload, so the case added through the add row appears.
        resume(cases);
        waitUntil(() -> shown(list).contains("字节跳动"));
        tapRow(list, "美团点评");
        AdditionalInformationActivity edit = next(cases, AdditionalInformationActivity.class);
        ((EditText) edit.findViewById(R.id.edit_fill_content)).setText("美团");
        tap(edit, R.id.save_btn);
        resume(cases);
        // shown joins row texts, each followed by "|". The renamed row followed by its separator
        // shows the rename replaced the old name.
        waitUntil(() -> shown(list).contains("美团|"));
        tapRow(list, "今日头条");
        tap(next(cases, AdditionalInformationActivity.class), R.id.btn_delete);
        resume(cases);
        // After the delete, only the renamed case and the added one remain, in that order.
        waitUntil(() -> shown(list).equals("美团|字节跳动|"));
    }
}
