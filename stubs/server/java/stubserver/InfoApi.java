// Part of the stand-in for the app's server (the real JSON-over-HTTP server can't be had).
// InfoApi: the home tab (banner, navs, news block, news classes, article lists, counties,
// streets, contact us) and the two HTML pages the app's WebViews open.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

final class InfoApi {

    /** The home nav "区县": its children are the counties. */
    static final int COUNTIES_CLASS = 13;
    /** The news block on the home page shows this many articles of 招商动态 (class 8). */
    static final int NEWS_CLASS = 8;
    static final int NEWS_BLOCK_SIZE = 6;

    private InfoApi() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/index/getIndexFocusPic", req -> ok(new ArrayList<>(state().banners)));
        routes.put("/api/index/getNewsClass", req -> navs());
        routes.put("/api/index/investmentDynamics", req -> newsBlock());
        routes.put("/api/article/getChildNewsClass", req -> page(classList(req.num("newsClassId", 0)), req));
        routes.put("/api/article/getArticleList", InfoApi::articleList);
        routes.put("/api/countrypojo/newClassList", req -> ok(classList(COUNTIES_CLASS)));
        routes.put("/api/street/newsClassList", req -> ok(classList(req.num("newsClassId", 0))));
        routes.put("/api/contactUs/getContactUs", req -> ok(state().contacts));
    }

    private static State state() {
        return StubServer.state();
    }

    /** The 7 home navs, in their navOrder. */
    private static JSONObject navs() {
        List<State.NewsClass> navs = new ArrayList<>();
        for (State.NewsClass c : state().classes) if (c.navOrder > 0) navs.add(c);
        navs.sort(Comparator.comparingInt(c -> c.navOrder));
        List<JSONObject> rows = new ArrayList<>();
        for (State.NewsClass c : navs) rows.add(classJson(c));
        return ok(rows);
    }

    /** {newsType, newsList}: the newest 招商动态 articles; the app loads imageUrl verbatim. */
    private static JSONObject newsBlock() {
        List<JSONObject> list = new ArrayList<>();
        for (State.Article a : articlesUnder(NEWS_CLASS)) {
            if (list.size() == NEWS_BLOCK_SIZE) break;
            JSONObject n = new JSONObject(true);
            n.put("id", a.id);
            n.put("imageUrl", state().absolute(a.pic));
            n.put("title", a.title);
            n.put("targetUrl", detailPath(a));
            list.add(n);
        }
        JSONObject block = new JSONObject(true);
        block.put("newsType", state().newsClass(NEWS_CLASS).name);
        block.put("newsList", list);
        return ok(block);
    }

    /** The direct children of a class (sub-classes, the counties of 13, the streets of a county). */
    private static List<JSONObject> classList(int parentId) {
        List<JSONObject> rows = new ArrayList<>();
        for (State.NewsClass c : state().classes) if (c.parentId == parentId && parentId != 0) rows.add(classJson(c));
        return rows;
    }

    private static JSONObject classJson(State.NewsClass c) {
        JSONObject o = new JSONObject(true);
        o.put("newsClassId", c.id);
        o.put("newsClassName", c.name);
        o.put("newsClassPic", c.pic == null ? "" : c.pic);
        return o;
    }

    private static JSONObject articleList(StubServer.Req req) {
        if (!req.has("newsClassId")) return fail("newsClassId不能为空");
        List<JSONObject> rows = new ArrayList<>();
        for (State.Article a : articlesUnder(req.num("newsClassId", 0))) rows.add(articleJson(a));
        return page(rows, req);
    }

    /** Articles of a class and of all classes below it (a county lists its streets' too), newest first. */
    static List<State.Article> articlesUnder(int classId) {
        List<State.Article> list = new ArrayList<>();
        for (State.Article a : state().articles) if (isUnder(a.cls, classId)) list.add(a);
        list.sort(Comparator.comparing((State.Article a) -> a.date).thenComparingInt(a -> a.id).reversed());
        return list;
    }

    private static boolean isUnder(int cls, int ancestor) {
        for (State.NewsClass c = state().newsClass(cls); c != null; c = state().newsClass(c.parentId)) {
            if (c.id == ancestor) return true;
        }
        return false;
    }

    private static String detailPath(State.Article a) {
        return "/index/article/detail?id=" + a.id;
    }

    private static JSONObject articleJson(State.Article a) {
        JSONObject o = new JSONObject(true);
        o.put("id", a.id);
        o.put("title", a.title);
        o.put("title2", a.title2 == null ? "" : a.title2);
        o.put("content", a.content);
        o.put("introduce", a.content);
        o.put("createtime", a.date);
        o.put("author", "曲靖市招商局");
        o.put("source", "曲靖市招商局");
        o.put("hits", String.valueOf(a.hits));
        o.put("articleDetail", detailPath(a));
        o.put("articlePic", state().absolute(a.pic));
        o.put("articleVideoPath", "");
        o.put("articleAttachmentName", a.fileName == null ? "" : a.fileName);
        o.put("articleAttachmentPath", a.file == null ? "" : "/" + a.file);
        return o;
    }

    // ------------------------------------------------------------------ HTML pages

    /** "/index/article/detail?id=N" or "/index/article/singleArticle?newsClassId=N"; null = 404. */
    static String htmlPage(String path, Map<String, String> query) {
        State.Article a = null;
        try {
            if (path.equals("/index/article/detail")) {
                a = state().article(Integer.parseInt(query.getOrDefault("id", "0")));
            } else if (path.equals("/index/article/singleArticle")) {
                List<State.Article> list = articlesUnder(Integer.parseInt(query.getOrDefault("newsClassId", "0")));
                a = list.isEmpty() ? null : list.get(0);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        if (a == null) return null;
        a.hits++;
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                .append("<title>").append(esc(a.title)).append("</title></head><body>")
                .append("<h1>").append(esc(a.title)).append("</h1>");
        if (a.title2 != null && !a.title2.isEmpty()) html.append("<h2>").append(esc(a.title2)).append("</h2>");
        html.append("<p class=\"date\">").append(esc(a.date)).append("</p>");
        if (a.pic != null && !a.pic.isEmpty()) {
            html.append("<p><img style=\"max-width:100%\" src=\"").append(esc(state().absolute(a.pic))).append("\"></p>");
        }
        html.append("<div class=\"content\"><p>").append(esc(a.content)).append("</p></div>");
        if (a.file != null) {
            html.append("<p>附件：<a href=\"").append(esc(state().absolute(a.file))).append("\">")
                    .append(esc(a.fileName)).append("</a></p>");
        }
        return html.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
