/*
 * Shows one web page under a title taken from the launching intent.
 */
package com.galvidex.app.common;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.galvidex.app.R;
import com.galvidex.mylibrary.base.BaseActivity;

public class ArticleDetailActivity extends BaseActivity {
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.web_article_detail)
    WebView webView;
    String titie;
    String url;
    int articleId;
    WebSettings settings;
    @Override
    public void init() {
        setContentView(R.layout.activity_article_detail);
        // article_id decides the source: a non-zero id loads the server's article page for that
        // id, with the title from the extras. An id of 0 or none uses the title and url extras
        // directly.
        articleId = getIntent().getExtras().getInt("article_id",0);
        if(articleId!=0){
            titie = getIntent().getExtras().getString("title","");
        }else {
            titie = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
        }
        normalTitle.setText(titie);
        // Allows pinch zoom while hiding the on-screen zoom buttons, enables JavaScript and DOM
        // storage, and fixes text zoom at 100 percent.
        settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        if(articleId!=0){
            // The id is appended to the fixed article path, so article_id 42 requests the page
            // with id=42.
            webView.loadUrl("http://app.example/index.php/Mobi/article?id="+articleId);
        }else {
            webView.loadUrl(url);
        }
    }
}
