// Stand-in backend's data: in-memory tables of JSONObject records, id counters, SMS codes and files.
package com.galvidex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private JSONObject version = new JSONObject();
    private int uploads;

    public Store() {
        JSONObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/com/galvidex/backend/data.json")) {
            if (in == null) {
                throw new IllegalStateException("data.json not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            seed = JSON.parseObject(new String(out.toByteArray(), "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String key : seed.keySet()) {
            Object v = seed.get(key);
            if (v instanceof JSONArray) {
                for (Object o : (JSONArray) v) {
                    insert(key, (JSONObject) o);
                }
            }
        }
        if (seed.getJSONObject("version") != null) {
            version = seed.getJSONObject("version");
        }
        JSONObject f = seed.getJSONObject("files");
        if (f != null) {
            for (String path : f.keySet()) {
                files.put(path, Base64.getDecoder().decode(f.getString(path)));
            }
        }
    }

    /** The live list of a table (created empty when absent). */
    public synchronized List<JSONObject> table(String name) {
        List<JSONObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    public synchronized JSONObject find(String table, int id) {
        for (JSONObject o : table(table)) {
            if (o.getIntValue("id") == id) {
                return o;
            }
        }
        return null;
    }

    /** Adds a record; gives it the next id unless it has one. */
    public synchronized JSONObject insert(String table, JSONObject rec) {
        int last = lastIds.containsKey(table) ? lastIds.get(table) : 0;
        int id = rec.getIntValue("id");
        if (id <= 0) {
            id = last + 1;
            rec.put("id", id);
        }
        lastIds.put(table, Math.max(last, id));
        table(table).add(rec);
        return rec;
    }

    public synchronized boolean remove(String table, int id) {
        return table(table).remove(find(table, id));
    }

    public JSONObject member(int id) {
        return find("members", id);
    }

    public synchronized JSONObject memberByMobile(String mobile) {
        for (JSONObject m : table("members")) {
            if (mobile.equals(m.getString("mobile"))) {
                return m;
            }
        }
        return null;
    }

    /** The SMS code last sent to this number, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized String newSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** True and spends the code when it matches the last one sent to the number. */
    public synchronized boolean useSmsCode(String mobile, String code) {
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** Sets a member's certification (1 certified, 0 ordinary) and settles a pending request. */
    public synchronized void certify(int uid, boolean ok) {
        JSONObject m = member(uid);
        if (m != null) {
            m.put("status", ok ? 1 : 0);
        }
        for (JSONObject a : table("approves")) {
            if (a.getIntValue("uid") == uid && a.getIntValue("status") == 0) {
                a.put("status", ok ? 1 : -1);
                a.put("note2", ok ? "审核通过" : "资料不完整，请重新提交");
                a.put("check_time", now());
            }
        }
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    /** Keeps uploaded bytes and returns their new relative path. */
    public synchronized String putFile(byte[] bytes) {
        String path = "/uploads/" + (++uploads) + ".png";
        files.put(path, bytes);
        return path;
    }

    public JSONObject version() {
        return version;
    }

    public String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
    }

    public String password() {
        return Integer.toHexString(0x10000000 + random.nextInt(0x6fffffff));
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
