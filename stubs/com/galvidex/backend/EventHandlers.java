// Stand-in backend: activities (events), applications to them and signing in.
package com.galvidex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvidex.backend.BackendServer.Handler;
import com.galvidex.backend.BackendServer.Reply;
import com.galvidex.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.galvidex.backend.Views.obj;
import static com.galvidex.backend.Views.str;
import static com.galvidex.backend.Views.where;

final class EventHandlers {

    private static final String[] TEXT = {"a_title", "a_address", "a_count", "a_content", "a_time", "a_end_time", "a_pic"};

    private EventHandlers() {
    }

    static void register(Map<String, Handler> r) {
        r.put("Activity/add_activity", EventHandlers::add);
        r.put("Activity/mod_activity", EventHandlers::modify);
        r.put("Activity/update_activity_status", EventHandlers::setStatus);
        r.put("Activity/my_activity_list", EventHandlers::mine);
        r.put("Activity/activity_tt_list", EventHandlers::published);
        r.put("Activity/activity_detail", (q, s) -> detail(q, s, true));
        r.put("Activity/my_activity_detail", (q, s) -> detail(q, s, false));
        r.put("Activity/activity_list", EventHandlers::nearby);
        r.put("Activity/add_apply", EventHandlers::apply);
        r.put("Activity/apply_activity_log", EventHandlers::myApplications);
        r.put("Activity/activity_sign", EventHandlers::sign);
        r.put("Activity/my_activity_apply_log", EventHandlers::applicants);
    }

    static boolean ended(JSONObject e) {
        String end = str(e, "a_end_time").isEmpty() ? str(e, "a_time") : str(e, "a_end_time");
        return !end.isEmpty() && end.compareTo(Store.now()) < 0;
    }

    /** a_status as shown: a normal event whose end has passed reads 2 (expired). */
    static int status(JSONObject e) {
        int st = e.getIntValue("a_status");
        return st == 1 && ended(e) ? 2 : st;
    }

    private static List<JSONObject> appliesOf(Store s, int aid) {
        return where(s, "applies", a -> a.getIntValue("aid") == aid);
    }

    /** {status, is_sign} of an application: 1/1 signed in, -1/-1 missed, 0/0 waiting. */
    private static int[] state(Store s, JSONObject a) {
        JSONObject e = s.find("events", a.getIntValue("aid"));
        if (a.getIntValue("is_sign") == 1) {
            return new int[] {1, 1};
        }
        return e != null && ended(e) ? new int[] {-1, -1} : new int[] {0, 0};
    }

    private static boolean filter(Req q, int[] st) {
        int status = q.i("status");
        int sign = q.i("is_sign");
        boolean okStatus = !q.has("status") || status == 0 || (status == 11 ? st[0] == 0 : st[0] == status);
        boolean okSign = !q.has("is_sign") || sign == 0 || sign == 11 || st[1] == sign;
        return okStatus && okSign;
    }

    private static JSONObject event(Store s, JSONObject e, Req q) {
        JSONObject o = e.clone();
        for (String k : TEXT) {
            o.put(k, str(e, k));
        }
        int id = e.getIntValue("id");
        o.put("a_status", status(e));
        o.put("a_apply_count", appliesOf(s, id).size());
        o.put("a_sign_count", where(s, "applies", a -> a.getIntValue("aid") == id && a.getIntValue("is_sign") == 1).size());
        o.put("activity_time", str(e, "a_time") + (str(e, "a_end_time").isEmpty() ? "" : " 至 " + str(e, "a_end_time")));
        o.put("organization", str(s.member(e.getIntValue("uid")), "organization"));
        o.put("add_time", str(e, "add_time"));
        o.put("a_url", q.url("/index.php/Share/activity?id=" + id));
        return o;
    }

    private static JSONObject own(Store s, Req q) {
        JSONObject e = s.find("events", q.i("aid"));
        if (e == null || e.getIntValue("uid") != q.i("uid") || e.getIntValue("a_status") == -3) {
            throw new IllegalArgumentException("活动不存在");
        }
        return e;
    }

    private static void fill(JSONObject e, Req q) {
        for (String k : TEXT) {
            if (q.has(k)) {
                e.put(k, q.s(k));
            }
        }
        e.put("a_longitude", q.d("a_longitude"));
        e.put("a_latitude", q.d("a_latitude"));
    }

    private static Reply add(Req q, Store s) {
        JSONObject m = MemberHandlers.member(s, q, "uid");
        if (q.s("a_title").isEmpty()) {
            return Reply.fail("请填写活动标题");
        }
        JSONObject e = obj("uid", m.getIntValue("id"), "type", m.getIntValue("type"), "cate", 0, "a_status", 1,
                "a_scan_count", 0, "a_sort", 0, "add_time", Store.now());
        fill(e, q);
        s.insert("events", e);
        return Reply.ok("添加活动成功", obj("id", e.getIntValue("id")));
    }

    private static Reply modify(Req q, Store s) {
        fill(own(s, q), q);
        return Reply.ok("修改活动成功", null);
    }

    private static Reply setStatus(Req q, Store s) {
        int status = q.i("status");
        if (status != -3 && status != -2 && status != 1) {
            return Reply.fail("参数错误");
        }
        own(s, q).put("a_status", status);
        return Reply.ok(status == -3 ? "删除成功" : status == -2 ? "活动已关闭" : "活动已开启", null);
    }

    private static Reply mine(Req q, Store s) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : Views.newest(where(s, "events", e -> e.getIntValue("uid") == q.i("uid")
                && e.getIntValue("a_status") != -3), "add_time")) {
            rows.add(event(s, e, q));
        }
        return Reply.ok(rows);
    }

    private static Reply published(Req q, Store s) {
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> list = Views.newest(where(s, "events", e -> status(e) == 1 || status(e) == 2), "add_time");
        for (JSONObject e : Views.page(list, q.i("page"), q.i("num"))) {
            rows.add(event(s, e, q));
        }
        return Reply.ok(rows);
    }

    private static Reply detail(Req q, Store s, boolean visit) {
        JSONObject e = s.find("events", q.i("aid"));
        if (e == null || e.getIntValue("a_status") == -3) {
            return Reply.fail("活动不存在");
        }
        if (visit) {
            e.put("a_scan_count", e.getIntValue("a_scan_count") + 1);
        }
        JSONObject o = event(s, e, q);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : appliesOf(s, e.getIntValue("id"))) {
            list.add(signIn(s, a));
        }
        o.put("apply_list", JSON.toJSONString(list));
        return Reply.ok(o);
    }

    private static Reply nearby(Req q, Store s) {
        double lat = q.d("latitude");
        double lon = q.d("longitude");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : s.table("events")) {
            double dist = Views.distance(lat, lon, e.getDoubleValue("a_latitude"), e.getDoubleValue("a_longitude"));
            if (status(e) == 1 && dist <= Views.RADIUS && (e.getDoubleValue("a_latitude") != 0 || e.getDoubleValue("a_longitude") != 0)) {
                JSONObject o = event(s, e, q);
                o.put("distance", Math.round(dist));
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparingLong(o -> o.getLongValue("distance")));
        return Reply.ok(rows);
    }

    private static Reply apply(Req q, Store s) {
        JSONObject m = MemberHandlers.member(s, q, "uid");
        JSONObject e = s.find("events", q.i("aid"));
        if (e == null || e.getIntValue("a_status") == -3) {
            return Reply.fail("活动不存在");
        }
        if (status(e) != 1) {
            return Reply.fail(status(e) == 2 ? "活动已过期，无法报名" : "活动暂不可报名");
        }
        for (String k : new String[] {"mobile", "realname", "job", "organization"}) {
            if (q.s(k).isEmpty()) {
                return Reply.fail("请填写完整的报名信息");
            }
        }
        List<JSONObject> applies = appliesOf(s, e.getIntValue("id"));
        for (JSONObject a : applies) {
            if (a.getIntValue("uid") == m.getIntValue("id")) {
                return Reply.fail("您已报名该活动");
            }
        }
        String limit = str(e, "a_count").replaceAll("\\D", "");
        if (!limit.isEmpty() && Integer.parseInt(limit) > 0 && applies.size() >= Integer.parseInt(limit)) {
            return Reply.fail("报名人数已满");
        }
        s.insert("applies", obj("aid", e.getIntValue("id"), "uid", m.getIntValue("id"), "mobile", q.s("mobile"),
                "realname", q.s("realname"), "job", q.s("job"), "organization", q.s("organization"),
                "status", 0, "is_sign", 0, "add_time", Store.now()));
        return Reply.ok("报名成功", null);
    }

    private static Reply myApplications(Req q, Store s) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : Views.newest(where(s, "applies", a -> a.getIntValue("uid") == q.i("uid")), "add_time")) {
            JSONObject e = s.find("events", a.getIntValue("aid"));
            int[] st = state(s, a);
            if (e != null && e.getIntValue("a_status") != -3 && filter(q, st)) {
                JSONObject o = event(s, e, q);
                o.put("aid", e.getIntValue("id"));
                o.put("id", a.getIntValue("id"));
                o.put("apply_id", a.getIntValue("id"));
                o.put("status", st[0]);
                o.put("is_sign", st[1]);
                rows.add(o);
            }
        }
        return Reply.ok(rows);
    }

    private static Reply sign(Req q, Store s) {
        JSONObject a = s.find("applies", q.i("apply_id"));
        if (a == null || a.getIntValue("uid") != q.i("uid")) {
            return Reply.fail("报名记录不存在");
        }
        if (a.getIntValue("is_sign") == 1) {
            return Reply.fail("您已签到");
        }
        a.put("is_sign", 1);
        a.put("status", 1);
        a.put("sign_time", Store.now());
        return Reply.ok("签到成功", null);
    }

    private static JSONObject signIn(Store s, JSONObject a) {
        int[] st = state(s, a);
        return obj("id", a.getIntValue("id"), "aid", a.getIntValue("aid"), "uid", a.getIntValue("uid"),
                "realname", str(a, "realname"), "organization", str(a, "organization"), "job", str(a, "job"),
                "mobile", str(a, "mobile"), "memberportrait", str(s.member(a.getIntValue("uid")), "memberportrait"),
                "status", st[0], "is_sign", st[1], "add_time", str(a, "add_time"));
    }

    private static Reply applicants(Req q, Store s) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : appliesOf(s, q.i("aid"))) {
            if (filter(q, state(s, a))) {
                rows.add(signIn(s, a));
            }
        }
        return Reply.ok(rows);
    }
}
