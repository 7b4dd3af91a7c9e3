/*
 * Sends free-text feedback: a tap on the submit view reads the text box and passes it with
 * Login.userID to SystemApi.feedBack, together with the feedBack callback. Success shows a
 * thank-you toast and closes the screen, while a BpztException shows its message and leaves the
 * screen open.
 */
package com.galvidex.app.common;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvidex.app.R;
import com.galvidex.mylibrary.api.SystemApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

/**
 * 意见反馈
 */

public class ActivityFeedBack extends BaseActivity {

    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.sure_submit)
    TextView mSureSubmit;
    @Bind(R.id.edit_fill_content)
    EditText EditFillContent;
    String feedBackStr;

    @Override
    public void init() {
        setContentView(R.layout.activity_feedback);
        normalTitle.setText("意见反馈");
    }

    @OnClick(R.id.sure_submit)
    public void onClick() {
        // The text is sent as typed, so an empty box is submitted as an empty string.
        feedBackStr = EditFillContent.getText().toString();
        SystemApi.feedBack(Login.userID,feedBackStr,feedBack);
    }

    RequestBack feedBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            Toaster.showToast("感谢您的反馈，我们会尽快弥补不足!");
            finish();
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };
}
