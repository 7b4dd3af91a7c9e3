/*
 * Shows a hosted web page in an embedded WebView under a fixed title and lets the user share a
 * link to it through a two-option share dialog. init configures the WebView's settings before
 * loading the page. onClick builds the dialog and attaches one listener per share target. Each
 * listener dismisses the dialog and then starts a ShareAction that reports back to
 * umShareListener.
 */
package com.galvidex.app.common.evaluate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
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

public class EvaluateCalculatorActivity extends BaseActivity {

    Context mContext;
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.share_btn)
    ImageView shareBtn;
    @Bind(R.id.evaluate_web)
    WebView webView;
    WebSettings settings;
    @Override
    public void init() {
        mContext = this;
        setContentView(R.layout.activity_evaluate_calculator);
        normalTitle.setText("估值计算器");
        // Setting a plain WebViewClient keeps links opened from the page inside this WebView
        // instead of handing them to an external browser.
        webView.setWebViewClient(new WebViewClient());
        settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Pinch zoom stays enabled through the built-in controls, while their on-screen buttons
        // are hidden.
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        // A text zoom of 100 keeps the page text at its own size regardless of the system font
        // scale setting.
        settings.setTextZoom(100);
        webView.loadUrl("http://invest-site.example/index.php/Share/inner_evaluation.html");
    }

    @OnClick({R.id.share_btn})
    public void onClick(){
        final Dialog dialog = DialogUtils.shareDialog(mContext);
        // The dialog is not shown once the activity is finishing, because showing a window for a
        // finishing activity can fail. The listeners below are still attached either way.
        if (!EvaluateCalculatorActivity.this.isFinishing())
            dialog.show();

        dialog.findViewById(R.id.dialog_share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Both share options send the same title, text, target link and launcher icon
                // image; only the SHARE_MEDIA platform differs. Any change to the shared content
                // must therefore be made in both listeners.
                UMImage image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                new ShareAction(EvaluateCalculatorActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).withTitle("示例平台——连锁店估值").withText("一款为连锁品牌店量身定制的公司估值计算器，测测自家公司在风投眼中价值多少？")
                        .withTargetUrl("http://invest-site.example/index.php/Share/evaluation.html")
                        .withMedia(image).share();
            }
        });

        dialog.findViewById(R.id.dialog_share_weixin_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                UMImage image = new UMImage(mContext, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                new ShareAction(EvaluateCalculatorActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).withTitle("示例平台——连锁店估值").withText("一款为连锁品牌店量身定制的公司估值计算器，测测自家公司在风投眼中价值多少？")
                        .withTargetUrl("http://invest-site.example/index.php/Share/evaluation.html")
                        .withMedia(image).share();
            }
        });
    }



    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

}
