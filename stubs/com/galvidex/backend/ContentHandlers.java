// Stand-in backend: articles, headlines with comments, banners, financing records and the H5 pages.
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

final class ContentHandlers {

    private static final int[] AMOUNTS = {0, 0, 500, 2000, 5000, Integer.MAX_VALUE};

    private ContentHandlers() {
    }

    static void register(Map<String, Handler> r) {
        r.put("Article/article_list", ContentHandlers::articles);
        r.put("Article/article_detail", (q, s) -> Reply.ok(article(s, q.i("article_id"))));
        r.put("ArticleHeadline/article_list", ContentHandlers::headlines);
        r.put("ArticleHeadline/article_detail", ContentHandlers::headline);
        r.put("ArticleHeadline/get_class_id", (q, s) -> Reply.ok(s.table("headline_classes")));
        r.put("ArticleHeadline/add_comment", ContentHandlers::comment);
        r.put("Banner/banner_list", ContentHandlers::banners);
        r.put("Financing/financing_list", ContentHandlers::financing);
    }

    private static JSONObject article(Store s, int id) {
        JSONObject a = s.find("articles", id);
        if (a == null) {
            throw new IllegalArgumentException("文章不存在");
        }
        return a;
    }

    private static Reply articles(Req q, Store s) {
        List<JSONObject> list = where(s, "articles", a -> a.getIntValue("article_class_id") == q.i("class_id")
                && a.getIntValue("article_status") == 1);
        list.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue("article_sort")).thenComparingInt(a -> a.getIntValue("id")));
        return Reply.ok(Views.page(list, q.i("page"), q.i("num")));
    }

    private static JSONObject toutiao(Store s, JSONObject h, int uid, int cNum, int cPage) {
        int id = h.getIntValue("id");
        JSONObject o = h.clone();
        JSONObject cls = s.find("headline_classes", h.getIntValue("article_class_id"));
        o.put("article_class_name", str(cls, "article_class_name"));
        List<JSONObject> comments = Views.newest(where(s, "comments", c -> c.getIntValue("article_id") == id), "add_time");
        o.put("article_comment_num", comments.size());
        o.put("comment_list", JSON.toJSONString(Views.page(comments, cPage, cNum)));
        o.put("is_read", where(s, "reads", r -> r.getIntValue("uid") == uid && r.getIntValue("article_id") == id).isEmpty() ? 0 : 1);
        return o;
    }

    private static Reply headlines(Req q, Store s) {
        List<JSONObject> list = Views.newest(where(s, "headlines", h -> h.getIntValue("article_status") == 1
                && (q.i("class_id") <= 0 || h.getIntValue("article_class_id") == q.i("class_id"))
                && (q.i("class_lower_id") <= 0 || h.getIntValue("class_lower_id") == q.i("class_lower_id"))), "article_addtime");
        if (q.s("model").equals("hot")) {
            list.sort(Comparator.comparingInt((JSONObject h) -> -h.getIntValue("article_scan_num")));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject h : Views.page(list, q.i("page"), q.i("num"))) {
            rows.add(toutiao(s, h, q.i("uid"), 10, 1));
        }
        return Reply.ok(rows);
    }

    private static Reply headline(Req q, Store s) {
        JSONObject h = s.find("headlines", q.i("article_id"));
        if (h == null) {
            return Reply.fail("文章不存在");
        }
        h.put("article_scan_num", h.getIntValue("article_scan_num") + 1);
        if (s.member(q.i("uid")) != null && toutiao(s, h, q.i("uid"), 1, 1).getIntValue("is_read") == 0) {
            s.insert("reads", obj("uid", q.i("uid"), "article_id", h.getIntValue("id")));
        }
        return Reply.ok(toutiao(s, h, q.i("uid"), q.i("c_num"), q.i("c_page")));
    }

    private static Reply comment(Req q, Store s) {
        JSONObject m = MemberHandlers.member(s, q, "uid");
        JSONObject h = s.find("headlines", q.i("article_id"));
        if (h == null) {
            return Reply.fail("文章不存在");
        }
        if (q.s("comment_content").isEmpty()) {
            return Reply.fail("评论内容不能为空");
        }
        String mobile = str(m, "mobile");
        String name = !str(m, "realname").isEmpty() ? str(m, "realname")
                : mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : "用户" + m.getIntValue("id");
        s.insert("comments", obj("article_id", h.getIntValue("id"), "comment_user_id", m.getIntValue("id"), "user_name", name,
                "memberportrait", str(m, "memberportrait"), "comment_content", q.s("comment_content"),
                "add_time", Store.now(), "status", 1));
        return Reply.ok("评论成功", null);
    }

    private static Reply banners(Req q, Store s) {
        List<JSONObject> list = where(s, "banners", b -> q.i("cate") <= 0 || b.getIntValue("b_model") == q.i("cate"));
        return Reply.ok(Views.page(list, q.i("page"), q.i("num") > 0 ? q.i("num") : 100));
    }

    private static boolean inRanges(String ranges, double amount) {
        List<String> ids = Views.ids(ranges);
        for (String id : ids) {
            int i = Integer.parseInt(id);
            if (i >= 1 && i <= 4 && amount >= AMOUNTS[i] && amount < AMOUNTS[i + 1]) {
                return true;
            }
        }
        return ids.isEmpty();
    }

    private static Reply financing(Req q, Store s) {
        String kw = q.s("keyword");
        List<JSONObject> list = where(s, "financings", f -> Views.matches(q.s("invest_stage"), str(f, "invest_stage"))
                && Views.matches(q.s("industry"), str(f, "industry"))
                && inRanges(q.s("financing_count"), f.getDoubleValue("financing_count"))
                && (kw.isEmpty() || (str(f, "company_name") + str(f, "investment")).contains(kw)));
        String cond = q.s("condition");
        Comparator<JSONObject> order = Comparator.comparing((JSONObject f) -> str(f, "financing_time"));
        if (cond.endsWith("financing")) {
            order = Comparator.comparingDouble((JSONObject f) -> f.getDoubleValue("financing_count"));
        } else if (cond.endsWith("invest_stage")) {
            order = Comparator.comparingInt((JSONObject f) -> f.getIntValue("invest_stage"));
        }
        list.sort(cond.isEmpty() || cond.startsWith("down_") ? order.reversed() : order);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : Views.page(list, q.i("page"), q.i("num"))) {
            JSONObject o = f.clone();
            o.put("industry_name", Views.names(s, "industries", "industry_name", str(f, "industry"), " "));
            o.put("invest_stage_name", Views.names(s, "stages", "ins_name", str(f, "invest_stage"), " "));
            o.put("financing_count", str(f, "financing_count"));
            rows.add(o);
        }
        return Reply.ok(rows);
    }

    /**
     * The H5 pages (Mobi/article?id=, Share/activity?id=, Share/{activity,unicorn,hunter}/id/N and the valuation
     * calculator's Share/[inner_]evaluation.html) as plain HTML, or null for other paths.
     */
    static String page(String path, Req q, Store s) {
        JSONObject rec = null;
        String title = "title";
        String body = "body";
        if (path.matches(".*/Share/\\w+/id/\\d+")) {
            q.params.put("id", path.substring(path.lastIndexOf('/') + 1));
            path = path.substring(0, path.lastIndexOf("/id/"));
        }
        if (path.endsWith("/Share/evaluation.html") || path.endsWith("/Share/inner_evaluation.html")) {
            rec = obj(title, "示例平台——连锁店估值", body, "一款为连锁品牌店量身定制的公司估值计算器，测测自家公司在风投眼中价值多少？");
        } else if (path.endsWith("/Share/unicorn")) {
            rec = s.find("projects", q.i("id"));
            title = "name";
            body = "oneword";
        } else if (path.endsWith("/Share/hunter")) {
            rec = s.member(q.i("id"));
            title = "realname";
            body = "intro";
        } else if (path.endsWith("/Mobi/article")) {
            rec = s.find("articles", q.i("id"));
            title = "article_title";
            body = "article_content";
        } else if (path.endsWith("/Share/activity")) {
            rec = s.find("events", q.i("id"));
            title = "a_title";
            body = "a_content";
        }
        if (rec == null) {
            return null;
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + str(rec, title) + "</title></head><body><h3>"
                + str(rec, title) + "</h3><div>" + str(rec, body) + "</div></body></html>";
    }
}
