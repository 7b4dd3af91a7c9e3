/*
 * Downloads the installer that the "url" extra names and hands it to the system package installer.
 * The copy runs on its own thread, and the result is posted back to the main thread, which starts
 * the install screen or shows a failure toast. Each start then stops itself by its own start id.
 */
package com.galvidex.app.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.galvidex.mylibrary.api.BpztApi;
import com.galvidex.mylibrary.utils.Toaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 下载 "url" 指向的安装包到存储卡，下载完成后交给系统安装。
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent.getStringExtra("url");
        Toaster.showToast("正在下载新版本...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file is named after the last path segment of the url and written to the root
                // of external storage; for example, a url ending in /app.apk gives a file named
                // app.apk.
                final File apk = new File(Environment.getExternalStorageDirectory(),
                        Uri.parse(url).getLastPathSegment());
                boolean ok = download(url, apk);
                // The outcome is handled on the main looper, where the toast can be shown.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                            // from a service context rather than from an activity.
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(install);
                        } else {
                            Toaster.showToast("下载失败，请稍后再试");
                        }
                        // stopSelf(startId) stops the service only if no later start has arrived,
                        // so overlapping downloads keep it running until the last one ends.
                        stopSelf(startId);
                    }
                });
            }
        }).start();
        // START_NOT_STICKY means the system does not restart the service with a null intent after
        // killing it.
        return START_NOT_STICKY;
    }

    private boolean download(String url, File file) {
        // The url goes through BpztApi.serverUrl before it is opened; try-with-resources closes
        // both streams on success and on failure.
        try (InputStream in = new URL(BpztApi.serverUrl(url)).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports end of stream; any IOException makes the
            // method return false.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
