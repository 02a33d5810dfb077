// Stand-in shop server (see ShopServer): the addresses of designing your own garment (unfinished
// works), each answer computed from the request and the member's state, in the JSON shape the app's
// beans read.
package com.jalvevo.wanna.stubserver;

import com.jalvevo.wanna.stubserver.ShopServer.Fail;
import com.jalvevo.wanna.stubserver.ShopServer.Req;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.jalvevo.wanna.stubserver.ShopServer.o;
import static com.jalvevo.wanna.stubserver.ShopServer.ok;
import static com.jalvevo.wanna.stubserver.ShopServer.okMsg;

public final class RoutesDesign {

    private RoutesDesign() {
    }

    private static ShopServer installed;

    /** Registers the routes once per server. */
    public static synchronized void install(final ShopServer s) {
        if (installed == s) return;
        installed = s;
        // Unfinished works: saved from the design screens, listed and deleted in the personal centre.
        ShopServer.H save = q -> {
            JSONObject m = self(q);
            JSONArray works = Routes.arr(m, "unfinished");
            JSONObject w = q.s("opusId").isEmpty() ? null : Routes.find(works, "opusId", q.s("opusId"));
            if (!q.s("opusId").isEmpty() && w == null) throw new Fail("作品不存在");
            JSONObject saved = Routes.copy(q.body);
            saved.put("opusId", w == null ? s.nextId("OP") : w.getString("opusId"));
            saved.put("memberId", m.getString("memberId"));
            saved.put("updateDate", Routes.now());
            if (w != null) Routes.remove(works, "opusId", w.getString("opusId"));
            works.put(saved);
            return ok(saved.getString("opusId"));
        };
        s.on("POST", "v1/members/{memberId}/unfinishedOpus", save);
        s.on("POST", "v1/members/{memberId}/unfinishedOpus/{opusId}", save);
        s.on("GET", "v1/members/{memberId}/unfinishedOpus", q -> ok(Routes.arr(self(q), "unfinished")));
        s.on("DELETE", "v1/members/{memberId}/unfinishedOpus/{opusId}", q -> {
            JSONArray works = Routes.arr(self(q), "unfinished");
            if (Routes.find(works, "opusId", q.s("opusId")) == null) throw new Fail("作品不存在");
            Routes.remove(works, "opusId", q.s("opusId"));
            return okMsg("删除成功", null);
        });
    }

    /** The logged-in member, who must be the one the path names. */
    static JSONObject self(Req q) {
        JSONObject m = q.me();
        if (q.p.containsKey("memberId") && !m.optString("memberId").equals(q.p.get("memberId"))) throw new Fail(403, "403", "请重新登录");
        return m;
    }
}
