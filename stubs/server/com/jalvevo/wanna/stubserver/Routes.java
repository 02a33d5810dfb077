// Stand-in shop server (see ShopServer): the table of addresses the app calls, each answer computed
// from the request, the in-memory state and the catalogue, in the JSON shape the app's beans read.
package com.jalvevo.wanna.stubserver;

import com.jalvevo.wanna.stubserver.ShopServer.Fail;
import com.jalvevo.wanna.stubserver.ShopServer.H;
import com.jalvevo.wanna.stubserver.ShopServer.Raw;
import com.jalvevo.wanna.stubserver.ShopServer.Req;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static com.jalvevo.wanna.stubserver.ShopServer.o;
import static com.jalvevo.wanna.stubserver.ShopServer.ok;
import static com.jalvevo.wanna.stubserver.ShopServer.okMsg;

final class Routes {

    private Routes() {
    }

    static void install(ShopServer s) {
        home(s);
        account(s);
        browse(s);
        cart(s);
        orders(s);
        wallet(s);
        show(s);
        files(s);
        RoutesBuying.install(s);
        RoutesCommunity.install(s);
        RoutesWallet.install(s);
        RoutesDesign.install(s);
        RoutesLegacy.install(s);
        RoutesMore.install(s);
        account2(s); // generic member paths last
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String base(Req q) {
        String host = q.headers.get("host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    static JSONArray arr(JSONObject o, String key) throws JSONException {
        JSONArray a = o.optJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            o.put(key, a);
        }
        return a;
    }

    static JSONObject find(JSONArray a, String key, String value) {
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject x = a.optJSONObject(i);
            if (x != null && value.equals(x.optString(key))) return x;
        }
        return null;
    }

    static void remove(JSONArray a, String key, String value) {
        for (int i = a.length() - 1; i >= 0; i--) {
            JSONObject x = a.optJSONObject(i);
            if (x != null && value.equals(x.optString(key))) a.remove(i);
        }
    }

    static JSONObject copy(JSONObject x) throws JSONException {
        return new JSONObject(x.toString());
    }

    static JSONObject goods(ShopServer s, String uid) {
        return find(s.cat.optJSONArray("goods"), "goodsUid", uid);
    }

    static JSONObject suit(ShopServer s, String id) {
        return find(s.cat.optJSONArray("suits"), "suitId", id);
    }

    static JSONObject category(ShopServer s, String id) {
        return find(s.cat.optJSONArray("categories"), "categoryId", id);
    }

    static JSONObject brand(ShopServer s, String id) {
        return find(s.cat.optJSONArray("brands"), "brandId", id);
    }

    static double money(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    /** The list row of a goods or a suit, as the list beans read it. */
    static JSONObject row(ShopServer s, JSONObject g) throws JSONException {
        if (g.has("suitId")) {
            return o("goodsUid", g.getString("suitId"), "goodsName", g.optString("suitNameCn"), "goodsNameEn", g.optString("suitNameEn"),
                    "goodsImage", g.optString("suitPicUrl"), "goodsSellPrice", g.optString("suitPrice"), "goodsPrice", g.optString("suitPrice"),
                    "originalPrice", g.optString("originalPrice"), "goodsDescription", g.optString("goodsDescription"), "goodsSuiteFlag", "1",
                    "categoryId", g.optString("categoryId"), "defaultMaterial", "", "onlineOffline", "1", "upOffShielf", "0");
        }
        return o("goodsUid", g.getString("goodsUid"), "goodsName", g.optString("goodsName"), "goodsNameEn", g.optString("goodsNameEn"),
                "goodsImage", g.optString("goodsImage"), "goodsSellPrice", g.optString("goodsSellPrice"), "goodsPrice", g.optString("goodsPrice"),
                "originalPrice", g.optString("originalPrice"), "goodsDescription", g.optString("goodsDescription"), "goodsSuiteFlag", "0",
                "categoryId", g.optString("categoryId"), "defaultMaterial", g.optJSONArray("materials").optString(0), "onlineOffline", "1", "upOffShielf", "0");
    }

    /** All goods and suits, suits first. */
    static JSONArray items(ShopServer s) {
        JSONArray all = new JSONArray();
        JSONArray su = s.cat.optJSONArray("suits");
        for (int i = 0; i < su.length(); i++) all.put(su.optJSONObject(i));
        JSONArray g = s.cat.optJSONArray("goods");
        for (int i = 0; i < g.length(); i++) all.put(g.optJSONObject(i));
        return all;
    }

    static boolean has(JSONArray a, String v) {
        for (int i = 0; a != null && i < a.length(); i++) if (v.equals(a.optString(i))) return true;
        return false;
    }

    /** One page of a list: {total, rows}. */
    static JSONObject page(Req q, JSONArray all) throws JSONException {
        int page = Math.max(1, q.i("page", q.i("pages", 1))), rows = Math.max(1, q.i("rows", 20));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * rows; i < all.length() && i < page * rows; i++) out.put(all.get(i));
        return o("total", all.length(), "rows", out);
    }

    static JSONObject newMember(ShopServer s, String phone, String password, String name, String gender, String height, String weight) {
        try {
            String id = s.nextId("M");
            JSONObject m = o("memberId", id, "phoneNo", phone, "password", password, "memberName", name, "email", "",
                    "icon", "", "signature", "Welcome!", "memberType", "1", "gender", gender, "height", height, "weight", weight,
                    "dob", "", "balance", 0, "coins", 100, "certificationResult", "0", "memberLevel", "1", "createTime", now());
            for (String k : new String[]{"addresses", "cart", "collects", "coupons", "giftCards", "bills", "measures", "measureOrders",
                    "contacts", "bankCards", "unfinished", "coinBills", "feedbacks"}) {
                m.put(k, new JSONArray());
            }
            JSONArray wc = s.cat.optJSONArray("welcomeCoupons");
            for (int i = 0; wc != null && i < wc.length(); i++) addCoupon(s, m, wc.getJSONObject(i));
            JSONArray wd = s.cat.optJSONArray("welcomeDiscountCards");
            for (int i = 0; wd != null && i < wd.length(); i++) {
                JSONObject t = wd.getJSONObject(i);
                long from = System.currentTimeMillis();
                arr(m, "discountCards").put(o("discountCardId", s.nextId("DC"), "discountCardType", 1, "appliedCategory", t.optString("appliedCategory"),
                        "appliedValue", t.optInt("appliedValue"), "validFrom", from, "validTo", from + t.optLong("days", 30) * 86400000L,
                        "receiveTime", now(), "discountCardState", 10, "discountCardPercent", t.optDouble("discountCardPercent"),
                        "discountCount", 1, "discountNo", "NO" + s.seq, "discountQrCode", "", "discountImage", "", "discountUrl", "", "marketingMemberId", ""));
            }
            s.members.put(id, m);
            return m;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject addCoupon(ShopServer s, JSONObject m, JSONObject t) throws JSONException {
        long from = System.currentTimeMillis();
        JSONObject c = o("couponId", s.nextId("CP"), "couponType", t.optInt("couponType", 1), "appliedCategory", t.optString("appliedCategory"),
                "appliedCategoryName", t.optString("appliedCategoryName"), "validFrom", from, "validTo", from + t.optLong("days", 30) * 86400000L,
                "receiveTime", now(), "couponState", 0, "couponValue", t.optDouble("couponValue", 0), "couponCount", 1,
                "couponNo", "NO" + s.seq, "couponQrCode", "", "couponImage", "", "couponUrl", "", "marketingMemberId", "",
                "appliedValue", t.optInt("appliedValue", 0), "notified", false);
        arr(m, "coupons").put(c);
        return c;
    }

    static String login(ShopServer s, JSONObject m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, m.optString("memberId"));
        return token;
    }

    /** The login answer's returnData, as LoginInfoBean and the login creator read it. */
    static JSONObject loginData(JSONObject m, String token, boolean gift) throws JSONException {
        return o("memberId", m.getString("memberId"), "X-AUTH-TOKEN", token, "userToken", token, "deviceToken", m.optString("deviceToken"),
                "IIMTocken", "", "vitualCurrency", String.valueOf(m.optInt("coins")), "myWallet", fmt(m.optDouble("balance", 0)),
                "certificationResult", m.optString("certificationResult"), "memberLevel", m.optString("memberLevel"), "memberLevelDiscountNo", "1",
                "memberInfo", memberInfo(m),
                "personalInfo", o("dob", m.optString("dob"), "gender", m.optString("gender"), "height", m.optString("height"), "weight", m.optString("weight")),
                "giftPack", o("hasGift", gift ? "1" : "0", "greetMsg", gift ? "注册成功，新人礼包已放入您的账户" : ""));
    }

    static JSONObject memberInfo(JSONObject m) throws JSONException {
        return o("memberId", m.getString("memberId"), "memberName", m.optString("memberName"), "email", m.optString("email"),
                "icon", m.optString("icon"), "qrCode", m.optString("qrCode"), "signature", m.optString("signature"),
                "phoneNo", m.optString("phoneNo"), "memberType", m.optString("memberType"));
    }

    static String code(Req q) {
        for (String k : new String[]{"phoneCode", "verifyCode", "verificationCode", "code"}) {
            if (!q.s(k).isEmpty()) return q.s(k);
        }
        return "";
    }

    static byte[] png(BufferedImage img) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    // ---------------------------------------------------------------- (1) start and home

    static void home(final ShopServer s) {
        s.on("GET", "v1/public/appVersion/android", q -> {
            JSONObject v = copy(s.cat.getJSONObject("appVersion"));
            v.put("isIgnore", "0");
            return ok(v);
        });
        s.on("GET", "v2/public/server/address", q -> ok(o("androidUrl", base(q))));
        s.on("GET", "v1/public/copywritings/{version}", q -> {
            String have = q.s("version"), latest = s.cat.optString("copywritingVersion");
            boolean update = !latest.equals(have);
            return ok(o("versionNo", latest, "isUpdate", update ? "1" : "0",
                    "url", update ? base(q) + "c2mwebservice/files/copywritings.json" : ""));
        });
        s.on("GET", "v1/public/activity", q -> {
            JSONObject p = s.cat.optJSONObject("promotion");
            if (p == null) return ok(o("isOpen", "0"));
            Raw r = new Raw("application/json; charset=utf-8", ok(o("isOpen", "1", "activityId", p.optString("activityId"), "title",
                    p.optString("title"), "url", base(q) + "c2mwebservice/files/promotion.zip", "count", p.optInt("count")))
                    .toString().getBytes(StandardCharsets.UTF_8));
            r.headers.put("ETag", "\"" + p.optString("activityId") + "\"");
            return r;
        });
        s.on("POST", "v1/public/memberRelation/{marketMemberId}", q -> {
            JSONObject market = s.members.get(q.s("marketMemberId"));
            if (market == null) throw new Fail("推荐人不存在");
            JSONObject m = s.memberByPhone(q.need("phoneNo"));
            if (m == null) throw new Fail("该手机号未注册");
            if (m == market) throw new Fail("不能绑定自己");
            m.put("marketingMemberId", market.getString("memberId"));
            arr(market, "boundMembers").put(o("memberId", m.getString("memberId"), "memberName", m.optString("memberName"),
                    "phoneNo", m.optString("phoneNo"), "bindTime", now()));
            return ok(null);
        });
        s.on("GET", "v1/public/newHomepage", q -> ok(homePage(s, base(q))));
        s.on("GET", "v2/public/drawerNavigations", q -> {
            JSONArray items = new JSONArray(), cats = s.cat.getJSONArray("categories");
            for (int i = 0; i < cats.length(); i++) {
                JSONObject c = cats.getJSONObject(i);
                JSONArray attrs = new JSONArray(), ca = c.optJSONArray("attributes");
                for (int j = 0; ca != null && j < ca.length(); j++) {
                    JSONObject a = copy(ca.getJSONObject(j));
                    a.put("categoryId", c.getString("categoryId"));
                    a.put("categoryNameEn", c.optString("categoryNameEn"));
                    attrs.put(a);
                }
                items.put(o("categoryId", c.getString("categoryId"), "categoryName", c.optString("categoryName"),
                        "categoryNameEn", c.optString("categoryNameEn"), "categoryIcon", c.optString("categoryIcon"),
                        "isSuit", c.optString("isSuit"), "attributeList", attrs));
            }
            return ok(o("drawerItems", items));
        });
        s.on("GET", "v1/members/{memberId}/couponNotifications", q -> {
            JSONObject m = q.me();
            JSONArray fresh = new JSONArray(), all = arr(m, "coupons");
            for (int i = 0; i < all.length(); i++) {
                JSONObject c = all.getJSONObject(i);
                if (!c.optBoolean("notified")) {
                    c.put("notified", true);
                    fresh.put(c);
                }
            }
            return ok(o("addCoupons", fresh.length(), "coupons", fresh));
        });
        s.on("POST", "v2/member/upDvcTon", q -> {
            JSONObject m = s.members.get(q.s("memberId"));
            if (m != null) m.put("deviceToken", q.s("deviceToken"));
            return ok(null);
        });
        s.on("POST", "v1/public/setNoRegisterToken", q -> ok(null));
        s.on("GET", "v2/public/custom/category", q -> {
            JSONArray out = new JSONArray(), cats = s.cat.getJSONArray("categories");
            for (int i = 0; i < cats.length(); i++) {
                JSONObject c = cats.getJSONObject(i);
                out.put(o("categoryId", c.getString("categoryId"), "categoryName", c.optString("categoryName"), "categoryNameEn",
                        c.optString("categoryNameEn"), "img", c.optString("imageUrl"), "priceRange", c.optJSONArray("priceRange")));
            }
            return ok(out);
        });
        s.on("GET", "v2/public/worthBuy/goodsList", q -> {
            JSONObject m = s.members.get(q.s("memberId"));
            boolean onlyPraised = !q.s("praise").isEmpty();
            JSONArray out = new JSONArray(), styles = s.cat.getJSONArray("styles");
            for (int i = 0; i < styles.length(); i++) {
                JSONObject st = styles.getJSONObject(i);
                String id = st.getString("styleId");
                boolean praised = m != null && has(m.optJSONArray("worthBuyPraised"), id);
                if (onlyPraised && !praised) continue;
                JSONArray gl = new JSONArray(), all = items(s);
                for (int j = 0; j < all.length(); j++) {
                    if (id.equals(all.getJSONObject(j).optString("styleId"))) gl.put(row(s, all.getJSONObject(j)));
                }
                out.put(o("worthBuyGoodsId", id, "img", st.optString("styleUrl"), "goodsList", gl, "urlLink", base(q) + "c2mwebservice/files/home/styles/" + i + ".html",
                        "shareTitle", st.optString("style"), "shareImageUrl", st.optString("styleUrl"), "shareDescription", st.optString("styleDescription"),
                        "praise", s.worthBuyPraise(id), "comment", s.worthBuyComments(id).length(), "isPraise", praised ? "1" : "0", "isEffective", "1"));
            }
            return ok(out);
        });
        s.on("GET", "v2/public/worthBuy/commentList/{id}", q -> ok(page(q, s.worthBuyComments(q.s("id")))));
        s.on("POST", "v2/worthBuy/comment", q -> {
            JSONObject m = q.me();
            String id = q.need("worthBuyGoodsId"), text = q.need("content");
            JSONObject c = o("commentId", s.nextId("WC"), "memberId", m.getString("memberId"), "memberName", m.optString("memberName"),
                    "icon", m.optString("icon"), "content", text, "createTime", now());
            s.worthBuyComments(id).put(c);
            return ok(c);
        });
        s.on("POST", "v2/worthBuy/praise", q -> {
            JSONObject m = q.me();
            String id = q.need("worthBuyGoodsId");
            JSONArray p = arr(m, "worthBuyPraised");
            if (has(p, id)) {
                for (int i = p.length() - 1; i >= 0; i--) if (id.equals(p.optString(i))) p.remove(i);
            } else {
                p.put(id);
            }
            return ok(o("praise", s.worthBuyPraise(id), "isPraise", has(p, id) ? "1" : "0"));
        });
        s.on("GET", "v2/public/index/style/{categoryId}/{styleId}", q -> {
            JSONObject st = find(s.cat.getJSONArray("styles"), "styleId", q.s("styleId"));
            if (st == null) throw new Fail("风格不存在");
            JSONArray rows = new JSONArray(), all = items(s);
            for (int j = 0; j < all.length(); j++) {
                JSONObject g = all.getJSONObject(j);
                if (st.getString("styleId").equals(g.optString("styleId"))
                        && (q.s("categoryId").isEmpty() || q.s("categoryId").equals(g.optString("categoryId")))) rows.put(row(s, g));
            }
            return ok(o("styleDescription", st.optString("styleDescription"), "styleImage", st.optString("styleUrl"), "goodsList", page(q, rows)));
        });
        s.on("GET", "v2/public/storesAndServicePoints", q -> ok(s.cat.getJSONArray("stores")));
    }

    static JSONObject homePage(ShopServer s, String base) throws JSONException {
        JSONArray all = items(s), newList = new JSONArray(), brands = new JSONArray(), rec = new JSONArray(), styles = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject g = all.getJSONObject(i);
            if (g.optBoolean("isNew")) {
                JSONObject r = row(s, g);
                newList.put(o("goodsUid", r.get("goodsUid"), "goodsName", r.get("goodsName"), "goodsImage", r.get("goodsImage")));
            }
        }
        JSONArray cats = s.cat.getJSONArray("categories");
        for (int i = 0; i < cats.length(); i++) {
            JSONObject c = cats.getJSONObject(i);
            JSONArray vals = new JSONArray();
            for (int j = 0; j < all.length(); j++) {
                JSONObject g = all.getJSONObject(j);
                if (!c.getString("categoryId").equals(g.optString("categoryId"))) continue;
                JSONObject r = row(s, g);
                vals.put(o("goodsUid", r.get("goodsUid"), "goodsName", r.get("goodsName"), "goodsNameEn", r.get("goodsNameEn"),
                        "goodsImage", r.get("goodsImage"), "goodsSellPrice", r.get("goodsSellPrice"), "goodsSuiteFlag", r.get("goodsSuiteFlag")));
            }
            if (vals.length() > 0) {
                rec.put(o("recommendGoodsName", c.optString("categoryName"), "categoryId", c.getString("categoryId"),
                        "isSuit", c.optString("isSuit"), "recommendGoodsValue", vals));
            }
        }
        JSONArray st = s.cat.getJSONArray("styles");
        for (int i = 0; i < st.length(); i++) {
            JSONObject x = st.getJSONObject(i);
            styles.put(o("styleId", x.getString("styleId"), "style", x.optString("style"), "styleUrl", x.optString("styleUrl"), "categoryId", x.optString("categoryId")));
        }
        JSONArray b = s.cat.getJSONArray("brands");
        for (int i = 0; i < b.length(); i++) brands.put(b.getJSONObject(i));
        JSONArray banners = paged(s, "banners", "newsDesc", base);
        return o("functionIcons", paged(s, "functionIcons", "url", base), "salesPromotion", paged(s, "salesPromotion", "salesPromotionDetail", base),
                "newProductSeries", o("iSC", "1", "newProductSeriesList", banners),
                "scrollInfos", banners,
                "newProduct", o("newProductList", newList), "suitStyle", o("suitStyleList", styles),
                "mrCotte", o("mrCotteList", paged(s, "mrCotte", "urlLink", base)), "recommendGoods", rec, "brandList", brands);
    }

    /** A home list whose field the app opens as a web address: the address of the entry's page (files/home/...). */
    static JSONArray paged(ShopServer s, String list, String field, String base) throws JSONException {
        JSONArray a = s.cat.getJSONArray(list), out = new JSONArray();
        for (int i = 0; i < a.length(); i++) out.put(copy(a.getJSONObject(i)).put(field, base + "c2mwebservice/files/home/" + list + "/" + i + ".html"));
        return out;
    }

    // ---------------------------------------------------------------- (2) account

    static void account(final ShopServer s) {
        s.on("GET", "v1/public/areaList", q -> ok(s.cat.getJSONArray("areas")));
        H captcha = q -> {
            String text = Integer.toString(1000 + s.random.nextInt(9000));
            String id = UUID.randomUUID().toString().replace("-", "");
            s.captchas.put(id, text);
            s.lastCaptchaId = id;
            BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 120, 44);
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            g.drawString(text, 22, 33);
            g.dispose();
            Raw r = new Raw("text/plain; charset=utf-8", Base64.getEncoder().encodeToString(png(img)).getBytes(StandardCharsets.UTF_8));
            r.headers.put("Set-Cookie", "CAPTCHA=" + id + "; Path=/");
            return r;
        };
        s.on("GET", "v2/public/captcha/image-stream/reg", captcha);
        s.on("GET", "v2/public/captcha/image-stream/log", captcha);
        // SMS code after an image captcha (register: codePurpose reg; third-party binding: log).
        s.on("POST", "v1/public/registration", q -> {
            String phone = q.need("emailPhone");
            String image = q.s("imageCode").isEmpty() ? q.s("phoneCode") : q.s("imageCode");
            String cookie = q.headers.getOrDefault("cookie", "");
            java.util.regex.Matcher cm = java.util.regex.Pattern.compile("CAPTCHA=([0-9a-f]+)").matcher(cookie);
            String want = s.captchas.get(cm.find() ? cm.group(1) : s.lastCaptchaId);
            if (want == null || !want.equalsIgnoreCase(image.trim())) throw new Fail("图片验证码错误");
            if ("reg".equals(q.s("codePurpose")) && s.memberByPhone(phone) != null) throw new Fail("该手机号已注册");
            s.newCode(phone); // texted to the phone (lastCode reads it), never answered
            return okMsg("验证码已发送至 " + phone, null);
        });
        s.on("POST", "v1/public/verification", q -> {
            String to = q.need("emailPhone");
            s.newCode(to);
            return okMsg("验证码已发送", null);
        });
        s.on("GET", "v1/public/verification{to}", q -> {
            String to = q.s("to");
            if (s.memberByPhone(to) == null) throw new Fail("该手机号或邮箱未注册");
            s.newCode(to);
            return okMsg("验证码已发送", null);
        });
        s.on("POST", "v2/public/phoneCode/check", q -> {
            s.checkCode(q.need("emailPhone"), code(q));
            JSONObject who = q.meOrNull();
            if (who != null) s.checked.add(who.getString("memberId") + ":" + q.s("emailPhone")); // the email change may follow
            return ok(null);
        });
        s.on("GET", "v1/public/members/existence/{to}", q -> {
            JSONObject m = s.memberByPhone(q.s("to")); // the gift-card transfer shows the receiver's name
            return m == null ? okMsg("N", null) : okMsg("Y", o("memberName", m.optString("memberName")));
        });
        s.on("POST", "v1/public/members/securityRegister/{code}", q -> {
            String phone = q.need("phoneNo"), pwd = q.need("password");
            if (s.memberByPhone(phone) != null) throw new Fail("该手机号已注册");
            s.checkCode(phone, q.s("code"));
            if (pwd.length() < 6) throw new Fail("密码至少 6 位");
            JSONObject m = newMember(s, phone, pwd, q.s("memberName").isEmpty() ? phone : q.s("memberName"),
                    q.s("gender"), q.s("height"), q.s("weight"));
            if (!q.s("signature").isEmpty()) m.put("signature", q.s("signature"));
            if (!q.s("recommendPhoneNo").isEmpty()) {
                JSONObject rec = s.memberByPhone(q.s("recommendPhoneNo"));
                if (rec != null) m.put("marketingMemberId", rec.getString("memberId"));
            }
            s.codes.remove(phone);
            m.put("giftPending", true);
            return okMsg("注册成功", loginData(m, login(s, m), true));
        });
        s.on("POST", "v1/login", q -> {
            JSONObject m = s.memberByPhone(q.need("phoneNo"));
            if (m == null) throw new Fail("该手机号未注册");
            if (!m.optString("password").equals(q.need("password"))) throw new Fail("手机号或密码错误");
            if (!q.s("deviceToken").isEmpty()) m.put("deviceToken", q.s("deviceToken"));
            boolean gift = m.optBoolean("giftPending");
            m.remove("giftPending");
            return okMsg("登录成功", loginData(m, login(s, m), gift));
        });
        // Third-party sign-in; an unknown account must bind a phone with an SMS code first (16402).
        s.on("POST", "v2/public/member/login/weixin", q -> {
            String key = q.s("type") + ":" + q.s("openid");
            JSONObject m = null;
            for (JSONObject x : s.members.values()) if (has(x.optJSONArray("thirdParty"), key)) m = x;
            String phone = q.s("emailPhone").isEmpty() ? q.s("phoneNo") : q.s("emailPhone");
            if (m == null && !phone.isEmpty() && !code(q).isEmpty()) {
                if (!code(q).trim().equals(s.codes.get(phone))) return okMsg("验证码错误", o("loginStatusCode", 16403, "X-AUTH-TOKEN", ""));
                m = s.memberByPhone(phone);
                if (m == null) m = newMember(s, phone, UUID.randomUUID().toString(), q.s("nickname").isEmpty() ? phone : q.s("nickname"),
                        q.s("sex"), "", "");
                arr(m, "thirdParty").put(key);
            }
            if (m == null) return okMsg("请绑定手机号", o("loginStatusCode", 16402, "X-AUTH-TOKEN", ""));
            JSONObject d = loginData(m, login(s, m), false);
            d.put("loginStatusCode", 200);
            return okMsg("登录成功", d);
        });
        s.on("POST", "v1/public/password/{to}", q -> {
            JSONObject m = s.memberByPhone(q.s("to"));
            if (m == null) throw new Fail("该手机号或邮箱未注册");
            s.checkCode(q.s("to"), code(q));
            String pwd = q.need("newPassword");
            if (!pwd.equals(q.s("confirmPassword"))) throw new Fail("两次输入的密码不一致");
            if (pwd.length() < 6) throw new Fail("密码至少 6 位");
            m.put("password", pwd);
            s.codes.remove(q.s("to"));
            return okMsg("密码重置成功", null);
        });
        s.on("POST", "v1/members/{memberId}/security/password", q -> {
            JSONObject m = q.me();
            if (!m.optString("password").equals(q.need("oldPassword"))) throw new Fail("原密码错误");
            String pwd = q.need("newPassword");
            if (!pwd.equals(q.s("confirmPassword"))) throw new Fail("两次输入的密码不一致");
            if (pwd.length() < 6) throw new Fail("密码至少 6 位");
            m.put("password", pwd);
            return okMsg("密码修改成功", null);
        });
        s.on("POST", "v1/members/{memberId}/security/phoneNo", q -> {
            JSONObject m = q.me();
            String phone = q.need("phoneNo");
            JSONObject other = s.memberByPhone(phone);
            if (other != null && other != m) throw new Fail("该手机号已被占用");
            String c = code(q);
            if (!c.equals(s.codes.get(phone)) && !c.equals(s.codes.get(m.optString("phoneNo")))) throw new Fail("验证码错误");
            m.put("phoneNo", phone);
            return okMsg("手机号已更换", null);
        });
        s.on("POST", "v1/members/{memberId}/security/email", q -> {
            JSONObject m = q.me();
            String email = q.need("email");
            JSONObject other = s.memberByPhone(email);
            if (other != null && other != m) throw new Fail("该邮箱已被占用");
            String c = code(q);
            if (c.isEmpty() && s.checked.remove(m.getString("memberId") + ":" + email)) c = s.codes.get(email);
            if (!c.equals(s.codes.get(email)) && !c.equals(s.codes.get(m.optString("phoneNo")))) throw new Fail("验证码错误");
            m.put("email", email);
            return okMsg("邮箱已绑定", null);
        });
        s.on("GET", "v1/members/{memberId}/qrCode", q -> {
            JSONObject m = q.me();
            String qr = base(q) + "c2mwebservice/files/qr/" + m.getString("memberId") + ".png";
            m.put("qrCode", qr);
            return ok(o("qrCode", qr, "icon", m.optString("icon")));
        });
        s.on("GET", "v1/members/vouchers/qrcode/{memberId}", q -> {
            JSONObject m = q.me();
            String code = Long.toString(System.currentTimeMillis() % 100000000L, 36) + s.random.nextInt(1000);
            m.put("temporaryCode", code);
            return ok(o("temporaryCode", code, "memberId", m.getString("memberId")));
        });
        s.on("GET", "v1/marketingMembers/members/{memberId}/qrCode", q -> ok(o("qrCode", base(q) + "c2mwebservice/files/qr/" + q.me().getString("memberId") + ".png")));
        s.on("POST", "v1/members/{memberId}/chatToken", q -> ok(o("token", q.me().getString("memberId") + ";" + UUID.randomUUID())));
        s.on("GET", "v1/members/token/{memberId}", q -> ok(o("token", q.me().getString("memberId") + ";" + UUID.randomUUID())));
        s.on("GET", "v1/members/{memberId}/contacts", q -> {
            JSONArray out = new JSONArray(), c = arr(q.me(), "contacts");
            for (int i = 0; i < c.length(); i++) {
                JSONObject f = s.members.get(c.getJSONObject(i).optString("memberId"));
                if (f != null) out.put(o("memberId", f.getString("memberId"), "memberName", f.optString("memberName"),
                        "remark", c.getJSONObject(i).optString("remark"), "icon", f.optString("icon")));
            }
            return ok(out);
        });
        s.on("POST", "v1/members/{memberId}/assistantsFeedbacks", q -> {
            JSONObject m = q.me();
            arr(m, "feedbacks").put(o("content", q.need("comments"), "createTime", now()));
            return okMsg("感谢您的反馈", null);
        });
        s.on("GET", "v1/public/settings/assistantsFeedbacks", q -> ok(s.cat.getJSONArray("questions")));
    }

    /** Generic member paths, registered after every more specific members/... route. */
    static void account2(final ShopServer s) {
        s.on("POST", "v1/images/{memberId}", q -> {
            JSONObject m = q.me();
            String url = s.saveFile(q, Base64.getMimeDecoder().decode(q.need("base64String")), q.s("fileName"));
            m.put("icon", url);
            return ok(url);
        });
        s.on("POST", "v1/members/{memberId}", q -> {
            JSONObject m = q.me();
            String[][] fields = {{"icon", "icon"}, {"memberName", "memberName"}, {"signature", "signature"}, {"gender", "gender"},
                    {"height", "height"}, {"weight", "weight"}, {"birthday", "dob"}};
            int n = 0;
            for (String[] f : fields) {
                if (q.body.has(f[0])) {
                    m.put(f[1], q.s(f[0]));
                    n++;
                }
            }
            if (n == 0) throw new Fail("没有要修改的内容");
            return okMsg("修改成功", memberInfo(m));
        });
    }

    // ---------------------------------------------------------------- files served by the stand-in

    static void files(final ShopServer s) {
        s.on("GET", "c2mwebservice/files/home/{list}/{i}.html", q -> {
            boolean home = q.s("list").matches("banners|functionIcons|salesPromotion|mrCotte|styles") && q.s("i").matches("\\d+");
            JSONObject x = home ? s.cat.getJSONArray(q.s("list")).optJSONObject(Integer.parseInt(q.s("i"))) : null;
            if (x == null) throw new Fail(404, "404", "no such page");
            String h = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + x.optString("newsTitle", x.optString("iconName", x.optString("style")))
                    + "</h3><p>" + x.optString("newsDesc", x.optString("salesPromotionDetail", x.optString("styleDescription"))) + "</p></body></html>";
            return new Raw("text/html; charset=utf-8", h.getBytes(StandardCharsets.UTF_8));
        });
        s.on("GET", "c2mwebservice/files/copywritings.json", q -> new Raw("application/json; charset=utf-8",
                o("copywriting", s.cat.optJSONArray("copywriting")).toString().getBytes(StandardCharsets.UTF_8)));
        s.on("GET", "c2mwebservice/files/promotion.zip", q -> {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ZipOutputStream z = new ZipOutputStream(b);
            z.putNextEntry(new ZipEntry("html/"));
            z.closeEntry();
            z.putNextEntry(new ZipEntry("html/index.html"));
            z.write(s.cat.getJSONObject("promotion").optString("html").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
            z.close();
            return new Raw("application/zip", b.toByteArray());
        });
        s.on("GET", "c2mwebservice/files/qr/{memberId}.png", q -> {
            com.google.zxing.common.BitMatrix bm = new com.google.zxing.qrcode.QRCodeWriter().encode(
                    base(q) + "member/" + q.s("memberId"), com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) img.setRGB(x, y, bm.get(x, y) ? 0 : 0xFFFFFF);
            return new Raw("image/png", png(img));
        });
        s.on("GET", "c2mwebservice/files/up/{name}", q -> {
            byte[] data = s.files.get(q.s("name"));
            if (data == null) throw new Fail(404, "404", "no such file");
            return new Raw(q.s("name").endsWith(".png") ? "image/png" : "image/jpeg", data);
        });
    }

    // ---------------------------------------------------------------- (3) browsing

    static boolean matches(ShopServer s, JSONObject g, Req q) {
        String cat = q.s("categoryId"), words = q.s("conditions");
        if (!cat.isEmpty() && !has(new JSONArray(java.util.Arrays.asList(cat.split(","))), g.optString("categoryId"))) return false;
        if (!words.isEmpty()) {
            String text = (g.optString("goodsName") + g.optString("suitNameCn") + g.optString("goodsNameEn") + g.optString("suitNameEn")
                    + g.optString("goodsDescription") + RoutesBuying.tagNames(s, g)).toLowerCase();
            for (String w : words.toLowerCase().split("[\\s,_]+")) if (!w.isEmpty() && !text.contains(w)) return false;
        }
        String attrs = q.s("attributeValueIds");
        for (String a : attrs.isEmpty() ? new String[0] : attrs.split(",")) if (!has(g.optJSONArray("labels"), a)) return false;
        return true;
    }

    /** Goods and suits matching categoryId / conditions / attributeValueIds, sorted by sortFlag. */
    static JSONArray search(final ShopServer s, Req q) throws JSONException {
        java.util.List<JSONObject> hits = new java.util.ArrayList<>();
        JSONArray all = items(s);
        for (int i = 0; i < all.length(); i++) if (matches(s, all.getJSONObject(i), q)) hits.add(all.getJSONObject(i));
        final String sort = q.s("sortFlag");
        java.util.Collections.sort(hits, (a, b) -> {
            if (sort.startsWith("price")) {
                int c = Double.compare(money(row0(a).opt("goodsSellPrice")), money(row0(b).opt("goodsSellPrice")));
                return sort.equals("price_ascending") ? c : -c;
            }
            if (sort.equals("comments")) return s.comments(id(b)).length() - s.comments(id(a)).length();
            if (sort.equals("quantity")) return s.sold(id(b)) - s.sold(id(a));
            return 0;
        });
        JSONArray out = new JSONArray();
        for (JSONObject g : hits) out.put(row(s, g));
        return out;
    }

    static String id(JSONObject g) {
        return g.has("suitId") ? g.optString("suitId") : g.optString("goodsUid");
    }

    static JSONObject row0(JSONObject g) {
        try {
            return row(null, g);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The product detail (ProductDetailBaseBean.ProductInfo) of a goods or a suit. */
    static JSONObject detail(ShopServer s, String id, JSONObject m) throws JSONException {
        JSONObject su = suit(s, id), g = goods(s, id);
        if (su == null && g == null) throw new Fail("商品不存在或已下架");
        JSONArray list = new JSONArray(), uids = su != null ? su.getJSONArray("goods") : new JSONArray().put(id);
        boolean collected = m != null && find(m.optJSONArray("collects"), "id", id) != null;
        for (int i = 0; i < uids.length(); i++) {
            JSONObject x = goods(s, uids.getString(i));
            JSONObject c = category(s, x.optString("categoryId")), b = brand(s, x.optString("brandId"));
            JSONArray mats = new JSONArray(), mu = x.optJSONArray("materials");
            for (int j = 0; mu != null && j < mu.length(); j++) {
                JSONObject f = find(s.cat.getJSONArray("fabrics"), "uid", mu.getString(j));
                if (f != null) mats.put(f);
            }
            JSONObject comps = positions(s, x.optString("categoryId"));
            JSONArray colors = new JSONArray(), cu = x.optJSONArray("colors");
            for (int j = 0; cu != null && j < cu.length(); j++) {
                JSONObject co = find(s.cat.getJSONArray("colours"), "colorId", cu.getString(j));
                if (co != null) colors.put(o("goodsId", x.getString("goodsUid"), "colorName", co.optString("colorName"),
                        "colorPictureurl", "", "goodsPicture", x.optString("goodsImage")));
            }
            list.put(o("goodsUid", x.getString("goodsUid"), "goodsName", x.optString("goodsName"), "goodsNameEn", x.optString("goodsNameEn"),
                    "categoryId", x.optString("categoryId"), "categoryName", c == null ? "" : c.optString("categoryName"),
                    "kind", x.optString("kind"), "design", x.optString("design"), "introUrl", x.optString("goodsImage"),
                    "goodsSellPrice", x.optString("goodsSellPrice"), "onSale", "0", "measureFlag", "0", "isDiscount", "0",
                    "salesPromotionId", "", "useModule", "2", "sizeFlag", "1", "memberGoodsCollect", collected ? "1" : "0",
                    "giftCardUsageRate", "1", "offShelf", x.optInt("stock") > 0 ? "0" : "1",
                    "customPositions", comps, "materials", mats, "color", colors.length() == 0 ? null : colors,
                    "brand", o("brandId", x.optString("brandId"), "brandName", b == null ? "" : b.optString("brandName")),
                    "purchaseQuantityLimit", Math.min(50, x.optInt("stock"))));
        }
        JSONArray cm = s.comments(id);
        JSONObject last = cm.length() == 0 ? new JSONObject() : cm.getJSONObject(cm.length() - 1);
        JSONObject r = row(s, su != null ? su : g);
        return o("goodsId", id, "isSuit", su != null ? "1" : "0", "goodsNameCn", r.get("goodsName"), "goodsNameEn", r.get("goodsNameEn"),
                "goodsPrice", r.get("originalPrice"), "salePrice", r.get("goodsSellPrice"), "introUrl", r.get("goodsImage"), "goodsList", list,
                "evaluationTotal", String.valueOf(cm.length()), "evaluationTime", last.optString("evaluationTime"),
                "evaluationMemberName", last.optString("memberName"), "evaluationContent", last.optString("evaluationContent"),
                "evaluationMemberIcon", last.optString("memberIcon"), "memberGoodsCollect", collected ? "1" : "0");
    }

    /** A category's parts (ComponentInfo by position id), each choice named by its code (code-k) as allResources lists it, the first the default. */
    static JSONObject positions(ShopServer s, String categoryId) throws JSONException {
        JSONObject cc = s.cat.getJSONObject("components").optJSONObject(categoryId), out = new JSONObject();
        for (Iterator<String> it = cc == null ? new JSONObject().keys() : cc.keys(); it.hasNext(); ) {
            String key = it.next();
            JSONObject c = copy(cc.getJSONObject(key));
            JSONArray codes = new JSONArray();
            for (int k = 0; k < c.getJSONArray("items").length(); k++) codes.put(c.getString("code") + "-" + k);
            // its default part: the first item's code and name (the app keeps the name with the code)
            out.put(key, c.put("name", c.getJSONArray("items").getString(0)).put("items", codes).put("code", c.getString("code") + "-0"));
        }
        return out;
    }

    /** Size table (GetAllSizeBase.ReturnData) of a category, with the member's measurement when there is one. */
    static JSONObject sizes(ShopServer s, String categoryId, JSONObject m) throws JSONException {
        JSONObject t = s.cat.getJSONObject("sizes").optJSONObject(categoryId);
        if (t == null) throw new Fail("该品类没有尺码");
        JSONObject names = t.getJSONObject("names");
        String[] keys = {"cnCode", "chestCircle", "waistCircle", "jianWidth", "xiuChang", "yiChang"};
        JSONArray values = new JSONArray();
        JSONObject shapes = t.getJSONObject("shapes");
        for (Iterator<String> it = shapes.keys(); it.hasNext(); ) {
            String shape = it.next();
            JSONArray rows = shapes.getJSONArray(shape), data = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                JSONArray r = rows.getJSONArray(i);
                JSONObject z = o("bodyShape", shape, "eurCode", r.getString(0));
                JSONArray content = new JSONArray(), kv = new JSONArray();
                for (int k = 0; k < keys.length; k++) {
                    z.put(keys[k], r.getString(k));
                    content.put(r.getString(k));
                    kv.put(keys[k]);
                }
                z.put("content", content);
                z.put("keyValues", kv);
                data.put(z);
            }
            values.put(o("bodyShape", shape, "data", data));
        }
        JSONObject rowNames = copy(names);
        JSONArray nc = new JSONArray(), nk = new JSONArray();
        for (String k : keys) {
            nc.put(names.optString(k));
            nk.put(k);
        }
        rowNames.put("content", nc);
        rowNames.put("keyValues", nk);
        JSONObject cy = null;
        JSONObject meas = m == null ? null : defaultMeasure(m);
        if (meas != null) {
            cy = o("bodyShape", "量体", "cnCode", "量体数据", "chestCircle", meas.optString("chestCircle"), "waistCircle",
                    meas.optString("waistCircle"), "jianWidth", meas.optString("jianWidth"), "xiuChang", meas.optString("xiuChang"),
                    "yiChang", meas.optString("yiChang"));
        }
        return o("rowNameList", rowNames, "cyData", cy, "valueList", values);
    }

    /** The lowest sell price of a category (the price of the plainest fabric). */
    static double basePrice(ShopServer s, String categoryId) {
        double min = 0;
        JSONArray g = s.cat.optJSONArray("goods");
        for (int i = 0; i < g.length(); i++) {
            JSONObject x = g.optJSONObject(i);
            double p = money(x.optString("goodsSellPrice"));
            if (categoryId.equals(x.optString("categoryId")) && (min == 0 || p < min)) min = p;
        }
        return min;
    }

    static JSONObject defaultMeasure(JSONObject m) {
        JSONArray ms = m.optJSONArray("measures");
        if (ms == null || ms.length() == 0) return null;
        for (int i = 0; i < ms.length(); i++) if ("1".equals(ms.optJSONObject(i).optString("isDefault"))) return ms.optJSONObject(i);
        return ms.optJSONObject(ms.length() - 1);
    }

    static void browse(final ShopServer s) {
        s.on("GET", "v2/public/getFullMenu", q -> {
            JSONArray men = new JSONArray(), women = new JSONArray(), cats = s.cat.getJSONArray("categories");
            for (int i = 0; i < cats.length(); i++) {
                JSONObject c = cats.getJSONObject(i);
                JSONObject e = o("categoryId", c.getString("categoryId"), "categoryName", c.optString("categoryName"),
                        "categoryNameEn", c.optString("categoryNameEn"), "categoryIcon", c.optString("categoryIcon"), "isSuit", c.optString("isSuit"));
                ("women".equals(c.optString("sex")) ? women : men).put(e);
            }
            return ok(o("men", men, "women", women));
        });
        H list = q -> {
            JSONObject p = page(q, search(s, q));
            JSONObject c = category(s, q.s("categoryId"));
            p.put("imageUrl", c == null ? "" : c.optString("imageUrl"));
            return ok(p);
        };
        s.on("GET", "v2/public/goods/conditions/categoryWithHeadImage", list);
        s.on("GET", "v2/public/goods/conditions/category", list);
        s.on("GET", "v2/public/search/constant/hotwords", q -> {
            JSONArray out = new JSONArray(), w = s.cat.getJSONArray("hotWords");
            for (int i = 0; i < w.length(); i++) out.put(o("hotWords", w.getString(i)));
            return ok(out);
        });
        s.on("GET", "v2/public/keyword/{kw}", q -> {
            java.util.Set<String> seen = new java.util.LinkedHashSet<>();
            String kw = q.s("kw").toLowerCase();
            JSONArray all = items(s), out = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject r = row(s, all.getJSONObject(i));
                JSONObject c = category(s, r.optString("categoryId"));
                for (String t : new String[]{r.optString("goodsName"), c == null ? "" : c.optString("categoryName")}) {
                    if (t.toLowerCase().contains(kw)) seen.add(t);
                }
            }
            for (String t : seen) out.put(o("keyword", t));
            return ok(out);
        });
        s.on("GET", "v2/public/brandCategoryAttribute", q -> {
            JSONArray bv = new JSONArray(), cv = new JSONArray(), brands = s.cat.getJSONArray("brands"), cats = s.cat.getJSONArray("categories");
            JSONArray all = items(s);
            for (int i = 0; i < brands.length(); i++) {
                JSONObject b = brands.getJSONObject(i);
                java.util.Set<Integer> cl = new java.util.TreeSet<>();
                for (int j = 0; j < all.length(); j++) {
                    if (b.getString("brandId").equals(all.getJSONObject(j).optString("brandId"))) cl.add(all.getJSONObject(j).getInt("categoryId"));
                }
                bv.put(o("barndId", b.getInt("brandId"), "brandName", b.optString("brandName"), "brandNameEn", b.optString("brandName"),
                        "brandLogo", b.optString("brandLogo"), "categoryList", new JSONArray(cl), "isChecked", false));
            }
            for (int i = 0; i < cats.length(); i++) {
                JSONObject c = cats.getJSONObject(i);
                java.util.Set<Integer> bl = new java.util.TreeSet<>();
                for (int j = 0; j < all.length(); j++) {
                    if (c.getString("categoryId").equals(all.getJSONObject(j).optString("categoryId"))) bl.add(all.getJSONObject(j).getInt("brandId"));
                }
                java.util.Map<String, JSONArray> byName = new java.util.LinkedHashMap<>();
                JSONArray at = c.optJSONArray("attributes");
                for (int j = 0; at != null && j < at.length(); j++) {
                    JSONObject a = at.getJSONObject(j);
                    if (!byName.containsKey(a.optString("attributeName"))) byName.put(a.optString("attributeName"), new JSONArray());
                    byName.get(a.optString("attributeName")).put(o("attributeValueId", a.optString("attributeValueId"),
                            "attributeValueName", a.optString("attributeValueName"), "attributeValueNameEn", a.optString("attributeValueName"), "isChecked", false));
                }
                JSONArray attrs = new JSONArray();
                for (java.util.Map.Entry<String, JSONArray> e : byName.entrySet()) attrs.put(o("attributeName", e.getKey(), "attributeValue", e.getValue()));
                cv.put(o("goodsCategoryId", c.getInt("categoryId"), "categoryName", c.optString("categoryName"), "categoryNameEn",
                        c.optString("categoryNameEn"), "brandList", new JSONArray(bl), "attribute", attrs, "isChecked", false));
            }
            return ok(o("brand", o("brandName", "品牌", "brandValue", bv), "goodsCategory", o("goodsCategoryName", "品类", "goodsCategoryValue", cv)));
        });
        s.on("GET", "v2/public/goods/microCustom/goodsInfo/{goodsId}/{goodsType}", q -> ok(detail(s, q.s("goodsId"), null)));
        s.on("GET", "v2/goods/microCustom/goodsInfo/{memberId}/{goodsId}/{goodsType}", q -> ok(detail(s, q.s("goodsId"), s.members.get(q.s("memberId")))));
        s.on("GET", "v1/public/allResources", q -> {
            JSONArray items = new JSONArray(), positions = new JSONArray(), designs = new JSONArray(), linings = new JSONArray();
            JSONObject comps = s.cat.getJSONObject("components");
            for (Iterator<String> it = comps.keys(); it.hasNext(); ) {
                String cat = it.next();
                JSONObject cc = comps.getJSONObject(cat);
                for (Iterator<String> jt = cc.keys(); jt.hasNext(); ) {
                    JSONObject c = cc.getJSONObject(jt.next());
                    if (find(positions, "positionId", c.getString("code")) == null) {
                        positions.put(o("positionId", c.getString("code"), "name", c.optString("name"), "isBack", "0", "pointPosition", o("x", 0.5, "y", 0.3)));
                    }
                    JSONArray its = c.getJSONArray("items");
                    for (int k = 0; k < its.length(); k++) {
                        items.put(o("manufactoryCode", c.getString("code") + "-" + k, "customIcon", "", "positionId", c.getString("code"),
                                "itemName", its.getString(k), "itemDesc", its.getString(k), "conflictMaterials", new JSONArray(), "modelTypeIds", new JSONArray().put(cat)));
                    }
                }
            }
            // the eyelets' position, the key v2/public/lapelEye lists them under (the button's "99" the app names itself)
            if (s.cat.getJSONObject("lapelEyes").length() > 0) positions.put(o("positionId", "lapelEye", "name", "驳头花眼", "isBack", "0", "pointPosition", o("x", 0.5, "y", 0.3)));
            JSONArray g = s.cat.getJSONArray("goods"), f = s.cat.getJSONArray("fabrics");
            for (int i = 0; i < g.length(); i++) {
                JSONObject x = g.getJSONObject(i);
                designs.put(o("designId", x.optString("design"), "kind", x.optString("kind"), "designName", x.optString("goodsName"),
                        "manufactoryCode", x.optString("design"), "isDefault", i == 0 ? "1" : "0", "designDesc", x.optString("goodsDescription"),
                        "designImage", x.optString("goodsImage"), "conflictMaterials", new JSONArray()));
            }
            for (int i = 0; i < f.length(); i++) {
                JSONObject x = f.getJSONObject(i);
                linings.put(o("manufactoryCode", x.optString("manufactoryCode") + "L", "materialName", x.optString("materialName") + "里布",
                        "pictureUrl", x.optString("pictureDefault")));
            }
            return ok(o("surfaceMaterials", f, "innerMaterials", linings, "customItems", items, "customPositions", positions,
                    "designs", designs, "conflictRelationShipString", ""));
        });
        s.on("POST", "v1/members/memberGoodsCollect", q -> {
            JSONObject m = q.me();
            boolean suit = !q.s("suitId").isEmpty();
            String id = suit ? q.s("suitId") : q.need("goodsId");
            if ((suit ? suit(s, id) : goods(s, id)) == null) throw new Fail("商品不存在");
            JSONArray c = arr(m, "collects");
            boolean add = !"false".equals(q.s("flag"));
            remove(c, "id", id);
            if (add) c.put(o("id", id, "suit", suit, "time", now()));
            return okMsg(add ? "收藏成功" : "已取消收藏", o("memberGoodsCollect", add ? "1" : "0"));
        });
        s.on("GET", "v2/members/{memberId}/memberGoodsCollect", q -> {
            JSONArray c = arr(q.me(), "collects"), out = new JSONArray();
            for (int i = c.length() - 1; i >= 0; i--) {
                String id = c.getJSONObject(i).getString("id");
                JSONObject g = suit(s, id) != null ? suit(s, id) : goods(s, id);
                if (g != null) out.put(row(s, g));
            }
            return ok(page(q, out));
        });
        s.on("GET", "v1/public/evaluationGoods/goods/{goodsId}", q -> {
            JSONArray cm = s.comments(q.s("goodsId")), rev = new JSONArray();
            String tab = q.s("gradeAndImg");
            int good = 0, mid = 0, bad = 0, img = 0;
            for (int i = cm.length() - 1; i >= 0; i--) {
                JSONObject c = cm.getJSONObject(i);
                int grade = c.optInt("evaluationGrade", 5);
                if (grade >= 4) good++;
                else if (grade >= 3) mid++;
                else bad++;
                boolean pic = c.optJSONArray("imageUrl") != null && c.optJSONArray("imageUrl").length() > 0;
                if (pic) img++;
                // the tabs' gradeAndImg: "0" (or none) all, "3" good, "2" medium, "1" bad, "4" with a picture
                if (tab.isEmpty() || "0".equals(tab) || tab.equals(grade >= 4 ? "3" : grade >= 3 ? "2" : "1") || "4".equals(tab) && pic)
                    rev.put(c);
            }
            JSONObject p = page(q, rev);
            return ok(o("evaluationCount", o("totalEvaluation", cm.length(), "goodEvaluation", good, "mediumEvaluation", mid,
                    "badEvaluation", bad, "hasImg", img), "evaluationList", p.get("rows")));
        });
        s.on("GET", "v1/public/sizes/goods/{goodsId}", q -> {
            JSONObject g = goods(s, q.s("goodsId")), su = suit(s, q.s("goodsId"));
            if (g == null && su != null) g = goods(s, su.getJSONArray("goods").getString(0));
            if (g == null) throw new Fail("商品不存在");
            return ok(sizes(s, g.getString("categoryId"), q.meOrNull()));
        });
        s.on("GET", "v2/public/sizes/goods/{goodsId}", q -> {
            JSONObject g = goods(s, q.s("goodsId"));
            if (g == null) throw new Fail("商品不存在");
            return ok(sizes(s, g.getString("categoryId"), q.meOrNull()));
        });
        s.on("GET", "v1/public/sizes/category/{categoryId}", q -> ok(sizes(s, q.s("categoryId"), q.meOrNull())));
        s.on("POST", "v1/public/sizes/custom", q -> ok(sizes(s, q.need("categoryId"), q.meOrNull())));
        H recommend = q -> {
            JSONObject m = q.meOrNull();
            java.util.Set<String> mine = new java.util.HashSet<>();
            if (m != null) {
                JSONArray cart = arr(m, "cart");
                for (int i = 0; i < cart.length(); i++) mine.add(cart.getJSONObject(i).optString("itemId"));
            }
            JSONArray all = items(s), out = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject g = all.getJSONObject(i);
                if (mine.contains(id(g)) || !(g.optBoolean("isHot") || g.optBoolean("isNew"))) continue;
                JSONObject r = row(s, g);
                out.put(o("goodsUid", r.get("goodsUid"), "goodsName", r.get("goodsName"), "goodsImage", r.get("goodsImage"),
                        "goodsSellPrice", r.get("goodsSellPrice"), "goodsSuiteFlag", r.get("goodsSuiteFlag")));
            }
            return ok(out);
        };
        s.on("GET", "v2/public/customization/recommendations/restructrue", recommend);
        s.on("POST", "v2/public/customization/recommendations/restructrue", recommend);
        // designing your own garment: the categories with their fabrics, designs and parts; a price per fabric
        H create = q -> {
            JSONArray out = new JSONArray(), cats = s.cat.getJSONArray("categories"), g = s.cat.getJSONArray("goods");
            for (int i = 0; i < cats.length(); i++) {
                JSONObject c = cats.getJSONObject(i);
                String cid = c.getString("categoryId");
                if (!q.s("categoryId").isEmpty() && !cid.equals(q.s("categoryId"))) continue;
                double base = basePrice(s, cid);
                double from = base; // the card's "…元起" of a suit category is the price of its suits
                JSONArray sus = "1".equals(c.optString("isSuit")) ? s.cat.getJSONArray("suits") : new JSONArray();
                for (int j = 0; j < sus.length(); j++) {
                    double p = money(sus.getJSONObject(j).optString("suitPrice"));
                    if (cid.equals(sus.getJSONObject(j).optString("categoryId")) && (from == base || p < from)) from = p;
                }
                if (!q.s("priceRange").isEmpty() && from < money(q.s("priceRange"))) continue;
                JSONArray mats = new JSONArray(), designs = new JSONArray();
                java.util.Set<String> seen = new java.util.LinkedHashSet<>();
                String brandId = "", code = "";
                for (int j = 0; j < g.length(); j++) {
                    JSONObject x = g.getJSONObject(j);
                    if (!cid.equals(x.optString("categoryId"))) continue;
                    brandId = x.optString("brandId");
                    if (code.isEmpty()) code = x.optString("categoryCode");
                    designs.put(o("designId", x.optString("design"), "customPositions", positions(s, cid)));
                    for (int k = 0; k < x.getJSONArray("materials").length(); k++) seen.add(x.getJSONArray("materials").getString(k));
                }
                for (String uid : seen) {
                    JSONObject f = find(s.cat.getJSONArray("fabrics"), "uid", uid), b = brand(s, f.optString("brandId"));
                    mats.put(o("uid", uid, "brandId", f.optString("brandId"), "brandName", b == null ? "" : b.optString("brandName"),
                            "price", base + f.optDouble("materialPrice", 0)));
                }
                if (designs.length() == 0) continue;
                out.put(o("categoryId", cid, "categoryName", c.optString("categoryName"), "categoryDesc", c.optString("categoryNameEn"),
                        "averageMaterial", fmt(base), "surfaceStyles", new JSONArray().put(o("name", "全部面料", "materials", mats)),
                        "design", designs, "hasInner", "1", "hasSurface", "1", "defaultValue", o("materialCode", find(s.cat.getJSONArray("fabrics"), "uid", mats.getJSONObject(0).optString("uid")).optString("manufactoryCode")),
                        "categories", code, "brandId", brandId, "customPosition", "", "modelTypeId", cid, "modelTypeName", c.optString("categoryName"),
                        "versionCode", "1", "customPositions", positions(s, cid)));
            }
            return ok(out);
        };
        s.on("GET", "v2/public/customization/refine", create);
        s.on("GET", "v1/public/customization", create);
        H price = q -> {
            JSONObject f = find(s.cat.getJSONArray("fabrics"), "uid", q.s("materialId"));
            if (f == null) throw new Fail("面料不存在");
            return ok(o("price", fmt(basePrice(s, q.s("type")) + f.optDouble("materialPrice", 0))));
        };
        s.on("GET", "v2/public/magicManufactory/custom/price/{type}/{materialId}", price);
        s.on("GET", "v1/public/magicManufactory/price/{type}/{materialId}", price);
        s.on("GET", "v1/public/technicalConfictDetails", q -> ok(s.cat.optJSONObject("conflicts") == null ? new JSONObject() : s.cat.getJSONObject("conflicts")));
        H token = q -> ok("upload-" + q.me().getString("memberId") + "-" + UUID.randomUUID());
        s.on("GET", "v1/file/public/token", token);
        s.on("GET", "v1/file/private/token", token);
        s.on("GET", "v2/public/threadColor", q -> ok(s.cat.getJSONArray("colours")));
        s.on("GET", "v2/public/tidyFonts", q -> ok(s.cat.getJSONArray("fonts")));
    }

    // ---------------------------------------------------------------- (4) cart, addresses, orders

    /** Checks a posted cart entry (ShoppingCartItemDetailBean) against the catalogue and fills names and prices. */
    static JSONObject cartItem(ShopServer s, JSONObject in) throws JSONException {
        JSONArray goods = in.optJSONArray("goods");
        if (goods == null || goods.length() == 0) throw new Fail("缺少商品");
        JSONObject su = in.optJSONObject("suit");
        JSONObject cs = su == null ? null : suit(s, su.optString("suitId"));
        if (su != null && !su.optString("suitId").isEmpty() && cs == null) throw new Fail("套装不存在");
        JSONObject item = o("shoppingCartItemId", s.nextId("SC"), "isValid", 0, "addTime", now());
        JSONArray out = new JSONArray();
        for (int i = 0; i < goods.length(); i++) {
            JSONObject g = copy(goods.getJSONObject(i)), c = goods(s, g.optString("goodsId"));
            // a factory design (goodsType 2 with its customization), new or back from the cart to be ordered
            boolean designed = g.optInt("goodsType") == 2 && g.optJSONObject("customization") != null;
            if (designed) c = designedGoods(s, g.getJSONObject("customization"));
            if (c == null) throw new Fail("商品不存在：" + g.optString("goodsId"));
            int count = Math.max(1, g.optInt("count", g.optInt("goodsCount", 1))); // an order's goods (OrderInfoBean) count in goodsCount
            if (count > c.optInt("stock")) throw new Fail(c.optString("goodsName") + " 库存不足");
            JSONObject b = brand(s, c.optString("brandId"));
            g.put("count", count);
            if (designed) {
                // a garment designed in the factory: named by the app, priced as the factory prices its fabric
                // (the in-store fabric of its personalising when the member chose one, as handWorkInput previews it)
                JSONObject ps = g.optJSONObject("personalise"), mat = ps != null && ps.optJSONObject("material") != null
                        ? ps.getJSONObject("material") : g.getJSONObject("customization").optJSONObject("material");
                JSONObject f = mat == null ? null : find(s.cat.getJSONArray("fabrics"), "uid", mat.optString("materialId"));
                g.put("goodsId", c.getString("goodsUid"));
                g.put("price", basePrice(s, c.optString("categoryId")) + (f == null ? 0 : f.optDouble("materialPrice", 0)));
            } else {
                g.put("goodsName", c.optString("goodsName"));
                g.put("price", money(c.opt("goodsSellPrice")));
            }
            // each chosen part carries its charge (the cart adds them to the price), as the category's parts list it
            JSONObject cz = g.optJSONObject("customization"), pos = cz == null ? null : cz.optJSONObject("positions"), parts = positions(s, c.optString("categoryId"));
            for (Iterator<String> it = pos == null ? new JSONObject().keys() : pos.keys(); it.hasNext(); ) {
                String k = it.next();
                if (!pos.getJSONObject(k).has("charge")) pos.getJSONObject(k).put("charge", parts.has(k) ? parts.getJSONObject(k).optDouble("charge", 0) : 0);
            }
            g.put("brandId", c.optString("brandId"));
            g.put("brandName", b == null ? "" : b.optString("brandName"));
            g.put("isValid", "0");
            g.put("shoppingCartItemDetailId", s.nextId("SD"));
            if (cs != null) g.put("suitId", cs.getString("suitId"));
            if (!g.has("preview")) g.put("preview", new JSONArray().put(c.optString("goodsImage")));
            out.put(g);
        }
        item.put("goods", out);
        JSONObject first = out.getJSONObject(0);
        item.put("brandId", first.optString("brandId"));
        item.put("brandName", first.optString("brandName"));
        if (cs != null) {
            item.put("suit", o("suitId", cs.getString("suitId"), "suitNameCn", cs.optString("suitNameCn"), "suitNameEn", cs.optString("suitNameEn"),
                    "suitPrice", money(cs.opt("suitPrice")), "suitCount", Math.max(1, su.optInt("suitCount", 1)), "suitPicUrl", cs.optString("suitPicUrl")));
            item.put("itemId", cs.getString("suitId"));
        } else {
            item.put("itemId", first.optString("goodsId"));
        }
        return item;
    }

    /** The catalogue goods a factory design stands on: its category's goods of the same design, else the category's first. */
    static JSONObject designedGoods(ShopServer s, JSONObject customization) throws JSONException {
        JSONObject first = null;
        JSONArray g = s.cat.getJSONArray("goods");
        for (int i = 0; i < g.length(); i++) {
            JSONObject x = g.getJSONObject(i);
            if (!x.optString("categoryId").equals(customization.optString("categoryId"))) continue;
            if (x.optString("design").equals(customization.optString("design"))) return x;
            if (first == null) first = x;
        }
        return first;
    }

    static double itemPrice(JSONObject item) {
        JSONObject su = item.optJSONObject("suit");
        if (su != null) return su.optDouble("suitPrice", 0) * Math.max(1, su.optInt("suitCount", 1));
        double sum = 0;
        JSONArray g = item.optJSONArray("goods");
        for (int i = 0; i < g.length(); i++) sum += (g.optJSONObject(i).optDouble("price", 0) + charges(g.optJSONObject(i))) * g.optJSONObject(i).optInt("count", 1);
        return sum;
    }

    /** What a goods' chosen parts and personalising charge on top of its price, as its cart line adds them. */
    static double charges(JSONObject g) {
        double sum = 0;
        for (String k : new String[]{"customization", "personalise"}) {
            JSONObject pos = g.optJSONObject(k) == null ? null : g.optJSONObject(k).optJSONObject("positions");
            for (Iterator<String> it = pos == null ? new JSONObject().keys() : pos.keys(); it.hasNext(); ) sum += pos.optJSONObject(it.next()).optDouble("charge", 0);
        }
        return sum;
    }

    static int itemCount(JSONObject item) {
        JSONObject su = item.optJSONObject("suit");
        if (su != null) return Math.max(1, su.optInt("suitCount", 1));
        int n = 0;
        JSONArray g = item.optJSONArray("goods");
        for (int i = 0; i < g.length(); i++) n += g.optJSONObject(i).optInt("count", 1);
        return n;
    }

    /** The policies (PreferentialBean) that apply to these items of one brand. */
    static JSONArray policies(ShopServer s, String brandId, java.util.List<JSONObject> items) throws JSONException {
        JSONArray out = new JSONArray(), all = s.cat.getJSONArray("policies");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = all.getJSONObject(i);
            JSONArray d = p.getJSONArray("detail");
            for (int j = 0; j < d.length(); j++) {
                JSONObject x = d.getJSONObject(j);
                if (!brandId.equals(x.optString("brandId"))) continue;
                double sum = 0;
                int n = 0;
                for (JSONObject it : items) {
                    JSONObject g = it.getJSONArray("goods").getJSONObject(0), c = goods(s, g.optString("goodsId"));
                    if (c != null && c.optString("categoryId").equals(x.optString("categoryId"))) {
                        sum += itemPrice(it);
                        n += itemCount(it);
                    }
                }
                if (n >= x.optInt("goodsCount") && sum >= x.optDouble("lpirce") && sum <= x.optDouble("hpirce")) {
                    JSONObject q = copy(p);
                    q.put("brandId", brandId);
                    q.put("times", 1);
                    out.put(q);
                    break;
                }
            }
        }
        return out;
    }

    static void cart(final ShopServer s) {
        s.on("GET", "v2/public/shoppingCart/getAllPolicy", q -> ok(s.cat.getJSONArray("policies")));
        s.on("POST", "v2/{memberId}/shoppingCart/trade", q -> {
            JSONObject m = q.me();
            JSONObject item = cartItem(s, q.body);
            JSONArray cart = arr(m, "cart");
            for (int i = 0; i < cart.length(); i++) {
                JSONObject old = cart.getJSONObject(i);
                if (sameItem(old, item)) {
                    JSONArray og = old.getJSONArray("goods"), ng = item.getJSONArray("goods");
                    for (int j = 0; j < og.length(); j++) {
                        JSONObject g = og.getJSONObject(j);
                        int n = g.optInt("count") + ng.getJSONObject(j).optInt("count");
                        if (n > goods(s, g.optString("goodsId")).optInt("stock")) throw new Fail(g.optString("goodsName") + " 库存不足");
                        g.put("count", n);
                    }
                    if (old.optJSONObject("suit") != null) {
                        old.getJSONObject("suit").put("suitCount", itemCount(old) + itemCount(item));
                    }
                    return okMsg("已加入购物车", o("shoppingCartItemId", old.getString("shoppingCartItemId"), "noOfItems", cartCount(m)));
                }
            }
            cart.put(item);
            return okMsg("已加入购物车", o("shoppingCartItemId", item.getString("shoppingCartItemId"), "noOfItems", cartCount(m)));
        });
        s.on("GET", "v2/{memberId}/shoppingCart", q -> {
            JSONObject m = q.me();
            java.util.Map<String, java.util.List<JSONObject>> byBrand = new java.util.LinkedHashMap<>();
            JSONArray cart = arr(m, "cart");
            for (int i = 0; i < cart.length(); i++) {
                JSONObject it = cart.getJSONObject(i);
                if (!byBrand.containsKey(it.optString("brandId"))) byBrand.put(it.optString("brandId"), new java.util.ArrayList<>());
                byBrand.get(it.optString("brandId")).add(it);
            }
            JSONArray shops = new JSONArray();
            for (java.util.Map.Entry<String, java.util.List<JSONObject>> e : byBrand.entrySet()) {
                JSONArray details = new JSONArray();
                for (JSONObject it : e.getValue()) details.put(it);
                JSONArray pol = policies(s, e.getKey(), e.getValue());
                shops.put(o("brandId", e.getKey(), "brandName", e.getValue().get(0).optString("brandName"), "isValid", 0,
                        "shoppingCartItemdetail", details, "preferentialList", pol, "preferentialBean", pol.length() > 0 ? pol.get(0) : null));
            }
            return ok(o("noOfItems", String.valueOf(cartCount(m)), "shoppingCartItems", shops));
        });
        s.on("POST", "v2/{memberId}/shoppingCart", q -> {
            JSONObject m = q.me();
            JSONArray edits = q.array != null ? q.array : new JSONArray().put(q.body);
            for (int i = 0; i < edits.length(); i++) {
                JSONObject e = edits.getJSONObject(i);
                JSONObject g = cartGoods(m, e.optString("shoppingCartItemDetailId"));
                if (g == null) throw new Fail("购物车中没有该商品");
                int n = e.optInt("count", g.optInt("count"));
                if (n < 1) throw new Fail("数量至少为 1");
                if (n > goods(s, g.optString("goodsId")).optInt("stock")) throw new Fail(g.optString("goodsName") + " 库存不足");
                g.put("count", n);
                if (e.optJSONObject("size") != null) g.put("size", e.getJSONObject("size"));
            }
            return okMsg("修改成功", o("noOfItems", cartCount(m)));
        });
        s.on("DELETE", "v2/{memberId}/shoppingCart/{ids}", q -> {
            JSONObject m = q.me();
            JSONArray cart = arr(m, "cart");
            for (String id : q.s("ids").split(",")) {
                if (find(cart, "shoppingCartItemId", id) == null) throw new Fail("购物车中没有该商品");
                remove(cart, "shoppingCartItemId", id);
            }
            return okMsg("删除成功", o("noOfItems", cartCount(m)));
        });
        s.on("POST", "v2/{memberId}/shoppingCart/checkoutStock", q -> {
            JSONObject m = q.me();
            JSONArray ids = new JSONArray(), cart = arr(m, "cart");
            java.util.Map<String, java.util.List<JSONObject>> byBrand = new java.util.LinkedHashMap<>();
            for (String id : q.need("shoppingCartItemId").split(",")) {
                JSONObject it = find(cart, "shoppingCartItemId", id);
                if (it == null) throw new Fail("购物车中没有该商品");
                JSONArray g = it.getJSONArray("goods");
                for (int j = 0; j < g.length(); j++) {
                    JSONObject c = goods(s, g.getJSONObject(j).optString("goodsId"));
                    if (c.optInt("stock") < g.getJSONObject(j).optInt("count")) throw new Fail(c.optString("goodsName") + " 库存不足");
                }
                ids.put(id);
                if (!byBrand.containsKey(it.optString("brandId"))) byBrand.put(it.optString("brandId"), new java.util.ArrayList<>());
                byBrand.get(it.optString("brandId")).add(it);
            }
            JSONArray pol = new JSONArray();
            for (java.util.Map.Entry<String, java.util.List<JSONObject>> e : byBrand.entrySet()) {
                JSONArray p = policies(s, e.getKey(), e.getValue());
                for (int i = 0; i < p.length(); i++) pol.put(p.get(i));
            }
            return ok(o("checkoutedIds", ids, "preferentialdata", pol));
        });
        // addresses
        s.on("GET", "v1/members/{memberId}/addresses", q -> ok(o("addressList", arr(q.me(), "addresses"))));
        H saveAddress = q -> {
            JSONObject m = q.me();
            JSONArray list = arr(m, "addresses");
            String id = q.s("addressId");
            JSONObject a = id.isEmpty() ? null : find(list, "addressId", id);
            if (!id.isEmpty() && a == null) throw new Fail("地址不存在");
            for (String k : new String[]{"receiver", "phoneNo", "province", "city", "detail"}) {
                if (q.s(k).isEmpty() && (a == null || a.optString(k).isEmpty())) throw new Fail("请填写完整的地址信息：" + k);
            }
            if (a == null) {
                a = o("addressId", s.nextId("AD"), "isDefault", list.length() == 0);
                list.put(a);
            }
            for (String k : new String[]{"receiver", "phoneNo", "postal", "province", "city", "suburb", "detail"}) {
                if (q.body.has(k)) a.put(k, q.s(k));
            }
            if (q.body.has("isDefault") && q.body.optBoolean("isDefault")) {
                for (int i = 0; i < list.length(); i++) list.getJSONObject(i).put("isDefault", false);
                a.put("isDefault", true);
            } else if (q.body.has("isDefault")) {
                a.put("isDefault", false);
            }
            if (defaultAddress(m, "") != null && !defaultAddress(m, "").optBoolean("isDefault")) list.getJSONObject(0).put("isDefault", true);
            return okMsg("保存成功", o("addressId", a.getString("addressId"), "addressList", list));
        };
        s.on("POST", "v1/members/{memberId}/addresses", saveAddress);
        s.on("POST", "v1/members/{memberId}/addresses/{addressId}", saveAddress);
        s.on("DELETE", "v1/members/{memberId}/addresses/{addressId}", q -> {
            JSONArray list = arr(q.me(), "addresses");
            JSONObject a = find(list, "addressId", q.s("addressId"));
            if (a == null) throw new Fail("地址不存在");
            remove(list, "addressId", q.s("addressId"));
            if (a.optBoolean("isDefault") && list.length() > 0) list.getJSONObject(0).put("isDefault", true);
            return okMsg("删除成功", o("addressList", list));
        });
        s.on("GET", "v2/public/postage", q -> { JSONArray out = new JSONArray(), p = s.cat.getJSONArray("postage");
            for (int i = 0; i < p.length(); i++) out.put(o("amountRange", fmt(p.getJSONObject(i).optDouble("minPrice")) + "-" + fmt(p.getJSONObject(i).optDouble("maxPrice")), "postage", p.getJSONObject(i).opt("postage")));
            return ok(out); });
    }

    static boolean sameItem(JSONObject a, JSONObject b) {
        if (!a.optString("itemId").equals(b.optString("itemId"))) return false;
        JSONArray ga = a.optJSONArray("goods"), gb = b.optJSONArray("goods");
        if (ga.length() != gb.length()) return false;
        for (int i = 0; i < ga.length(); i++) {
            JSONObject x = ga.optJSONObject(i), y = gb.optJSONObject(i);
            if (!x.optString("goodsId").equals(y.optString("goodsId"))) return false;
            if (!String.valueOf(x.opt("customization")).equals(String.valueOf(y.opt("customization")))) return false;
            if (!String.valueOf(x.opt("size")).equals(String.valueOf(y.opt("size")))) return false;
        }
        return true;
    }

    static int cartCount(JSONObject m) {
        int n = 0;
        JSONArray c = m.optJSONArray("cart");
        for (int i = 0; c != null && i < c.length(); i++) n += itemCount(c.optJSONObject(i));
        return n;
    }

    static JSONObject cartGoods(JSONObject m, String detailId) {
        JSONArray c = m.optJSONArray("cart");
        for (int i = 0; c != null && i < c.length(); i++) {
            JSONObject g = find(c.optJSONObject(i).optJSONArray("goods"), "shoppingCartItemDetailId", detailId);
            if (g != null) return g;
        }
        return null;
    }

    static double postage(ShopServer s, double sum) {
        JSONArray p = s.cat.optJSONArray("postage");
        for (int i = 0; p != null && i < p.length(); i++) {
            JSONObject x = p.optJSONObject(i);
            if (sum >= x.optDouble("minPrice") && sum < x.optDouble("maxPrice")) return x.optDouble("postage");
        }
        return 0;
    }

    /** Makes one order (MasterOrderBean shape plus memberId, address, items) of cart-like items of one brand. */
    static JSONObject newOrder(ShopServer s, JSONObject m, java.util.List<JSONObject> items, JSONObject address, String couponId, String remark,
            JSONObject shop) throws JSONException {
        String id = s.nextId("O");
        JSONArray subs = new JSONArray(), its = new JSONArray();
        double sum = 0;
        int n = 0;
        for (JSONObject it : items) {
            JSONArray g = it.getJSONArray("goods");
            for (int j = 0; j < g.length(); j++) {
                JSONObject c = goods(s, g.getJSONObject(j).optString("goodsId"));
                int left = c.optInt("stock") - g.getJSONObject(j).optInt("count", 1);
                if (left < 0) throw new Fail(c.optString("goodsName") + " 库存不足");
            }
        }
        JSONObject coupon = null;
        if (!couponId.isEmpty()) {
            coupon = find(arr(m, "coupons"), "couponId", couponId);
            if (coupon == null || coupon.optInt("couponState") != 0) throw new Fail("优惠券不可用");
            if (System.currentTimeMillis() > coupon.optLong("validTo")) throw new Fail("优惠券已过期");
            if (!couponFits(s, coupon, items)) throw new Fail("未达到优惠券使用条件");
        }
        for (JSONObject it : items) {
            JSONArray g = it.getJSONArray("goods");
            for (int j = 0; j < g.length(); j++) {
                JSONObject c = goods(s, g.getJSONObject(j).optString("goodsId"));
                c.put("stock", c.optInt("stock") - g.getJSONObject(j).optInt("count", 1));
                g.getJSONObject(j).put("orderGoodsId", s.nextId("OG"));
            }
            sum += itemPrice(it);
            n += itemCount(it);
            its.put(o("itemId", it.optString("itemId"), "count", itemCount(it)));
            subs.put(o("salesId", s.nextId("SO"), "salesNo", "SN" + s.seq, "masterOrderNo", "MO" + id, "subOrderStatus", "11",
                    "brandId", it.optString("brandId"), "brandName", it.optString("brandName"), "goods", g, "suit", it.opt("suit"),
                    "createTime", now(), "complete", "0", "completePercent", "0", "isRepair", "0", "reDo", "0",
                    "materialCode", "", "orderCommentBean", null));
        }
        double discount = 0, pct = 10;
        if (coupon != null) {
            discount = coupon.optDouble("couponValue");
            coupon.put("couponState", 1);
        }
        // the shop's 满减 (the cart's policies) as the confirm screen takes them; else its discount card
        JSONArray pol = shop == null ? new JSONArray() : policies(s, items.get(0).optString("brandId"), items);
        for (int i = 0; i < pol.length(); i++) {
            if (find(shop.optJSONArray("preferentialBeanList"), "id", pol.getJSONObject(i).optString("id")) == null) pol.remove(i--); // the app sent it
            else discount += pol.getJSONObject(i).optDouble("price") * pol.getJSONObject(i).optInt("times", 1);
        }
        JSONObject card = shop == null || shop.optJSONObject("discountCard") == null ? null
                : find(arr(m, "discountCards"), "discountCardId", shop.getJSONObject("discountCard").optString("discountCardId"));
        if (pol.length() == 0 && card != null && card.optInt("discountCardState") == 10) {
            pct = card.optDouble("discountCardPercent");
            card.put("discountCardState", 20);
        }
        discount += sum - sum * pct / 10;
        double post = postage(s, sum), total = Math.max(0, sum - discount) + post;
        JSONObject order = o("masterOrderId", id, "masterOrderNo", "MO" + id, "brandId", items.get(0).optString("brandId"),
                "brandName", items.get(0).optString("brandName"), "goodsSum", String.valueOf(n), "goodsTotalPrice", sum, "postage", post,
                "createTime", now(), "walletBalance", 0, "orderStatus", "11", "totalPrice", total,
                "discount", discount, "couponId", couponId, "remark", remark,
                "payment", o("payMethod", "", "payment", total, "balance", 0, "giftCard", 0), "orderList", subs,
                "invoice", shop == null ? null : shop.opt("invoice"),
                "memberId", m.getString("memberId"), "address", address, "items", its);
        s.orders.put(id, order);
        return order;
    }

    /** Whether a coupon applies to these items (its category, if any, and its minimum amount). */
    static boolean couponFits(ShopServer s, JSONObject coupon, java.util.List<JSONObject> items) {
        double sum = 0;
        String cat = coupon.optString("appliedCategory");
        for (JSONObject it : items) {
            JSONObject g = goods(s, it.optJSONArray("goods").optJSONObject(0).optString("goodsId"));
            if (cat.isEmpty() || (g != null && cat.equals(g.optString("categoryId")))) sum += itemPrice(it);
        }
        return sum > 0 && sum >= coupon.optDouble("appliedValue");
    }

    static JSONObject myOrder(ShopServer s, Req q, String id) {
        JSONObject m = q.me(), o = s.orders.get(id);
        if (o == null || !m.optString("memberId").equals(o.optString("memberId"))) throw new Fail("订单不存在");
        return o;
    }

    static void setStatus(JSONObject order, String status) throws JSONException {
        order.put("orderStatus", status);
        JSONArray subs = order.getJSONArray("orderList");
        boolean received = java.util.Arrays.asList("41", "51", "61").contains(status);
        for (int i = 0; i < subs.length(); i++) {
            JSONObject sub = subs.getJSONObject(i).put("subOrderStatus", status);
            // after receipt a sub-order can be repaired or remade (RoutesBuying), one or the other
            sub.put("isRepair", received && !sub.has("reDoOrder") || sub.has("repairOrder") ? "1" : "0");
            sub.put("reDo", received && !sub.has("repairOrder") || sub.has("reDoOrder") ? "1" : "0");
        }
        order.put("statusTime" + status, now());
    }

    static JSONObject defaultAddress(JSONObject m, String id) throws JSONException {
        JSONArray list = arr(m, "addresses");
        if (!id.isEmpty()) {
            JSONObject a = find(list, "addressId", id);
            if (a == null) throw new Fail("地址不存在");
            return a;
        }
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).optBoolean("isDefault")) return list.getJSONObject(i);
        return list.length() > 0 ? list.getJSONObject(0) : null;
    }

    /** The order detail (OrderInfoBean). */
    static JSONObject orderInfo(JSONObject order) throws JSONException {
        JSONArray goods = new JSONArray(), subs = order.getJSONArray("orderList");
        for (int i = 0; i < subs.length(); i++) {
            JSONArray g = subs.getJSONObject(i).getJSONArray("goods");
            for (int j = 0; j < g.length(); j++) {
                JSONObject x = g.getJSONObject(j);
                goods.put(o("goodsId", x.optString("goodsId"), "goodsName", x.optString("goodsName"), "goodsType", x.optInt("goodsType", 3),
                        "goodsCount", x.optInt("count", 1), "price", x.optDouble("price"), "salesPromotionId", x.optString("salesPromotionId"),
                        "isDiscount", "0", "orderProcess", "", "preview", x.optJSONArray("preview"), "customization", x.opt("customization"),
                        "personalise", x.opt("personalise"), "size", x.opt("size")));
            }
        }
        JSONObject a = order.optJSONObject("address");
        return o("orderId", order.getString("masterOrderId"), "orderNo", order.optString("masterOrderNo"), "orderStatus", order.optString("orderStatus"),
                "orderCreateTime", order.optString("createTime"), "payTime", order.optString("statusTime21"), "receiptTime", order.optString("statusTime51"),
                "cancelTime", order.optString("statusTime01"), "refundTime", order.optString("statusTime02"),
                "isRepair", order.getJSONArray("orderList").getJSONObject(0).optString("isRepair"), "reDo", order.getJSONArray("orderList").getJSONObject(0).optString("reDo"),
                "complete", "61".equals(order.optString("orderStatus")) ? 1 : 0, "goodsCount", Integer.parseInt(order.optString("goodsSum", "0")),
                "totalPrice", order.optDouble("totalPrice"), "payment", order.opt("payment"),
                "address", a == null ? null : o("userName", a.optString("receiver"), "userTel", a.optString("phoneNo"), "province", a.optString("province"),
                        "city", a.optString("city"), "suburb", a.optString("suburb"), "addressDetail", a.optString("detail"), "postCode", a.optString("postal")),
                "invoiceTitle", order.opt("invoiceTitle"), "goods", goods);
    }

    static JSONObject pay(ShopServer s, JSONObject m, java.util.List<JSONObject> orders, String method) throws JSONException {
        double total = 0;
        for (JSONObject o : orders) {
            if (!"11".equals(o.optString("orderStatus"))) throw new Fail("订单 " + o.optString("masterOrderNo") + " 不是待付款状态");
            total += o.optDouble("totalPrice");
        }
        boolean wallet = "3".equals(method) || "balance".equalsIgnoreCase(method);
        if (wallet) {
            if (m.optDouble("balance", 0) < total) throw new Fail("余额不足");
            m.put("balance", m.optDouble("balance", 0) - total);
            for (JSONObject o : orders) {
                setStatus(o, "21");
                RoutesWallet.paid(s, o, 1);
                o.put("payment", o("payMethod", "余额", "payment", 0, "balance", o.optDouble("totalPrice"), "giftCard", 0));
                // a purchase (购物) paid from the balance (tradeType 5), named by its first goods or suit
                JSONObject sub = o.getJSONArray("orderList").getJSONObject(0), g = sub.getJSONArray("goods").getJSONObject(0), su = sub.optJSONObject("suit");
                JSONObject size = g.optJSONObject("size");
                bill(s, m, "10", -o.optDouble("totalPrice"), "订单支付 " + o.optString("masterOrderNo")).put("tradeType", "5")
                        .put("isSuite", su == null ? "0" : "1").put("suiteName", su == null ? "" : su.optString("suitNameCn"))
                        .put("goodsName", g.optString("goodsName")).put("size", new JSONArray().put(size == null ? "" : size.optString("size")));
            }
            return o("payStatus", "1", "paid", total, "balance", m.optDouble("balance"));
        }
        // An outside payment: the app's payment SDK answers; the order stays unpaid until it is told.
        String serial = s.nextId("PAY");
        for (JSONObject o : orders) o.put("paySerial", serial);
        return o("widgetCode", "1".equals(method) ? (Object) serial : o("subject", "订单支付", "body", "Wanna", "total_fee", fmt(total), "notify_url", "http://127.0.0.1/notify", "out_trade_no", serial), "payStatus", "0", "tn", serial, "orderInfo", "out_trade_no=" + serial + "&total_fee=" + fmt(total), "totalPrice", total);
    }

    static void orders(final ShopServer s) {
        // direct buy of one product (or the cart items given by shoppingCartItemIds): makes an unpaid order, answers its id
        s.on("POST", "v2/{memberId}/shoppingCart/order", q -> {
            JSONObject m = q.me();
            if (q.body.length() == 0 && q.array == null) throw new Fail("该活动不存在或已结束");
            java.util.List<JSONObject> items = new java.util.ArrayList<>();
            if (q.body.has("goods")) items.add(cartItem(s, q.body));
            else items.addAll(takeCart(m, q.need("shoppingCartItemIds"), false));
            JSONObject order = newOrder(s, m, items, defaultAddress(m, q.s("addressId")), q.s("couponId"), q.s("remark"), null);
            return ok(order.getString("masterOrderId"));
        });
        // cart checkout: one order per brand, the items leave the cart; answers the order ids as a JSON array
        s.on("POST", "v2/{memberId}/shoppingCarts/trade", q -> {
            JSONObject m = q.me();
            String ids = q.array != null ? join(q.array) : q.s("shoppingCartItemIds");
            // each shop of payInfoItem: its cart ids ('-' joined), its coupon (redPacket), discount card and invoice
            JSONArray pis = q.body.optJSONArray("payInfoItem");
            java.util.Map<String, JSONObject> shopOf = new java.util.HashMap<>();
            java.util.List<JSONObject> items = new java.util.ArrayList<>();
            for (int i = 0; pis != null && i < pis.length(); i++) {
                for (String id : pis.getJSONObject(i).optString("shoppingCartItemId").split("[-,]")) {
                    if (id.isEmpty()) continue;
                    ids += (ids.isEmpty() ? "" : ",") + id;
                    shopOf.put(id, pis.getJSONObject(i));
                }
                // a shop bought at once (the product page's 立即购买): no cart ids, the goods and suit of its brandList
                JSONArray bl = pis.getJSONObject(i).optString("shoppingCartItemId").isEmpty() ? pis.getJSONObject(i).optJSONArray("brandList") : null;
                for (int j = 0; bl != null && j < bl.length(); j++) {
                    items.add(cartItem(s, bl.getJSONObject(j)));
                    shopOf.put(items.get(items.size() - 1).getString("shoppingCartItemId"), pis.getJSONObject(i));
                }
            }
            if (ids.isEmpty() && items.isEmpty()) throw new Fail("缺少参数：shoppingCartItemIds");
            JSONObject address = defaultAddress(m, q.s("addressId"));
            if (address == null) throw new Fail("请先添加收货地址");
            if (!ids.isEmpty()) items.addAll(0, takeCart(m, ids, false));
            java.util.Map<String, java.util.List<JSONObject>> byBrand = new java.util.LinkedHashMap<>();
            for (JSONObject it : items) {
                if (!byBrand.containsKey(it.optString("brandId"))) byBrand.put(it.optString("brandId"), new java.util.ArrayList<>());
                byBrand.get(it.optString("brandId")).add(it);
            }
            JSONArray out = new JSONArray();
            String coupon = q.s("couponId");
            JSONObject c = coupon.isEmpty() ? null : find(arr(m, "coupons"), "couponId", coupon);
            if (!coupon.isEmpty() && c == null) throw new Fail("优惠券不可用");
            java.util.List<JSONObject> couponPart = null;
            for (java.util.List<JSONObject> part : byBrand.values()) if (c != null && couponPart == null && couponFits(s, c, part)) couponPart = part;
            if (c != null && couponPart == null) throw new Fail("未达到优惠券使用条件");
            for (java.util.List<JSONObject> part : byBrand.values()) {
                JSONObject shop = shopOf.get(part.get(0).optString("shoppingCartItemId"));
                JSONObject red = shop == null ? null : shop.optJSONObject("redPacket");
                String own = red != null ? red.optString("couponId") : part == couponPart ? coupon : "";
                out.put(newOrder(s, m, part, address, own, q.s("remark"), shop).getString("masterOrderId"));
            }
            if (!ids.isEmpty()) takeCart(m, ids, true);
            return ok(join(out));
        });
        s.on("POST", "v1/tradeOrder/{memberId}/order", q -> {
            JSONObject m = q.me();
            JSONArray goods = q.body.optJSONArray("goods");
            if (goods == null) throw new Fail("缺少商品");
            JSONObject item = cartItem(s, o("goods", goods, "suit", q.body.opt("suit")));
            JSONObject order = newOrder(s, m, java.util.Collections.singletonList(item), defaultAddress(m, q.s("addressId")), q.s("couponId"), q.s("remark"), null);
            return ok(o("orderId", order.getString("masterOrderId"), "orderNo", order.getString("masterOrderNo"), "totalPrice", order.get("totalPrice")));
        });
        s.on("GET", "v1/members/payMethods", q -> ok(s.cat.getJSONArray("payMethods")));
        s.on("POST", "v2/trade/{memberId}/expectedDeliveryDate", q -> {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.add(java.util.Calendar.DAY_OF_MONTH, q.body.has("measureFlag") && "1".equals(q.s("measureFlag")) ? 20 : 15);
            return ok(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
        });
        H pay = q -> {
            JSONObject m = q.me();
            java.util.List<JSONObject> list = new java.util.ArrayList<>();
            String ids = q.s("orderIds").isEmpty() ? q.s("orderId") : q.s("orderIds");
            if (ids.isEmpty()) ids = q.need("masterOrderId");
            for (String id : ids.replaceAll("[\\[\\]\"]", "").split(",")) list.add(myOrder(s, q, id.trim()));
            String method = q.s("payMethodId").isEmpty() ? q.s("payMethod") : q.s("payMethodId");
            return ok(pay(s, m, list, method));
        };
        s.on("POST", "v2/tradeOrder/{memberId}/orderPay", pay);
        s.on("POST", "v1/tradeOrder/{memberId}/multipayment", pay);
        s.on("POST", "v1/members/{memberId}/alipayment", pay);
        s.on("POST", "v1/members/{memberId}/payment", pay);
        s.on("POST", "v2/trade/{memberId}/myOrderList/{status}", q -> {
            JSONObject m = q.me();
            java.util.Set<String> want = new java.util.HashSet<>(java.util.Arrays.asList(q.s("status").split(",")));
            JSONArray out = new JSONArray();
            java.util.List<JSONObject> all = new java.util.ArrayList<>(s.orders.values());
            java.util.Collections.reverse(all);
            for (JSONObject o : all) {
                if (!m.getString("memberId").equals(o.optString("memberId"))) continue;
                if (want.contains("0") || want.contains(o.optString("orderStatus"))) out.put(o);
            }
            return ok(page(q, out).get("rows"));
        });
        // OrderInfoBean (OrderDetailActivity) and MasterOrderBean (NewOrderDetailActivity, LogisticsActivity's POST) in one
        H detail = q -> {
            JSONObject o = myOrder(s, q, q.s("orderId")), info = orderInfo(o);
            for (String k : new String[]{"masterOrderId", "masterOrderNo", "brandId", "brandName", "goodsSum", "goodsTotalPrice", "postage",
                    "createTime", "walletBalance", "orderList"}) info.put(k, o.opt(k));
            return ok(info);
        };
        s.on("GET", "v2/trade/{memberId}/myOrderDetail/{orderId}", detail);
        s.on("POST", "v2/trade/{memberId}/myOrderDetail/{orderId}", detail);
        s.on("POST", "v2/trade/{memberId}/myOrder/{orderId}", q -> {
            JSONObject o = myOrder(s, q, q.s("orderId"));
            if (!"11".equals(o.optString("orderStatus"))) throw new Fail("只有待付款的订单可以取消");
            setStatus(o, "01");
            JSONObject c = find(arr(q.me(), "coupons"), "couponId", o.optString("couponId"));
            if (c != null) c.put("couponState", 0);
            JSONArray subs = o.getJSONArray("orderList");
            for (int i = 0; i < subs.length(); i++) {
                JSONArray g = subs.getJSONObject(i).getJSONArray("goods");
                for (int j = 0; j < g.length(); j++) {
                    JSONObject x = goods(s, g.getJSONObject(j).optString("goodsId"));
                    x.put("stock", x.optInt("stock") + g.getJSONObject(j).optInt("count", 1));
                }
            }
            return okMsg("订单已取消", null);
        });
        s.on("POST", "v2/trade/{memberId}/receipt/{orderId}", q -> {
            JSONObject o = myOrder(s, q, q.s("orderId"));
            if (!"31".equals(o.optString("orderStatus")) && !"41".equals(o.optString("orderStatus"))) throw new Fail("订单尚未发货");
            setStatus(o, "51");
            return okMsg("已确认收货", null);
        });
        s.on("DELETE", "v2/trade/{memberId}/myOrders/{orderId}", q -> {
            JSONObject o = myOrder(s, q, q.s("orderId"));
            if (!java.util.Arrays.asList("01", "02", "61").contains(o.optString("orderStatus"))) throw new Fail("该订单不能删除");
            s.orders.remove(o.getString("masterOrderId"));
            return okMsg("订单已删除", null);
        });
        s.on("POST", "v1/evaluationGoods/{memberId}/{orderId}", q -> {
            JSONObject m = q.me(), o = myOrder(s, q, q.s("orderId"));
            if (!"51".equals(o.optString("orderStatus"))) throw new Fail("该订单不能评价");
            JSONArray list = q.array != null ? q.array : q.body.optJSONArray("evaluationList");
            if (list == null) list = new JSONArray().put(q.body);
            for (int i = 0; i < list.length(); i++) {
                JSONObject e = list.getJSONObject(i);
                String text = e.optString("evaluationContent", e.optString("content"));
                if (text.isEmpty()) throw new Fail("请填写评价内容");
                String gid = e.optString("goodsId", e.optString("goodsIdOrDesignCode"));
                JSONObject g = goods(s, gid);
                if (g == null && suit(s, gid) == null) throw new Fail("商品不存在：" + gid);
                JSONObject c = o("evaluationContent", text, "evaluationGrade", e.optString("evaluationGrade", "5"), "imageUrl",
                        e.optJSONArray("imageUrl") == null ? new JSONArray() : e.getJSONArray("imageUrl"), "isCustom", "1",
                        "memberName", m.optString("memberName"), "memberIcon", m.optString("icon"), "materialCode", e.optString("materialCode"),
                        "evaluationTime", now(), "goodsName", g == null ? suit(s, gid).optString("suitNameCn") : g.optString("goodsName"),
                        "goodsIdOrDesignCode", gid, "additionalEvaluation", new JSONArray());
                s.comments(gid).put(c);
            }
            setStatus(o, "61");
            m.put("coins", m.optInt("coins") + 10);
            arr(m, "coinBills").put(o("title", "评价奖励", "amount", 10, "createTime", now()));
            return okMsg("评价成功", null);
        });
        // LogisticsActivity asks by the order number (MO...): BaseLogisticsBean with the trace as a JSON text
        s.on("GET", "v1/members/{memberId}/logistics/{orderNo}", q -> {
            String id = q.s("orderNo").startsWith("MO") ? q.s("orderNo").substring(2) : q.s("orderNo");
            JSONObject o = myOrder(s, q, id);
            JSONArray steps = new JSONArray();
            String[][] st = {{"statusTime11", "订单已提交"}, {"statusTime21", "订单已支付"}, {"statusTime25", "订单生产中"},
                    {"statusTime31", "商品已发货"}, {"statusTime51", "已签收"}};
            steps.put(o("time", o.optString("createTime"), "context", "订单已提交"));
            for (int i = 1; i < st.length; i++) if (o.has(st[i][0])) steps.put(o("time", o.optString(st[i][0]), "context", st[i][1]));
            return ok(o("shipVendor", "顺丰速运", "shipNo", "SF" + o.getString("masterOrderId"),
                    "shipStatus", o.has("statusTime41") || o.has("statusTime51") ? "3" : o.has("statusTime31") ? "0" : "", "data", steps.toString()));
        });
    }

    static String join(JSONArray a) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < a.length(); i++) {
            Object x = a.opt(i);
            b.append(i == 0 ? "" : ",").append(x instanceof JSONObject ? ((JSONObject) x).optString("shoppingCartItemId") : String.valueOf(x));
        }
        return b.toString();
    }

    /** The cart entries with these ids (removed from the cart when remove is set). */
    static java.util.List<JSONObject> takeCart(JSONObject m, String ids, boolean remove) throws JSONException {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        JSONArray cart = arr(m, "cart");
        for (String id : ids.split(",")) {
            JSONObject it = find(cart, "shoppingCartItemId", id.trim());
            if (it == null) throw new Fail("购物车中没有该商品");
            out.add(remove ? it : copy(it));
            if (remove) remove(cart, "shoppingCartItemId", id.trim());
        }
        if (out.isEmpty()) throw new Fail("请选择商品");
        return out;
    }

    // ---------------------------------------------------------------- (5) wallet, coupons, gift cards, coins

    /** Credits the member's gift card, which is then valid for the catalogue's months from now. */
    static void giftCard(ShopServer s, JSONObject m, double value) throws JSONException {
        m.put("giftCard", m.optDouble("giftCard", 0) + value);
        java.util.Calendar at = java.util.Calendar.getInstance();
        m.put("giftCardStartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at.getTime()));
        at.add(java.util.Calendar.MONTH, s.cat.getInt("giftCardValidMonths"));
        m.put("giftCardOverdueTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at.getTime()));
    }

    static JSONObject bill(ShopServer s, JSONObject m, String type, double amount, String remark) throws JSONException {
        java.util.Calendar c = java.util.Calendar.getInstance();
        JSONObject b = o("recordId", s.nextId("BL"), "tradeType", type, "sourceType", type, "recordMoney", fmt(amount), "remark", remark,
                "recordDate", now(), "recordYear", String.valueOf(c.get(java.util.Calendar.YEAR)),
                "recordMonth", String.valueOf(c.get(java.util.Calendar.MONTH) + 1), "recordDay", String.valueOf(c.get(java.util.Calendar.DAY_OF_MONTH)),
                "tradeNumber", "T" + s.seq, "withdrawState", "withdraw".equals(type) ? "进行中" : "完成",
                "consumeType", "withdraw".equals(type) ? "20" : "recharge".equals(type) ? "1" : type, "categoryType", "");
        arr(m, "bills").put(b);
        return b;
    }

    static void coins(ShopServer s, JSONObject m, int amount, String text) throws JSONException {
        if (m.optInt("coins") + amount < 0) throw new Fail("酷特币不足");
        m.put("coins", m.optInt("coins") + amount);
        arr(m, "coinBills").put(o("id", ++s.seq, "recordId", "KB" + s.seq, "recordType", amount >= 0 ? "1" : "2",
                "amount", String.valueOf(amount), "createTime", now(), "description", text));
    }

    static boolean usable(JSONObject c) {
        return c.optInt("couponState") == 0 && System.currentTimeMillis() <= c.optLong("validTo");
    }

    static void wallet(final ShopServer s) {
        s.on("GET", "v1/members/{memberId}/myWallet", q -> {
            JSONObject m = q.me();
            JSONArray cs = arr(m, "coupons");
            int n = 0;
            double sum = 0;
            for (int i = 0; i < cs.length(); i++) {
                if (usable(cs.getJSONObject(i))) {
                    n++;
                    sum += cs.getJSONObject(i).optDouble("couponValue");
                }
            }
            return ok(o("memberId", m.getString("memberId"), "cashBalance", fmt(m.optDouble("balance", 0)), "virtualCurrency", String.valueOf(m.optInt("coins")),
                    "discountCount", String.valueOf(arr(m, "discountCards").length()), "vouchersCount", String.valueOf(n), "vouchersAmount", fmt(sum), "couponTotal", String.valueOf(n),
                    "applicationCouponCount", "0", "applicationDiscount", "0", "recommentCount", String.valueOf(arr(m, "boundMembers").length()),
                    "measureRcmd", "0", "giftCardValue", fmt(m.optDouble("giftCard", 0)), "certificationStatus", m.optString("certificationStatus", "00"),
                    "giftCardStartTime", m.optString("giftCardStartTime"), "giftCardOverdueTime", m.optString("giftCardOverdueTime"),
                    "bankCards", arr(m, "bankCards")));
        });
        s.on("POST", "v1/members/{memberId}/bankCards", q -> {
            JSONObject m = q.me();
            String no = q.need("bankCardNo").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw new Fail("银行卡号不正确");
            if (find(arr(m, "bankCards"), "bankCardNo", no) != null) throw new Fail("该银行卡已经存在");
            JSONObject c = o("id", s.nextId("BK"), "bankCardNo", no, "bankName", q.need("bankName"), "ownerName", q.need("ownerName"), "idNo", q.s("idNo"));
            arr(m, "bankCards").put(c);
            return okMsg("添加成功", copy(c).put("bankCardId", c.getString("id")));
        });
        s.on("DELETE", "v1/members/{memberId}/bankCards/{id}", q -> {
            JSONArray cards = arr(q.me(), "bankCards");
            if (find(cards, "id", q.s("id")) == null) throw new Fail("银行卡不存在");
            remove(cards, "id", q.s("id"));
            return okMsg("删除成功", null);
        });
        s.on("POST", "v1/members/{memberId}/withdraws", q -> {
            JSONObject m = q.me();
            s.checkCode(m.optString("phoneNo"), code(q));
            double amount = money(q.need("txnAmt")) / 100;
            if (amount <= 0) throw new Fail("提现金额不正确");
            if (amount > m.optDouble("balance", 0)) throw new Fail("余额不足");
            if (find(arr(m, "bankCards"), "bankCardNo", q.need("accNo")) == null) throw new Fail("请先添加该银行卡");
            m.put("balance", m.optDouble("balance", 0) - amount);
            JSONObject b = bill(s, m, "withdraw", -amount, "提现到银行卡");
            b.put("bankNo", q.s("accNo"));
            b.put("bankUserName", q.s("realName"));
            s.codes.remove(m.optString("phoneNo"));
            return okMsg("提现申请已提交", o("balance", fmt(m.optDouble("balance"))));
        });
        s.on("POST", "v1/members/{memberId}/tradeRecords/{tag}", q -> {
            JSONArray all = arr(q.me(), "bills"), out = new JSONArray();
            for (int i = all.length() - 1; i >= 0; i--) {
                JSONObject b = all.getJSONObject(i);
                String tag = q.s("tag");
                boolean in = Routes.money(b.optString("recordMoney")) > 0; // MyBillActivity's tabs: all, inprogress, in, out, withdraw
                if (tag.isEmpty() || "0".equals(tag) || "all".equals(tag) || tag.equals(b.optString("tradeType"))
                        || "inprogress".equals(tag) && "进行中".equals(b.optString("withdrawState")) || "in".equals(tag) && in
                        || "out".equals(tag) && !in && !"withdraw".equals(b.optString("tradeType"))) out.put(b);
            }
            return ok(page(q, out).get("rows"));
        });
        s.on("POST", "v1/members/{memberId}/tradeRecords", q -> ok(page(q, arr(q.me(), "bills")).get("rows")));
        s.on("GET", "v1/members/{memberId}/virtualCoinRecords", q -> {
            JSONArray all = arr(q.me(), "coinBills"), out = new JSONArray();
            for (int i = all.length() - 1; i >= 0; i--) out.put(all.get(i));
            return ok(out);
        });
        s.on("GET", "v2/public/salesPromotionPackage/query/kuteCoinExchangeEnabled", q -> {
            JSONObject m = q.meOrNull();
            JSONArray out = new JSONArray(), rp = s.cat.getJSONArray("redPackets");
            for (int i = 0; i < rp.length(); i++) {
                JSONObject r = rp.getJSONObject(i);
                // amount is the price in coins (the app greys rows dearer than the balance and posts it as coins)
                String to = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + r.optLong("days", 30) * 86400000L));
                out.put(o("redPackageId", r.getString("id"), "amount", String.valueOf(r.optInt("kuteCoin")), "amountRange", String.valueOf(r.optInt("appliedValue")),
                        "rule", to, "useageRangeName", "全品类", "choosed", false,
                        "canChoosed", m != null && m.optInt("coins") >= r.optInt("kuteCoin")));
            }
            return ok(out);
        });
        s.on("POST", "v2/public/salesPromotionPackage/receive/kuteCoinExchange", q -> {
            JSONObject m = s.members.get(q.need("memberId"));
            if (m == null || m != q.me()) throw new Fail("请重新登录");
            JSONObject r = find(s.cat.getJSONArray("redPackets"), "id", q.need("redpackageId"));
            if (r == null) throw new Fail("红包不存在");
            coins(s, m, -r.optInt("kuteCoin"), "兑换" + r.optString("name"));
            addCoupon(s, m, o("couponType", 1, "couponValue", r.optDouble("value"), "appliedValue", r.optInt("appliedValue"), "appliedCategoryName", "全品类",
                    "days", r.optLong("days", 30)));
            return okMsg("兑换成功", o("coins", m.optInt("coins")));
        });
        s.on("POST", "v2/orders/{memberId}/availableRedpackets", q -> {
            JSONObject m = q.me();
            // One group per brand of the order, each with the coupons its total reaches; no brands (the
            // wallet's own list): one group with every usable coupon.
            JSONArray bg = q.body.optJSONArray("brandGoods"), out = new JSONArray(), cs = arr(m, "coupons");
            for (int b = 0; b < Math.max(1, bg == null ? 0 : bg.length()); b++) {
                JSONObject g = bg == null || bg.length() == 0 ? null : bg.getJSONObject(b);
                JSONArray list = new JSONArray();
                for (int i = 0; i < cs.length(); i++) {
                    JSONObject c = cs.getJSONObject(i);
                    if (usable(c) && (g == null || g.optDouble("totalPrice", 0) >= c.optDouble("appliedValue"))) list.put(c);
                }
                out.put(o("brandId", g == null ? "" : g.optString("brandId"), "total", String.valueOf(list.length()), "redpacketList", list));
            }
            return ok(out);
        });
        s.on("POST", "v2/orders/{memberId}/availableDiscountCards", q -> {
            // as the red packets: one group per brand (the cards its total reaches), or all of the member's cards
            JSONArray out = new JSONArray(), bg = q.body.optJSONArray("brandGoods"), cs = arr(q.me(), "discountCards");
            for (int b = 0; b < Math.max(1, bg == null ? 0 : bg.length()); b++) {
                JSONObject g = bg == null || bg.length() == 0 ? null : bg.getJSONObject(b);
                JSONArray list = new JSONArray();
                for (int i = 0; i < cs.length(); i++) {
                    JSONObject c = cs.getJSONObject(i);
                    if (g == null || c.optInt("discountCardState") == 10 && g.optDouble("totalPrice", 0) >= c.optDouble("appliedValue")) list.put(c);
                }
                out.put(o("total", String.valueOf(list.length()), "brandId", g == null ? "" : g.optString("brandId"), "discountCardList", list));
            }
            return ok(out);
        });
        s.on("POST", "v2/member/magicCard", q -> {
            JSONObject m = q.me();
            JSONObject card = find(s.cat.getJSONArray("magicCards"), "magicCardNo", q.need("magicCardNo"));
            if (card == null || !card.optString("password").equals(q.need("password"))) throw new Fail("卡号或密码错误");
            if (card.optBoolean("used")) throw new Fail("该卡已被使用");
            card.put("used", true);
            giftCard(s, m, card.optDouble("value"));
            bill(s, m, "recharge", card.optDouble("value"), "礼品卡充值 " + card.getString("magicCardNo"));
            return okMsg("充值成功，礼品卡余额 " + fmt(m.optDouble("giftCard")) + " 元", null);
        });
        s.on("GET", "v1/public/member/{memberId}/giftcard", q -> {
            JSONArray r = arr(q.me(), "giftCardsSent");
            JSONObject out = ok(r);
            out.put("total", fmt(q.me().optDouble("giftCard", 0))); // GiftCardRecordBase.total: the balance left
            return out;
        });
        s.on("POST", "v1/public/member/{memberId}/giftcard/send/{code}", q -> {
            JSONObject m = q.me();
            s.checkCode(m.optString("phoneNo"), q.s("code"));
            JSONObject to = s.memberByPhone(q.need("phoneNo"));
            if (to == null) throw new Fail("该手机号未注册");
            if (to == m) throw new Fail("不能转赠给自己");
            double n = money(q.need("sendCount"));
            if (n <= 0 || n > m.optDouble("giftCard", 0)) throw new Fail("礼品卡余额不足");
            m.put("giftCard", m.optDouble("giftCard", 0) - n);
            giftCard(s, to, n);
            arr(m, "giftCardsSent").put(o("giftCardValue", fmt(n), "receiverName", to.optString("memberName"), "createTime", now(), "message", q.s("message")));
            s.codes.remove(m.optString("phoneNo"));
            return okMsg("转赠成功", null);
        });
        s.on("GET", "v1/public/member/{memberId}/giftcard/{qrCode}", q -> {
            JSONObject m = q.me();
            JSONObject g = find(s.cat.getJSONArray("giftCardQrCodes"), "qrCode", q.s("qrCode"));
            if (g == null) throw new Fail("无效的礼品卡二维码");
            if (g.optBoolean("used")) {
                JSONObject r = okMsg("该礼品卡已被领取", null);
                r.put("giftCardValue", fmt(g.optDouble("value")));
                r.put("isvalid", "0");
                return r;
            }
            g.put("used", true);
            giftCard(s, m, g.optDouble("value"));
            JSONObject r = okMsg("领取成功", null);
            r.put("giftCardValue", fmt(g.optDouble("value")));
            r.put("isvalid", "1");
            return r;
        });
        s.on("GET", "v1/duiba/{memberId}/enter", q -> ok(base(q) + "c2mwebservice/files/duiba?member=" + q.me().getString("memberId")));
        s.on("GET", "v1/public/duiba/enter", q -> ok(base(q) + "c2mwebservice/files/duiba"));
    }

    // ---------------------------------------------------------------- (5) measurement booking and body data

    static void measure(final ShopServer s) {
        s.on("GET", "v2/public/cityList", q -> ok(s.cat.getJSONArray("cities")));
        s.on("POST", "v2/members/measure/newOrder/{memberId}", q -> {
            JSONObject m = q.me();
            String city = q.need("cityXd");
            JSONObject c = find(s.cat.getJSONArray("cities"), "measureCityName", city);
            if (c == null) throw new Fail("该城市暂未开通上门量体服务");
            q.need("orderName");
            if (!q.need("phoneNo").matches("1\\d{10}")) throw new Fail("手机号不正确");
            q.need("addressDetailed");
            JSONArray list = arr(m, "measureOrders");
            for (int i = 0; i < list.length(); i++) {
                if (java.util.Arrays.asList("10002", "10003", "10004").contains(list.getJSONObject(i).optString("orderStatus"))) {
                    throw new Fail(200, "11002", "已存在预约, 不能重复预约");
                }
            }
            JSONObject tailor = find(s.cat.getJSONArray("tailors"), "city", city);
            JSONObject o = o("orderId", s.nextId("MO"), "orderStatus", tailor == null ? "10002" : "10003",
                    "appointTime", q.s("appointTime").isEmpty() ? now() : q.s("appointTime"), "orderTime", q.s("orderTime"),
                    "tailor", tailor == null ? null : o("personName", tailor.optString("personName"), "phoneNo", tailor.optString("phoneNo")),
                    "orderName", q.s("orderName"), "phoneNo", q.s("phoneNo"), "cityXd", city, "countyXd", q.s("countyXd"),
                    "addressDetailed", q.s("addressDetailed"));
            list.put(o);
            return okMsg("预约成功，量体师将尽快与您联系", o);
        });
        s.on("GET", "v2/members/{memberId}/measureOrder/list", q -> {
            JSONArray list = arr(q.me(), "measureOrders"), out = new JSONArray();
            java.util.List<String> want = java.util.Arrays.asList(q.s("orderStatus").split("_"));
            for (int i = list.length() - 1; i >= 0; i--) {
                JSONObject o = list.getJSONObject(i);
                if (q.s("orderStatus").isEmpty() || want.contains(o.optString("orderStatus"))) out.put(o);
            }
            return ok(out);
        });
        s.on("POST", "v1/members/{memberId}/cancellation/measurements", q -> {
            JSONObject o = find(arr(q.me(), "measureOrders"), "orderId", q.need("orderId"));
            if (o == null) throw new Fail("预约不存在");
            if (!java.util.Arrays.asList("10002", "10003", "10004").contains(o.optString("orderStatus"))) throw new Fail("该预约不能取消");
            o.put("orderStatus", "10005");
            o.put("cancelReasons", q.body.opt("cancelReasons"));
            return okMsg("预约已取消", null);
        });
        s.on("GET", "v1/members/{memberId}/exclusiveInfo", q -> {
            JSONArray ms = arr(q.me(), "measures"), out = new JSONArray();
            for (int i = ms.length() - 1; i >= 0; i--) {
                JSONObject x = ms.getJSONObject(i);
                out.put(o("measureId", x.getString("measureId"), "measurerName", x.optString("measurerName"), "measureDate",
                        x.optString("measureDate"), "isDefault", x.optString("isDefault"), "isSelected", "1".equals(x.optString("isDefault"))));
            }
            return ok(out);
        });
        s.on("GET", "v2/members/{memberId}/defaultinfo/{measureId}", q -> {
            JSONArray ms = arr(q.me(), "measures");
            if (find(ms, "measureId", q.s("measureId")) == null) throw new Fail("量体数据不存在");
            for (int i = 0; i < ms.length(); i++) {
                JSONObject x = ms.getJSONObject(i);
                x.put("isDefault", x.getString("measureId").equals(q.s("measureId")) ? "1" : "0");
            }
            return okMsg("已设为默认", null);
        });
        s.on("GET", "v2/members/{memberId}/exclusiveInfo/default", q -> {
            JSONObject m = q.me(), d = defaultMeasure(m);
            return ok(o("measureId", d == null ? "" : d.getString("measureId"), "count", arr(m, "measures").length()));
        });
        s.on("GET", "v1/members/{memberId}/exclusiveServices/measureServices", q -> {
            JSONArray list = arr(q.me(), "measureOrders"), out = new JSONArray();
            for (int i = list.length() - 1; i >= 0; i--) {
                JSONObject o = list.getJSONObject(i);
                if (q.s("orderStatus").isEmpty() || q.s("orderStatus").equals(o.optString("orderStatus"))) out.put(o);
            }
            return ok(out);
        });
    }

    /** The tailor finishes a booking: the order is done and the member gets a measurement (body data). */
    static JSONObject finishMeasure(ShopServer s, JSONObject m, JSONObject order) throws JSONException {
        order.put("orderStatus", "10006");
        JSONArray ms = arr(m, "measures");
        for (int i = 0; i < ms.length(); i++) ms.getJSONObject(i).put("isDefault", "0");
        double h = money(m.optString("height", "175")), w = money(m.optString("weight", "70"));
        if (h <= 0) h = 175;
        if (w <= 0) w = 70;
        JSONObject x = o("measureId", s.nextId("ME"), "measurerName", order.optJSONObject("tailor") == null ? "" : order.getJSONObject("tailor").optString("personName"),
                "measureDate", now(), "isDefault", "1", "height", fmt(h), "weight", fmt(w),
                "chestCircle", fmt(Math.round(w * 0.55 + h * 0.3)), "waistCircle", fmt(Math.round(w * 0.6 + h * 0.2)),
                "jianWidth", fmt(Math.round(h * 0.26)), "xiuChang", fmt(Math.round(h * 0.35)), "yiChang", fmt(Math.round(h * 0.43)));
        ms.put(x);
        return x;
    }

    // ---------------------------------------------------------------- (5) buyers' show

    static JSONObject post(ShopServer s, JSONObject p, JSONObject viewer) throws JSONException {
        JSONObject author = s.members.get(p.getString("memberId"));
        JSONArray pr = p.getJSONArray("praises");
        return o("buyerShowId", p.getString("buyerShowId"), "memberId", p.getString("memberId"),
                "memberName", author == null ? "" : author.optString("memberName"), "memberIcon", author == null ? "" : author.optString("icon"),
                "showDesc", p.optString("showDesc"), "showPicurl", p.optString("showPicurl"), "showTime", p.optString("showTime"),
                "praiseCount", pr.length(), "commentCount", String.valueOf(p.getJSONArray("comments").length()),
                "isPraise", viewer != null && has(pr, viewer.getString("memberId")) ? "Y" : "N", "unReadCount", p.optInt("unread"));
    }

    static java.util.List<JSONObject> sortedPosts(ShopServer s, String orderBy) {
        java.util.List<JSONObject> all = new java.util.ArrayList<>(s.posts.values());
        java.util.Collections.reverse(all);
        if ("praise".equals(orderBy) || "hot".equals(orderBy) || "2".equals(orderBy)) {
            java.util.Collections.sort(all, (a, b) -> b.optJSONArray("praises").length() - a.optJSONArray("praises").length());
        }
        return all;
    }

    static void show(final ShopServer s) {
        measure(s);
        s.on("POST", "v1/images/buyerShow", q -> ok(s.saveFile(q, Base64.getMimeDecoder().decode(q.need("base64String")), q.s("fileName"))));
        s.on("POST", "v1/images/comment", q -> ok(s.saveFile(q, Base64.getMimeDecoder().decode(q.need("base64String")), q.s("fileName"))));
        s.on("POST", "v2/buyerShow/{memberId}", q -> {
            JSONObject m = q.me();
            String pic = q.need("showPicurl");
            JSONObject p = o("buyerShowId", s.nextId("BS"), "memberId", m.getString("memberId"), "showDesc", q.s("showDesc"),
                    "showPicurl", pic, "showTime", now(), "praises", new JSONArray(), "comments", new JSONArray(), "unread", 0);
            s.posts.put(p.getString("buyerShowId"), p);
            return okMsg("发布成功", null);
        });
        H list = q -> {
            JSONObject viewer = q.meOrNull();
            if (viewer == null) viewer = s.members.get(q.s("memberId"));
            JSONArray out = new JSONArray();
            for (JSONObject p : sortedPosts(s, q.s("orderBy"))) out.put(post(s, p, viewer));
            return ok(page(q, out).get("rows"));
        };
        s.on("GET", "v2/public/buyerShow/getBuyerShow", list);
        s.on("GET", "v2/public/buyerShow/getFirstBuyerShow", q -> {
            // the home's four boards (BuyersShowListAdapter, by row): the newest show, the most liked, the week's and the month's first
            JSONArray out = new JSONArray();
            java.util.List<JSONObject> recent = sortedPosts(s, ""), liked = sortedPosts(s, "praise");
            String[] flags = {"最新", "最热", "周榜", "月榜"};
            for (int i = 0; !recent.isEmpty() && i < flags.length; i++) out.put(post(s, i == 0 ? recent.get(0) : liked.get(0), q.meOrNull()).put("flag", flags[i]));
            return ok(out);
        });
        s.on("POST", "v2/buyershow/getBillbordList/{billbord}/{memberId}", q -> {
            JSONObject viewer = q.meOrNull();
            java.util.Calendar cal = java.util.Calendar.getInstance();
            JSONArray out = new JSONArray();
            int rank = 0;
            for (JSONObject p : sortedPosts(s, "praise")) {
                JSONObject x = post(s, p, viewer);
                x.put("billbord", q.s("billbord"));
                x.put("flag", "1");
                x.put("rangeNo", ++rank);
                x.put("recordTime", p.optString("showTime"));
                x.put("yearNo", cal.get(java.util.Calendar.YEAR));
                x.put("monthNo", cal.get(java.util.Calendar.MONTH) + 1);
                x.put("weekNo", cal.get(java.util.Calendar.WEEK_OF_YEAR));
                x.put("commentCount", p.getJSONArray("comments").length());
                x.put("urlList", new JSONArray().put(p.optString("showPicurl")));
                out.put(x);
            }
            return ok(page(q, out).get("rows"));
        });
        s.on("GET", "v2/buyershow/getBuyerShowList/{memberId}", q -> {
            JSONObject m = q.me();
            JSONArray out = new JSONArray();
            for (JSONObject p : sortedPosts(s, "")) if (p.getString("memberId").equals(m.getString("memberId"))) out.put(post(s, p, m));
            return ok(out);
        });
        s.on("GET", "v2/buyershow/buyershowList/aboutme/{memberId}", q -> {
            JSONObject m = q.me();
            JSONArray out = new JSONArray();
            for (JSONObject p : sortedPosts(s, "")) {
                boolean mine = p.getString("memberId").equals(m.getString("memberId"));
                boolean touched = has(p.getJSONArray("praises"), m.getString("memberId")) || find(p.getJSONArray("comments"), "memberId", m.getString("memberId")) != null;
                if (mine && (p.getJSONArray("praises").length() > 0 || p.getJSONArray("comments").length() > 0) || touched) out.put(post(s, p, m));
                if (mine) p.put("unread", 0);
            }
            return ok(out);
        });
        s.on("POST", "v2/buyershow/praise/{memberId}/{buyerShowId}", q -> {
            JSONObject m = q.me(), p = s.posts.get(q.s("buyerShowId"));
            if (p == null) throw new Fail("内容不存在");
            JSONArray pr = p.getJSONArray("praises");
            boolean had = has(pr, m.getString("memberId"));
            if (had) {
                for (int i = pr.length() - 1; i >= 0; i--) if (m.getString("memberId").equals(pr.optString(i))) pr.remove(i);
            } else {
                pr.put(m.getString("memberId"));
                if (!p.getString("memberId").equals(m.getString("memberId"))) p.put("unread", p.optInt("unread") + 1);
            }
            return okMsg(had ? "已取消点赞" : "点赞成功", null);
        });
        s.on("POST", "v2/buyershow/evaluate/{memberId}/{buyerShowId}", q -> {
            JSONObject m = q.me(), p = s.posts.get(q.s("buyerShowId"));
            if (p == null) throw new Fail("内容不存在");
            String text = q.need("evaluateContent").trim();
            if (text.isEmpty()) throw new Fail("请输入评论内容");
            p.getJSONArray("comments").put(o("buyerShowEvaluationId", s.nextId("BE"), "memberId", m.getString("memberId"),
                    "evaluateTime", now(), "evaluationContent", text, "memberIcon", m.optString("icon"), "memberNickname", m.optString("memberName")));
            if (!p.getString("memberId").equals(m.getString("memberId"))) p.put("unread", p.optInt("unread") + 1);
            return okMsg("评论成功", null);
        });
        s.on("POST", "v2/buyershow/reply/{memberId}/{evalutionId}", q -> {
            JSONObject m = q.me();
            String text = q.need("evaluateContent").trim();
            for (JSONObject p : s.posts.values()) {
                JSONObject c = find(p.getJSONArray("comments"), "buyerShowEvaluationId", q.s("evalutionId"));
                if (c == null) continue;
                JSONObject to = s.members.get(c.optString("memberId"));
                p.getJSONArray("comments").put(o("buyerShowEvaluationId", s.nextId("BE"), "memberId", m.getString("memberId"),
                        "evaluateTime", now(), "evaluationContent", "回复 " + (to == null ? "" : to.optString("memberName")) + "：" + text,
                        "memberIcon", m.optString("icon"), "memberNickname", m.optString("memberName"), "replyTo", q.s("evalutionId")));
                return okMsg("回复成功", null);
            }
            throw new Fail("评论不存在");
        });
        s.on("POST", "v2/public/buyershow/getEvaluationList/{buyerShowId}", q -> {
            JSONObject p = s.posts.get(q.s("buyerShowId"));
            if (p == null) throw new Fail("内容不存在");
            JSONArray c = p.getJSONArray("comments"), out = new JSONArray();
            for (int i = c.length() - 1; i >= 0; i--) out.put(c.get(i));
            return ok(page(q, out).get("rows"));
        });
        s.on("POST", "v2/public/buyershow/getPraiseList/{buyerShowId}", q -> {
            JSONObject p = s.posts.get(q.s("buyerShowId"));
            if (p == null) throw new Fail("内容不存在");
            JSONArray pr = p.getJSONArray("praises"), out = new JSONArray();
            for (int i = 0; i < pr.length(); i++) {
                JSONObject x = s.members.get(pr.getString(i));
                out.put(o("memberId", pr.getString(i), "memberIcon", x == null ? "" : x.optString("icon")));
            }
            return ok(out);
        });
    }

    static Iterator<String> keys(JSONObject o) {
        return o.keys();
    }
}
