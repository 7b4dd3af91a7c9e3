/*
 * Lets the user take or pick a card image, uploads it, and keeps the server path it gets back in
 * cardUrl. init reads source and cardUrl from the intent and loads any known image into the card
 * view. Tapping the card opens a menu that starts the camera or the gallery through
 * TakePhotoUpload. onActivityResult crops the result, then uploads a file from external storage
 * with uploadBack, which shows the bitmap and stores the new path. Save either moves on to
 * hMainActivity or returns cardUrl to the caller.
 */
package com.galvidex.app.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.ImageNetUrl;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.api.SystemApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.CheckPermission;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.TakePhotoUpload;
import com.galvidex.mylibrary.utils.Toaster;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

public class IdentifyAuthenticActivity extends BaseActivity {

    Context mContext;
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.img_upload_card)
    ImageView mImgUploadCard;
    @Bind(R.id.save_btn)
    TextView saveBtn;

    /**
     * Kept as a field so the crop results in onActivityResult can dismiss the menu. It stays null
     * until the card is first tapped.
     */
    Dialog mCameraMenuDialog;

    /**
     * source picks what save does. "reg" requires an upload and continues to hMainActivity; any
     * other value, including null, returns cardUrl to the caller.
     */
    String source;
    String cardUrl;
    Bitmap mBitmap;
    ProgressDialog progressDialog;
    InputStream is;
    byte[] mBytesGallery;
    byte[] mBytesCamera;


    ImageNetUrl imgNetUrl = new ImageNetUrl();

    @Override
    public void init() {
        setContentView(R.layout.activity_identify_authentic);
        normalTitle.setText("身份认证");
        mContext = this;

        // If the extras bundle is missing, the first line throws and the error is only logged.
        // source and cardUrl then both stay null.
        try {
            source = getIntent().getExtras().getString("source");
            cardUrl = getIntent().getStringExtra("cardUrl");
        } catch (Exception e){
            e.printStackTrace();
        }

        if(!TextUtils.isEmpty(cardUrl)){
            // cardUrl is treated as a path on the server, so the fixed host prefix is added before
            // the image is loaded.
            ImageUtils.loadBigImg("http://app.portal.example"+cardUrl, mImgUploadCard);
        }
    }

    @OnClick({R.id.img_upload_card, R.id.save_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_upload_card:
                mCameraMenuDialog = DialogUtils.cameraMenuDialog(mContext);
                mCameraMenuDialog.show();
                mCameraMenuDialog.findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The camera starts only when both permission checks return true;
                        // otherwise this tap does nothing further.
                        boolean hasFilePermission = CheckPermission.newInstance(IdentifyAuthenticActivity.this).getFilePermission();
                        boolean hasCameraPermission = CheckPermission.newInstance(IdentifyAuthenticActivity.this).getCameraPermission();
                        if (hasFilePermission && hasCameraPermission) {
                            TakePhotoUpload.camera(IdentifyAuthenticActivity.this);
                        }

                    }
                });
                mCameraMenuDialog.findViewById(R.id.btn_pick_pic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckPermission.newInstance(IdentifyAuthenticActivity.this).getFilePermission()) {
                            TakePhotoUpload.gallery(IdentifyAuthenticActivity.this);
                        }

                    }
                });
                mCameraMenuDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCameraMenuDialog.dismiss();
                    }
                });
                break;
            case R.id.save_btn:
                // For "reg", an upload is required: with an empty cardUrl a toast appears and the
                // user stays here. Otherwise hMainActivity starts with a slide transition and this
                // activity finishes.
                if("reg".equals(source)){
                    if(TextUtils.isEmpty(cardUrl)){
                        Toaster.showToast("请上传名片");
                    } else {
                        Intent it = new Intent();
                        it.setClass(this, hMainActivity.class);
                        startActivity(it);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                    }
                } else {
                    // For any other source, the current cardUrl goes back with result code 17. It
                    // is null if nothing was uploaded or passed in.
                    Intent it = new Intent();
                    it.putExtra("cardUrl",cardUrl);
                    setResult(17,it);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            if (data != null) {
                Uri uri = data.getData();
                // The picked image URI from data is passed to the crop step only if external
                // storage is present.
                if (TakePhotoUpload.hasSdcard()) {
                    TakePhotoUpload.crop(uri, this, 800, 600, 800, 600);
                } else {
                    Toast.makeText(mContext, "未找到存储卡，无法存储照片！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // The image at TakePhotoUpload.photoUri is cropped; data is not read here, only
            // RESULT_OK is checked.
            if (TakePhotoUpload.hasSdcard()) {
                TakePhotoUpload.cropImageUri(TakePhotoUpload.photoUri, this, 800, 600, 800, 600);
            } else {
                Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // The bitmap is read from imageUri and kept for display. The file sent is
            // business_license.png on external storage, not the bitmap itself.
            try {
                if (TakePhotoUpload.imageUri != null) {
                    //此处为裁剪
                    mBitmap = TakePhotoUpload.getBitmap(TakePhotoUpload.imageUri, this);
                    mBytesGallery = TakePhotoUpload.bmptoByteArray(mBitmap, false);
                    if (mCameraMenuDialog != null) {
                        mCameraMenuDialog.dismiss();
                    }

                    progressDialog = ProgressDialog.show(mContext, "", "正在上传图片...");
                    progressDialog.show();

                    SystemApi.uploadFile(Login.userID, 2, "image", new File(Environment
                            .getExternalStorageDirectory()
                            .getAbsolutePath() + "/business_license.png"), uploadBack);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            try {
                // Same as the request 3 branch, but it reads croppedPhotoUri, uploads temp2.png,
                // and skips the upload when the bitmap cannot be decoded.
                if (TakePhotoUpload.croppedPhotoUri != null) {
                    mBitmap = TakePhotoUpload.getBitmap(TakePhotoUpload.croppedPhotoUri, this);
                    if (mBitmap != null) {
                        mBytesCamera = TakePhotoUpload.bmptoByteArray(mBitmap, false);
                        is = new ByteArrayInputStream(mBytesCamera);
                        if (mCameraMenuDialog != null) {
                            mCameraMenuDialog.dismiss();
                        }


                        progressDialog = ProgressDialog.show(mContext, "", "正在上传图片...");
                        progressDialog.show();

                        SystemApi.uploadFile(Login.userID, 2, "image", new File(Environment
                                .getExternalStorageDirectory()
                                .getAbsolutePath() + "/temp2.png"), uploadBack);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    RequestBack uploadBack = new RequestBack(){
        @Override
        public void onComplete(BpztBack back) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The card view shows the bitmap decoded before the upload, but only after the server
            // call completes.
            mImgUploadCard.setImageBitmap(mBitmap);
            // back.data is parsed as an ImageNetUrl, and its pic_url becomes cardUrl, which save
            // then returns or checks.
            imgNetUrl = JSON.parseObject(back.data, ImageNetUrl.class);
            cardUrl = imgNetUrl.pic_url;
        }

        @Override
        public void onBpztException(BpztException e) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // On failure cardUrl keeps its previous value, so save still sees the old path, or
            // none.
            Toaster.showToast(e.getMessage());
        }

        @Override
        public void inProgress(float progress) {
            super.inProgress(progress);
        }
    };
}
