/*
 * Shows either an article or any given web page in a WebView and lets the user share it to WEIXIN
 * or WEIXIN_CIRCLE through Umeng. init picks the source from the launching intent, and the share
 * handlers repeat the same choice, reading the articleId, titie and url that init set.
 */
package com.galvidex.app.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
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

/**
 * 文章、新闻内容、文章详情
 */

public class ActiveDetailActivity extends BaseActivity {
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.web_active_detail)
    WebView webView;
    WebSettings settings;
    /**
     * Zero means no article id was passed, and it selects plain-url mode both in init and when
     * sharing.
     */
    int articleId;
    String titie;
    String url;
    Context mContext;


    @Override
    public void init() {
        setContentView(R.layout.activity_active_detail);
        mContext = this;
        // Defaults to 0 when the extra is absent, so a caller passing only title and url gets the
        // url branch.
        articleId = getIntent().getExtras().getInt("article_id", 0);
        if(articleId != 0){
            // In article mode the title falls back to an empty string, while in url mode
            // getStringExtra returns null if the title is absent.
            titie = getIntent().getExtras().getString("title", "");
        }else {
            titie = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
        }
        normalTitle.setText(titie);
        settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        //用UTF-8编码
        settings.setDefaultTextEncodingName("UTF-8");
        //充满
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //隐藏webView缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);//使用localStorage则必须打开
        settings.setTextZoom(100);
        // Example: article_id 42 loads the article page with id=42 appended to its query, while
        // article_id 0 loads url unchanged.
        if (articleId != 0) {
            webView.loadUrl("http://app.zt-sample.example/index.php/Mobi/article?id=" + articleId);
        } else {
            webView.loadUrl(url);
        }

    }

    @Override
    @OnClick({R.id.share_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_btn:
                //分享
                final Dialog dialog = DialogUtils.shareDialog(mContext);
                if (!ActiveDetailActivity.this.isFinishing()) {
                    dialog.show();
                }
                // Each share button first dismisses the dialog, then shares the title as both
                // title and text, the app logo as image, and the same address init loaded.
                dialog.findViewById(R.id.dialog_share_weixin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        UMImage image = new UMImage(ActiveDetailActivity.this.mContext, BitmapFactory.decodeResource(getResources(), R.mipmap.syb_logo));
                        new ShareAction(ActiveDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(umShareListener)
                                .withTitle(titie)
                                .withText(titie)
                                .withTargetUrl(articleId == 0 ? url : "http://app.zt-sample.example/index.php/Mobi/article?id=" + articleId)
                                .withMedia(image)
                                .share();
                    }
                });
                // Matches the WEIXIN handler except for the WEIXIN_CIRCLE platform, so any change
                // to the shared content has to be made in both.
                dialog.findViewById(R.id.dialog_share_weixin_circle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        UMImage image = new UMImage(ActiveDetailActivity.this.mContext, BitmapFactory.decodeResource(getResources(), R.mipmap.syb_logo));
                        new ShareAction(ActiveDetailActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(umShareListener)
                                .withTitle(titie)
                                .withText(titie)
                                .withTargetUrl(articleId == 0 ? url : "http://app.zt-sample.example/index.php/Mobi/article?id=" + articleId)
                                .withMedia(image)
                                .share();
                    }
                });
                break;
            default:
                break;
        }
    }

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
