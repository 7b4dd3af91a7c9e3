// Stand-in backend: follows, talks, nearby calls, the dynamics feed, the notice summary and chat lookups.
package com.galvidex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvidex.backend.BackendServer.Handler;
import com.galvidex.backend.BackendServer.Reply;
import com.galvidex.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.galvidex.backend.Views.obj;
import static com.galvidex.backend.Views.str;
import static com.galvidex.backend.Views.where;

final class SocialHandlers {

    private SocialHandlers() {
    }

    static void register(Map<String, Handler> r) {
        r.put("Member/member_focus", SocialHandlers::focus);
        r.put("Member/focus_list", SocialHandlers::focusList);
        r.put("Member/update_focus_status", SocialHandlers::focusStatus);
        r.put("Member/member_talk", SocialHandlers::talk);
        r.put("Member/talk_list", SocialHandlers::talkList);
        r.put("Member/update_talk_status", SocialHandlers::talkStatus);
        r.put("Call/member_call", SocialHandlers::call);
        r.put("Call/call_list", SocialHandlers::callList);
        r.put("Call/member_message_list", SocialHandlers::dynamics);
        r.put("Call/trumpet_show", SocialHandlers::trumpet);
        r.put("Call/get_message_info", SocialHandlers::chatUsers);
        r.put("Call/get_message_single_info", SocialHandlers::chatUsers);
    }

    /** The project a pair of members is about: the given one if it is theirs, else the project side's default. */
    private static int projectOf(Store s, JSONObject a, JSONObject b, int pid) {
        JSONObject p = s.find("projects", pid);
        if (p != null && (p.getIntValue("uid") == a.getIntValue("id") || p.getIntValue("uid") == b.getIntValue("id"))) {
            return pid;
        }
        return a.getIntValue("type") == 2 ? a.getIntValue("pid") : b.getIntValue("pid");
    }

    private static Reply focus(Req q, Store s) {
        JSONObject me = MemberHandlers.member(s, q, "uid");
        JSONObject other = MemberHandlers.member(s, q, "p_uid");
        if (me == other) {
            return Reply.fail("不能关注自己");
        }
        int pid = projectOf(s, other, me, q.i("pid"));
        for (JSONObject f : s.table("focuses")) {
            if (f.getIntValue("uid") == me.getIntValue("id") && f.getIntValue("p_uid") == other.getIntValue("id")) {
                if (f.getIntValue("focus_status") != -1) {
                    return Reply.fail("您已关注过TA");
                }
                f.put("focus_status", 1);
                f.put("pid", pid);
                f.put("add_time", Store.now());
                Views.dynamic(s, me.getIntValue("id"), other.getIntValue("id"), me.getIntValue("pid"), 2);
                return Reply.ok("关注成功", null);
            }
        }
        s.insert("focuses", obj("uid", me.getIntValue("id"), "type", me.getIntValue("type"), "p_uid", other.getIntValue("id"),
                "p_type", other.getIntValue("type"), "pid", pid, "focus_status", 1, "add_time", Store.now()));
        Views.dynamic(s, me.getIntValue("id"), other.getIntValue("id"), me.getIntValue("pid"), 2);
        return Reply.ok("关注成功", null);
    }

    private static JSONObject talkBetween(Store s, int a, int b) {
        for (JSONObject t : s.table("talks")) {
            if ((t.getIntValue("uid") == a && t.getIntValue("t_uid") == b) || (t.getIntValue("uid") == b && t.getIntValue("t_uid") == a)) {
                return t;
            }
        }
        return null;
    }

    /** A focus or talk row: the other party in user_info, the project in project_info. */
    private static JSONObject row(Store s, JSONObject rec, int viewer, int other) {
        JSONObject o = rec.clone();
        int owner = rec.getIntValue("uid");
        JSONObject t = talkBetween(s, viewer, other);
        o.put("send_status", t == null ? 1 : Views.side(t, owner));
        o.put("rec_status", t == null ? 1 : Views.side(t, owner == viewer ? other : viewer));
        o.put("talk_update_time", t == null ? 0 : t.getIntValue("talk_update_time"));
        o.put("user_info", Views.userJson(s, other));
        o.put("project_info", Views.projectRowJson(s, rec.getIntValue("pid")));
        return o;
    }

    private static Reply focusList(Req q, Store s) {
        int uid = q.i("uid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : Views.newest(Views.follows(s, uid), "add_time")) {
            rows.add(row(s, f, uid, f.getIntValue("p_uid")));
        }
        return Reply.ok(rows);
    }

    private static Reply focusStatus(Req q, Store s) {
        int uid = q.i("uid");
        for (String id : Views.ids(q.s("id"))) {
            JSONObject f = s.find("focuses", Integer.parseInt(id));
            if (f != null && (f.getIntValue("uid") == uid || f.getIntValue("p_uid") == uid)) {
                f.put("focus_status", q.i("focus_status"));
            }
        }
        return Reply.ok("操作成功", null);
    }

    private static Reply talk(Req q, Store s) {
        JSONObject me = MemberHandlers.member(s, q, "uid");
        JSONObject other = MemberHandlers.member(s, q, "t_uid");
        if (me == other) {
            return Reply.fail("不能和自己约谈");
        }
        JSONObject t = talkBetween(s, me.getIntValue("id"), other.getIntValue("id"));
        if (t != null) {
            String mySide = t.getIntValue("uid") == me.getIntValue("id") ? "send_status" : "rec_status";
            if (t.getIntValue(mySide) == -1) {
                t.put(mySide, 1);
            }
            return Reply.ok("已约谈过", null);
        }
        s.insert("talks", obj("uid", me.getIntValue("id"), "type", me.getIntValue("type"), "t_uid", other.getIntValue("id"),
                "t_type", other.getIntValue("type"), "pid", projectOf(s, other, me, q.i("pid")),
                "send_status", 1, "rec_status", 1, "add_time", Store.now(),
                "talk_update_time", (int) (System.currentTimeMillis() / 1000)));
        Reply r = Reply.ok("约谈成功", null);
        r.isTalk = 1;
        return r;
    }

    private static Reply talkList(Req q, Store s) {
        int uid = q.i("uid");
        int status = q.i("talk_status");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : Views.newest(Views.talksOf(s, uid), "add_time")) {
            if (status == 0 || Views.side(t, uid) == status) {
                int other = t.getIntValue("uid") == uid ? t.getIntValue("t_uid") : t.getIntValue("uid");
                rows.add(row(s, t, uid, other));
            }
        }
        return Reply.ok(rows);
    }

    private static Reply talkStatus(Req q, Store s) {
        int uid = q.i("uid");
        int status = q.i("talk_status");
        if (status != -1 && status != 1 && status != 2 && status != 3) {
            return Reply.fail("参数错误");
        }
        for (String id : Views.ids(q.s("id"))) {
            JSONObject t = s.find("talks", Integer.parseInt(id));
            if (t != null && (t.getIntValue("uid") == uid || t.getIntValue("t_uid") == uid)) {
                t.put(t.getIntValue("uid") == uid ? "send_status" : "rec_status", status);
                t.put("talk_update_time", (int) (System.currentTimeMillis() / 1000));
            }
        }
        return Reply.ok("操作成功", null);
    }

    private static Reply call(Req q, Store s) {
        JSONObject me = MemberHandlers.member(s, q, "uid");
        if (q.s("message").isEmpty()) {
            return Reply.fail("请输入呼叫内容");
        }
        double lat = q.d("latitude");
        double lon = q.d("longitude");
        int other = me.getIntValue("type") == 2 ? 1 : 2;
        int count = 0;
        for (JSONObject m : new ArrayList<>(s.table("members"))) {
            double dist = Views.distance(lat, lon, m.getDoubleValue("latitude"), m.getDoubleValue("longitude"));
            boolean placed = m.getDoubleValue("latitude") != 0 || m.getDoubleValue("longitude") != 0;
            if (m != me && placed && Views.hasRole(m, other) && dist <= Views.RADIUS) {
                s.insert("calls", obj("uid", me.getIntValue("id"), "p_uid", m.getIntValue("id"), "p_type", m.getIntValue("type"),
                        "pid", m.getIntValue("pid"), "message", q.s("message"), "longitude", lon, "latitude", lat,
                        "distance", String.valueOf(Math.round(dist)), "call_status", 0, "called_status", 0, "add_time", Store.now()));
                count++;
            }
        }
        return Reply.ok(count > 0 ? "已向附近" + count + "位用户发出邀请" : "附近暂时没有用户，邀请已发布", null);
    }

    private static Reply callList(Req q, Store s) {
        int uid = q.i("uid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : Views.newest(where(s, "calls", c -> c.getIntValue("p_uid") == uid), "add_time")) {
            JSONObject o = c.clone();
            o.put("user_info", Views.userJson(s, c.getIntValue("uid")));
            o.put("project_info", Views.projectRowJson(s, c.getIntValue("pid")));
            rows.add(o);
            c.put("call_status", 1);
        }
        return Reply.ok(rows);
    }

    private static Reply dynamics(Req q, Store s) {
        int uid = q.i("uid");
        boolean investor = q.i("type") == 1;
        List<JSONObject> list = Views.newest(where(s, "dynamics", d -> d.getIntValue("t_uid") == uid
                || (investor && d.getIntValue("cate") == 4 && d.getIntValue("uid") != uid)), "update_time");
        List<JSONObject> rows = new ArrayList<>();
        int[] counts = new int[5];
        for (JSONObject d : list) {
            JSONObject o = d.clone();
            o.put("user_info", Views.userJson(s, d.getIntValue("uid")));
            rows.add(o);
            counts[d.getIntValue("cate")]++;
        }
        return Reply.ok(obj("mes_list", JSON.toJSONString(rows), "hits_count", counts[3], "new_projects", counts[4],
                "focus_count", counts[2]));
    }

    private static Reply trumpet(Req q, Store s) {
        int uid = q.i("uid");
        List<JSONObject> notices = Views.newest(where(s, "articles", a -> a.getIntValue("article_class_id") == 4), "article_addtime");
        List<JSONObject> calls = Views.newest(where(s, "calls", c -> c.getIntValue("p_uid") == uid), "add_time");
        JSONObject callInfo = obj("message_count", calls.size(), "time", calls.isEmpty() ? "" : str(calls.get(0), "add_time"));
        return Reply.ok(obj("activity_info", notices.isEmpty() ? "{}" : JSON.toJSONString(notices.get(0)),
                "call_info", JSON.toJSONString(callInfo)));
    }

    /** Members named in mes_str by id or chat user name, e.g. "'147','148'". */
    private static Reply chatUsers(Req q, Store s) {
        List<JSONObject> rows = new ArrayList<>();
        for (String key : q.s("mes_str").replace("'", "").replace("\"", "").split(",")) {
            String k = key.trim();
            for (JSONObject m : s.table("members")) {
                if (!k.isEmpty() && (k.equals(m.getString("id")) || k.equals(str(m, "hxusername")) || k.equals(str(m, "hx2username")))) {
                    rows.add(Views.user(s, m));
                }
            }
        }
        return Reply.ok(rows);
    }
}
