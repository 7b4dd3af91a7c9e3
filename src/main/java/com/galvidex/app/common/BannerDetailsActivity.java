/*
 * Shows a banner page in a web view and lets the user share it. init reads the page address and
 * title from the launching intent, sets the title, configures the web view and loads the address.
 * The lifecycle overrides pass pause, resume and destroy on to the web view. The share button
 * opens a dialog with two entries. Each entry sends the same title, text, link and launcher icon
 * through Umeng's ShareAction, one to WEIXIN and one to WEIXIN_CIRCLE, and both report to
 * umShareListener.
 */
package com.galvidex.app.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvidex.app.R;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class BannerDetailsActivity extends BaseActivity {
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.banner_web)
    WebView webView;
    Context mContext;
    WebSettings settings;

    String bannerUrl;
    String bannertitle;

    @Override
    public void init() {
        setContentView(R.layout.activity_banner_details);

        mContext = this;

        // Both values come from getExtras(), so the launching intent must carry an extras bundle.
        // The "banner" value is the URL that is loaded and shared, and "bannertitle" is the text
        // that is shown and shared.
        bannerUrl = getIntent().getExtras().getString("banner");
        bannertitle = getIntent().getExtras().getString("bannertitle");

        normalTitle.setText(bannertitle);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Pinch zoom works but the built-in zoom buttons stay hidden, and text zoom is fixed at
        // 100 percent.
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        webView.loadUrl(bannerUrl);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
        }
        // Pausing the web view while the activity is paused stops its work in the background;
        // onResume reverses this.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, so it is released while the activity
        // still exists.
        webView.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.share_btn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_btn:
                final Dialog dialog = DialogUtils.shareDialog(mContext);
                // The dialog is shown only if the activity is not finishing, because showing a
                // window for a finishing activity can fail. Its share buttons are wired either
                // way.
                if(!isFinishing()){
                    dialog.show();
                }

                dialog.findViewById(R.id.dialog_share_weixin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // Decodes the launcher icon for the share thumbnail. The link shared is
                        // the same bannerUrl that the web view loaded.
                        UMImage image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                        new ShareAction(BannerDetailsActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                .setCallback(umShareListener)//设置回调监听
                                .withTitle(bannertitle)
                                .withText(bannertitle)
                                .withTargetUrl(bannerUrl)
                                .withMedia(image)
                                .share();
                    }
                });

                dialog.findViewById(R.id.dialog_share_weixin_circle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        UMImage image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                        new ShareAction(BannerDetailsActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                .setCallback(umShareListener)//设置回调监听
                                .withTitle(bannertitle)
                                .withText(bannertitle)
                                .withTargetUrl(bannerUrl)
                                .withMedia(image)
                                .share();
                    }
                });
                break;
        }
    }

    /**
     * Receives the share outcome for both platforms; each callback does nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
