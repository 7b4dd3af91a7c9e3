/*
 * Robolectric tests of the profile forms that follow sign-up by SMS code, for both roles, and of
 * the investor form's submit checks. register logs in a mobile number and lands on the role
 * chooser. fillCommon and select fill the shared rows and picker rows. restart launches the app
 * from its entry activity and checks that it reaches the role's home with chat logged in and the
 * profile stored. register must run before any filling, and restart only after the form has been
 * submitted.
 */
package com.galvidex.app.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChatManager;
import com.galvidex.app.R;
import com.galvidex.app.StartActivity;
import com.galvidex.app.StartNewActivity;
import com.galvidex.app.common.IdentifyAuthenticActivity;
import com.galvidex.app.common.LoginActivity;
import com.galvidex.app.common.fillmessage.SelectActivity;
import com.galvidex.app.common.reginfo.InvestRegInfoActivity;
import com.galvidex.app.common.reginfo.ProjectRegInfoActivity;
import com.galvidex.app.common.switchrole.RegRoleChooseActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.mylibrary.utils.SPUtils;

import org.junit.Test;

/** The profile forms after sign-up; the next start chats with the role's new account. */
public class ProfileTest extends AccountCase {

    /**
     * Used both for sign-up and to look up the new member in the store afterwards.
     */
    private static final String MOBILE = "13900000011";

    private RegRoleChooseActivity register() {
        SPUtils.put(app, "version", "1.0");
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edit_tel)).setText(MOBILE);
        tap(login, R.id.tv_get_check_code);
        // The login button enables only after the code request, so the wait comes before the code
        // is entered.
        waitUntil(() -> login.findViewById(R.id.log_reg_btn).isEnabled());
        ((EditText) login.findViewById(R.id.edit_check_code)).setText(server.store().smsCode(MOBILE));
        tap(login, R.id.log_reg_btn);
        return next(login, RegRoleChooseActivity.class);
    }

    /** The rows both forms have but WeChat: avatar, name, institution, position and card. */
    private void fillCommon(Activity reg, int cardRow) throws Exception {
        pickPicture(reg, R.id.head_icon_ll, R.id.head_icon);
        fill(reg, R.id.name_ll, "周杰");
        fill(reg, R.id.institution_ll, "星火资本");
        fill(reg, R.id.position_ll, "合伙人");
        // The card row opens its own screen. The picture picked there is handed back to the form
        // with giveBack.
        IdentifyAuthenticActivity card = open(reg, cardRow, IdentifyAuthenticActivity.class);
        pickPicture(card, R.id.img_upload_card, R.id.img_upload_card);
        tap(card, R.id.save_btn);
        giveBack(reg, card);
    }

    /** Ticks the first cells of the list the row's SelectActivity shows and hands them back. */
    private static void select(Activity from, int id, int cells) {
        SelectActivity sel = open(from, id, SelectActivity.class);
        GridView grid = sel.findViewById(R.id.select_grid);
        // Cells load asynchronously, so at least one must exist before clicking. The loop then
        // clicks cells 0 to cells-1; for example, 2 picks the first two.
        waitUntil(() -> grid.getChildCount() > 0);
        for (int i = 0; i < cells; i++) {
            grid.getChildAt(i).findViewById(R.id.txt_city_name).performClick();
        }
        tap(sel, R.id.save_btn);
        giveBack(from, sel);
    }

    /** Starts the program again: it reaches home logged in to chat; returns the stored member. */
    private JSONObject restart(Class<? extends Activity> home, String chatKey) {
        // Each screen in the chain is started by the one before: StartNewActivity, then
        // StartActivity, then the role's home.
        next(next(open(StartNewActivity.class, new Intent(Intent.ACTION_MAIN)), StartActivity.class), home);
        JSONObject m = server.store().memberByMobile(MOBILE);
        // chatKey picks the chat field for the role: hxusername for investors and hx2username for
        // owners.
        assertEquals(m.getString(chatKey), EMChatManager.getInstance().getCurrentUser());
        assertEquals("周杰星火资本合伙人zj_wx", m.getString("realname") + m.get("organization") + m.get("job") + m.get("weixin"));
        return m;
    }

    @Test
    public void investorProfile() throws Exception {
        InvestRegInfoActivity reg = open(register(), R.id.btn_choose_hunter, InvestRegInfoActivity.class);
        fillCommon(reg, R.id.identify_authentic);
        fill(reg, R.id.wx_ll, "zj_wx");
        select(reg, R.id.always_stay_city_ll, 2);
        select(reg, R.id.focus_profession_ll, 1);
        select(reg, R.id.invest_stage_ll, 1);
        tap(reg, R.id.reg_info_btn);
        next(reg, hMainActivity.class);
        JSONObject m = restart(hMainActivity.class, "hxusername");
        // Two cities store "1,2,", one industry stores "1,", and the uploaded card is stored under
        // /uploads/.
        assertEquals("1 1,2, 1, /uploads/2.png", m.get("type") + " " + m.get("city") + " " + m.get("industry")
                + " " + m.get("card"));
    }

    @Test
    public void ownerProfile() throws Exception {
        ProjectRegInfoActivity reg = open(register(), R.id.btn_choose_unicorn, ProjectRegInfoActivity.class);
        fillCommon(reg, R.id.identify_ll);
        // Everything but WeChat is filled, so the first missing item named is WeChat.
        tap(reg, R.id.btn_next_step);
        assertEquals("请填写微信号", lastToast());
        fill(reg, R.id.wx_ll, "zj_wx");
        tap(reg, R.id.btn_next_step);
        next(reg, uMainActivity.class);
        assertEquals(2, restart(uMainActivity.class, "hx2username").getIntValue("type"));
    }

    @Test
    public void submitNamesTheFirstMissingItem() {
        // A new empty member is inserted and logged in. Every field is missing, so the first
        // message asks for the avatar.
        storeLogin(server.store().insert("members", new JSONObject()).getIntValue("id"));
        tap(open(InvestRegInfoActivity.class, new Intent()), R.id.reg_info_btn);
        assertEquals("请上传头像", lastToast());
        storeLogin(HUNTER);
        InvestRegInfoActivity known = open(InvestRegInfoActivity.class, new Intent());
        waitUntil(() -> text(known, R.id.txt_fill_name).equals("王建国"));
        tap(known, R.id.reg_info_btn);
        // The seeded investor passes the earlier checks, so the first missing item named is the
        // resident city.
        assertEquals("请填写常驻城市", lastToast());
    }
}
