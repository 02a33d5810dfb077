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
        s.on("POST", "v1/public/embroids", q -> ok(embroidery(s, q, q.s("materialCategoryId"))));
        // The image of an embroidery picture, a part, a button or an eyelet: a tile of its own colour.
        s.on("GET", "c2mwebservice/files/tiles/{code}.png", q -> {
            boolean known = false;
            JSONObject comps = s.cat.getJSONObject("components");
            JSONArray cs = s.cat.getJSONArray("embroideryPictures");
            for (java.util.Iterator<String> it = comps.keys(); it.hasNext(); ) {
                JSONObject parts = comps.getJSONObject(it.next());
                for (java.util.Iterator<String> jt = parts.keys(); jt.hasNext(); ) known |= q.s("code").equals(parts.getJSONObject(jt.next()).getString("code"));
            }
            for (int i = 0; i < cs.length(); i++) known |= Routes.find(cs.getJSONObject(i).getJSONArray("pictures"), "designId", q.s("code")) != null;
            known |= (s.cat.getJSONObject("buttons").toString() + s.cat.getJSONObject("lapelEyes")).contains("\"" + q.s("code") + "\"");
            if (!known) throw new Fail(404, "404", "no such picture");
            return tile(q.s("code"));
        });
        // The lining step's preview of a fabric with a lining, whole or quarter (wanna.liningImages): a tile
        // of the file's own colour; the ?imageMogr2 crop the app appends is not applied.
        ShopServer.H lined = q -> {
            JSONArray fs = s.cat.getJSONArray("fabrics");
            String lining = q.s("lining");
            if (Routes.find(fs, "manufactoryCode", q.s("fabric")) == null || !lining.endsWith("L")
                    || Routes.find(fs, "manufactoryCode", lining.substring(0, lining.length() - 1)) == null) throw new Fail(404, "404", "no such picture");
            return tile(q.path.substring(q.path.lastIndexOf('/') + 1));
        };
        s.on("GET", "image/custom/01/m/ll/{fabric}_{lining}_quarter.png", lined);
        s.on("GET", "image/custom/01/m/ll/{fabric}_{lining}.png", lined);
        // 线下专用 (IndividualInputDialog): the code typed in the store, as its type reads it (InputBean): a fabric (material:
        // its manufactoryCode, priced as the factory prices the category in it), a lining (innerMaterial: the fabric's code
        // and L, as allResources lists the linings) or a choice of one of the category's parts (process: code-k, at the part's charge).
        s.on("POST", "v1/public/handWorkInput/{categoryId}/{fabricId}/{type}", q -> {
            String code = q.s("fabricId"), type = q.s("type");
            if ("process".equals(type)) {
                JSONObject parts = s.cat.getJSONObject("components").optJSONObject(q.s("categoryId"));
                for (java.util.Iterator<String> it = parts == null ? null : parts.keys(); it != null && it.hasNext(); ) {
                    JSONObject p = parts.getJSONObject(it.next());
                    JSONArray items = p.getJSONArray("items");
                    for (int k = 0; k < items.length(); k++) {
                        if (!code.equals(p.getString("code") + "-" + k)) continue;
                        return ok(o("category", type, "process", o("positionId", p.optInt("factoryPosition"), "customItemName", items.getString(k),
                                "customImage", Routes.base(q) + "c2mwebservice/files/tiles/" + p.getString("code") + ".png", "customPrice", p.optString("charge"),
                                "desc", p.optString("name") + "：" + items.getString(k), "manufactoryCode", code)));
                    }
                }
                throw new Fail("该品类没有此工艺代码");
            }
            if (!"material".equals(type) && !"innerMaterial".equals(type)) throw new Fail(404, "404", "no such address");
            boolean lining = "innerMaterial".equals(type);
            JSONArray fs = s.cat.getJSONArray("fabrics");
            for (int i = 0; i < fs.length(); i++) {
                JSONObject f = fs.getJSONObject(i), b = Routes.brand(s, f.optString("brandId"));
                if (!code.equals(f.optString("manufactoryCode") + (lining ? "L" : ""))) continue;
                return ok(o("category", type, "material", o("materialCategoryId", f.getString("uid"), "materialName", f.optString("materialName") + (lining ? "里布" : ""),
                        "manufactoryCode", code, "brandId", f.optString("brandId"), "brandName", b == null ? "" : b.optString("brandName"),
                        "briefIntroduction", f.optString("briefIntroduction"), "briefIntroductionPic", f.optString("pictureDefault"),
                        "price", lining ? "0" : Routes.fmt(Routes.basePrice(s, q.s("categoryId")) + f.optDouble("materialPrice", 0)))));
            }
            throw new Fail("面料号不存在");
        });
        s.on("GET", "v1/public/embroids/{goodsId}", q -> {
            JSONObject g = Routes.goods(s, q.s("goodsId"));
            if (g == null) throw new Fail("商品不存在");
            return ok(embroidery(s, q, g.optString("categoryId")));
        });
        // 驳头花眼 (LapelBean lists by the position they are sewn at, which the order keeps them under) and
        // 纽扣 (ButtonBean rows) of the category the design's code names, each pictured by files/tiles.
        s.on("POST", "v2/public/lapelEye", q -> {
            JSONArray out = new JSONArray(), ls = s.cat.getJSONObject("lapelEyes").optJSONArray(categoryOf(s, q.s("categoryCode")));
            for (int i = 0; ls != null && i < ls.length(); i++) {
                JSONArray eyes = new JSONArray(), es = ls.getJSONObject(i).getJSONArray("eyes");
                for (int j = 0; j < es.length(); j++) {
                    JSONObject e = es.getJSONObject(j);
                    eyes.put(o("lapelEyeId", e.getString("code"), "lapelEyeName", e.optString("name"), "lapelEyePrice", e.optString("price"),
                            "lapelEyeIcon", Routes.base(q) + "c2mwebservice/files/tiles/" + e.getString("code") + ".png", "manufactoryCode", e.getString("code")));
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
                            "imgUrl", Routes.base(q) + "c2mwebservice/files/tiles/" + b.getString("code") + ".png"));
                }
                out.put(o("embroidButtonName", bs.getJSONObject(i).optString("name"), "buttonDetails", details));
            }
            return ok(out);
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

    /** A 96-pixel PNG: a disc of the colour the name hashes to, on white. */
    static ShopServer.Raw tile(String name) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 96, 96);
        g.setColor(new java.awt.Color(name.hashCode() & 0xFFFFFF));
        g.fillOval(8, 8, 80, 80);
        g.dispose();
        return new ShopServer.Raw("image/png", Routes.png(img));
    }

    /** The embroidery groups of a category: its lettering (字母), and the pictures (图案) by category, each placeable on the
     * category's parts at its size, drawn by files/tiles. */
    static JSONArray embroidery(ShopServer s, Req q, String categoryId) throws JSONException {
        JSONArray groups = new JSONArray(), cs = s.cat.getJSONArray("embroideryPictures");
        JSONObject parts = s.cat.getJSONObject("components").optJSONObject(categoryId);
        String tile = Routes.base(q) + "c2mwebservice/files/tiles/";
        for (int i = 0; i < cs.length(); i++) {
            JSONArray pics = new JSONArray(), ps = cs.getJSONObject(i).getJSONArray("pictures");
            for (int j = 0; j < ps.length(); j++) {
                JSONObject x = ps.getJSONObject(j);
                JSONArray positions = new JSONArray();
                for (java.util.Iterator<String> it = parts == null ? null : parts.keys(); it != null && it.hasNext(); ) {
                    JSONObject p = parts.getJSONObject(it.next());
                    positions.put(o("positionCode", p.getString("code"), "positionId", p.optString("factoryPosition"),
                            "positionName", p.optString("name"), "positionImage", tile + p.getString("code") + ".png", "size", x.optString("size")));
                }
                pics.put(o("designId", x.getString("designId"), "manufactoryCode", x.getString("designId"), "designName", x.optString("designName"),
                        "designImage", tile + x.getString("designId") + ".png", "sort", x.getInt("sort"), "position", positions));
            }
            groups.put(o("designId", "", "manufactoryCode", "", "designName", cs.getJSONObject(i).getString("category"), "children", pics));
        }
        return lettering(s, categoryId).put(o("designId", "PIC", "manufactoryCode", "PIC", "designName", "图案", "children", groups));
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
