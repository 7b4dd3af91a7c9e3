/*
 * Shows the check code for uploading a BP for one project. init sets the layout and title, reads
 * the project id from the launching Intent and requests the code. The callback parses the response
 * data into BpCode and displays its code, or toasts the error message.
 */
package com.galvidex.app.unicorn.ui.me.projectmanage;

import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.BpCode;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

public class UploadBpActivity extends BaseActivity{
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.tv_bp_check_code)
    TextView txtBpCode;

    int pid;
    @Override
    public void init() {
        setContentView(R.layout.activity_upload_bp);
        normalTitle.setText("上传BP");
        // The launching Intent must carry extras. getInt returns 0 when "pid" is absent, and that
        // 0 is then sent as the project id.
        pid = getIntent().getExtras().getInt("pid");
        ProjectApi.getBPCheckCode(Login.userID,pid,codeBack);
    }

    RequestBack codeBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            BpCode code = JSON.parseObject(back.data,BpCode.class);
            txtBpCode.setText(code.code);
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };
}
