/*
 * Shows and edits the signed-in user's profile: photo, name, gender, organization, job title,
 * WeChat ID and identity card. init fetches the profile asynchronously, and userInfoBack fills the
 * labels and the gender buttons from it. Each row tap starts an editor or a photo source with its
 * own request code, and onActivityResult sends each code down its own branch. Gender changes go to
 * the server straight from the radio group listener. A finished crop starts an upload whose
 * callback shows the cropped bitmap in the avatar.
 */
package com.galvidex.app.hunter.ui.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.common.IdentifyAuthenticActivity;
import com.galvidex.app.common.fillmessage.AdditionalInformationActivity;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.api.SystemApi;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.CheckPermission;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.TakePhotoUpload;
import com.galvidex.mylibrary.view.CircleImg;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

public class EditPersonalInfoActivity extends BaseActivity {

    /**
     * Rebuilt on each avatar row tap, and kept so the crop branches can dismiss it after a photo
     * is chosen.
     */
    Dialog cameraMenuDialog;

    byte[] mBytesCamera;

    byte[] mBytesGallery;

    InputStream is;

    Bitmap bp;

    @Bind(R.id.edit_head_icon_ll)
    LinearLayout mEditHeadIconLl;

    @Bind(R.id.normal_title)
    TextView normalTitle;

    @Bind(R.id.head_icon)
    CircleImg mHeadIcon;

    /**
     * Holds the last cropped image; uploadBack shows it, so it must be set before the upload
     * completes.
     */
    Bitmap mBitmap;

    @Bind(R.id.txt_fill_name)
    TextView mTxtFillName;

    @Bind(R.id.txt_identity_flag)
    TextView mTxtIdentityFlag;

    @Bind(R.id.edit_name_ll)
    RelativeLayout mEditNameLl;

    @Bind(R.id.radioBtn_man)
    RadioButton mRadioBtnMan;

    @Bind(R.id.radioBtn_woman)
    RadioButton mRadioBtnWoman;

    @Bind(R.id.sex_radio_group)
    RadioGroup mSexRadioGroup;

    Context mContext;

    @Bind(R.id.edit_institution_ll)
    LinearLayout mEditInstitutionLl;

    @Bind(R.id.edit_position_ll)
    LinearLayout mEditPositionLl;

    @Bind(R.id.edit_wx_ll)
    LinearLayout mEditWxLl;

    @Bind(R.id.edit_identify_authentic)
    LinearLayout mEditIdentifyAuthentic;


    /**
     * Null until userInfoBack runs, and the institution, position, WeChat and identity rows read
     * it without a check, so those rows depend on the profile having loaded.
     */
    UserInfo userInfo;

    @Bind(R.id.txt_fill_institution)
    TextView mTxtFillInstitution;

    @Bind(R.id.txt_fill_position)
    TextView mTxtFillPosition;

    @Bind(R.id.txt_fill_wx_no)
    TextView mTxtFillWxNo;

    String realName;

    String institution;

    String position;

    /**
     * Sets the layout before the first use of a bound field, then starts the profile request and
     * attaches the gender listener.
     */
    @Override
    public void init() {
        setContentView(R.layout.activity_edit_personal_info);
        normalTitle.setText("编辑资料");
        mContext = this;
        // The call returns before the data arrives, and the labels are filled later in
        // userInfoBack.
        UserApi.getUserInfo(Login.userID, userInfoBack);
        // Because this listener is attached before the profile loads, the setChecked call in
        // userInfoBack also fires it and sends the loaded gender back through updateCommonInfo.
        mSexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.radioBtn_man:
                        // The values sent here use the same codes userInfoBack reads: 1 checks the
                        // man button and 2 checks the woman button.
                        CommonApi.updateCommonInfo(Login.userID, "gender", "1", commonBack);
                        break;

                    case R.id.radioBtn_woman:
                        CommonApi.updateCommonInfo(Login.userID, "gender", "2", commonBack);
                        break;
                }
            }
        });

    }

    /**
     * One Intent is built per tap, and only the branch taken adds extras and a target class to it.
     * The row editors use request codes 48 to 51 and the identity screen uses 52.
     */
    @OnClick({R.id.edit_head_icon_ll, R.id.edit_identify_authentic,
            R.id.edit_institution_ll, R.id.edit_name_ll, R.id.edit_position_ll, R.id.edit_wx_ll})
    @Override
    public void onClick(View view) {
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.edit_head_icon_ll:
                // A new dialog replaces the field on every tap, and its three buttons get their
                // listeners after show so the dialog's views exist when they are looked up.
                cameraMenuDialog = DialogUtils.cameraMenuDialog(mContext);
                cameraMenuDialog.show();
                //拍照
                cameraMenuDialog.findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taking a photo needs both the file and the camera permission to report
                        // true, while picking from the gallery needs only the file permission.
                        if(CheckPermission.newInstance(EditPersonalInfoActivity.this).getFilePermission() &&
                                CheckPermission.newInstance(EditPersonalInfoActivity.this).getCameraPermission()) {
                            TakePhotoUpload.camera(EditPersonalInfoActivity.this);
                        }
                    }
                });
                //相册选取
                cameraMenuDialog.findViewById(R.id.btn_pick_pic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(CheckPermission.newInstance(EditPersonalInfoActivity.this).getFilePermission()){
                            TakePhotoUpload.gallery(EditPersonalInfoActivity.this);
                        }
                    }
                });
                //cancel
                cameraMenuDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cameraMenuDialog.dismiss();
                    }
                });
                break;

            //姓名
            case R.id.edit_name_ll:
                // The current name is passed only when it is non-empty, so an empty editor shows
                // just the hint. For example, tapping the position row with job set to Manager
                // sends position, title and hint with code 50, and a result of 17 carrying
                // position puts Manager in the label.
                if (!TextUtils.isEmpty(realName))
                    it.putExtra("name", realName);
                it.putExtra("title", "姓名");
                it.putExtra("hint", "请输入您的真实姓名");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it, 48);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            //机构名称
            case R.id.edit_institution_ll:
                // Each editor gets the key that onActivityResult reads back: institution, position
                // or wx.
                if (!TextUtils.isEmpty(userInfo.organization))
                    it.putExtra("institution", userInfo.organization);
                it.putExtra("title", "机构");
                it.putExtra("hint", "请输入机构简称");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it, 49);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            //职位
            case R.id.edit_position_ll:
                if (!TextUtils.isEmpty(userInfo.job))
                    it.putExtra("position", userInfo.job);
                it.putExtra("title", "职位");
                it.putExtra("hint", "请输入您的职位");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it, 50);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            //微信号
            case R.id.edit_wx_ll:
                if (!TextUtils.isEmpty(userInfo.weixin))
                    it.putExtra("wx", userInfo.weixin);
                it.putExtra("title", "微信号");
                it.putExtra("hint", "请输入您的微信号");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it, 51);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            //实名认证
            case R.id.edit_identify_authentic:
                // Passed even when empty, and refreshed by the code 52 result, so reopening the
                // screen shows the latest card.
                it.putExtra("cardUrl", userInfo.card);
                it.setClass(this, IdentifyAuthenticActivity.class);
                startActivityForResult(it, 52);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Codes 48 to 52 accept only resultCode 17 from the editors, and each reads its extra without
     * a null check on data. Codes 1 to 4 belong to the photo flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 48 && resultCode == 17) {
            String name = data.getStringExtra("name");
            // realName is updated as well so the next edit_name_ll tap passes the new name to the
            // editor.
            realName = name;
            mTxtFillName.setText(name);
        } else if (requestCode == 49 && resultCode == 17) {
            // This local shadows the field of the same name, so only the label changes here; the
            // position and wx branches work the same way.
            String institution = data.getStringExtra("institution");
            mTxtFillInstitution.setText(institution);
        } else if (requestCode == 50 && resultCode == 17) {
            String position = data.getStringExtra("position");
            mTxtFillPosition.setText(position);
        } else if (requestCode == 51 && resultCode == 17) {
            String wx = data.getStringExtra("wx");
            mTxtFillWxNo.setText(wx);
        } else if (requestCode == 52 && resultCode == 17) {
            userInfo.card = data.getStringExtra("cardUrl");
        } else if (requestCode == 2) {
            if (data != null) {
                Uri uri = data.getData();
                if (TakePhotoUpload.hasSdcard()) {
                    // Both crop calls pass the same four numbers, so gallery and camera images are
                    // cropped alike.
                    TakePhotoUpload.crop(uri, this, 1, 1, 100, 100);
                } else {
                    Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            if (TakePhotoUpload.hasSdcard()) {
                // The camera writes to the shared photoUri in TakePhotoUpload, so that value must
                // still hold when this result arrives.
                TakePhotoUpload.cropImageUri(TakePhotoUpload.photoUri, this, 1, 1, 100, 100);
            } else {
                Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            try {
                if (TakePhotoUpload.imageUri != null) {
                    // Code 3 reads imageUri and code 4 reads croppedPhotoUri, so each branch
                    // depends on a different shared field of TakePhotoUpload.
                    mBitmap = TakePhotoUpload.getBitmap(TakePhotoUpload.imageUri, this);
                    mBytesGallery = TakePhotoUpload.bmptoByteArray(mBitmap, false);

                    if (cameraMenuDialog != null) {
                        cameraMenuDialog.dismiss();
                    }

                    // The upload sends a file at a fixed path under external storage, not the byte
                    // array made just above.
                    SystemApi.uploadFile(Login.userID, 1, "image", new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/business_license.png"), uploadBack);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            try {
                if (TakePhotoUpload.croppedPhotoUri != null) {
                    mBitmap = TakePhotoUpload.getBitmap(TakePhotoUpload.croppedPhotoUri, this);

                    // Unlike code 3, this branch checks the decoded bitmap for null and skips the
                    // upload when decoding fails.
                    if (mBitmap != null) {
                        mBytesCamera = TakePhotoUpload.bmptoByteArray(mBitmap, false);
                        is = new ByteArrayInputStream(mBytesCamera);
                        if (cameraMenuDialog != null) {
                            cameraMenuDialog.dismiss();
                        }

                        SystemApi.uploadFile(Login.userID, 1, "image", new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp2.png"), uploadBack);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the result of each gender update from the radio group listener.
     */
    RequestBack commonBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {

        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };

    /**
     * Parses the response data into UserInfo and fills each label only when its value is
     * non-empty, so blank fields keep the layout's default text.
     */
    RequestBack userInfoBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            userInfo = JSON.parseObject(back.data, UserInfo.class);
            // The portrait value is a path that is appended to a fixed host before loading.
            ImageUtils.loadHeadImg(EditPersonalInfoActivity.this, "http://app.example" + userInfo.memberportrait, mHeadIcon);
            if (!TextUtils.isEmpty(userInfo.realname)) {
                mTxtFillName.setText(userInfo.realname);
                realName = userInfo.realname;
            }
            if (!TextUtils.isEmpty(userInfo.organization)) {
                mTxtFillInstitution.setText(userInfo.organization);
                institution = userInfo.organization;
            }
            if (!TextUtils.isEmpty(userInfo.job)){
                position = userInfo.job;
                mTxtFillPosition.setText(userInfo.job);
            }


            if (!TextUtils.isEmpty(userInfo.weixin))
                mTxtFillWxNo.setText(userInfo.weixin);
            // The label only marks that a card exists; the card value itself is kept in userInfo
            // for the identity screen.
            if (!TextUtils.isEmpty(userInfo.card))
                mTxtIdentityFlag.setText("已上传");
            // Any gender other than 1 or 2 leaves both buttons unchecked.
            if (userInfo.gender == 1) {
                mRadioBtnMan.setChecked(true);
            } else if (userInfo.gender == 2) {
                mRadioBtnWoman.setChecked(true);
            }
        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };

    /**
     * Shows mBitmap, the image last decoded in onActivityResult, once the upload completes.
     */
    RequestBack uploadBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            mHeadIcon.setImageBitmap(mBitmap);
        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };

}
