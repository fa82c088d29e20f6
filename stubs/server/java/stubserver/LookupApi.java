// Part of the stand-in for the app's server (the real JSON-over-HTTP server can't be had).
// LookupApi: the lists the forms pick from: industries, dictionaries, provinces / cities /
// districts, the organisation tree (departments and members), and the company library.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

final class LookupApi {

    private LookupApi() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/industrycategory/list", req -> ok(state().industries));
        routes.put("/api/datadictionary/list", req -> ok(state().dictionary(req.str("parentCode"))));
        routes.put("/api/province/list", req -> ok(regions(state().provinces.toJavaList(JSONObject.class), "provinceName")));
        routes.put("/api/city/list", req -> ok(regions(children(state().provinces.toJavaList(JSONObject.class), "cities", req.num("provinceId", 0)), "cityName")));
        routes.put("/api/district/list", req -> ok(regions(districtsOf(req.num("cityId", 0)), "districtName")));
        routes.put("/api/organization/list", LookupApi::organization);
        routes.put("/api/companyinformation/getList", req -> {
            req.user();
            return page(state().companies, req);
        });
        routes.put("/api/companyinformation/detail", LookupApi::company);
    }

    private static State state() {
        return StubServer.state();
    }

    /** [{id, <nameKey>}] from region nodes {id, name, ...}. */
    private static List<JSONObject> regions(List<JSONObject> nodes, String nameKey) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject n : nodes) {
            JSONObject o = new JSONObject(true);
            o.put("id", n.getIntValue("id"));
            o.put(nameKey, n.getString("name"));
            rows.add(o);
        }
        return rows;
    }

    /** The `key` list (cities / districts) of the node with that id, or empty. */
    private static List<JSONObject> children(List<JSONObject> nodes, String key, int id) {
        for (JSONObject n : nodes) if (n.getIntValue("id") == id) return n.getJSONArray(key).toJavaList(JSONObject.class);
        return new ArrayList<>();
    }

    private static List<JSONObject> districtsOf(int cityId) {
        for (JSONObject p : state().provinces.toJavaList(JSONObject.class)) {
            List<JSONObject> d = children(p.getJSONArray("cities").toJavaList(JSONObject.class), "districts", cityId);
            if (!d.isEmpty()) return d;
        }
        return new ArrayList<>();
    }

    /**
     * {token, parentId ("" = the top), target}: the departments and members directly under that node.
     * `target` (assignee / shengpiAssignee / questionAssignee / pushAssignee) does not narrow the list.
     */
    private static JSONObject organization(StubServer.Req req) {
        req.user();
        int parentId = req.num("parentId", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (State.Org o : state().orgs) {
            if (o.parentId != parentId) continue;
            JSONObject d = new JSONObject(true);
            d.put("type", "organization");
            d.put("isParent", true);
            d.put("id", o.id);
            d.put("pId", o.parentId);
            d.put("name", o.name);
            d.put("adminUserPic", "");
            d.put("position", "");
            rows.add(d);
        }
        for (State.User u : state().users) {
            if (u.orgId != parentId || parentId == 0) continue;
            JSONObject m = new JSONObject(true);
            m.put("type", "member");
            m.put("isParent", false);
            m.put("id", u.id);
            m.put("pId", u.orgId);
            m.put("name", u.name);
            m.put("adminUserPic", state().absolute(u.avatar));
            m.put("position", u.position);
            rows.add(m);
        }
        return ok(rows);
    }

    private static JSONObject company(StubServer.Req req) {
        String id = req.str("id");
        for (JSONObject c : state().companies) if (c.getString("id").equals(id)) return ok(c);
        return fail("企业信息不存在");
    }
}
