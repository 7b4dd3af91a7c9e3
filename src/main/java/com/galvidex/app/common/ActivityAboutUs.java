/*
 * Shows the about-us page: init sets the title and loads a fixed article into a WebView set up
 * with zoom, JavaScript, UTF-8, single-column layout and DOM storage.
 */
package com.galvidex.app.common;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.galvidex.app.R;
import com.galvidex.mylibrary.base.BaseActivity;

/**
 * 关于我们
 */

public class ActivityAboutUs extends BaseActivity {
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.about_us_webView)
    WebView webView;
    WebSettings settings;
    @Override
    public void init() {
        setContentView(R.layout.activity_about_us);
        normalTitle.setText("关于我们");
        settings=webView.getSettings();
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
        // Text zoom is pinned at 100 so page text keeps its own size whatever the system font
        // setting.
        settings.setTextZoom(100);
        // Reuses the article page address with a fixed id of 1.
        webView.loadUrl("http://app.zt-sample.example/index.php/Mobi/article?id=1");
    }
}
