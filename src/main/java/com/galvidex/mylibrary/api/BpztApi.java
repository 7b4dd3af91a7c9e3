/*
 * Sends form and multipart POST requests on background threads and delivers the parsed reply to a
 * RequestBack on the main thread. Both request methods open the connection through open(), which
 * rewrites the address with serverUrl, and pass the response text to deliver. An IOException goes
 * to fail instead, with a message shown to the user. deliver, fail and progress each post their
 * callback through the main looper, so RequestBack methods run on the main thread rather than the
 * worker.
 */
package com.galvidex.mylibrary.api;

import android.os.Handler;
import android.os.Looper;

import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 所有接口的基类：请求在后台线程执行，结果回到主线程。
 * 系统属性 bpzt.server（如 http://127.0.0.1:8086）替换请求地址的协议和主机。
 */
public class BpztApi {

    public static final String SERVER_PROPERTY = "bpzt.server";

    /**
     * A cached pool runs each request at once on an idle or new thread, so requests run
     * concurrently and their callbacks can arrive in any order. Daemon threads don't keep the
     * process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "bpzt-request");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** 把地址的协议和主机换成 bpzt.server 的；未设置时原样返回 */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null || !url.matches("(?s)https?://.*")) {
            return url;
        }
        // start points just past the scheme's double slash, and end is the first slash after the
        // host. Example: for a url whose host is followed by /img/a.png and a server value ending
        // in a slash, the slash is stripped and /img/a.png appended. A url with nothing after the
        // host maps to the server value alone.
        int start = url.indexOf("//") + 2;
        int end = url.indexOf('/', start);
        String path = end < 0 ? "" : url.substring(end);
        return server.replaceAll("/+$", "") + path;
    }

    protected static void requestAsync(final String url, final Map<String, Object> params, final RequestBack back) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = open(url);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    StringBuilder body = new StringBuilder();
                    // Keys and values are URL-encoded as UTF-8 and joined as key=value pairs
                    // separated by '&'.
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        if (body.length() > 0) {
                            body.append('&');
                        }
                        body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                    // The body must be written and closed before read() asks for the response
                    // code.
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    deliver(read(conn), back);
                } catch (IOException e) {
                    fail(new BpztException("网络连接失败，请检查网络", e), back);
                }
            }
        });
    }

    protected static void upLoadFile(final String url, final String fileKey, final File file,
                                     final Map<String, Object> params, final RequestBack back) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The boundary is made unique per call from the current time, and it separates
                // every part of the body.
                String boundary = "----bpzt" + System.currentTimeMillis();
                try {
                    HttpURLConnection conn = open(url);
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    // The whole body, file included, is built in memory first, so its exact length
                    // is known for fixed-length streaming.
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                                + entry.getKey() + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
                    }
                    body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey + "\"; filename=\""
                            + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                    InputStream in = new FileInputStream(file);
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
                    byte[] bytes = body.toByteArray();
                    // This must be set before getOutputStream is called.
                    conn.setFixedLengthStreamingMode(bytes.length);
                    OutputStream out = conn.getOutputStream();
                    // Writes in 8192-byte chunks and reports the fraction sent after each one: a
                    // 20000-byte body gives 0.4096, 0.8192 and 1.0.
                    for (int sent = 0; sent < bytes.length; sent += buffer.length) {
                        int n = Math.min(buffer.length, bytes.length - sent);
                        out.write(bytes, sent, n);
                        progress((sent + n) / (float) bytes.length, back);
                    }
                    out.close();
                    deliver(read(conn), back);
                } catch (IOException e) {
                    fail(new BpztException("上传失败，请检查网络", e), back);
                }
            }
        });
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
        // Connect timeout is 15 s and read timeout 30 s; every request is a POST with a body.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        return conn;
    }

    private static String read(HttpURLConnection conn) throws IOException {
        // A status of 400 or above reads the error stream, so an error reply with a parsable body
        // still reaches deliver. A missing stream becomes an IOException and is reported as a
        // network failure.
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        if (in == null) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /** status 为不小于 1 的数字即成功，否则把服务器的 message 交给 onBpztException */
    private static void deliver(String result, final RequestBack back) {
        // If parse returns null, the text is not a usable reply, and it is reported as a parse
        // failure.
        final BpztBack bpztBack = BpztBack.parse(result);
        if (bpztBack == null) {
            fail(new BpztException("数据解析失败"), back);
            return;
        }
        int status;
        try {
            // A null, blank or non-numeric status counts as 0. Example: " 2 " trims to 2 and
            // succeeds. "0" fails with the server's message, or with a generic one when message is
            // null.
            status = Integer.parseInt(bpztBack.status.trim());
        } catch (Exception e) {
            status = 0;
        }
        if (status < 1) {
            fail(new BpztException(bpztBack.message == null ? "请求失败" : bpztBack.message), back);
            return;
        }
        bpztBack.success = true;
        post(new Runnable() {
            @Override
            public void run() {
                back.onComplete(bpztBack);
            }
        });
    }

    private static void fail(final BpztException e, final RequestBack back) {
        post(new Runnable() {
            @Override
            public void run() {
                back.onBpztException(e);
            }
        });
    }

    private static void progress(final float percent, final RequestBack back) {
        post(new Runnable() {
            @Override
            public void run() {
                back.inProgress(percent);
            }
        });
    }

    private static void post(Runnable runnable) {
        // All posts go to the main looper's queue, so runnables posted from one worker run in
        // posting order. Upload progress therefore arrives before the final result.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
