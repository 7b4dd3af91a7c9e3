/*
 * Screen for publishing a new event or editing an existing one: an intent extra selects publish
 * mode (1) or edit mode (2), and an optional Event extra pre-fills the rows. Tapping a row opens a
 * sub-screen or a time picker. Each result comes back through onActivityResult or the TimeSelector
 * handler, which stores the value in a plain field and updates the row's label. The network
 * requests in onClick read only those fields, never the labels, and each successful request
 * callback closes the screen. afterTextChanged greys any label that no longer shows its
 * placeholder.
 */
package com.galvidex.app.hunter.ui.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvidex.app.R;
import com.galvidex.app.bean.Event;
import com.galvidex.app.common.fillmessage.AdditionalInformationActivity;
import com.galvidex.app.common.fillmessage.EditBigRegionActivity;
import com.galvidex.app.widgets.TimeSelector;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.TextUtil;
import com.galvidex.mylibrary.utils.Toaster;

/**
 * BaseActivity supplies init() as the setup hook and the afterTextChanged that this class
 * overrides.
 */
public class AddEventActivity extends BaseActivity{
    @Bind(R.id.update_event_ll)
    LinearLayout updateEventLl;
    @Bind(R.id.txt_event_name)
    TextView txtEventName;
    @Bind(R.id.txt_event_start_time)
    TextView txtEventStartTime;
    @Bind(R.id.txt_event_end_time)
    TextView txtEventEndTime;
    @Bind(R.id.txt_event_content)
    TextView txtEventContent;
    @Bind(R.id.txt_event_pic)
    TextView txtEventPic;
    @Bind(R.id.txt_event_people_num)
    TextView txtEventPeopleNum;
    @Bind(R.id.txt_event_address)
    TextView txtEventAddress;
    @Bind(R.id.btn_publish)
    TextView btnPublish;
    @Bind(R.id.btn_close_event)
    TextView openOrCloseTxt;
    @Bind(R.id.normal_title)
    TextView normalTitle;
    /**
     * 1 is publish mode and 2 is edit mode; any other value, including the default 0 when the
     * extra is absent, hides neither the update row nor the publish button.
     */
    int addOrUpdate;
    Event event;
    /**
     * Set to 1 or 2 just before the picker opens, telling the shared TimeSelector handler whether
     * the chosen time belongs to the start or the end row.
     */
    int timeFlag;
    TimeSelector timeSelector;
    /**
     * Stays 0 when no Event extra is given; the save, delete and close requests send it as it is.
     */
    int eventId;
    /**
     * These hold the values actually sent to the server; some labels show only a marker instead,
     * such as the picture and content rows.
     */
    String eventName, eventPicUrl, eventContent, startTime, endTime, eventPeopleNum, address;
    /**
     * Come from the Event or from the map screen, and are 0.0 if the map result lacks them.
     */
    double lng,lat;
    Context mContext;
    @Override
    public void init() {
        setContentView(R.layout.activity_add_event);
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            addOrUpdate = bundle.getInt("addOrUpdate", 0);
            if (addOrUpdate == 1) {
                normalTitle.setText("发布活动");
                updateEventLl.setVisibility(View.GONE);
            } else if (addOrUpdate == 2) {
                normalTitle.setText("编辑活动");
                btnPublish.setVisibility(View.GONE);
            }
        }
        // Passing this activity as the watcher routes every label change into afterTextChanged
        // below, which is how both prefilled and returned values turn grey.
        txtEventName.addTextChangedListener(this);
        txtEventStartTime.addTextChangedListener(this);
        txtEventEndTime.addTextChangedListener(this);
        txtEventContent.addTextChangedListener(this);
        txtEventPeopleNum.addTextChangedListener(this);
        txtEventPic.addTextChangedListener(this);
        txtEventAddress.addTextChangedListener(this);
        timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // timeFlag is read when the user confirms a time, not when the picker opens, so
                // onClick must set it before calling show().
                if (timeFlag == 1) {
                    txtEventStartTime.setText(time);
                    startTime = time;
                }else if (timeFlag == 2) {
                    txtEventEndTime.setText(time);
                    endTime = time;
                }
            }
        }, "2016-11-14 00:00", "2080-11-29 21:54");
        event = (Event) getIntent().getExtras().getSerializable("event");

        if (event != null) {
            if (!TextUtils.isEmpty(event.a_title)) {
                txtEventName.setText(event.a_title);
                txtEventName.setTextColor(Color.parseColor("#9F9FA0"));
            }
            if (!TextUtil.isEmpty(event.a_pic)) {
                // The picture row only shows an uploaded marker; the URL itself is kept in
                // eventPicUrl below.
                txtEventPic.setText("已上传");
                txtEventPic.setTextColor(Color.parseColor("#9F9FA0"));
            }
            if (!TextUtil.isEmpty(event.a_count)) {
                txtEventPeopleNum.setText(event.a_count);
                txtEventPeopleNum.setTextColor(Color.parseColor("#9F9FA0"));
            }
            if (!TextUtils.isEmpty(event.a_time)) {
                txtEventStartTime.setText(event.a_time);
                txtEventStartTime.setTextColor(Color.parseColor("#9F9FA0"));
            }
            if (!TextUtil.isEmpty(event.a_end_time)) {
                txtEventEndTime.setText(event.a_end_time);
                txtEventEndTime.setTextColor(Color.parseColor("#9F9FA0"));
            }
            if (!TextUtils.isEmpty(event.a_address)) {
                txtEventAddress.setTextColor(Color.parseColor("#9F9FA0"));
                txtEventAddress.setText(event.a_address);
            }
            if (!TextUtil.isEmpty(event.a_content)) {
                txtEventContent.setText(event.a_content);
                txtEventContent.setTextColor(Color.parseColor("#9F9FA0"));
            }
            // An a_status of -2 marks a closed event, so the toggle button offers to reopen it;
            // the close case in onClick reads the same field.
            if(event.a_status==-2){//关闭
                openOrCloseTxt.setText("打开活动");
            }

            // The copy is made even for empty values, so the publish check in onClick still sees
            // any gaps in the loaded event.
            eventName = event.a_title;
            eventPicUrl = event.a_pic;
            eventPeopleNum = event.a_count;
            startTime = event.a_time;
            endTime = event.a_end_time;
            address = event.a_address;
            lat = event.a_latitude;
            lng = event.a_longitude;
            eventContent = event.a_content;
            eventId = event.id;
        }
    }

    @OnClick({R.id.btn_close_event,R.id.event_name_ll, R.id.event_pic_ll, R.id.event_people_num_ll, R.id.event_start_time_ll, R.id.event_end_time_ll, R.id.event_address_ll,
            R.id.event_content_ll, R.id.btn_save_event, R.id.btn_publish, R.id.btn_delete_event})
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_publish:
                // The check runs on the cached fields, not the labels: for example, a name and
                // address with no picture URL fail here and show the "please complete the
                // information" toast without sending a request.
                if (TextUtil.isEmpty(eventName) || TextUtil.isEmpty(address) || TextUtil.isEmpty(eventPeopleNum) || TextUtil.isEmpty(startTime)
                        || TextUtil.isEmpty(endTime) || TextUtil.isEmpty(eventPicUrl) || TextUtil.isEmpty(eventContent)) {
                    Toaster.showToast("请完善信息");
                    return;
                }
                CommonApi.addActivity(Login.userID, eventName, address, eventPeopleNum,
                        eventContent, startTime, endTime, eventPicUrl, lng, lat, addEventBack);
                break;
            case R.id.btn_save_event:
                // Sends every cached value together with eventId, in whatever state it is.
                CommonApi.updateActivityContent(Login.userID, eventId, eventName, address, startTime, endTime, eventPicUrl,
                        eventPeopleNum, eventContent, lng, lat, updateEventBack);
                break;
            case R.id.btn_delete_event:
                // A new dialog is built on each delete tap and kept in the field so the inner
                // listeners can dismiss it.
                deleteDialog = DialogUtils.sureCancelDialog(mContext);
                TextView textView = (TextView) deleteDialog.findViewById(R.id.title);
                textView.setText("您确定要删除本条活动信息");
                deleteDialog.show();
                deleteDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting is a status change to -3 sent through the shared status
                        // callback, which finishes the screen on success.
                        CommonApi.updateActivityStatus(Login.userID, eventId, -3, updateEventStatusBack);
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_close_event:
                //关闭或打开
                if (event.a_status == -2) {
                    CommonApi.updateActivityStatus(Login.userID, eventId, 1, updateEventStatusBack);
                }else {
                    CommonApi.updateActivityStatus(Login.userID, eventId, -2, updateEventStatusBack);
                }
                break;
            case R.id.event_name_ll:
                // In edit mode the name cannot be changed, so the tap shows a toast and opens
                // nothing.
                if (addOrUpdate == 2) {
                    Toaster.showToast("活动名称不可修改!");
                    break;
                }
                intent.putExtra("title", "活动名称");
                intent.putExtra("hint", "请输入活动名称");
                if (!TextUtil.isEmpty(eventName))
                    intent.putExtra("eventName", eventName);
                intent.setClass(this, AdditionalInformationActivity.class);
                // onActivityResult accepts request code 112 only together with result code 17.
                startActivityForResult(intent, 112);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.event_pic_ll:
                if (!TextUtil.isEmpty(eventPicUrl))
                    intent.putExtra("eventPic", eventPicUrl);
                intent.setClass(this, EventPicUploadActivity.class);
                // Request 117 opens the upload screen without the slide animation used for the
                // other rows.
                startActivityForResult(intent, 117);
                break;
            case R.id.event_people_num_ll:
                intent.putExtra("title", "活动人数");
                intent.putExtra("hint", "请输入活动人数");
                if (!TextUtil.isEmpty(eventPeopleNum))
                    intent.putExtra("eventPeopleNum", eventPeopleNum);
                intent.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(intent, 115);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.event_start_time_ll:
                // Start and end share one picker, and this flag decides which field the picked
                // time fills.
                timeFlag = 1;
                timeSelector.show();
                break;
            case R.id.event_end_time_ll:
                timeFlag = 2;
                timeSelector.show();
                break;
            case R.id.event_address_ll:
                intent.setClass(this, MapForAddressActivity.class);
                // Request 114 expects the map screen to return lat, lng and address.
                startActivityForResult(intent, 114);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.event_content_ll:
                intent.putExtra("title", "活动内容");
                if (!TextUtil.isEmpty(eventContent))
                    intent.putExtra("eventContent", eventContent);
                intent.setClass(this, EditBigRegionActivity.class);
                // Request 116 expects result code 34 rather than the 17 used by the other
                // sub-screens.
                startActivityForResult(intent, 116);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Each label is greyed once its text differs from its placeholder "未填" (not filled), and
        // nothing turns it back, so a label keeps the grey color even if it later shows the
        // placeholder again.
        if (!"未填".equals(txtEventName.getText().toString())) {
            txtEventName.setTextColor(Color.parseColor("#9F9FA0"));
        }
        if (!"未填".equals(txtEventStartTime.getText().toString())) {
            txtEventStartTime.setTextColor(Color.parseColor("#9F9FA0"));
        }
        if (!"未填".equals(txtEventEndTime.getText().toString())) {
            txtEventEndTime.setTextColor(Color.parseColor("#9F9FA0"));
        }
        if (!"未填".equals(txtEventPeopleNum.getText().toString())) {
            txtEventPeopleNum.setTextColor(Color.parseColor("#9F9FA0"));
        }
        if (!"未填".equals(txtEventContent.getText().toString())) {
            txtEventContent.setTextColor(Color.parseColor("#9F9FA0"));
        }
        if (!"未填".equals(txtEventAddress.getText().toString())) {
            txtEventAddress.setTextColor(Color.parseColor("#9F9FA0"));
        }
        // The picture row uses a different placeholder, "未上传" (not uploaded); when it changes to
        // "已上传" (uploaded) the row turns grey.
        if (!"未上传".equals(txtEventPic.getText().toString())) {
            txtEventPic.setTextColor(Color.parseColor("#9F9FA0"));
        }
    }

    /**
     * Shared between the delete case and its two inner button listeners.
     */
    Dialog deleteDialog;

    /**
     * On success it shows a confirmation toast and closes the screen; the exception callback has
     * an empty body, so after a failure the screen stays open with no message.
     */
    RequestBack addEventBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            Toaster.showToast("添加活动成功");
            finish();
        }

        @Override
        public void onBpztException(BpztException exception) {

        }
    };
    /**
     * Shared by delete, close and reopen; any success simply closes the screen.
     */
    RequestBack updateEventStatusBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            finish();
        }

        @Override
        public void onBpztException(BpztException exception) {

        }
    };
    RequestBack updateEventBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            Toaster.showToast("修改活动成功");
            finish();
        }

        @Override
        public void onBpztException(BpztException exception) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both the request code from onClick and the result code set by the
        // sub-screen, which is 17 for most and 34 for the content editor. Any other return, such
        // as a cancel, leaves the cached values unchanged.
        if (requestCode == 112 && resultCode == 17) {
            eventName = data.getStringExtra("eventName");
            txtEventName.setText(eventName);
        } else if (requestCode == 114 && resultCode == 17) {
            // A missing coordinate falls back to 0.0, which is then sent as it is.
            lat = data.getDoubleExtra("lat", 0.00);
            lng = data.getDoubleExtra("lng", 0.00);
            address = data.getStringExtra("address");
            txtEventAddress.setText(address);
        } else if (requestCode == 115 && resultCode == 17) {
            eventPeopleNum = data.getStringExtra("eventPeopleNum");
            // An empty returned count still overwrites eventPeopleNum but leaves the label
            // unchanged, so in that case the label and the field can differ.
            if (!TextUtil.isEmpty(eventPeopleNum))
                txtEventPeopleNum.setText(eventPeopleNum);
        } else if (requestCode == 116 && resultCode == 34) {
            eventContent = data.getStringExtra("eventInfo");
            if (!TextUtil.isEmpty(eventContent)) {
                // The content row shows only the "已填写" (filled) marker; the text itself stays in
                // eventContent.
                txtEventContent.setText("已填写");
            }
        } else if (requestCode == 117 && resultCode == 17) {
            // The upload screen returns the picture URL under the key "cardUrl".
            eventPicUrl = data.getStringExtra("cardUrl");
            if (!TextUtil.isEmpty(eventPicUrl))
                txtEventPic.setText("已上传");
        }
    }
}
