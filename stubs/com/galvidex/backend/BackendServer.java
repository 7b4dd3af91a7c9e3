// Stand-in for the app's backend (http://app.example/index.php/Home/...): a small in-memory HTTP server.
package com.galvidex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    private static final String API = "/index.php/Home/";

    /** One call: request + store -> reply. */
    public interface Handler {
        Reply handle(Req req, Store store);
    }

    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Upload> files = new HashMap<>();
        public String host = "127.0.0.1";

        public boolean has(String k) {
            return params.containsKey(k);
        }

        public String s(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        public int i(String k) {
            String v = s(k);
            if (v.isEmpty()) {
                return 0;
            }
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("参数错误");
            }
        }

        public double d(String k) {
            String v = s(k);
            try {
                return v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("参数错误");
            }
        }

        /** Absolute URL on this server for a relative path. */
        public String url(String path) {
            return path == null || path.isEmpty() || path.startsWith("http") ? path : "http://" + host + path;
        }
    }

    public static class Reply {
        public String status = "1";
        public String message = "操作成功";
        public Object data;
        public int isTalk;
        public int isShowDot;

        public static Reply ok(Object data) {
            Reply r = new Reply();
            r.data = data;
            return r;
        }

        public static Reply ok(String message, Object data) {
            Reply r = ok(data);
            r.message = message;
            return r;
        }

        public static Reply fail(String message) {
            Reply r = new Reply();
            r.status = "0";
            r.message = message;
            return r;
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store = new Store();
    private HttpServer server;
    private ExecutorService executor;

    public static BackendServer start(int port) {
        BackendServer b = new BackendServer();
        MemberHandlers.register(b.routes);
        ProjectHandlers.register(b.routes);
        EventHandlers.register(b.routes);
        SocialHandlers.register(b.routes);
        ContentHandlers.register(b.routes);
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.executor = Executors.newFixedThreadPool(4);
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("Backend listening on http://127.0.0.1:" + b.getPort());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Req req = new Req();
            String h = ex.getRequestHeaders().getFirst("Host");
            if (h != null && !h.isEmpty()) {
                req.host = h;
            }
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            int at = path.indexOf(API);
            if (at < 0) {
                String page = ContentHandlers.page(path, req, store);
                byte[] file = store.file(path);
                if (page != null) {
                    send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                } else if (file != null) {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
                } else {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String route = path.substring(at + API.length()).replaceAll("/+", "/").replaceAll("^/|/$", "");
            parseBody(ex, req);
            Handler handler = routes.get(route);
            Reply reply;
            String data = "";
            if (handler == null) {
                reply = Reply.fail("接口不存在: " + route);
            } else {
                try {
                    synchronized (store) {
                        reply = handler.handle(req, store);
                        data = reply.data == null ? "" : JSON.toJSONString(reply.data);
                    }
                } catch (IllegalArgumentException e) {
                    reply = Reply.fail(e.getMessage() == null ? "参数错误" : e.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = Reply.fail("服务器错误");
                }
            }
            JSONObject env = new JSONObject(true);
            env.put("status", reply.status);
            env.put("is_talk", reply.isTalk);
            env.put("is_show_dot", reply.isShowDot);
            env.put("message", reply.message);
            env.put("data", data);
            send(ex, 200, "application/json; charset=utf-8", env.toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseBody(HttpExchange ex, Req req) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            int b = type.indexOf("boundary=");
            String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            parseMultipart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), req);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        }
    }

    private static void parseMultipart(byte[] body, byte[] delim, Req req) {
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int end = Math.max(headEnd + 4, next - 2);
                byte[] content = new byte[end - headEnd - 4];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                String name = headerAttr(head, "name");
                String filename = headerAttr(head, "filename");
                if (filename != null) {
                    req.files.put(name, new Upload(filename, content));
                } else if (name != null) {
                    req.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerAttr(String head, String attr) {
        int i = head.indexOf(" " + attr + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + attr + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + attr.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
