/*
 * Shows the registration agreement full-screen. A no-title, no-action-bar theme fills the screen,
 * a WebView loads the agreement page from the address that BpztApi.serverUrl builds, and the close
 * button dismisses the dialog.
 */
package com.galvidex.app.widgets.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvidex.app.R;
import com.galvidex.mylibrary.api.BpztApi;
import com.galvidex.mylibrary.http.Url;

/**
 * Full-screen dialog showing the registration agreement page.
 */
public class DialogUserProtocol extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_protocol, container, false);
        WebView webView = (WebView) view.findViewById(R.id.protocol_webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(BpztApi.serverUrl(Url.REGISTER_PROTOCOL));
        view.findViewById(R.id.protocol_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
