/*
 * Drives the launch and login flows through real screens against the test backend. The flows are
 * the first-run guide, stored members, a refused token, the update offer and its download, SMS
 * login for known and new numbers, and the login screen's input checks. launch opens the start
 * screen as the launcher would, and next waits for and builds whichever screen that one starts.
 * requestCode types a number, asks for a code, reads the code from the backend's store and taps
 * the login button.
 */
package com.galvidex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.galvidex.app.common.LoginActivity;
import com.galvidex.app.common.reginfo.InvestRegInfoActivity;
import com.galvidex.app.common.switchrole.RegRoleChooseActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.hunter.ui.hunter.UnicornFragment;
import com.galvidex.app.hunter.ui.me.HMineFragment;
import com.galvidex.app.hunter.ui.toutiao.TouTiaoFragment2;
import com.galvidex.app.service.UpdateService;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class LaunchTest extends AppTestCase {

    private static StartNewActivity launch() {
        return open(StartNewActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    private LoginActivity loginScreen() {
        // Without a stored version the start opens the guide, as the first-run test shows, so
        // storing one leads straight to login.
        SPUtils.put(app, "version", "1.0");
        return next(launch(), LoginActivity.class);
    }

    private void requestCode(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.edit_tel)).setText(mobile);
        login.findViewById(R.id.tv_get_check_code).performClick();
        // The login button becoming enabled is the sign that the code request has come back.
        waitUntil(() -> login.findViewById(R.id.log_reg_btn).isEnabled());
        ((EditText) login.findViewById(R.id.edit_check_code)).setText(server.store().smsCode(mobile));
        settle(100);
        login.findViewById(R.id.log_reg_btn).performClick();
    }

    @Test
    public void firstRunShowsTheGuideThenLogin() {
        LeadPageActivity lead = next(launch(), LeadPageActivity.class);
        ViewPager pager = lead.findViewById(R.id.lead_pager);
        pager.setCurrentItem(2);
        settle(100);
        // The enter button is looked for on the pager's last child after moving to item 2.
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.btn_lead_enter).performClick();
        next(lead, LoginActivity.class);
    }

    @Test
    public void storedInvestorOpensTheHunterHome() {
        hMainActivity home = startAs(HUNTER, hMainActivity.class);
        FragmentTabHost tabs = home.findViewById(android.R.id.tabhost);
        // The 头条 tab is shown first, so its fragment exists before any tab is switched.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("头条") instanceof TouTiaoFragment2);
        tabs.setCurrentTab(0);
        tabs.setCurrentTab(2);
        settle(100);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("找项目") instanceof UnicornFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("我") instanceof HMineFragment);
        // Starting as the seeded investor also signs the chat SDK in under the member's stored
        // chat name.
        assertEquals("hunter1_seed", com.easemob.chat.EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void refusedTokenOrNobodyStoredOpensLogin() {
        storeLogin(HUNTER);
        // Back within the start's two seconds leaves it: nothing opens after it
        StartNewActivity left = launch();
        left.onBackPressed();
        // Clears anything started before the back press, so only a later start would show up.
        Shadows.shadowOf(left).clearNextStartedActivities();
        settle(1000);
        assertEquals(null, Shadows.shadowOf(left).getNextStartedActivity());
        // A token the backend does not accept sends the next start to login and resets the stored
        // user ID to 0.
        SPUtils.put(app, "Token", "stale");
        next(launch(), LoginActivity.class);
        assertEquals(0, Login.userID);
        loginScreen();
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() {
        storeLogin(HUNTER);
        // A backend version above the stored 1.0 makes the start show the update dialog.
        server.store().version().put("android_vesion_id", "1.0.1");
        StartNewActivity start = launch();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.0.1", ((TextView) dialog.findViewById(R.id.txt_version)).getText().toString());
        assertEquals(server.store().version().getString("android_content"),
                ((TextView) dialog.findViewById(R.id.txt_update_content)).getText().toString());
        dialog.findViewById(R.id.btn_at_once_update).performClick();
        Intent service = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the test builds and runs UpdateService
        // itself with the recorded intent.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        // The download is expected in external storage under the URL's last path segment, and a
        // nonzero length shows that data arrived.
        File apk = new File(Environment.getExternalStorageDirectory(),
                android.net.Uri.parse(service.getStringExtra("url")).getLastPathSegment());
        waitUntil(() -> apk.length() > 0);
    }

    @Test
    public void registeredNumberLogsInWithTheSmsCode() {
        LoginActivity login = loginScreen();
        requestCode(login, "13800000004");
        assertEquals("登录", ((Button) login.findViewById(R.id.log_reg_btn)).getText().toString());
        next(login, uMainActivity.class);
        // Member 4 is stored and signed in with its second chat account, the one checked for the
        // project-owner home.
        assertEquals("unicorn4_seed", SPUtils.get(app, "hx2Username", ""));
        assertEquals("unicorn4_seed", com.easemob.chat.EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void newNumberRegistersAndLooksFirstInEitherRole() {
        LoginActivity login = loginScreen();
        requestCode(login, "13912345678");
        RegRoleChooseActivity choose = next(login, RegRoleChooseActivity.class);
        // The backend has already created the member by the time the role screen opens.
        assertTrue(server.store().memberByMobile("13912345678") != null);
        choose.findViewById(R.id.btn_choose_hunter).performClick();
        next(choose, InvestRegInfoActivity.class);
        lookFirst(choose, R.id.txt_soy_hunter, hMainActivity.class, "13912345678", "hxusername");
        // Choosing a role finishes both the chooser and the login screen.
        assertTrue(choose.isFinishing() && login.isFinishing());
        // Clearing the login in memory lets the second number start again from the login screen.
        Login.setLogin(false, 0);
        login = loginScreen();
        requestCode(login, "13912345679");
        lookFirst(next(login, RegRoleChooseActivity.class), R.id.txt_soy_unicorn, uMainActivity.class, "13912345679", "hx2username");
    }

    /** Looks first in a role; started again, the member lands on that role's home with its chat account. */
    private void lookFirst(RegRoleChooseActivity choose, int soy, Class<? extends Activity> home, String mobile, String chat) {
        choose.findViewById(soy).performClick();
        // The home's intent carries soy 1 for the investor home and 2 for the project-owner home.
        assertEquals(home == hMainActivity.class ? 1 : 2, next(choose, home).getIntent().getIntExtra("soy", 0));
        startAgain(home);
        // The signed-in chat user must be the new member's account named by chat, so each role
        // signs in with its own account.
        assertEquals(server.store().memberByMobile(mobile).getString(chat), EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void emptyNumberOrCodeIsRefusedAndTheAgreementOpens() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.tv_get_check_code).performClick();
        assertEquals("手机号不能为空", lastToast());
        // Runs the looper so the next click is not swallowed, because clicks are re-enabled from
        // the main looper after each one.
        settle(100);
        ((EditText) login.findViewById(R.id.edit_tel)).setText("13800000001");
        login.findViewById(R.id.log_reg_btn).performClick();
        assertEquals("请输入验证码", lastToast());
        settle(100);
        login.findViewById(R.id.img_user_protocol).performClick();
        settle(100);
        // The agreement opens as a fragment tagged with LoginActivity's class name.
        assertTrue(login.getSupportFragmentManager().findFragmentByTag(LoginActivity.class.getName()).isAdded());
    }
}
