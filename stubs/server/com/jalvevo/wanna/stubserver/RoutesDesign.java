// Stand-in shop server (see ShopServer): the addresses of personalising a garment (thread colours,
// lettering, embroidery places), rating the tailor after a measurement, and unfinished works; each
// answer computed from the request, the catalogue and the member's state, in the JSON shape the
// app's beans read.
package com.jalvevo.wanna.stubserver;

import com.jalvevo.wanna.stubserver.ShopServer.Fail;
import com.jalvevo.wanna.stubserver.ShopServer.Req;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.jalvevo.wanna.stubserver.ShopServer.o;
import static com.jalvevo.wanna.stubserver.ShopServer.ok;
import static com.jalvevo.wanna.stubserver.ShopServer.okMsg;

final class RoutesDesign {

    private RoutesDesign() {
    }

    static final String[] STARS = {"oneStar", "twoStar", "threeStar", "fourStar", "fiveStar"};
    static final String[][] HINTS = {
            {"非常不满意", "迟到", "态度差", "不专业", "测量粗糙", "沟通困难"},
            {"不满意", "迟到", "不耐心", "测量匆忙", "着装随意", "解释不清", "未提前联系"},
            {"一般", "基本准时", "测量一般", "沟通一般", "有待提高"},
            {"满意", "准时", "专业", "耐心", "细致", "礼貌"},
            {"非常满意", "准时", "专业", "耐心", "细致", "热情", "着装整洁"}};

    static void install(final ShopServer s) {
        // Personalising (name label, embroidery): thread colours and lettering fonts from the
        // catalogue; the embroidery positions are the category's customisable parts.
        s.on("GET", "v1/public/colorsAndFonts", q -> {
            JSONArray out = new JSONArray(), cs = s.cat.getJSONArray("colours");
            for (int i = 0; i < cs.length(); i++) {
                JSONObject c = cs.getJSONObject(i);
                out.put(o("code", c.getString("colorId"), "cnName", c.optString("colorName"), "contentCode", c.getString("colorId"), "url", ""));
            }
            return ok(out);
        });
        s.on("GET", "v1/public/fonts", q -> ok(lettering(s, null)));
        s.on("POST", "v1/public/embroids", q -> ok(lettering(s, q.s("materialCategoryId"))));
        s.on("GET", "v1/public/embroids/{goodsId}", q -> {
            JSONObject g = Routes.goods(s, q.s("goodsId"));
            if (g == null) throw new Fail("商品不存在");
            return ok(lettering(s, g.optString("categoryId")));
        });
        // 驳头花眼 (LapelBean lists by the position they are sewn at, which the order keeps them under) and
        // 纽扣 (ButtonBean rows) of the category the design's code names, each pictured by files/trims.
        s.on("POST", "v2/public/lapelEye", q -> {
            JSONArray out = new JSONArray(), ls = s.cat.getJSONObject("lapelEyes").optJSONArray(categoryOf(s, q.s("categoryCode")));
            for (int i = 0; ls != null && i < ls.length(); i++) {
                JSONArray eyes = new JSONArray(), es = ls.getJSONObject(i).getJSONArray("eyes");
                for (int j = 0; j < es.length(); j++) {
                    JSONObject e = es.getJSONObject(j);
                    eyes.put(o("lapelEyeId", e.getString("code"), "lapelEyeName", e.optString("name"), "lapelEyePrice", e.optString("price"),
                            "lapelEyeIcon", Routes.base(q) + "c2mwebservice/files/trims/" + e.getString("code") + ".png", "manufactoryCode", e.getString("code")));
                }
                out.put(o("lapelName", ls.getJSONObject(i).optString("name"), "lapelEyelist", eyes));
            }
            return ok(out.length() == 0 ? new JSONObject() : o("lapelEye", out));
        });
        s.on("GET", "v2/public/embroidButton/{categoryCode}", q -> {
            JSONArray out = new JSONArray(), bs = s.cat.getJSONObject("buttons").optJSONArray(categoryOf(s, q.s("categoryCode")));
            for (int i = 0; bs != null && i < bs.length(); i++) {
                JSONArray details = new JSONArray(), items = bs.getJSONObject(i).getJSONArray("items");
                for (int j = 0; j < items.length(); j++) {
                    JSONObject b = items.getJSONObject(j);
                    details.put(o("code", b.getString("code"), "value", b.optString("value"),
                            "imgUrl", Routes.base(q) + "c2mwebservice/files/trims/" + b.getString("code") + ".png"));
                }
                out.put(o("embroidButtonName", bs.getJSONObject(i).optString("name"), "buttonDetails", details));
            }
            return ok(out);
        });
        // The picture of a button or an eyelet: a disc of its own colour.
        s.on("GET", "c2mwebservice/files/trims/{code}.png", q -> {
            if (!(s.cat.getJSONObject("buttons").toString() + s.cat.getJSONObject("lapelEyes")).contains("\"" + q.s("code") + "\"")) {
                throw new Fail(404, "404", "no such picture");
            }
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, 96, 96);
            g.setColor(new java.awt.Color(q.s("code").hashCode() & 0xFFFFFF));
            g.fillOval(8, 8, 80, 80);
            g.dispose();
            return new ShopServer.Raw("image/png", Routes.png(img));
        });
        // Rating the tailor after a measurement (EvaluationHints: a hint and tags per star count).
        s.on("GET", "v1/public/evaluationHints", q -> {
            JSONObject out = new JSONObject();
            for (int i = 0; i < STARS.length; i++) {
                out.put(STARS[i], o("hint", HINTS[i][0], "contents", new JSONArray(java.util.Arrays.asList(HINTS[i]).subList(1, HINTS[i].length))));
            }
            return ok(out);
        });
        s.on("POST", "v1/members/{memberId}/measuerEvaluation/{orderId}", q -> {
            JSONObject order = Routes.find(Routes.arr(self(q), "measureOrders"), "orderId", q.s("orderId"));
            if (order == null) throw new Fail("预约不存在");
            if (!"10006".equals(order.optString("orderStatus"))) throw new Fail("量体完成后才能评价");
            int mark = q.i("mark", 0);
            if (mark < 1 || mark > 5) throw new Fail("请至少评价星级");
            order.put("evaluation", o("mark", mark, "contents", q.body.optJSONArray("contents"), "remark", q.s("remark"), "time", Routes.now()));
            return okMsg("评价成功", null);
        });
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

    /** The lettering tree (EmbroideryBean): 字母 / 英文 / the fonts, each placeable on the category's parts. */
    static JSONArray lettering(ShopServer s, String categoryId) throws JSONException {
        JSONArray positions = new JSONArray(), fonts = new JSONArray(), fs = s.cat.getJSONArray("fonts");
        JSONObject parts = categoryId == null ? null : s.cat.getJSONObject("components").optJSONObject(categoryId);
        for (java.util.Iterator<String> it = parts == null ? null : parts.keys(); it != null && it.hasNext(); ) {
            JSONObject p = parts.getJSONObject(it.next());
            positions.put(o("positionCode", p.getString("code"), "positionId", p.optString("factoryPosition"),
                    "positionName", p.optString("name"), "positionImage", "", "size", "2cm"));
        }
        for (int i = 0; i < fs.length(); i++) {
            JSONObject f = fs.getJSONObject(i);
            fonts.put(o("designId", f.getString("fontId"), "manufactoryCode", f.getString("fontId"), "designName", f.optString("fontName"),
                    "designImage", "", "designStatement", f.optString("fontName"), "sort", String.valueOf(i), "length", "12", "position", positions));
        }
        return new JSONArray().put(o("designId", "LT", "manufactoryCode", "LT", "designName", "字母",
                "children", new JSONArray().put(o("designId", "EN", "manufactoryCode", "EN", "designName", "英文", "children", fonts))));
    }

    /** The category a design's code names, as the app sends it: its goods' categoryCode (a factory design) or kind (a product). */
    static String categoryOf(ShopServer s, String code) throws JSONException {
        JSONArray g = s.cat.getJSONArray("goods");
        for (int i = 0; i < g.length(); i++) {
            JSONObject x = g.getJSONObject(i);
            if (code.equals(x.optString("categoryCode")) || code.equals(x.optString("kind"))) return x.optString("categoryId");
        }
        return "";
    }

    /** The logged-in member, who must be the one the path names. */
    static JSONObject self(Req q) {
        JSONObject m = q.me();
        if (q.p.containsKey("memberId") && !m.optString("memberId").equals(q.p.get("memberId"))) throw new Fail(403, "403", "请重新登录");
        return m;
    }
}
