/*
 * Lets the user view, replace and upload an event picture. init loads any picture path passed in
 * the intent. Tapping the image opens a camera or gallery menu, onActivityResult sends the chosen
 * photo to a crop step, and each crop result is uploaded through SystemApi with uploadBack as the
 * callback. uploadBack shows the cropped bitmap and stores the returned path in cardUrl. The save
 * button then either requires that path before opening the main screen (source "reg") or returns
 * it to the caller as result data.
 */
package com.galvidex.app.hunter.ui.me;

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

/**
 * 选择活动图片
 */
public class EventPicUploadActivity extends BaseActivity {

    Context mContext;
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.img_upload_event)
    ImageView mImgUploadEvent;
    @Bind(R.id.save_btn)
    TextView saveBtn;
    String source;//进页面来源

    Dialog mCameraMenuDialog;
    ProgressDialog progressDialog;
    byte[] mBytesCamera;// 用于获取到相机帐的拍照后图片
    byte[] mBytesGallery;
    /**
     * Last bitmap read from a crop result. uploadBack displays it on success, so it has to be set
     * before the upload starts.
     */
    Bitmap mBitmap;
    /**
     * Server path of the picture. It is seeded from the "eventPic" extra, replaced after each
     * successful upload, and read by the save button.
     */
    String cardUrl;
    Bitmap bp;
    InputStream is;

    /**
     * Overwritten by each upload response; its pic_url becomes cardUrl.
     */
    ImageNetUrl imgNetUrl = new ImageNetUrl();

    @Override
    public void init() {
        setContentView(R.layout.activity_event_pic_upload);
        normalTitle.setText("活动图片");
        mContext = this;
        // A missing extra leaves cardUrl null, which TextUtils.isEmpty treats the same as an empty
        // path.
        cardUrl = getIntent().getStringExtra("eventPic");
        source = getIntent().getStringExtra("source");
        if (!TextUtils.isEmpty(cardUrl)) {
            // The stored value is only a path, so a fixed host prefix is put in front of it before
            // the image is loaded.
            ImageUtils.loadBigImg("http://images.example" + cardUrl, mImgUploadEvent);
        }
    }

    /**
     * One handler serves both bound views and dispatches on the view id.
     */
    @OnClick({R.id.img_upload_event, R.id.save_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:
                // In the "reg" flow the picture is required. Saving without an uploaded path only
                // shows a toast; otherwise the main activity opens and this one finishes.
                if ("reg".equals(source)) {

                    if (TextUtils.isEmpty(cardUrl)) {
                        Toaster.showToast("请上传名片");
                    } else {
                        Intent it = new Intent();
                        it.setClass(this, hMainActivity.class);
                        startActivity(it);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        finish();
                    }

                } else {
                    // From any other source, the current cardUrl goes back to the caller with
                    // result code 17. That value may still be the incoming path, or null.
                    Intent it = new Intent();
                    it.putExtra("cardUrl", cardUrl);//返回上传了的名片地址
                    setResult(17, it);
                    finish();
                }
                break;
            case R.id.img_upload_event:
                // A new dialog is built on every tap and its three buttons are wired each time.
                // mCameraMenuDialog keeps the latest one so that the crop handlers can dismiss it.
                mCameraMenuDialog = DialogUtils.cameraMenuDialog(mContext);
                mCameraMenuDialog.show();
                mCameraMenuDialog.findViewById(R.id.btn_take_photo).setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The camera needs both the file and the camera permission checks to
                        // return true; if either returns false, the camera is not started and the
                        // dialog stays open.
                        if (CheckPermission.newInstance(EventPicUploadActivity.this)
                                .getFilePermission() && CheckPermission.newInstance
                                (EventPicUploadActivity
                                .this).getCameraPermission()) {
                            TakePhotoUpload.camera(EventPicUploadActivity.this);
                        }
                    }
                });
                mCameraMenuDialog.findViewById(R.id.btn_pick_pic).setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking from the gallery needs only the file permission check.
                        if (CheckPermission.newInstance(EventPicUploadActivity.this)
                                .getFilePermission()) {
                            TakePhotoUpload.gallery(EventPicUploadActivity.this);
                        }
                    }
                });
                mCameraMenuDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCameraMenuDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Drives the second half of the flow: each raw pick or capture goes to a crop step, and each
     * crop result starts an upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 2: picked from gallery, 1: taken by camera, 3 and 4: cropped results
        if (requestCode == 2) {
            // Gallery results are checked by data being non-null rather than by resultCode.
            if (data != null) {
                Uri uri = data.getData();
                if (TakePhotoUpload.hasSdcard()) {
                    // Both crop calls pass the same 500, 300, 500, 300 size arguments, so gallery
                    // and camera pictures are cropped alike.
                    TakePhotoUpload.crop(uri, this, 500, 300, 500, 300);
                } else {
                    Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            if (TakePhotoUpload.hasSdcard()) {
                // The camera branch crops the image at the shared TakePhotoUpload.photoUri instead
                // of reading anything from data.
                TakePhotoUpload.cropImageUri(TakePhotoUpload.photoUri, this, 500, 300, 500, 300);
            } else {
                Toast.makeText(mContext, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            try {
                if (TakePhotoUpload.imageUri != null) {

                    mBitmap = TakePhotoUpload.getBitmap(TakePhotoUpload.imageUri,
                            this);
                    mBytesGallery = TakePhotoUpload.bmptoByteArray(mBitmap, false);
                    // The menu dialog is still open after the pick, so it is dismissed here once a
                    // cropped image exists.
                    if (mCameraMenuDialog != null) {
                        mCameraMenuDialog.dismiss();
                    }
                    // uploadBack dismisses this dialog on both success and error.
                    progressDialog = ProgressDialog.show(mContext, "", "正在上传图片...");
                    progressDialog.show();
                    // The request sends a file from external storage under the logged-in user's
                    // id. The gallery branch and the camera branch each use their own file path.
                    SystemApi.upLoadActivityPic(Login.userID, "image", new File
                                    (Environment
                                    .getExternalStorageDirectory()
                                    .getAbsolutePath() + "/business_license" +
                                    ".png"),
                            uploadBack);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            try {
                if (TakePhotoUpload.croppedPhotoUri != null) {

                    mBitmap =

                            TakePhotoUpload.getBitmap(TakePhotoUpload.croppedPhotoUri,
                                    this);
                    // Unlike the gallery branch, this branch skips the upload entirely when the
                    // bitmap is null.
                    if (mBitmap != null) {
                        mBytesCamera = TakePhotoUpload.bmptoByteArray(mBitmap,
                                false);
                        is = new ByteArrayInputStream(mBytesCamera);
                        if (mCameraMenuDialog != null) {
                            mCameraMenuDialog.dismiss();
                        }
                        progressDialog = ProgressDialog.show(mContext, "", "正在上传图片...");
                        progressDialog.show();
                        SystemApi.upLoadActivityPic(Login.userID, "image",
                                new File(
                                        Environment
                                                .getExternalStorageDirectory()
                                                .getAbsolutePath()
                                                + "/temp2.png"), uploadBack);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The superclass still receives every result, after the branches above have run.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * One callback is shared by both upload branches, so it always works on whatever mBitmap and
     * progressDialog currently hold.
     */
    RequestBack uploadBack = new RequestBack() {

        @Override
        public void inProgress(float progress) {
            super.inProgress(progress);
        }

        @Override
        public void onBpztException(BpztException e) {
            // Guarded because the dialog field is only set once an upload has begun.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toaster.showToast(e.getMessage());
        }

        @Override
        public void onComplete(BpztBack back) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The image shown is the locally cropped bitmap; it is not fetched again from the
            // server.
            mImgUploadEvent.setImageBitmap(mBitmap);
            // The response data is parsed as ImageNetUrl, and its pic_url becomes cardUrl, the
            // value that save later requires or returns.
            imgNetUrl = JSON.parseObject(back.data, ImageNetUrl.class);
            cardUrl = imgNetUrl.pic_url;
        }
    };
}
