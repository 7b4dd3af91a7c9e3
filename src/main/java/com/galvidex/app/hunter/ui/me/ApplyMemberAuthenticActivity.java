/*
 * Screen where the logged-in user applies for member authentication and follows its review. init
 * sets the layout and title, applies the status passed in the intent and the Login.type layout
 * variant, then asks CommonApi for the authentication detail. getAuthenticDetailBack stores the
 * parsed Authentic and restyles the step texts and buttons for status 1, 0 or -1. onClick reads
 * that stored object to choose between urging and resubmitting. Submitting fetches the detail
 * again, so the step views are restyled a second time when that reply comes back.
 */
package com.galvidex.app.hunter.ui.me;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.Authentic;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

public class ApplyMemberAuthenticActivity extends BaseActivity {
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.tv_note1)
    TextView txtNote1;
    @Bind(R.id.ll_role2_top_txt_alert)
    LinearLayout llRole2TopTxtAlert;
    @Bind(R.id.tv_role2_bottom_txt_alert)
    TextView tvRole2BottomTxtAlert;
    @Bind(R.id.tv_note3)
    TextView txtNote3;
    @Bind(R.id.img_submit_apply)
    ImageView btnSubmit;
    @Bind(R.id.img_cuiDan)
    ImageView btnUrge;
    @Bind(R.id.tv_apply)
    TextView txtApply;
    @Bind(R.id.tv_submit_apply)
    TextView txtSubmitApply;
    @Bind(R.id.tv_audit)
    TextView txtAudit;
    @Bind(R.id.tv_note2)
    TextView txtNote2;
    @Bind(R.id.tv_urge)
    TextView txtUrge;
    @Bind(R.id.tv_authentic_success)
    TextView txtAuthenticSuccess;
    @Bind(R.id.tv_role2_top_note)
    TextView tvRole2TopNote;
    @Bind(R.id.tv_role2_top_note1)
    TextView tvRole2TopNote1;
    @Bind(R.id.tv_role2_top_note2)
    TextView tvRole2TopNote2;
    @Bind(R.id.img_red_dot)
    ImageView imgRedDot;


    /**
     * Taken from the intent extra "status", 0 when absent; only the value 1 changes what init
     * does.
     */
    int status;
    /**
     * Shared between getAuthenticDetailBack, which overwrites it on each reply, and onClick, which
     * picks the urge button's action from its status.
     */
    Authentic authentic;

    @Override
    public void init() {
        // Set first, since every later step in init changes views from this layout.
        setContentView(R.layout.activity_apply_member_authentic);
        normalTitle.setText("申请认证会员");
        status = getIntent().getExtras().getInt("status", 0);
        // Status 1 styles the screen as already authenticated and disables both buttons before any
        // server reply arrives.
        if (status == 1) {
            authenticSuccess();
            btnSubmit.setEnabled(false);
            imgRedDot.setVisibility(View.GONE);
            btnUrge.setEnabled(false);
        }
        // Login.type 2 swaps note1 and note3 for the role-2 alert views; the callbacks later
        // recolour those role-2 notes for the same type.
        if (Login.type == 2) {
            tvRole2BottomTxtAlert.setVisibility(View.VISIBLE);
            llRole2TopTxtAlert.setVisibility(View.VISIBLE);
            txtNote1.setVisibility(View.GONE);
            txtNote3.setVisibility(View.GONE);
        }
        // The reply may restyle the views again, so the state shown settles on what the server
        // returns.
        CommonApi.getAuthenticDetail(Login.userID, getAuthenticDetailBack);

    }


    @Override
    @OnClick({R.id.img_submit_apply, R.id.img_cuiDan})
    public void onClick(View view) {
        // The urge button is enabled again on every click, whatever init or the -1 branch set
        // before.
        btnUrge.setEnabled(true);
        // Both bound images route here; other ids pass through the switch with nothing sent.
        switch (view.getId()) {
            case R.id.img_submit_apply:
                CommonApi.submitApply(Login.userID, submitBack);
                break;
            case R.id.img_cuiDan:
                // Reads authentic, so it does nothing until the detail reply has arrived and
                // parsed to non-null.
                if (authentic == null) {
                    break;
                }
                // Status -1 turns the urge button into resubmission and passes the rejected
                // record's id; any other status sends an urge request.
                if (authentic.status == -1) {
                    CommonApi.reSubmitApply(Login.userID, 1, authentic.id, reSubmitBack);
                } else {
                    CommonApi.urgeAudit(Login.userID, urgeBack);
                }
                break;
        }
    }

    RequestBack reSubmitBack = new RequestBack() {
        @Override
        public void onBpztException(BpztException e) {
            // Errors and successful replies both show up only as a toast with the message text.
            Toaster.showToast(e.getMessage());
        }

        @Override
        public void onComplete(BpztBack back) {
            Toaster.showToast(back.message);
        }
    };
    RequestBack submitBack = new RequestBack() {
        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }

        @Override
        public void onComplete(BpztBack back) {
            // Fetches the detail again so authentic and the status-driven styling catch up with
            // the new application; the lines below restyle the views at once without waiting for
            // that reply.
            CommonApi.getAuthenticDetail(Login.userID, getAuthenticDetailBack);

            // Mirrors the status 0 branch of getAuthenticDetailBack, except that txtAudit,
            // txtNote2 and txtUrge keep their colours and txtNote1 is recoloured only for role 1.
            if (Login.type == 2) {
                tvRole2TopNote.setTextColor(Color.parseColor("#C4C3C3"));
                tvRole2TopNote1.setTextColor(Color.parseColor("#C4C3C3"));
                tvRole2TopNote2.setTextColor(Color.parseColor("#C4C3C3"));
            } else if (Login.type == 1) {
                txtNote1.setTextColor(Color.parseColor("#C4C3C3"));
            }
            txtApply.setText("已申请");
            txtApply.setTextColor(Color.parseColor("#C4C3C3"));
            btnSubmit.setImageResource(R.drawable.submit_apply_no_icon);
            btnUrge.setImageResource(R.drawable.cuidan_yes_icon);
            imgRedDot.setVisibility(View.GONE);
            txtSubmitApply.setTextColor(Color.parseColor("#EAC481"));
        }
    };

    RequestBack urgeBack = new RequestBack() {
        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }

        @Override
        public void onComplete(BpztBack back) {
            // On success the urge image is switched and a fixed toast is shown; the button itself
            // stays enabled.
            btnUrge.setImageResource(R.drawable.cuidan_no_icon);
            Toaster.showToast("一个小时只能催单一次");
        }
    };
    RequestBack getAuthenticDetailBack = new RequestBack() {
        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }

        @Override
        public void onComplete(BpztBack back) {
            // fastjson returns null for missing or empty data, which leaves authentic null and
            // stops the method before any restyling.
            authentic = JSON.parseObject(back.data, Authentic.class);
            if (authentic != null) {
                // Status 0 gets a fixed waiting text; every other status, including unexpected
                // ones, shows the server's note2.
                if (authentic.status == 0) {
                    txtNote2.setText("提示:工作人员正在审核，请耐心等待");
                } else {
                    txtNote2.setText(authentic.note2);
                }
            }
            if (authentic == null) {
                return;
            }
            // Values other than 1, 0 and -1 leave the step views as they were.
            switch (authentic.status) {
                case 1:
                    authenticSuccess();
                    break;
                case 0:
                    if (Login.type == 2) {
                        tvRole2TopNote.setTextColor(Color.parseColor("#C4C3C3"));
                        tvRole2TopNote1.setTextColor(Color.parseColor("#C4C3C3"));
                        tvRole2TopNote2.setTextColor(Color.parseColor("#C4C3C3"));
                    }
                    btnSubmit.setImageResource(R.drawable.submit_apply_no_icon);
                    imgRedDot.setVisibility(View.GONE);
                    btnUrge.setImageResource(R.drawable.cuidan_yes_icon);
                    txtApply.setText("已申请");
                    txtApply.setTextColor(Color.parseColor("#C4C3C3"));
                    // Unlike the role checks above, txtNote1 is recoloured here for every
                    // Login.type.
                    txtNote1.setTextColor(Color.parseColor("#C4C3C3"));
                    txtSubmitApply.setTextColor(Color.parseColor("#EAC481"));
                    txtAudit.setTextColor(Color.parseColor("#fefefe"));
                    txtNote2.setTextColor(Color.parseColor("#fefefe"));
                    txtUrge.setTextColor(Color.parseColor("#F6AB00"));
                    break;
                case -1:
                    if (Login.type == 2) {
                        tvRole2TopNote.setTextColor(Color.parseColor("#C4C3C3"));
                        tvRole2TopNote1.setTextColor(Color.parseColor("#C4C3C3"));
                        tvRole2TopNote2.setTextColor(Color.parseColor("#C4C3C3"));
                    }
                    // Relabels the urge control for resubmission and enables it, matching onClick,
                    // which sends reSubmitApply for this status; submit is disabled so only
                    // resubmission is offered.
                    btnUrge.setImageResource(R.drawable.re_authentic_yes_icon);
                    btnSubmit.setImageResource(R.drawable.submit_apply_no_icon);
                    btnSubmit.setEnabled(false);
                    imgRedDot.setVisibility(View.GONE);
                    btnUrge.setEnabled(true);
                    txtApply.setText("已申请");
                    txtAudit.setText("审核失败");
                    txtUrge.setText("重新提交");
                    txtSubmitApply.setTextColor(Color.parseColor("#EAC481"));
                    txtUrge.setTextColor(Color.parseColor("#F6AB00"));
                    txtAudit.setTextColor(Color.parseColor("#fefefe"));
                    txtNote2.setTextColor(Color.parseColor("#EA541F"));
                    txtApply.setTextColor(Color.parseColor("#C4C3C3"));
                    txtNote1.setTextColor(Color.parseColor("#C4C3C3"));
                    break;
            }
        }
    };

    /**
     * Styles every step as finished and is shared by init's status 1 path and the status 1 reply.
     * It sets only images, text and colours, not the buttons' enabled state.
     */
    private void authenticSuccess() {
        txtAuthenticSuccess.setTextColor(Color.parseColor("#fefefe"));
        txtNote3.setTextColor(Color.parseColor("#fefefe"));
        btnSubmit.setImageResource(R.drawable.submit_apply_no_icon);
        imgRedDot.setVisibility(View.GONE);
        txtApply.setText("已申请");
        txtApply.setTextColor(Color.parseColor("#C4C3C3"));
        txtNote1.setTextColor(Color.parseColor("#C4C3C3"));
        txtSubmitApply.setTextColor(Color.parseColor("#EAC481"));
        btnUrge.setImageResource(R.drawable.cuidan_no_icon);
        txtAudit.setTextColor(Color.parseColor("#C4C4C3"));
        txtUrge.setTextColor(Color.parseColor("#EAC481"));
        txtNote2.setTextColor(Color.parseColor("#C4C4C3"));
    }
}
