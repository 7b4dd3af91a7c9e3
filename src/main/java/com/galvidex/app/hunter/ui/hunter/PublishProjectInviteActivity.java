/*
 * Lets the user write a short invite message and send it together with a location. init reads
 * longitude and latitude from the launching intent and sets up the text field. onClick either
 * sends the text or clears it. The result comes back through callBack, which only shows toasts.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvidex.app.R;
import com.galvidex.mylibrary.api.MessageApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.EditTextMaxLenth;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

/**
 * lng 经度
 * lat 纬度
 * 邀请投递
 */
public class PublishProjectInviteActivity extends BaseActivity {

    @Bind(R.id.send_btn)
    TextView sendBtn;
    @Bind(R.id.fill_txt_num)
    TextView fillTxtNum;
    @Bind(R.id.total_txt_num)
    TextView totalTxtNum;
    @Bind(R.id.edit_invite_content)
    EditText mEditInviteContent;
    @Bind(R.id.img_clear_icon)
    ImageView imgClearIcon;

    Double lat , lng;

    RequestBack callBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            Toaster.showToast(back.message);
            Toaster.showToast("呼叫成功");
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };

    @Override
    public void init() {
        Bundle bundle = getIntent().getExtras();
        // getDouble returns 0.0 for a missing key, so an intent without "lng" or "lat" sends 0.0
        // for that coordinate.
        lng = bundle.getDouble("lng");
        lat = bundle.getDouble("lat");
        setContentView(R.layout.activity_publish_project_invite);
        // The total label shows 40, the same number handed to the EditTextMaxLenth watcher, which
        // is also given fillTxtNum.
        totalTxtNum.setText("40");
        mEditInviteContent.addTextChangedListener(new EditTextMaxLenth(40,mEditInviteContent,fillTxtNum));
        mEditInviteContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is handled: the clear icon appears and the send button gets
                // its lit background. Neither change is undone when focus is lost.
                if (hasFocus) {
                    imgClearIcon.setVisibility(View.VISIBLE);
                    sendBtn.setBackgroundResource(R.drawable.save_light_btn_bg);
                }
            }
        });
    }

    @OnClick({R.id.img_clear_icon,R.id.send_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.send_btn:
                String content = mEditInviteContent.getText().toString();
                // Sends the current text as entered, with the user id and the coordinates stored
                // in init.
                MessageApi.call(Login.userID, content, lng, lat, callBack);
                break;
            case R.id.img_clear_icon:
                mEditInviteContent.setText("");
                break;

        }
    }
}
