/*
 * Collects a name, phone number, company and job title for an event sign-up and submits them for
 * the event id passed in the starting intent. init sets the layout and title and reads eventId
 * from the extras. onClick requires all four inputs before it calls CommonApi.eventSignUp.
 * signUpBack closes the screen on success and shows the server message on failure.
 */
package com.galvidex.app.hunter.ui.me;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvidex.app.R;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.TextUtil;
import com.galvidex.mylibrary.utils.Toaster;

/**
 * 我要报名活动
 */

public class IWantSignUpActivity extends BaseActivity {
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_tel)
    EditText editTel;
    @Bind(R.id.edit_company)
    EditText editCompany;
    @Bind(R.id.edit_job)
    EditText editJob;
    @Bind(R.id.btn_submit)
    TextView btnSubmit;

    String name;
    String tel;
    String company;
    String job;
    int eventId;
    Bundle bundle;
    @Override
    public void init() {
        setContentView(R.layout.activity_i_want_sign_up);
        normalTitle.setText("请填写报名信息");
        bundle = this.getIntent().getExtras();
        // With no extras, or no eventId key, eventId stays 0 and that value is sent with the
        // sign-up.
        if (bundle!=null){
               eventId = bundle.getInt("eventId",0);
        }
    }

    //提交报名
    @OnClick(R.id.btn_submit)
    public void onClick() {
        // The inputs are copied into fields on each tap, so they always hold the text from the
        // latest submit attempt.
        name = editName.getText().toString();
        tel = editTel.getText().toString();
        company = editCompany.getText().toString();
        job = editJob.getText().toString();
        // If any one of the four inputs is empty, a single prompt is shown and nothing is sent.
        if (TextUtil.isEmpty(name) || TextUtil.isEmpty(tel) || TextUtil.isEmpty(company) || TextUtil.isEmpty(job)) {
            Toaster.showToast("请完善信息");
        } else {
            CommonApi.eventSignUp(Login.userID, eventId, tel, name, job, company, signUpBack);
        }
    }

    RequestBack signUpBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // Any completed reply counts as success: a fixed message is shown and the activity
            // closes.
            Toaster.showToast("报名成功");
            finish();
        }

        // On failure the server's message is shown and the screen stays open with the entered
        // values.
        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };
}
