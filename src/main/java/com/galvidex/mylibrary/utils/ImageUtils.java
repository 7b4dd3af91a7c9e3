/*
 * Wraps Glide loads behind static helpers that differ only in options: plain, center-cropped, head
 * icons with a default drawable, and circular. Every load from a string address first passes it
 * through BpztApi.serverUrl. Every load uses the application context, so requests are not tied to
 * an activity's lifecycle.
 */
package com.galvidex.mylibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.galvidex.app.R;
import com.galvidex.mylibrary.api.BpztApi;

/**
 * 图片加载（Glide）。地址的主机按 bpzt.server 设置替换。
 */
public class ImageUtils {

    public static void loadImg(String url, ImageView imageView) {
        loadImg(imageView.getContext(), url, imageView);
    }

    public static void loadImg(int resId, ImageView imageView) {
        // Resource ids skip the address rewrite.
        Glide.with(imageView.getContext().getApplicationContext()).load(resId).into(imageView);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(BpztApi.serverUrl(url)).into(imageView);
    }

    public static void loadBigImg(String url, ImageView imageView) {
        loadBigImg(imageView.getContext(), url, imageView);
    }

    public static void loadBigImg(Context context, String url, ImageView imageView) {
        // centerCrop fills the view and cuts off whatever overflows.
        Glide.with(context.getApplicationContext()).load(BpztApi.serverUrl(url)).centerCrop().into(imageView);
    }

    public static void loadFragmentBigImg(Fragment fragment, String url, ImageView imageView) {
        loadBigImg(imageView.getContext(), url, imageView);
    }

    public static void loadHeadImg(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(BpztApi.serverUrl(url))
                .error(R.drawable.default_head_icon).into(imageView);
    }

    public static void loadDefaultHeadImg(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(BpztApi.serverUrl(url))
                .placeholder(R.drawable.default_head_icon).error(R.drawable.default_head_icon).into(imageView);
    }

    public static void loadDefaultBpImg(Context context, String url, ImageView imageView) {
        // Uses the same defaults as head images.
        loadDefaultHeadImg(context, url, imageView);
    }

    public static void loadImgCir(String url, ImageView imageView) {
        Context context = imageView.getContext().getApplicationContext();
        // The transform is applied before the bitmap reaches the view.
        Glide.with(context).load(BpztApi.serverUrl(url)).transform(new CircleTransform(context)).into(imageView);
    }

    /** 裁成圆形 */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The circle's diameter is the shorter side, and the shader draws the source from its
            // top-left corner. For a 300×200 image, the circle covers the left 200×200 region.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in the cache key, so every CircleTransform shares cached results.
            return "circle";
        }
    }
}
