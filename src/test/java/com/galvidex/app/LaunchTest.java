package com.galvidex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galvidex.app.common.LoginActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.mylibrary.utils.SPUtils;

import org.junit.Test;

public class LaunchTest extends AppTestCase {

    @Test
    public void firstRunShowsTheGuideThenLogin() {
        StartNewActivity start = open(StartNewActivity.class, new Intent(Intent.ACTION_MAIN));
        LeadPageActivity lead = next(start, LeadPageActivity.class);
        android.support.v4.view.ViewPager pager = lead.findViewById(R.id.lead_pager);
        pager.setCurrentItem(2);
        settle(100);
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.btn_lead_enter).performClick();
        next(lead, LoginActivity.class);
    }

    @Test
    public void storedInvestorOpensTheHunterHome() {
        storeLogin(HUNTER);
        StartNewActivity start = open(StartNewActivity.class, new Intent(Intent.ACTION_MAIN));
        StartActivity entry = next(start, StartActivity.class);
        hMainActivity home = next(entry, hMainActivity.class);
        assertTrue(home.findViewById(android.R.id.tabhost) != null);
    }

    @Test
    public void registeredNumberLogsInWithTheSmsCode() {
        SPUtils.put(app, "version", "1.0");
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edit_tel)).setText("13800000001");
        login.findViewById(R.id.tv_get_check_code).performClick();
        waitUntil(() -> login.findViewById(R.id.log_reg_btn).isEnabled());
        assertEquals("登录", ((Button) login.findViewById(R.id.log_reg_btn)).getText().toString());
        ((EditText) login.findViewById(R.id.edit_check_code)).setText(server.store().smsCode("13800000001"));
        login.findViewById(R.id.log_reg_btn).performClick();
        next(login, hMainActivity.class);
        assertEquals("hunter1_seed", SPUtils.get(app, "hxUsername", ""));
    }
}
