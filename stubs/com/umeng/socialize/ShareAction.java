// Stand-in for Umeng share's ShareAction: WeChat is absent, so the content goes to the system share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    /**
     * Unlike the Umeng SDK, which shares to the chosen platform with the image, this stub opens
     * the system chooser with text only, ignores the media, and reports success once the chooser
     * starts; onCancel is never called.
     */
    public void share() {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{title, text, targetUrl}) {
            if (s != null && s.length() > 0) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(s);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, sb.toString());
        Throwable failure = null;
        try {
            activity.startActivity(Intent.createChooser(send, title));
        } catch (RuntimeException e) {
            failure = e;
        }
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        final Throwable t = failure;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (t == null) {
                    l.onResult(p);
                } else {
                    l.onError(p, t);
                }
            }
        });
    }
}
