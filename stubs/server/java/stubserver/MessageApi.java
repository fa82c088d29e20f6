// Part of the stand-in for the app's server (the real JSON-over-HTTP server can't be had).
// MessageApi: the 消息 tab. Notices are made by the workflow (TaskApi): a 待办 notice when a task
// is assigned to a user, a 督办 notice when someone urges a task the user holds.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

final class MessageApi {

    private MessageApi() {
    }

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/supervisenotice/query", MessageApi::query);
        routes.put("/api/lookmessage/showDate", MessageApi::show);
    }

    /** The user's notices, newest first: {id, target, createTime, description, isRead}. */
    private static JSONObject query(StubServer.Req req) {
        State.User u = req.user();
        List<State.Notice> mine = new ArrayList<>();
        for (State.Notice n : StubServer.state().notices) if (n.userId == u.id) mine.add(n);
        mine.sort(Comparator.comparingLong((State.Notice n) -> n.time).thenComparingInt(n -> n.id).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (State.Notice n : mine) {
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(n.id));
            o.put("target", n.target);
            o.put("createTime", State.minutes(n.time));
            o.put("description", n.description);
            o.put("isRead", n.read ? "已阅" : "未阅");
            rows.add(o);
        }
        return page(rows, req);
    }

    /** {token, id, target}: marks the notice read; the app reads it from `resultDate` (sic). */
    private static JSONObject show(StubServer.Req req) {
        State.User u = req.user();
        int id = req.num("id", 0);
        for (State.Notice n : StubServer.state().notices) {
            if (n.id != id || n.userId != u.id) continue;
            n.read = true;
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(n.id));
            o.put("target", n.target);
            o.put("description", n.description);
            o.put("createTime", State.minutes(n.time));
            JSONObject reply = ok(o);
            reply.put("resultDate", o);
            return reply;
        }
        return fail("消息不存在");
    }
}
