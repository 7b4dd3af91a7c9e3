// Stand-in backend: members, sessions, profiles, certification, alerts, invest cases, uploads, lookups.
package com.galvidex.backend;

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

final class MemberHandlers {

    private static final String[] PROFILE = {"memberportrait", "realname", "organization", "job", "weixin", "card", "gender"};
    private static final String[] COMMON = {"intro", "city", "industry", "invest_stage", "gender", "realname", "job",
            "organization", "weixin"};
    private static final String[] WARNS = {"sound_warn", "hit_warn", "focus_warn", "new_project_warn", "importance_warn"};

    private MemberHandlers() {
    }

    static void register(Map<String, Handler> r) {
        r.put("Member/send_sms", MemberHandlers::sendSms);
        r.put("Member/register", MemberHandlers::register);
        r.put("Member/login", MemberHandlers::login);
        r.put("Member/test_token", MemberHandlers::testToken);
        r.put("Member/change_member_role", MemberHandlers::changeRole);
        r.put("Member/mod_member_info", MemberHandlers::modInfo);
        r.put("Member/mod_member_common_info", MemberHandlers::modCommonInfo);
        r.put("Member/get_user", MemberHandlers::getUser);
        r.put("Member/updatexy", MemberHandlers::updateXy);
        r.put("Member/nearby_member", MemberHandlers::nearby);
        r.put("Member/get_investor_list", MemberHandlers::newestInvestors);
        r.put("Investor/investor_list", MemberHandlers::investorList);
        r.put("Investor/investor_detail", MemberHandlers::investorDetail);
        r.put("Member/upload", MemberHandlers::upload);
        r.put("Member/upload_activity_pic", MemberHandlers::upload);
        r.put("Member/member_approve", MemberHandlers::approve);
        r.put("Member/get_member_approve", (q, s) -> Reply.ok(latestApprove(s, q.i("uid"))));
        r.put("Member/check_member_approve", MemberHandlers::urge);
        r.put("Member/get_member_conf", MemberHandlers::getConf);
        r.put("Member/mod_member_conf", MemberHandlers::modConf);
        r.put("Investcase/add_invest_case", MemberHandlers::addCase);
        r.put("Investcase/update_invest_case", MemberHandlers::updateCase);
        r.put("Investcase/get_invest_case", (q, s) -> Reply.ok(myCase(s, q)));
        r.put("Investcase/invest_case_list", (q, s) -> Reply.ok(where(s, "cases", c -> c.getIntValue("uid") == q.i("uid"))));
        r.put("Investcase/del_invest_case", MemberHandlers::deleteCase);
        r.put("Member/city", (q, s) -> Reply.ok(s.table("cities")));
        r.put("Member/industry", (q, s) -> Reply.ok(s.table("industries")));
        r.put("Member/invest_stage", (q, s) -> Reply.ok(s.table("stages")));
        r.put("Member/get_vension", MemberHandlers::version);
        r.put("Feedback/member_feedback", MemberHandlers::feedback);
    }

    /** The member named by the uid parameter (or another key); fails with a message when absent. */
    static JSONObject member(Store s, Req q, String key) {
        JSONObject m = s.member(q.i(key));
        if (m == null) {
            throw new IllegalArgumentException("用户不存在");
        }
        return m;
    }

    private static String mobile(Req q) {
        String mobile = q.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new IllegalArgumentException("手机号码格式不正确");
        }
        return mobile;
    }

    private static Reply sendSms(Req q, Store s) {
        String mobile = mobile(q);
        String code = s.newSmsCode(mobile);
        // The code is only printed to standard output here, so no text message reaches the phone,
        // unlike a real SMS endpoint, which delivers the code to the mobile number; to register or
        // log in, read the code from the console.
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return Reply.ok("验证码已发送", obj("is_reg", s.memberByMobile(mobile) != null ? 1 : -1));
    }

    private static Reply register(Req q, Store s) {
        String mobile = mobile(q);
        if (s.memberByMobile(mobile) != null) {
            return Reply.fail("该手机号已注册，请直接登录");
        }
        if (!s.useSmsCode(mobile, q.s("code"))) {
            return Reply.fail("验证码错误");
        }
        JSONObject m = s.insert("members", obj("mobile", mobile, "token", s.token(), "type", 0, "status", 0,
                "resource", q.i("resource"), "regist_time", Store.now()));
        return Reply.ok("注册成功", obj("uid", m.getIntValue("id"), "mobile", mobile, "token", m.getString("token")));
    }

    private static Reply login(Req q, Store s) {
        JSONObject m = s.memberByMobile(mobile(q));
        if (m == null) {
            return Reply.fail("用户不存在，请先注册");
        }
        if (!s.useSmsCode(m.getString("mobile"), q.s("code"))) {
            return Reply.fail("验证码错误");
        }
        m.put("token", s.token());
        return Reply.ok("登录成功", obj("uid", m.getIntValue("id"), "token", m.getString("token"), "mobile", str(m, "mobile"),
                "weixin", str(m, "weixin"), "type", m.getIntValue("type"),
                "hxusername", str(m, "hxusername"), "hxpassword", str(m, "hxpassword"),
                "hx2username", str(m, "hx2username"), "hx2password", str(m, "hx2password")));
    }

    private static Reply testToken(Req q, Store s) {
        JSONObject m = s.member(q.i("uid"));
        if (m == null || q.s("token").isEmpty() || !q.s("token").equals(m.getString("token"))) {
            return Reply.fail("登录已失效，请重新登录");
        }
        return Reply.ok(obj("uid", m.getIntValue("id"), "token", m.getString("token")));
    }

    private static int role(Req q) {
        int type = q.i("type");
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("参数错误");
        }
        return type;
    }

    private static Reply changeRole(Req q, Store s) {
        JSONObject m = member(s, q, "uid");
        int type = role(q);
        boolean t1 = !str(m, "hxusername").isEmpty();
        boolean t2 = !str(m, "hx2username").isEmpty();
        if (type == 1 ? t1 : t2) {
            m.put("type", type);
        }
        return Reply.ok(obj("type", m.getIntValue("type"), "t1", t1, "t2", t2));
    }

    private static Reply modInfo(Req q, Store s) {
        JSONObject m = member(s, q, "uid");
        int type = role(q);
        m.put("type", type);
        String prefix = type == 1 ? "hx" : "hx2";
        if (str(m, prefix + "username").isEmpty()) {
            m.put(prefix + "username", (type == 1 ? "hunter" : "unicorn") + m.getIntValue("id") + "_" + s.password().substring(0, 4));
            m.put(prefix + "password", s.password());
        }
        boolean profile = false;
        for (String k : PROFILE) {
            profile |= q.has(k);
        }
        if (!profile) {
            return Reply.ok("角色已设置", Views.user(s, m));
        }
        for (String k : PROFILE) {
            if (q.has(k)) {
                m.put(k, k.equals("gender") ? q.i(k) : q.s(k));
            }
        }
        for (String k : new String[] {"city", "invest_stage", "industry"}) {
            if (type == 1 && q.has(k)) {
                m.put(k, q.s(k));
            }
        }
        m.put("update_time", Store.now());
        return Reply.ok("资料已保存", Views.user(s, m));
    }

    private static Reply modCommonInfo(Req q, Store s) {
        JSONObject m = member(s, q, "uid");
        boolean changed = false;
        for (String k : COMMON) {
            if (q.has(k)) {
                m.put(k, k.equals("gender") ? q.i(k) : q.s(k));
                changed = true;
            }
        }
        if (!changed) {
            return Reply.fail("参数错误");
        }
        m.put("update_time", Store.now());
        return Reply.ok("修改成功", null);
    }

    private static Reply getUser(Req q, Store s) {
        JSONObject m = member(s, q, "uid");
        Reply r = Reply.ok(Views.user(s, m));
        r.isShowDot = m.getIntValue("status") != 1 && latestApprove(s, m.getIntValue("id")) == null ? 1 : 0;
        return r;
    }

    private static Reply updateXy(Req q, Store s) {
        JSONObject m = member(s, q, "uid");
        m.put("longitude", q.has("longtitude") ? q.d("longtitude") : q.d("longitude"));
        m.put("latitude", q.d("latitude"));
        m.put("city_name", q.s("city_name"));
        return Reply.ok("位置已更新", null);
    }

    private static Reply nearby(Req q, Store s) {
        JSONObject me = member(s, q, "uid");
        int other = me.getIntValue("type") == 2 ? 1 : 2;
        double lat = q.d("latitude");
        double lon = q.d("longitude");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : s.table("members")) {
            double dist = Views.distance(lat, lon, m.getDoubleValue("latitude"), m.getDoubleValue("longitude"));
            boolean placed = m.getDoubleValue("latitude") != 0 || m.getDoubleValue("longitude") != 0;
            if (m != me && placed && Views.hasRole(m, other) && dist <= Views.RADIUS) {
                JSONObject u = Views.user(s, m);
                u.put("distance", Math.round(dist));
                if (other == 2) {
                    // an owner shows the stage of its default project
                    u.put("ins_name", Views.names(s, "stages", "ins_name", str(s.find("projects", m.getIntValue("pid")), "pinveststage"), " "));
                }
                rows.add(u);
            }
        }
        rows.sort(Comparator.comparingLong(u -> u.getLongValue("distance")));
        return Reply.ok(rows);
    }

    private static Reply newestInvestors(Req q, Store s) {
        List<JSONObject> list = Views.newest(where(s, "members", m -> Views.hasRole(m, 1)), "regist_time");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : Views.page(list, 1, q.i("num"))) {
            rows.add(Views.user(s, m));
        }
        return Reply.ok(rows);
    }

    private static Reply investorList(Req q, Store s) {
        int uid = q.i("uid");
        String kw = q.s("keywords");
        List<JSONObject> list = Views.newest(where(s, "members", m -> m.getIntValue("id") != uid && Views.hasRole(m, 1)
                && Views.matches(q.s("industry"), str(m, "industry"))
                && Views.matches(q.s("invest_stage"), str(m, "invest_stage"))
                && (kw.isEmpty() || (str(m, "realname") + str(m, "organization") + str(m, "job") + str(m, "intro")).contains(kw))),
                "regist_time");
        if (q.s("model").equals("hot")) {
            list.sort(Comparator.comparingInt((JSONObject m) -> -(m.getIntValue("hits") + Views.followers(s, m.getIntValue("id")))));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : Views.page(list, q.i("page"), q.i("num"))) {
            rows.add(Views.user(s, m));
        }
        Reply r = Reply.ok(rows);
        r.status = Views.certified(s, uid) ? "1" : "2";
        return r;
    }

    private static Reply investorDetail(Req q, Store s) {
        JSONObject m = member(s, q, "id");
        int uid = q.i("uid");
        if (uid != m.getIntValue("id")) {
            m.put("hits", m.getIntValue("hits") + 1);
            if (s.member(uid) != null) {
                Views.dynamic(s, uid, m.getIntValue("id"), s.member(uid).getIntValue("pid"), 3);
            }
        }
        return Reply.ok(Views.user(s, m));
    }

    private static Reply upload(Req q, Store s) {
        BackendServer.Upload f = q.files.get("image");
        if (f == null || f.bytes.length == 0) {
            return Reply.fail("请选择要上传的图片");
        }
        JSONObject m = member(s, q, "uid");
        String path = s.putFile(f.bytes);
        if (q.i("mid") == 1) {
            m.put("memberportrait", path);
        } else if (q.i("mid") == 2) {
            m.put("card", path);
        }
        return Reply.ok("上传成功", obj("name", f.filename, "pic_url", path));
    }

    static JSONObject latestApprove(Store s, int uid) {
        List<JSONObject> list = Views.newest(where(s, "approves", a -> a.getIntValue("uid") == uid), "add_time");
        return list.isEmpty() ? null : list.get(0);
    }

    private static Reply approve(Req q, Store s) {
        JSONObject m = member(s, q, "uid");
        if (m.getIntValue("status") == 1) {
            return Reply.fail("您已是认证会员");
        }
        JSONObject last = latestApprove(s, m.getIntValue("id"));
        if (q.i("resubmit") == 1) {
            JSONObject a = s.find("approves", q.i("aid"));
            if (a == null || a.getIntValue("uid") != m.getIntValue("id")) {
                return Reply.fail("认证申请不存在");
            }
            a.put("status", 0);
            a.put("note2", "");
            a.put("update_time", Store.now());
            return Reply.ok("已重新提交，请等待审核", null);
        }
        if (last != null && last.getIntValue("status") == 0) {
            return Reply.fail("您已提交申请，请耐心等待审核");
        }
        s.insert("approves", obj("uid", m.getIntValue("id"), "type", m.getIntValue("type"), "status", 0, "cui_count", 0,
                "cui_time", "", "note1", "", "note2", "", "note3", "", "add_time", Store.now(), "update_time", Store.now(),
                "check_time", "", "success_time", ""));
        return Reply.ok("申请已提交", null);
    }

    private static Reply urge(Req q, Store s) {
        JSONObject a = latestApprove(s, member(s, q, "uid").getIntValue("id"));
        if (a == null || a.getIntValue("status") != 0) {
            return Reply.fail("您还没有待审核的认证申请");
        }
        long last = a.getLongValue("cui_millis");
        if (last > 0 && System.currentTimeMillis() - last < 3600000L) {
            return Reply.fail("一个小时只能催单一次，请稍后再试");
        }
        a.put("cui_millis", System.currentTimeMillis());
        a.put("cui_time", Store.now());
        a.put("cui_count", a.getIntValue("cui_count") + 1);
        return Reply.ok("催单成功", null);
    }

    private static Reply getConf(Req q, Store s) {
        JSONObject m = member(s, q, "uid");
        JSONObject conf = new JSONObject(true);
        for (String k : WARNS) {
            conf.put(k, m.containsKey(k) ? m.getIntValue(k) : (k.equals("importance_warn") ? 0 : 1));
        }
        return Reply.ok(conf);
    }

    private static Reply modConf(Req q, Store s) {
        JSONObject m = member(s, q, "uid");
        for (String k : WARNS) {
            // the switches are always sent; a row's 0 means it was left unset
            if (q.i(k) != 0 || k.equals("sound_warn") || k.equals("importance_warn")) {
                m.put(k, q.i(k));
            }
        }
        return Reply.ok("设置已保存", null);
    }

    private static String caseName(Req q) {
        String name = q.s("ic_name");
        if (name.isEmpty()) {
            throw new IllegalArgumentException("请输入案例名称");
        }
        return name;
    }

    private static JSONObject myCase(Store s, Req q) {
        JSONObject c = s.find("cases", q.i("id"));
        if (c == null || c.getIntValue("uid") != q.i("uid")) {
            throw new IllegalArgumentException("案例不存在");
        }
        return c;
    }

    private static Reply addCase(Req q, Store s) {
        JSONObject m = member(s, q, "uid");
        s.insert("cases", obj("uid", m.getIntValue("id"), "ic_name", caseName(q), "ic_status", 1, "add_time", Store.now()));
        return Reply.ok("添加成功", null);
    }

    private static Reply updateCase(Req q, Store s) {
        myCase(s, q).put("ic_name", caseName(q));
        return Reply.ok("修改成功", null);
    }

    private static Reply deleteCase(Req q, Store s) {
        s.remove("cases", myCase(s, q).getIntValue("id"));
        return Reply.ok("删除成功", null);
    }

    private static Reply version(Req q, Store s) {
        JSONObject v = s.version().clone();
        v.put("android_url", q.url(str(v, "android_url")));
        return Reply.ok(v);
    }

    private static Reply feedback(Req q, Store s) {
        JSONObject m = member(s, q, "uid");
        if (q.s("fb_content").isEmpty()) {
            return Reply.fail("请输入反馈内容");
        }
        s.insert("feedbacks", obj("uid", m.getIntValue("id"), "fb_content", q.s("fb_content"), "add_time", Store.now()));
        return Reply.ok("反馈成功", null);
    }
}
