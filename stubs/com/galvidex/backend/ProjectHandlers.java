// Stand-in backend: projects, their lists and details, default project and business-plan (BP) logs.
package com.galvidex.backend;

import com.alibaba.fastjson.JSONObject;
import com.galvidex.backend.BackendServer.Handler;
import com.galvidex.backend.BackendServer.Reply;
import com.galvidex.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static com.galvidex.backend.Views.obj;
import static com.galvidex.backend.Views.str;
import static com.galvidex.backend.Views.where;

final class ProjectHandlers {

    private static final String[] EDITABLE = {"oneword", "stock_rate", "finance_total", "pspot", "pindustry", "city",
            "pinveststage", "answer1", "answer2", "answer3"};

    private ProjectHandlers() {
    }

    static void register(Map<String, Handler> r) {
        r.put("Project/add_project", ProjectHandlers::add);
        r.put("Project/mod_project", ProjectHandlers::modify);
        r.put("Project/update_project_status", ProjectHandlers::setStatus);
        r.put("Project/del_project", ProjectHandlers::delete);
        r.put("Project/my_project", ProjectHandlers::memberProjects);
        r.put("Project/project_list", ProjectHandlers::list);
        r.put("Project/new_unicorn", ProjectHandlers::newestOwners);
        r.put("Project/project_detail", ProjectHandlers::detail);
        r.put("Project/my_cur_project", ProjectHandlers::liveProjects);
        r.put("Project/set_default_project", ProjectHandlers::setDefault);
        r.put("Project/get_default_project", ProjectHandlers::getDefault);
        r.put("Project/send_bp_apply", ProjectHandlers::bpCode);
        r.put("Project/get_bp_log_list", (q, s) -> Reply.ok(Views.newest(where(s, "bplogs", b -> b.getIntValue("t_uid") == q.i("uid")), "add_time")));
        r.put("Project/send_bp_log", ProjectHandlers::sendBp);
        r.put("Project/project_spot", (q, s) -> Reply.ok(s.table("spots")));
    }

    private static JSONObject own(Store s, Req q) {
        JSONObject p = s.find("projects", q.i("pid"));
        if (p == null || p.getIntValue("uid") != q.i("uid")) {
            throw new IllegalArgumentException("项目不存在");
        }
        return p;
    }

    /** UnicornInfo: the project with city, industry, stage and spots as text. */
    private static JSONObject unicorn(Store s, JSONObject p) {
        JSONObject o = Views.project(s, p, true);
        o.put("city", o.get("city_name"));
        o.put("pindustry", o.get("pindustry_name"));
        o.put("pinveststage", o.get("pinveststage_name"));
        o.put("pspot", o.get("pspot_name"));
        o.put("project_count", where(s, "projects", x -> x.getIntValue("uid") == p.getIntValue("uid") && x.getIntValue("status") == 1).size());
        return o;
    }

    private static Reply add(Req q, Store s) {
        JSONObject m = MemberHandlers.member(s, q, "uid");
        if (q.s("project_name").isEmpty()) {
            return Reply.fail("请填写项目名称");
        }
        JSONObject p = obj("uid", m.getIntValue("id"), "name", q.s("project_name"), "status", 1, "is_recommend", 0,
                "hits", 0, "add_time", Store.now(), "bp_name", q.s("project_name") + "商业计划书", "bp_url", "");
        for (String k : EDITABLE) {
            p.put(k, q.s(k));
        }
        s.insert("projects", p);
        if (s.find("projects", m.getIntValue("pid")) == null) {
            m.put("pid", p.getIntValue("id"));
        }
        Views.dynamic(s, m.getIntValue("id"), 0, p.getIntValue("id"), 4);
        return Reply.ok("项目上传成功", obj("id", p.getIntValue("id")));
    }

    private static Reply modify(Req q, Store s) {
        JSONObject p = own(s, q);
        for (String k : EDITABLE) {
            if (q.has(k)) {
                p.put(k, q.s(k));
            }
        }
        p.put("update_time", Store.now());
        return Reply.ok("项目已修改", null);
    }

    private static Reply setStatus(Req q, Store s) {
        JSONObject p = own(s, q);
        int status = q.i("status");
        if (status != 1 && status != 3) {
            return Reply.fail("参数错误");
        }
        p.put("status", status);
        return Reply.ok(status == 1 ? "项目已开启" : "项目已关闭", null);
    }

    private static Reply delete(Req q, Store s) {
        JSONObject p = own(s, q);
        s.remove("projects", p.getIntValue("id"));
        s.table("dynamics").removeIf(d -> d.getIntValue("cate") == 4 && d.getIntValue("pid") == p.getIntValue("id"));
        JSONObject m = s.member(q.i("uid"));
        if (m.getIntValue("pid") == p.getIntValue("id")) {
            List<JSONObject> left = where(s, "projects", x -> x.getIntValue("uid") == q.i("uid"));
            m.put("pid", left.isEmpty() ? 0 : left.get(0).getIntValue("id"));
        }
        return Reply.ok("项目已删除", null);
    }

    private static Reply memberProjects(Req q, Store s) {
        int uid = q.i("uid");
        boolean others = q.i("mod") == 2;
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> list = Views.newest(where(s, "projects", p -> p.getIntValue("uid") == uid
                && (!others || p.getIntValue("status") == 1)), "add_time");
        for (JSONObject p : Views.page(list, q.i("page"), q.i("num"))) {
            rows.add(Views.project(s, p, true));
        }
        return Reply.ok(rows);
    }

    private static Reply list(Req q, Store s) {
        String kw = q.s("keywords");
        List<JSONObject> list = Views.newest(where(s, "projects", p -> p.getIntValue("status") == 1
                && Views.matches(q.s("industry"), str(p, "pindustry"))
                && Views.matches(q.s("invest_stage"), str(p, "pinveststage"))
                && (kw.isEmpty() || (str(p, "name") + str(p, "oneword") + str(p, "answer1")).contains(kw))), "add_time");
        if (q.s("model").equals("hot")) {
            list.sort(Comparator.comparingInt((JSONObject p) -> -p.getIntValue("hits")));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : Views.page(list, q.i("page"), q.i("num"))) {
            JSONObject o = Views.project(s, p, true);
            o.put("pinveststage", o.get("pinveststage_name"));
            rows.add(o);
        }
        Reply r = Reply.ok(rows);
        r.status = Views.certified(s, q.i("uid")) ? "1" : "2";
        return r;
    }

    private static Reply newestOwners(Req q, Store s) {
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> list = Views.newest(where(s, "members", m -> Views.hasRole(m, 2)), "regist_time");
        for (JSONObject m : Views.page(list, q.i("page"), q.i("num"))) {
            rows.add(Views.user(s, m));
        }
        return Reply.ok(rows);
    }

    private static Reply detail(Req q, Store s) {
        JSONObject p = s.find("projects", q.i("id"));
        if (p == null) {
            return Reply.fail("项目不存在");
        }
        int uid = q.i("uid");
        if (uid != p.getIntValue("uid")) {
            p.put("hits", p.getIntValue("hits") + 1);
            if (s.member(uid) != null) {
                Views.dynamic(s, uid, p.getIntValue("uid"), p.getIntValue("id"), 3);
            }
        }
        return Reply.ok(unicorn(s, p));
    }

    private static Reply liveProjects(Req q, Store s) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : where(s, "projects", p -> p.getIntValue("uid") == q.i("uid") && p.getIntValue("status") == 1)) {
            rows.add(unicorn(s, p));
        }
        return Reply.ok(rows);
    }

    private static Reply setDefault(Req q, Store s) {
        JSONObject p = own(s, q);
        s.member(q.i("uid")).put("pid", p.getIntValue("id"));
        return Reply.ok("已设为默认项目", null);
    }

    private static Reply getDefault(Req q, Store s) {
        JSONObject p = s.find("projects", MemberHandlers.member(s, q, "uid").getIntValue("pid"));
        return p == null ? Reply.fail("暂无默认项目") : Reply.ok(unicorn(s, p));
    }

    private static Reply bpCode(Req q, Store s) {
        JSONObject p = own(s, q);
        if (str(p, "bp_code").isEmpty()) {
            p.put("bp_code", String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
        }
        return Reply.ok(obj("code", p.getString("bp_code")));
    }

    private static Reply sendBp(Req q, Store s) {
        JSONObject owner = MemberHandlers.member(s, q, "uid");
        JSONObject to = MemberHandlers.member(s, q, "t_uid");
        JSONObject p = s.find("projects", q.i("pid") > 0 ? q.i("pid") : owner.getIntValue("pid"));
        if (p == null || p.getIntValue("uid") != owner.getIntValue("id")) {
            List<JSONObject> mine = where(s, "projects", x -> x.getIntValue("uid") == owner.getIntValue("id"));
            p = mine.isEmpty() ? null : mine.get(0);
        }
        if (p == null) {
            return Reply.fail("对方还没有项目，无法发送BP");
        }
        JSONObject log = s.insert("bplogs", obj("uid", owner.getIntValue("id"), "t_uid", to.getIntValue("id"),
                "pid", p.getIntValue("id"), "type", 2, "bp_name", str(p, "bp_name"), "bp_url", str(p, "bp_url"),
                "bp_status", 0, "add_time", Store.now()));
        return Reply.ok("BP已发送", log);
    }
}
