/*
 * Collects a user's registration profile (avatar, name, institution, position, WeChat id, sex and
 * a business card) and submits it. init loads the stored profile through UserApi and copies each
 * present value into both a String field and its TextView. Row clicks open an editor screen or the
 * photo menu, and onActivityResult writes returned values back to the field and the row. A cropped
 * avatar is uploaded through SystemApi, and its server path is kept in headUrl, which submission
 * requires. The submit button re-reads the rows, validates them in a fixed order, then sends
 * everything through ProjectApi, and projectInfoBack handles the outcome.
 */
package com.galvidex.app.common.reginfo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.ImageNetUrl;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.common.IdentifyAuthenticActivity;
import com.galvidex.app.common.fillmessage.AdditionalInformationActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.api.SystemApi;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.CheckPermission;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.SPUtils;
import com.galvidex.mylibrary.utils.TakePhotoUpload;
import com.galvidex.mylibrary.utils.Toaster;
import com.galvidex.mylibrary.view.CircleImg;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

public class ProjectRegInfoActivity extends BaseActivity {
    /**
     * Set in init to this activity and used as the Context for dialogs, preference writes and
     * toasts.
     */
    Context mContext;
    @Bind(R.id.head_icon)
    CircleImg mHeadIcon;                                //头像
    @Bind(R.id.normal_title)
    TextView mNormalTitle;

    @Bind(R.id.txt_fill_name)
    TextView mTxtFillName;                              //用户名称
    @Bind(R.id.txt_institution)
    TextView mTxtInstitution;                           //公司机构
    @Bind(R.id.txt_position)
    TextView mTxtPosition;                              //公司职位
    @Bind(R.id.sex_radio_group)
    RadioGroup mSexRadioGroup;                          //选择性别
    @Bind(R.id.radioBtn_man)
    RadioButton mRadioBtnMan;
    @Bind(R.id.radioBtn_woman)
    RadioButton mRadioBtnWoman;
    /**
     * Sent with the registration request. Only the radio group listener changes it, and that
     * listener also fires when userBack checks a button from the stored gender.
     */
    int sex = 1;                //1男，2女，默认1

    /**
     * Kept as a field so onActivityResult can close the photo menu once an image has been decoded
     * and its upload started.
     */
    Dialog cameraMenuDialog;

    Bitmap bp;
    /**
     * Holds the last decoded avatar bitmap. uploadBack displays it only after the upload succeeds,
     * so it must be set before the upload begins.
     */
    Bitmap mBitmap;
    byte[] mBytesGallery;
    byte[] mBytesCamera;

    /**
     * Server path of the avatar, filled either from the loaded profile or by uploadBack. It is the
     * first thing submission checks.
     */
    String headUrl;

    InputStream is;
    ImageNetUrl imgNetUrl;

    /**
     * These mirror the text rows. cardUrl is never displayed; it only decides whether the identify
     * row shows the uploaded marker.
     */
    String name,wx,cardUrl,institution,job,pName;
    @Bind(R.id.txt_wx)
    TextView txtWx;
    @Bind(R.id.pro_txt_identify)
    TextView txtIdentify;
    /**
     * Created in the submit branch and dismissed by either callback of the request; the null
     * checks cover a callback arriving with no dialog created.
     */
    ProgressDialog progressDialog;

    @Override
    public void init() {
        // The layout must be in place before any of the view fields below are used.
        setContentView(R.layout.activity_project_reg_info);
        mNormalTitle.setText("注册信息");
        mContext = this;

        // RadioGroup reports the id of the newly checked child. The explicit setChecked calls keep
        // the two buttons exclusive, and sex follows the choice: tapping the woman button sets sex
        // to 2.
        mSexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioBtn_man:
                        mRadioBtnMan.setChecked(true);
                        mRadioBtnWoman.setChecked(false);
                        sex = 1;
                        break;
                    case R.id.radioBtn_woman:
                        mRadioBtnWoman.setChecked(true);
                        mRadioBtnMan.setChecked(false);
                        sex = 2;
                        break;
                }
            }
        });

        // The profile loads asynchronously, so rows keep their layout text until userBack runs.
        // Submission reads the rows, not this response.
        UserApi.getUserInfo(Login.userID,userBack);
    }

    RequestBack userBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack data) {
            // data.data is parsed as a UserInfo; a null result leaves the whole form as it was.
            UserInfo userInfo = JSON.parseObject(data.data, UserInfo.class);
            if(userInfo!=null){
                // Each value is copied only when non-empty, so a missing server value keeps the
                // row's layout text, which submit may treat as unfilled.
                if(!TextUtils.isEmpty(userInfo.memberportrait)) {
                    headUrl = userInfo.memberportrait;
                    // The stored portrait path is prefixed with a fixed host for display only;
                    // headUrl keeps the raw path for resubmission.
                    ImageUtils.loadImg(ProjectRegInfoActivity.this,"http://app.startup-invest.example"+userInfo.memberportrait,mHeadIcon);
                }

                if(!TextUtils.isEmpty(userInfo.realname)) {
                    name = userInfo.realname;
                    mTxtFillName.setText(userInfo.realname);
                }

                // Checking a button fires the group listener, which sets sex. Any gender other
                // than 1 or 2 leaves the default of 1.
                if(userInfo.gender==1){
                    mRadioBtnMan.setChecked(true);
                }else if(userInfo.gender==2){
                    mRadioBtnWoman.setChecked(true);
                }

                if(!TextUtils.isEmpty(userInfo.organization)) {
                    institution = userInfo.organization;
                    mTxtInstitution.setText(userInfo.organization);
                }

                if(!TextUtils.isEmpty(userInfo.job)) {
                    job = userInfo.job;
                    mTxtPosition.setText(userInfo.job);
                }

                if(!TextUtils.isEmpty(userInfo.weixin)) {
                    wx = userInfo.weixin;
                    txtWx.setText(userInfo.weixin);
                }

                // A stored card counts as already uploaded: cardUrl is filled and the row shows
                // the uploaded marker, so submit will not ask for it.
                if(!TextUtils.isEmpty(userInfo.card)) {
                    cardUrl = userInfo.card;
                    txtIdentify.setText("已上传");
                }
            }
        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };


    @Override
    @OnClick({R.id.head_icon_ll, R.id.name_ll, R.id.institution_ll, R.id.position_ll,R.id.identify_ll,R.id.wx_ll,R.id.btn_next_step})
    public void onClick(View view){
        // One Intent is built per click; only the branches that start another activity use it.
        Intent it = new Intent();
        switch (view.getId()){
            case R.id.head_icon_ll:
                cameraMenuDialog = DialogUtils.cameraMenuDialog(mContext);
                cameraMenuDialog.show();
                // The camera opens only when both the file and the camera permission checks return
                // true; otherwise this tap does nothing further.
                cameraMenuDialog.findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckPermission.newInstance(ProjectRegInfoActivity.this).getFilePermission() &&
                                CheckPermission.newInstance(ProjectRegInfoActivity.this).getCameraPermission()) {

                            TakePhotoUpload.camera(ProjectRegInfoActivity.this);
                        }
                    }
                });
                cameraMenuDialog.findViewById(R.id.btn_pick_pic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Picking from the gallery skips the permission checks the camera path
                        // uses.
                        TakePhotoUpload.gallery(ProjectRegInfoActivity.this);
                    }
                });
                cameraMenuDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cameraMenuDialog.dismiss();
                    }
                });
                break;
            case R.id.name_ll:
                // The four text rows share AdditionalInformationActivity and differ only by title,
                // hint and request code: 32 name, 33 institution, 34 position, 35 WeChat id.
                // onActivityResult maps each code back to its field.
                it.putExtra("title","姓名");
                it.putExtra("hint","请输入您的真实姓名");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it,32);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.institution_ll:
                it.putExtra("title","机构");
                it.putExtra("hint","请输入机构简称");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it,33);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.position_ll:
                it.putExtra("title","职位");
                it.putExtra("hint","请输入您的职位");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it,34);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.wx_ll:
                it.putExtra("title","微信号");
                it.putExtra("hint","请输入您的微信号");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it,35);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.identify_ll:
                // An existing card path is passed along to the identify screen, and a new one
                // comes back under request code 36.
                if(!TextUtils.isEmpty(cardUrl))
                    it.putExtra("cardUrl",cardUrl);
                it.setClass(this, IdentifyAuthenticActivity.class);
                startActivityForResult(it,36);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.btn_next_step:
                // The current row text overrides the cached fields, so values from the profile
                // load and from the editors count equally.
                name = mTxtFillName.getText().toString();
                institution = mTxtInstitution.getText().toString();
                job = mTxtPosition.getText().toString();
                wx = txtWx.getText().toString();
                // Checks run in order and stop at the first failure: avatar, name, institution,
                // position, WeChat id, card. A row still reading 未填 fails. For example, a filled
                // name with the institution still 未填 shows only the institution prompt.
                if(TextUtils.isEmpty(headUrl)){
                    Toaster.showToast("请上传头像");
                }else if("未填".equals(name)){
                    Toaster.showToast("请填写姓名");
                }else if("未填".equals(institution)){
                    Toaster.showToast("请填写机构简称");
                }else if("未填".equals(job)){
                    Toaster.showToast("请填写职位");
                }else if("未填".equals(wx)){
                    Toaster.showToast("请填写微信号");
                }else if(TextUtils.isEmpty(cardUrl)){
                    Toaster.showToast("请上传你的名片");
                }else{
                    // The progress dialog is shown before the request so that either callback of
                    // projectInfoBack can close it.
                    progressDialog = ProgressDialog.show(mContext,"","信息提交中...");
                    ProjectApi.projectRegInfo(Login.userID,2,headUrl,name,institution,job,sex,wx,cardUrl,projectInfoBack);
                }
                break;
        }
    }

    /**
     * On success, stores the returned hx2 credentials under "hx2Username" and "hxPwd2", opens
     * uMainActivity with source "proReg" and finishes, so Back does not return to this form.
     */
    RequestBack projectInfoBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack data) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("source", "proReg");
            intent.setClass(ProjectRegInfoActivity.this, uMainActivity.class);
            intent.putExtras(bundle);
            UserInfo bean = JSON.parseObject(data.data, UserInfo.class);

            SPUtils.put(mContext, "hx2Username", bean.hx2username);
            SPUtils.put(mContext, "hxPwd2", bean.hx2password);

            if(progressDialog!=null)
                progressDialog.dismiss();
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }

        @Override
        public void onBpztException(BpztException e) {
            // On failure the form stays open with all its values and the server's message is
            // shown.
            if(progressDialog!=null)
                progressDialog.dismiss();
            Toaster.showToast(e.getMessage());
        }
    };

    /**
     * Alternative success handler. It closes the dialog, sets Login.type to 2, saves the username
     * under hxUser2 instead of hx2Username, then opens uMainActivity without a source extra and
     * finishes.
     */
    RequestBack projectInfoBack2 = new RequestBack() {
        @Override
        public void onComplete(BpztBack data) {
            if(progressDialog!=null)
                progressDialog.dismiss();
            // Login.type is changed only in this handler, not in projectInfoBack.
            Login.type = 2;
            UserInfo bean = JSON.parseObject(data.data, UserInfo.class);

            SPUtils.put(mContext, "hxUser2", bean.hx2username);
            SPUtils.put(mContext, "hxPwd2", bean.hx2password);

            startActivity(new Intent(ProjectRegInfoActivity.this, uMainActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }

        @Override
        public void onBpztException(BpztException e) {
            if(progressDialog!=null)
                progressDialog.dismiss();
            Toaster.showToast(e.getMessage());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Editor results count only with result code 17. For example, request 33 returning 17
        // copies the institution extra into both the field and the row. Any other result code for
        // 32 to 36 falls through to the last branch, which ignores it.
        if(requestCode ==32 && resultCode==17){
            name = data.getStringExtra("name");
            mTxtFillName.setText(name);
        }else if(requestCode ==33 && resultCode==17){
            institution = data.getStringExtra("institution");
            mTxtInstitution.setText(institution);
        }else if(requestCode ==34 && resultCode==17){
            job = data.getStringExtra("position");
            mTxtPosition.setText(job);
        }else if(requestCode ==35 && resultCode==17){
            wx = data.getStringExtra("wx");
            txtWx.setText(wx);
        }else if(requestCode ==36 && resultCode==17){
            cardUrl = data.getStringExtra("cardUrl");
            if(!TextUtils.isEmpty(cardUrl))
                txtIdentify.setText("已上传");
        } else if (requestCode == 2) {
            if (data != null) {
                Uri uri = data.getData();
                if (TakePhotoUpload.hasSdcard()) {
                    TakePhotoUpload.crop(uri, this, 1, 1, 100, 100);
                } else {
                    Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {

            if (TakePhotoUpload.hasSdcard()) {
                TakePhotoUpload.cropImageUri(TakePhotoUpload.photoUri, this, 1, 1, 100, 100);
            } else {
                Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Request 3 decodes the image at TakePhotoUpload.imageUri, closes the photo menu and
            // starts the upload. Any exception here is reported by a toast instead of propagating.
            try {
                if (TakePhotoUpload.imageUri != null) {
                    mBitmap = TakePhotoUpload.getBitmap(TakePhotoUpload.imageUri, this);
                    mBytesGallery = TakePhotoUpload.bmptoByteArray(mBitmap, false);
                    if(cameraMenuDialog!=null)
                        cameraMenuDialog.dismiss();
                    // uploadBack receives the response and sets headUrl from it.
                    SystemApi.uploadFile(Login.userID,1, "image",
                            new File(Environment.getExternalStorageDirectory()
                                    .getAbsolutePath() + "/business_license.png"),uploadBack);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toaster.showToast("图片读取失败");
            }
        } else {

            try {
                // Request 4 reads TakePhotoUpload.croppedPhotoUri. A null bitmap skips the upload,
                // and exceptions in this branch are only logged.
                if (requestCode == 4 && resultCode == RESULT_OK && TakePhotoUpload.croppedPhotoUri != null) {
                    mBitmap = TakePhotoUpload.getBitmap(TakePhotoUpload.croppedPhotoUri, this);
                    if (mBitmap != null) {
                        mBytesCamera = TakePhotoUpload.bmptoByteArray(mBitmap, false);
                        is = new ByteArrayInputStream(mBytesCamera);
                        if(cameraMenuDialog!=null)
                            cameraMenuDialog.dismiss();
                        SystemApi.uploadFile(Login.userID,1, "image",
                                new File(Environment.getExternalStorageDirectory()
                                        .getAbsolutePath() + "/temp2.png"),uploadBack);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every result reaches the superclass after the branches above, matched or not.
        super.onActivityResult(requestCode, resultCode, data);
    }


    RequestBack uploadBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack data) {
            // pic_url becomes headUrl, the first value submission checks. The preview switches to
            // mBitmap only after the server accepts the file.
            imgNetUrl = JSON.parseObject(data.data, ImageNetUrl.class);
            headUrl = imgNetUrl.pic_url;
            mHeadIcon.setImageBitmap(mBitmap);
        }

        @Override
        public void onBpztException(BpztException e) {
            // A failed upload leaves headUrl and the preview unchanged, and shows the server's
            // message.
            Toaster.showToast(e.getMessage());
        }

        @Override
        public void inProgress(float progress) {
            super.inProgress(progress);
            // Progress is only logged; no progress is shown on screen.
            Log.i("process","进度"+progress);
        }
    };

}
