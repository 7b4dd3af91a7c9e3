/*
 * Collects an investor's registration profile and submits it. init loads the existing user record
 * into the form, and each row opens an editor or selector activity under its own request code.
 * onActivityResult writes the returned value into both a field and the screen. The head image goes
 * through a photo menu dialog, crop and upload, and uploadBack stores the returned URL in headUrl.
 * The submit button checks required values in a fixed order and calls UserApi.investRegInfo. On
 * success investBack saves the hxusername and hxpassword values, closes the login and role screens
 * and opens hMainActivity.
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
import com.galvidex.app.bean.ImageNetUrl;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.common.IdentifyAuthenticActivity;
import com.galvidex.app.common.LoginActivity;
import com.galvidex.app.common.fillmessage.AdditionalInformationActivity;
import com.galvidex.app.common.fillmessage.SelectActivity;
import com.galvidex.app.common.switchrole.RegRoleChooseActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.widgets.dialog.DialogUtils;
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
import java.util.ArrayList;

/**
 * 投资人注册信息完善页面
 */
public class InvestRegInfoActivity extends BaseActivity {
    @Bind(R.id.middle_title)
    TextView middleTitle;
    @Bind(R.id.normal_title)
    TextView mNormalTitle;
    @Bind(R.id.head_icon)
    CircleImg mHeadIcon;
    @Bind(R.id.head_icon_ll)
    LinearLayout mHeadIconLl;
    @Bind(R.id.txt_fill_name)
    TextView mTxtFillName;
    @Bind(R.id.name_ll)
    RelativeLayout mNameLl;
    @Bind(R.id.txt_institution)
    TextView mTxtInstitution;
    @Bind(R.id.institution_ll)
    LinearLayout mInstitutionLl;
    @Bind(R.id.txt_position)
    TextView mTxtPosition;
    @Bind(R.id.position_ll)
    LinearLayout mPositionLl;
    @Bind(R.id.txt_wx_no)
    TextView mTxtWxNo;
    @Bind(R.id.wx_ll)
    LinearLayout mWxLl;
    @Bind(R.id.txt_card)
    TextView txtCard;
    @Bind(R.id.txt_always_stay_city)
    TextView mAlwaysStayCity;
    @Bind(R.id.txt_focus_profession)
    TextView mTxtFocusProfession;
    @Bind(R.id.txt_invest_stage)
    TextView mTxtInvestStage;
    @Bind(R.id.radioBtn_man)
    RadioButton mRadioBtnMan;
    @Bind(R.id.radioBtn_woman)
    RadioButton mRadioBtnWoman;
    @Bind(R.id.sex_radio_group)
    RadioGroup mSexRadioGroup;

    /**
     * These are parallel lists: cities[i] is the label for cityId[i], and both are replaced whole
     * from the selector result. The same pairing holds for industries with industryId and
     * investStages with investStageId.
     */
    ArrayList<String> cities = new ArrayList<>();
    ArrayList<String> industries = new ArrayList<>();
    ArrayList<String> investStages = new ArrayList<>();
    ArrayList<Integer> cityId = new ArrayList<>();
    ArrayList<Integer> industryId = new ArrayList<>();
    ArrayList<Integer> investStageId = new ArrayList<>();
    /**
     * The three ID strings start empty and are filled only in onActivityResult. An empty one at
     * submit means the selector never returned for that row.
     */
    String name, institution, job, wx, cardUrl, headUrl, cityID = "", industryID = "", investStageID = "";//cityID、industryID、investStageID是以逗号拼接的编号
    String city, industry, investStage;
    int type;
    int pCityId, pIndustryId;
    Context mContext;
    /**
     * Kept as a field so the crop and upload result branches can dismiss the menu when the result
     * comes back.
     */
    Dialog cameraMenuDialog;
    Bitmap mBitmap, bp;
    byte[] mBytesCamera, mBytesGallery;
    ProgressDialog progressDialog;

    @Override
    public void init() {
        // The layout is set before any bound view below is used.
        setContentView(R.layout.activity_reg_info);

        mNormalTitle.setText("注册信息");
        mContext = this;
        // Keeps sex in step with the checked button: 1 for man, 2 for woman. The listener also
        // fires when the server reply checks a button, so a loaded gender of 2 sets sex to 2
        // without a tap.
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
        // The reply arrives in userBack. The values it fills act as defaults the user can
        // overwrite before submitting.
        UserApi.getUserInfo(Login.userID, userBack);
    }

    /**
     * With a default of 1, submission sends 1 when neither the user nor the loaded record picks a
     * gender.
     */
    int sex = 1;

    RequestBack userBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // Parsed with fastjson. When the result is null, nothing in the form is changed.
            UserInfo userInfo = JSON.parseObject(back.data, UserInfo.class);
            if (userInfo != null) {
                /**
                 * 头像赋值
                 */
                if (!TextUtils.isEmpty(userInfo.memberportrait)) {
                    // headUrl keeps the value exactly as the server returned it, while the image
                    // load adds a fixed host prefix in front. A non-empty headUrl alone satisfies
                    // the avatar check on submit.
                    headUrl = userInfo.memberportrait;
                    ImageUtils.loadImg(InvestRegInfoActivity.this, "http://app.example" + userInfo.memberportrait, mHeadIcon);
                }
                /**
                 * 姓名赋值
                 */
                if (!TextUtils.isEmpty(userInfo.realname)) {
                    name = userInfo.realname;
                    mTxtFillName.setText(userInfo.realname);
                }
                /**
                 * 性别赋值
                 */
                if (userInfo.gender == 1) {
                    mRadioBtnMan.setChecked(true);
                } else if (userInfo.gender == 2) {
                    mRadioBtnWoman.setChecked(true);
                }
                /**
                 * 机构赋值
                 */
                if (!TextUtils.isEmpty(userInfo.organization)) {
                    institution = userInfo.organization;
                    mTxtInstitution.setText(userInfo.organization);
                }
                /**
                 * 职位赋值
                 */
                if (!TextUtils.isEmpty(userInfo.job)) {
                    job = userInfo.job;
                    mTxtPosition.setText(userInfo.job);
                }
                /**
                 * 微信赋值
                 */
                if (!TextUtils.isEmpty(userInfo.weixin)) {
                    wx = userInfo.weixin;
                    mTxtWxNo.setText(userInfo.weixin);
                }
                /**
                 * 名片赋值
                 */
                if (!TextUtils.isEmpty(userInfo.card)) {
                    // cardUrl is stored without changing txtCard, so the card row text does not
                    // show a loaded card, but submit still accepts it.
                    cardUrl=userInfo.card;
                }
            }
        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };

    @Override
    @OnClick({R.id.head_icon_ll, R.id.name_ll, R.id.institution_ll, R.id.position_ll, R.id.wx_ll, R.id.identify_authentic, R.id.always_stay_city_ll, R.id.focus_profession_ll, R.id.invest_stage_ll, R.id.reg_info_btn})
    public void onClick(View view) {
        // One Intent is built per click and filled only by the branch taken; the avatar branch
        // never uses it.
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.head_icon_ll:
                //上传头像
                cameraMenuDialog = DialogUtils.cameraMenuDialog(mContext);
                cameraMenuDialog.show();
                cameraMenuDialog.findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Camera capture starts only when both permission checks return true;
                        // otherwise this tap does nothing.
                        if (CheckPermission.newInstance(InvestRegInfoActivity.this).getFilePermission() && CheckPermission.newInstance(InvestRegInfoActivity.this).getCameraPermission()) {
                            TakePhotoUpload.camera(InvestRegInfoActivity.this);
                        }

                    }
                });
                cameraMenuDialog.findViewById(R.id.btn_pick_pic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TakePhotoUpload.gallery(InvestRegInfoActivity.this);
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
                // The title and hint extras configure the shared text editor. Its reply for code
                // 32 is read back from the extra "name".
                it.putExtra("title", "姓名");
                it.putExtra("hint", "请输入您的真实姓名");
                it.setClass(InvestRegInfoActivity.this, AdditionalInformationActivity.class);
                // These request codes must match onActivityResult: 32 name, 33 institution, 34
                // position, 35 wx.
                startActivityForResult(it, 32);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.institution_ll:
                it.putExtra("title", "机构");
                it.putExtra("hint", "请输入机构简称");
                it.setClass(InvestRegInfoActivity.this, AdditionalInformationActivity.class);
                startActivityForResult(it, 33);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.position_ll:
                it.putExtra("title", "职位");
                it.putExtra("hint", "请输入您的职位");
                it.setClass(InvestRegInfoActivity.this, AdditionalInformationActivity.class);
                startActivityForResult(it, 34);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.wx_ll:
                it.putExtra("title", "微信号");
                it.putExtra("hint", "请输入您的微信号");
                it.setClass(InvestRegInfoActivity.this, AdditionalInformationActivity.class);
                startActivityForResult(it, 35);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.identify_authentic:
                it.setClass(this, IdentifyAuthenticActivity.class);
                // Code 36 is read back in onActivityResult as the card URL, under the extra
                // cardUrl.
                startActivityForResult(it, 36);
                break;
            case R.id.always_stay_city_ll://常驻城市
                it.putExtra("title", "常驻城市");
                // The same selector serves three rows, set apart by title. Code 48 reads back the
                // extras city and cityId, 49 industry and industryId, and 50 investStage and
                // investStageId.
                it.setClass(InvestRegInfoActivity.this, SelectActivity.class);
                startActivityForResult(it, 48);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.focus_profession_ll://关注行业
                it.putExtra("title", "关注行业");
                it.setClass(InvestRegInfoActivity.this, SelectActivity.class);
                startActivityForResult(it, 49);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.invest_stage_ll://投资阶段
                it.putExtra("title", "投资阶段");
                it.setClass(InvestRegInfoActivity.this, SelectActivity.class);
                startActivityForResult(it, 50);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            case R.id.reg_info_btn:
                /**
                 * 校验必填项后提交投资人注册信息
                 */

                name = mTxtFillName.getText().toString();
                institution = mTxtInstitution.getText().toString();
                job = mTxtPosition.getText().toString();
                wx = mTxtWxNo.getText().toString();
                // Checks run in screen order and stop at the first gap, so each tap shows one
                // toast. For example, with a name filled but the institution still reading 未填, the
                // user sees only the institution prompt. A text row counts as unfilled while its
                // view reads 未填.
                if(TextUtils.isEmpty(headUrl)) {
                    Toaster.showToast("请上传头像");
                }else if("未填".equals(name)) {
                    Toaster.showToast("请填写姓名");
                } else if ("未填".equals(institution)) {
                    Toaster.showToast("请填写机构简称");
                } else if ("未填".equals(job)) {
                    Toaster.showToast("请填写职位");
                } else if ("未填".equals(wx)) {
                    Toaster.showToast("请填写微信号");
                }else if(TextUtils.isEmpty(cardUrl)) {
                    Toaster.showToast("请上传名片");
                } else if (TextUtils.isEmpty(cityID)) {
                    Toaster.showToast("请填写常驻城市");
                } else if (TextUtils.isEmpty(industryID)) {
                    Toaster.showToast("请填写关注行业");
                } else if (TextUtils.isEmpty(investStageID)) {
                    Toaster.showToast("请填写投资阶段");
                } else {
                    // The dialog stays up until investBack dismisses it, on both success and
                    // failure.
                    progressDialog = ProgressDialog.show(mContext, "", "信息提交中...");
                    progressDialog.show();
                    // The comma-joined id strings are sent as built, including their trailing
                    // comma.
                    UserApi.investRegInfo(Login.userID,1,headUrl,name,institution,job,wx,cardUrl,sex,cityID,investStageID,industryID,investBack);
                }
                break;

            default:
                break;
        }
    }

    //投资人注册信息
    RequestBack investBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            Login.type = 1;
            // Closes the registration screens opened earlier through their static activity
            // references, so they are gone once the main screen opens.
            RegRoleChooseActivity.activity.finish();
            LoginActivity.activity.finish();
            if (progressDialog != null)
                progressDialog.dismiss();
            UserInfo userInfo = JSON.parseObject(back.data, UserInfo.class);
            // Credentials from the reply are saved through SPUtils under the keys hxUsername and
            // hxPwd.
            SPUtils.put(mContext, "hxUsername", userInfo.hxusername);
            SPUtils.put(mContext, "hxPwd", userInfo.hxpassword);
            Intent it_invest = new Intent(InvestRegInfoActivity.this, hMainActivity.class);
            startActivity(it_invest);
            InvestRegInfoActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }

        @Override
        public void onBpztException(BpztException e) {
            if (progressDialog != null)
                progressDialog.dismiss();
            // On failure the form stays open with its values, so the user can correct them and
            // submit again.
            Toaster.showToast(e.getMessage());
        }
    };

    //投资人验证提交
    RequestBack investBack2 = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            Login.type = 1;
            Intent it2 = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("source", "reg");
            it2.putExtras(bundle);
            it2.setClass(InvestRegInfoActivity.this, IdentifyAuthenticActivity.class);
            UserInfo userInfo = JSON.parseObject(back.data, UserInfo.class);
            SPUtils.put(mContext, "hxUser", userInfo.hxusername);
            SPUtils.put(mContext, "hxPwd", userInfo.hxpassword);
            InvestRegInfoActivity.this.startActivityForResult(it2, 36);
            finish();
        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //姓名
        if (requestCode == 32 && resultCode == 17) {
            name = data.getStringExtra("name");
            mTxtFillName.setText(name);
            //机构
        } else if (requestCode == 33 && resultCode == 17) {
            institution = data.getStringExtra("institution");
            mTxtInstitution.setText(institution);
            //职位
        } else if (requestCode == 34 && resultCode == 17) {
            job = data.getStringExtra("position");
            mTxtPosition.setText(job);
            //微信
        } else if (requestCode == 35 && resultCode == 17) {
            wx = data.getStringExtra("wx");
            mTxtWxNo.setText(wx);
            //名片
        } else if (requestCode == 36 && resultCode == 17) {
            cardUrl = data.getStringExtra("cardUrl");
            // txtCard changes only for a non-empty URL. An empty reply still clears cardUrl, so
            // submit asks for the card again.
            if (!TextUtils.isEmpty(cardUrl)) {
                txtCard.setText("已上传");
            }
        } else if (requestCode == 48 && resultCode == 17) {//常驻城市
            String cityStr = "";
            cities = data.getStringArrayListExtra("city");
            cityId = data.getIntegerArrayListExtra("cityId");
            // Labels are joined with a trailing space and ids with a trailing comma. For example,
            // cities ["A","B"] with ids [3,7] display "A B " and set cityID to "3,7,".
            for (String city : cities) {
                cityStr = cityStr + city + " ";
            }
            // cityID is reset before the loop, so a second selection replaces the first instead of
            // appending to it.
            cityID = "";
            for (Integer cId : cityId) {
                cityID = cityID + cId + ",";
            }
            mAlwaysStayCity.setText(cityStr);
            //关注行业
        } else if (requestCode == 49 && resultCode == 17) {
            String industryStr = "";
            industries = data.getStringArrayListExtra("industry");
            industryId = data.getIntegerArrayListExtra("industryId");
            for (String industry : industries) {
                industryStr = industryStr + industry + " ";
            }
            industryID = "";
            for (Integer iId : industryId) {
                industryID = industryID + iId + ",";
            }
            mTxtFocusProfession.setText(industryStr);
            //投资阶段
        } else if (requestCode == 50 && resultCode == 17) {
            String investStageStr = "";
            investStages = data.getStringArrayListExtra("investStage");
            investStageId = data.getIntegerArrayListExtra("investStageId");
            for (String investStage : investStages) {
                investStageStr = investStageStr + investStage + " ";
            }
            investStageID = "";
            for (Integer isId : investStageId) {
                investStageID = investStageID + isId + ",";
            }
            mTxtInvestStage.setText(investStageStr);
            //头像图片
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

                // For code 1 the Uri comes from TakePhotoUpload.photoUri, not from the returned
                // Intent, so data is not read here.
                TakePhotoUpload.cropImageUri(TakePhotoUpload.photoUri, this, 1, 1, 100, 100);
            } else {
                Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Code 3 decodes the image at TakePhotoUpload.imageUri. A read failure is caught and
            // shown as a toast instead of ending the activity.
            try {
                if (TakePhotoUpload.imageUri != null) {
                    mBitmap = TakePhotoUpload.getBitmap(TakePhotoUpload.imageUri, InvestRegInfoActivity.this);
                    mBytesGallery = TakePhotoUpload.bmptoByteArray(mBitmap, false);
                    if (cameraMenuDialog != null)
                        cameraMenuDialog.dismiss();
                    // The upload runs through a callback: uploadBack later sets headUrl and shows
                    // mBitmap, so mBitmap must still hold this image when the reply arrives.
                    SystemApi.uploadFile(Login.userID, 1, "image", new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/business_license.png"), uploadBack);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toaster.showToast("图片读取失败");
            }
        } else {
            try {
                // Code 4 decodes TakePhotoUpload.croppedPhotoUri and uploads only when a bitmap
                // was produced; failures here are only logged.
                if (requestCode == 4 && resultCode == RESULT_OK) {
                    if (TakePhotoUpload.croppedPhotoUri != null) {
                        mBitmap = TakePhotoUpload.getBitmap(TakePhotoUpload.croppedPhotoUri, InvestRegInfoActivity.this);
                        if (mBitmap != null) {
                            mBytesCamera = TakePhotoUpload.bmptoByteArray(mBitmap, false);
                            is = new ByteArrayInputStream(mBytesCamera);
                            if (cameraMenuDialog != null)
                                cameraMenuDialog.dismiss();
                            SystemApi.uploadFile(Login.userID, 1, "image", new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + "/temp2.png"), uploadBack);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // super runs for every request code, after this method's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    InputStream is;

    RequestBack uploadBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // pic_url from the reply becomes headUrl, the value that submission sends and that
            // satisfies the avatar check.
            imgNetUrl = JSON.parseObject(back.data, ImageNetUrl.class);
            headUrl = imgNetUrl.pic_url;
            // The preview uses the bitmap decoded locally rather than reloading the image from the
            // server.
            mHeadIcon.setImageBitmap(mBitmap);
        }

        @Override
        public void onBpztException(BpztException e) {

        }

        @Override
        public void inProgress(float progress) {
            super.inProgress(progress);
            // Upload progress is only logged; the screen shows no progress.
            Log.i("process", "进度" + progress);
        }
    };
    ImageNetUrl imgNetUrl;
}
