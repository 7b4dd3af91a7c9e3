/*
 * After registration, lets the user choose a role. Two buttons open the investor or project info
 * forms. Two text links instead call soySauce with type 1 (hunter) or 2 (unicorn) to take that
 * role without filling in details. On success soySauce stores the type in Login and in shared
 * preferences, under the key MyApplication reads at start, and opens that role's home screen with
 * the role in the "soy" extra.
 */
package com.galvidex.app.common.switchrole;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvidex.app.R;
import com.galvidex.app.common.reginfo.InvestRegInfoActivity;
import com.galvidex.app.common.reginfo.ProjectRegInfoActivity;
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

/**
 * 注册后选择身份：填写投资人或项目方资料，或先以该身份看看（打酱油）。
 */
public class RegRoleChooseActivity extends BaseActivity {

    /**
     * Set in init to the newest instance and never cleared here.
     */
    public static Activity activity;

    @Override
    public void init() {
        setContentView(R.layout.activity_reg_role_choose);
        activity = this;
        findViewById(R.id.btn_choose_hunter).setOnClickListener(this);
        findViewById(R.id.btn_choose_unicorn).setOnClickListener(this);
        findViewById(R.id.txt_soy_hunter).setOnClickListener(this);
        findViewById(R.id.txt_soy_unicorn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two form cases break so they reach the shared transition below. The soy cases return
        // because soySauce opens its screen later, from the callback, and applies the transition
        // itself.
        switch (v.getId()) {
            case R.id.btn_choose_hunter:
                startActivity(new Intent(this, InvestRegInfoActivity.class));
                break;
            case R.id.btn_choose_unicorn:
                startActivity(new Intent(this, ProjectRegInfoActivity.class));
                break;
            case R.id.txt_soy_hunter:
                soySauce(1);
                return;
            case R.id.txt_soy_unicorn:
                soySauce(2);
                return;
        }
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void soySauce(final int type) {
        // type is final so the callback can read it.
        CommonApi.soySauce(Login.userID, type, new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                Login.type = type;
                // Saved under "type" so MyApplication restores the role on the next start.
                SPUtils.put(RegRoleChooseActivity.this, "type", type);
                Intent intent = new Intent(RegRoleChooseActivity.this, type == 1 ? hMainActivity.class : uMainActivity.class);
                intent.putExtra("soy", type);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }

            @Override
            public void onBpztException(BpztException e) {
                // On failure the user stays on this screen with the server's message.
                Toaster.showToast(e.getMessage());
            }
        });
    }
}
