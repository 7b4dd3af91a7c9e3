/*
 * Starts camera, gallery and crop activities whose results come back to the calling activity's
 * onActivityResult under request codes 1 to 4. Images are written to three fixed files on external
 * storage. The file uris are static and shared by every caller: camera and gallery refresh them
 * first, and the crop methods write to imageUri or croppedPhotoUri. getBitmap and bmptoByteArray
 * then read a result back and turn it into PNG bytes.
 */
package com.galvidex.mylibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照、相册选图和裁剪。请求码：1 拍照，2 相册，3 裁剪相册图片，4 裁剪照片。
 */
public class TakePhotoUpload {

    /** 相册图片裁剪后的文件 */
    public static Uri imageUri;
    /** 拍照的文件 */
    public static Uri photoUri;
    /** 照片裁剪后的文件 */
    public static Uri croppedPhotoUri;

    static {
        // The uris are set when the class loads, so they are usable before camera or gallery runs.
        locate();
    }

    /** 文件放在当前的外部存储目录下 */
    private static void locate() {
        File dir = Environment.getExternalStorageDirectory();
        imageUri = Uri.fromFile(new File(dir, "business_license.png"));
        photoUri = Uri.fromFile(new File(dir, "temp.png"));
        croppedPhotoUri = Uri.fromFile(new File(dir, "temp2.png"));
    }

    public static void camera(Activity activity) {
        // Recomputed on each call, so the uris follow the current storage directory.
        locate();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full-size photo to photoUri, so the result intent isn't needed to
        // find it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(intent, 1);
    }

    public static void gallery(Activity activity) {
        locate();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The picked image's uri comes back in the result intent, not in these fields.
        activity.startActivityForResult(intent, 2);
    }

    public static void crop(Uri uri, Activity activity, int aspectX, int aspectY, int outputX, int outputY) {
        // Crops a gallery image into imageUri with code 3; cropImageUri does the same for photos,
        // into croppedPhotoUri with code 4.
        activity.startActivityForResult(cropIntent(uri, imageUri, aspectX, aspectY, outputX, outputY), 3);
    }

    public static void cropImageUri(Uri uri, Activity activity, int aspectX, int aspectY, int outputX, int outputY) {
        activity.startActivityForResult(cropIntent(uri, croppedPhotoUri, aspectX, aspectY, outputX, outputY), 4);
    }

    private static Intent cropIntent(Uri uri, Uri output, int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data set to false, the crop activity writes to the output uri instead of
        // returning a bitmap in the intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        return intent;
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static Bitmap getBitmap(Uri uri, Context context) {
        // Returns null when the uri can't be opened; decodeStream itself returns null for data
        // that isn't an image.
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] bmptoByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is ignored for PNG, which is lossless. Recycling afterwards is allowed
        // because the bytes have already been written out.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
