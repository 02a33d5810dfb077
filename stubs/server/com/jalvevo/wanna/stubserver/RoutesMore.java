// Stand-in shop server (see ShopServer): addresses the live screens call that the other tables miss:
// order search and offline-store orders (order lists), a sales member's coupons on hand and handing
// them out, the micro-customisation embroidery choices, the "about us" page and a measurement's page.
package com.jalvevo.wanna.stubserver;

import static com.jalvevo.wanna.stubserver.ShopServer.o;
import static com.jalvevo.wanna.stubserver.ShopServer.ok;

import com.jalvevo.wanna.stubserver.ShopServer.Fail;
import com.jalvevo.wanna.stubserver.ShopServer.Raw;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

final class RoutesMore {

    private RoutesMore() {
    }

    static void install(final ShopServer s) {
        // The short-link service the shares ask first (InterfaceConstants.GET_SINA_SHORT_URL_BASE + the long address, not
        // encoded): answers [{"url_short", "url_long", "type"}] with url_short first, as the app's readers cut it; a code kept
        // here redirects to the long address.
        s.on("GET", "short_url/shorten.json", q -> {
            int at = q.rawQuery.indexOf("url_long=");
            String longUrl = at < 0 ? "" : q.rawQuery.substring(at + 9);
            if (longUrl.isEmpty()) throw new Fail("缺少参数：url_long");
            String code = Integer.toString(s.shortUrls.size() + 1, 36);
            s.shortUrls.put(code, longUrl);
            String json = "[{\"url_short\":" + JSONObject.quote(Routes.base(q) + "s/" + code) + ",\"url_long\":" + JSONObject.quote(longUrl)
                    + ",\"type\":0}]";
            return new Raw("application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        });
        s.on("GET", "s/{code}", q -> {
            String to = s.shortUrls.get(q.s("code"));
            if (to == null) throw new Fail(404, "404", "短链接不存在");
            Raw r = new Raw("text/plain; charset=utf-8", to.getBytes(StandardCharsets.UTF_8));
            r.status = 302;
            r.headers.put("Location", to);
            return r;
        });
        // MasterOrderBean list (OderSearchResultsActivity): the member's orders by keyword (order number, goods or brand name),
        // by the last dayNum days, or by category codes (goods' categoryCode, "MTZ" a suit) between startTime and endTime.
        s.on("POST", "v2/trade/{memberId}/myOrderList", q -> {
            JSONObject m = q.me();
            String kw = q.s("keyword").trim(), from = q.s("startTime"), to = q.s("endTime");
            if (!q.s("dayNum").isEmpty()) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, q.i("dayNum", 0));
                from = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            }
            List<String> cats = q.s("category").isEmpty() ? null : Arrays.asList(q.s("category").split(","));
            JSONArray out = new JSONArray();
            List<JSONObject> all = new java.util.ArrayList<>(s.orders.values());
            java.util.Collections.reverse(all);
            for (JSONObject order : all) {
                String day = order.optString("createTime").substring(0, 10);
                if (!m.getString("memberId").equals(order.optString("memberId")) || (!from.isEmpty() && day.compareTo(from) < 0)
                        || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
                boolean kwHit = kw.isEmpty() || order.optString("masterOrderNo").contains(kw), catHit = cats == null;
                JSONArray subs = order.getJSONArray("orderList");
                for (int i = 0; i < subs.length(); i++) {
                    JSONObject sub = subs.getJSONObject(i);
                    kwHit |= sub.optString("salesNo").contains(kw) || sub.optString("brandName").contains(kw);
                    catHit |= cats != null && sub.optJSONObject("suit") != null && cats.contains("MTZ");
                    JSONArray goods = sub.getJSONArray("goods");
                    for (int j = 0; j < goods.length(); j++) {
                        JSONObject g = Routes.goods(s, goods.getJSONObject(j).optString("goodsId"));
                        kwHit |= goods.getJSONObject(j).optString("goodsName").contains(kw);
                        catHit |= cats != null && g != null && cats.contains(g.optString("categoryCode"));
                    }
                }
                if (kwHit && catHit) out.put(order);
            }
            return ok(Routes.page(q, out).get("rows"));
        });
        // OfflineOrderBean list (OfflineFragment): the orders the shops took for this phone number.
        s.on("GET", "v2/trade/{phone}/offlineOrderList", q -> {
            q.me();
            JSONArray all = s.cat.getJSONArray("offlineOrders"), out = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (q.s("phone").equals(all.getJSONObject(i).optString("phoneNo"))) out.put(all.getJSONObject(i));
            }
            return ok(out);
        });
        // ExtremeMemberCouponBean (ExtremeMemberCoupon/DiscountListActivity): the sheets a sales member applied for
        // (type "20" red packets, "30" discount cards) less those handed out.
        s.on("GET", "v1/marketingMembers/{memberId}/myCoupons/{type}", q -> {
            JSONObject m = q.me();
            JSONArray list = new JSONArray(), kinds = RoutesWallet.applyable(s, q.s("type"));
            int total = 0;
            for (int i = 0; i < kinds.length(); i++) {
                JSONObject k = Routes.copy(kinds.getJSONObject(i));
                int left = onHand(m, k.getString("couponCategoryId"));
                if (left <= 0) continue;
                total += left;
                list.put(k.put("couponCount", String.valueOf(left)).put("couponState", "0").put("couponNo", "")
                        .put("validFrom", String.valueOf(System.currentTimeMillis()))
                        .put("validTo", String.valueOf(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)).put("couponQrCode", "").put("couponImage", ""));
            }
            return ok(o("couponList", list, "total", String.valueOf(total)));
        });
        // ExtremeMemberCouponSendBean: hands out the chosen sheets through a channel (10 SMS, 20 WeChat, 30 Moments).
        s.on("POST", "v1/marketingMembers/{memberId}/coupons/distribution", q -> {
            JSONObject m = q.me();
            JSONArray chosen = q.body.optJSONArray("couponList");
            if (chosen == null || chosen.length() == 0) throw new Fail("请选择要发放的券");
            int n = 0;
            for (int i = 0; i < chosen.length(); i++) {
                JSONObject c = chosen.getJSONObject(i);
                int count = Integer.parseInt(c.optString("applyCount", "0").trim());
                if (count <= 0 || count > onHand(m, c.optString("couponCategoryId"))) throw new Fail("券数量不足");
                n += count;
            }
            String id = s.nextId("DS");
            Routes.arr(m, "distributions").put(o("distributionId", id, "distributeChannel", q.need("distributeChannel"),
                    "couponList", chosen, "time", Routes.now()));
            return ok(o("distributionId", id, "shareCouponUrl", Routes.base(q) + "c2mwebservice/files/coupons/" + id + ".html",
                    "shareMsg", m.optString("memberName") + "送你" + n + "张优惠券", "shareTitle", "Wanna 优惠券"));
        });
        s.on("GET", "c2mwebservice/files/coupons/{id}.html", q -> {
            for (JSONObject m : s.members.values()) {
                JSONObject d = Routes.find(m.optJSONArray("distributions"), "distributionId", q.s("id"));
                if (d == null) continue;
                StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                        .append(m.optString("memberName")).append(" 送你的优惠券</h3>");
                JSONArray c = d.getJSONArray("couponList");
                for (int i = 0; i < c.length(); i++) {
                    h.append("<p>").append(c.getJSONObject(i).optString("couponCategoryId")).append(" ×")
                            .append(c.getJSONObject(i).optString("applyCount")).append("</p>");
                }
                return new Raw("text/html; charset=utf-8", h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
            }
            throw new Fail(404, "404", "no such page");
        });
        // MicroEmbroideryBean (MicroCustomizationActivity): where the goods can be embroidered (its category's cuff, else
        // its first part), in which thread colours and fonts.
        s.on("POST", "v2/public/embroids/microCustom", q -> {
            JSONObject g = Routes.goods(s, q.need("goodsId"));
            if (g == null) throw new Fail("商品不存在");
            JSONObject parts = s.cat.getJSONObject("components").optJSONObject(g.optString("categoryId")), p = null;
            if (parts != null) p = parts.has("cuff") ? parts.getJSONObject("cuff") : parts.length() > 0 ? parts.getJSONObject(parts.keys().next()) : null;
            JSONArray colors = new JSONArray(), fonts = new JSONArray(), cs = s.cat.getJSONArray("colours"), fs = s.cat.getJSONArray("fonts");
            for (int i = 0; i < cs.length(); i++) {
                JSONObject c = cs.getJSONObject(i);
                colors.put(o("code", c.getString("colorId"), "cnName", c.optString("colorName"), "contentCode", c.getString("colorId"), "url", ""));
            }
            for (int i = 0; i < fs.length(); i++) {
                JSONObject f = fs.getJSONObject(i);
                fonts.put(o("designId", f.getString("fontId"), "manufactoryCode", f.getString("fontId"), "designName", f.optString("fontName"),
                        "designImage", "", "sort", String.valueOf(i), "length", "12"));
            }
            return ok(o("position", p == null ? null : o("positionCode", p.getString("code"), "positionName", p.optString("name"), "positionImage", ""),
                    "colors", colors, "fonts", fonts));
        });
        // SettingAboutUsActivity: the page (a path under WEB_BASE_URL) and the QR code of the app's download.
        s.on("GET", "v1/public/settings/aboutus", q -> ok(o("introduction", "/files/aboutus.html",
                "qrCode", Routes.base(q) + "c2mwebservice/files/appqr.png")));
        s.on("GET", "c2mwebservice/files/aboutus.html", q -> {
            StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>关于我们</h3>");
            JSONArray b = s.cat.getJSONArray("brands"), st = s.cat.getJSONArray("stores");
            for (int i = 0; i < b.length(); i++) h.append("<p>").append(b.getJSONObject(i).optString("brandName")).append("</p>");
            for (int i = 0; i < st.length(); i++) {
                h.append("<p>").append(st.getJSONObject(i).optString("storesOrServicePointsName")).append("：")
                        .append(st.getJSONObject(i).optString("address")).append("</p>");
            }
            return new Raw("text/html; charset=utf-8", h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
        s.on("GET", "c2mwebservice/files/appqr.png", q -> {
            com.google.zxing.common.BitMatrix bm = new com.google.zxing.qrcode.QRCodeWriter().encode(
                    s.cat.getJSONObject("appVersion").optString("apkUrl"), com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) img.setRGB(x, y, bm.get(x, y) ? 0 : 0xFFFFFF);
            return new Raw("image/png", Routes.png(img));
        });
        // MeasureDetailWebActivity: the page of one measurement (no token: a WebView sends none).
        s.on("GET", "v1/public/measurers/measureDetailView/{measureId}", q -> {
            for (JSONObject m : s.members.values()) {
                JSONObject x = Routes.find(m.optJSONArray("measures"), "measureId", q.s("measureId"));
                if (x == null) continue;
                JSONObject names = s.cat.getJSONObject("sizes").getJSONObject("101").getJSONObject("names");
                StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>量体数据</h3><p>量体师：")
                        .append(x.optString("measurerName")).append("</p><p>日期：").append(x.optString("measureDate"))
                        .append("</p><p>身高：").append(x.optString("height")).append("</p><p>体重：").append(x.optString("weight")).append("</p>");
                for (java.util.Iterator<String> it = names.keys(); it.hasNext(); ) {
                    String k = it.next();
                    if (x.has(k)) h.append("<p>").append(names.getString(k)).append("：").append(x.optString(k)).append("</p>");
                }
                return new Raw("text/html; charset=utf-8", h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
            }
            throw new Fail(404, "404", "量体数据不存在");
        });
    }

    /** How many sheets of this kind the sales member has applied for and not handed out yet. */
    static int onHand(JSONObject m, String kind) throws JSONException {
        int n = 0;
        for (String key : new String[]{"appliedCoupons", "appliedDiscounts"}) {
            JSONArray a = Routes.arr(m, key);
            for (int i = 0; i < a.length(); i++) {
                if (kind.equals(a.getJSONObject(i).optString("couponCategoryId"))) n += a.getJSONObject(i).optInt("applyCount");
            }
        }
        JSONArray d = Routes.arr(m, "distributions");
        for (int i = 0; i < d.length(); i++) {
            JSONArray c = d.getJSONObject(i).getJSONArray("couponList");
            for (int j = 0; j < c.length(); j++) {
                if (kind.equals(c.getJSONObject(j).optString("couponCategoryId"))) n -= c.getJSONObject(j).optInt("applyCount");
            }
        }
        return n;
    }
}
