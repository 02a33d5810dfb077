// Stand-in shop server (see ShopServer): the marketing-member (sales) addresses of the wallet's
// "会员营销" screens and the real-name check, computed from the member's state in the JSON shape
// BaseBankBalanceBean, BindUserBean, IdentityBean and ExtremeMemberCouponBean read.
package com.jalvevo.wanna.stubserver;

import static com.jalvevo.wanna.stubserver.ShopServer.o;
import static com.jalvevo.wanna.stubserver.ShopServer.ok;

import static com.jalvevo.wanna.stubserver.ShopServer.okMsg;

import com.jalvevo.wanna.stubserver.ShopServer.Fail;
import com.jalvevo.wanna.stubserver.ShopServer.H;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RoutesWallet {

    private RoutesWallet() {
    }

    /** What a sales member may apply for: type "20" red packets (the catalogue's), "30" discount cards. */
    static JSONArray applyable(ShopServer s, String type) throws JSONException {
        JSONArray out = new JSONArray();
        if ("20".equals(type)) {
            JSONArray rp = s.cat.getJSONArray("redPackets");
            for (int i = 0; i < rp.length(); i++) {
                JSONObject r = rp.getJSONObject(i);
                out.put(o("couponCategoryId", r.getString("id"), "couponType", "20", "couponValue", Routes.fmt(r.optDouble("value")),
                        "appliedCategory", "全品类", "appliedValue", Routes.fmt(r.optDouble("appliedValue")), "couponCount", "10/20/50"));
            }
        } else if ("30".equals(type)) {
            for (String pct : new String[]{"9.5", "8.8"}) {
                out.put(o("couponCategoryId", "DC" + pct.replace(".", ""), "couponType", "30", "couponValue", pct,
                        "appliedCategory", "全品类", "appliedValue", "0", "couponCount", "10/20"));
            }
        }
        return out;
    }

    /** How many sheets the member has applied for, over all their applications of this kind. */
    static String applied(JSONObject m, String key) throws JSONException {
        int n = 0;
        JSONArray a = Routes.arr(m, key);
        for (int i = 0; i < a.length(); i++) n += a.getJSONObject(i).optInt("applyCount");
        return String.valueOf(n);
    }

    /** The stand-in shop's commission on a paid order of a member bound to the sales member. */
    static final double COMMISSION = 0.05;

    /** The sales member's commissions: one per paid order of a bound member, in the month "yyyy-M" (null: all). */
    static JSONArray commissions(ShopServer s, JSONObject m, String month) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject order : s.orders.values()) {
            JSONObject buyer = s.members.get(order.optString("memberId"));
            if (buyer == null || !m.getString("memberId").equals(buyer.optString("marketingMemberId"))) continue;
            if (Routes.money(order.optString("orderStatus")) < 21) continue; // unpaid, cancelled or refunded
            String time = order.optString("createTime");
            if (month != null && !month.equals(time.substring(0, 4) + "-" + Integer.parseInt(time.substring(5, 7)))) continue;
            double total = order.optDouble("totalPrice");
            out.put(o("memberName", buyer.optString("memberName"), "memberPhone", buyer.optString("phoneNo"), "icon", buyer.optString("icon"),
                    "orderTime", time, "orderAmount", String.format("%.2f", total), "commissionAmount", String.format("%.2f", total * COMMISSION),
                    "commissionChannel", "会员消费", "taxDeduction", "",
                    "discountDetail", o("dicountValue", order.optDouble("discount") > 0 ? String.format("%.2f", order.optDouble("discount")) : "")));
        }
        return out;
    }

    /** A bound member's order is paid (sign 1): its commission (as listed above) goes to the sales member's balance; refunded (-1): it is taken back.
     *  Either writes a bill of kind "15" (the bill list's 奖励), + or -. */
    static void paid(ShopServer s, JSONObject order, int sign) throws JSONException {
        JSONObject buyer = s.members.get(order.optString("memberId"));
        JSONObject seller = buyer == null ? null : s.members.get(buyer.optString("marketingMemberId"));
        if (seller == null) return;
        double amount = sign * Routes.money(String.format("%.2f", order.optDouble("totalPrice") * COMMISSION));
        seller.put("balance", seller.optDouble("balance", 0) + amount);
        Routes.bill(s, seller, "15", amount, (sign > 0 ? "会员消费佣金 " : "退款扣回佣金 ") + order.optString("masterOrderNo"));
    }

    static double sum(JSONArray commissions) throws JSONException {
        double n = 0;
        for (int i = 0; i < commissions.length(); i++) n += Routes.money(commissions.getJSONObject(i).getString("commissionAmount"));
        return n;
    }

    public static void install(final ShopServer s) {
        // Real-name check: the member sends the details (with the SMS code sent to their phone and the
        // photo's private address); the shop then reviews them ("02" waiting, "01" failed, "03" passed).
        H certify = q -> {
            JSONObject m = q.me();
            String status = m.optString("certificationStatus", "00");
            boolean change = q.path.endsWith("certificationId");
            if (change ? !"01".equals(status) && !"03".equals(status) : !"00".equals(status)) {
                throw new Fail("02".equals(status) ? "认证信息正在审核中" : "已提交过认证信息");
            }
            s.checkCode(m.optString("phoneNo"), q.s("phoneCode"));
            if (q.need("idNumber").length() != 18) throw new Fail("身份证号格式错误");
            JSONObject c = o("name", q.need("name"), "gender", q.s("gender"), "phoneNo", q.need("phoneNo"), "province", q.need("province"),
                    "city", q.s("city"), "idNumber", q.s("idNumber"), "idPhoto", q.need("idPhoto"), "certificationStatus", "02",
                    "failureReason", new JSONArray(), "submitTime", Routes.now());
            m.put("certification", c);
            m.put("certificationStatus", "02");
            s.codes.remove(m.optString("phoneNo"));
            return okMsg("提交成功，请等待审核", c);
        };
        s.on("POST", "v1/members/{memberId}/certification", certify);
        s.on("POST", "v1/members/{memberId}/certificationId", certify);
        s.on("GET", "v1/members/{memberId}/certificationId", q -> {
            JSONObject m = q.me(), c = m.optJSONObject("certification");
            return ok(c != null ? c : o("name", "", "gender", "", "phoneNo", "", "province", "", "city", "", "idNumber", "", "idPhoto", "",
                    "certificationStatus", m.optString("certificationStatus", "00"), "failureReason", new JSONArray()));
        });
        s.on("POST", "v1/marketingMembers/{memberId}/commissionDetails", q -> {
            JSONArray list = commissions(s, q.me(), q.need("year") + "-" + Integer.parseInt(q.need("month").trim()));
            String total = String.format("%.2f", sum(list));
            return ok(o("totalSum", total, "afterTax", total, "message", "", "commissionList", list));
        });
        s.on("GET", "v1/marketingMembers/{memberId}/allCoupons/{type}", q -> {
            q.me();
            JSONArray list = applyable(s, q.s("type"));
            return ok(o("couponList", list, "total", String.valueOf(list.length())));
        });
        // An application for red packets or discount cards: each chosen kind with one of its offered counts.
        s.on("POST", "v1/marketingMembers/{memberId}/coupons/application", q -> {
            JSONObject m = q.me();
            JSONArray chosen = q.body.optJSONArray("couponList");
            if (chosen == null || chosen.length() == 0) throw new Fail("请选择申请的类型");
            for (int i = 0; i < chosen.length(); i++) {
                JSONObject c = chosen.getJSONObject(i), kind = null;
                String type = "20";
                for (String t : new String[]{"20", "30"}) {
                    JSONObject k = Routes.find(applyable(s, t), "couponCategoryId", c.optString("couponCategoryId"));
                    if (k != null) {
                        kind = k;
                        type = t;
                    }
                }
                if (kind == null) throw new Fail("没有这种券：" + c.optString("couponCategoryId"));
                if (!java.util.Arrays.asList(kind.getString("couponCount").split("/")).contains(c.optString("applyCount"))) {
                    throw new Fail("申请数量不对");
                }
                Routes.arr(m, "20".equals(type) ? "appliedCoupons" : "appliedDiscounts").put(o("couponCategoryId", kind.getString("couponCategoryId"),
                        "couponValue", kind.getString("couponValue"), "applyCount", c.optString("applyCount"), "applyReason", q.s("applyReason"),
                        "state", "01", "applyTime", Routes.now()));
            }
            return okMsg("申请已提交", null);
        });
        // The sales member's own wallet: the cash balance (with the commissions credited), coupons applied for, members bound to them.
        s.on("GET", "v1/marketingMembers/{memberId}/myWallet", q -> {
            JSONObject m = q.me();
            return ok(o("memberId", m.getString("memberId"), "cashBalance", String.format("%.2f", m.optDouble("balance", 0)),
                    "virtualCurrency", String.valueOf(m.optInt("coins")), "applicationCouponCount", applied(m, "appliedCoupons"),
                    "applicationDiscount", applied(m, "appliedDiscounts"),
                    "recommentCount", String.valueOf(Routes.arr(m, "boundMembers").length()), "measureRcmd", "",
                    "certificationStatus", m.optString("certificationStatus", "00"), "giftCardValue", Routes.fmt(m.optDouble("giftCard", 0)),
                    "bankCards", Routes.arr(m, "bankCards")));
        });
        s.on("GET", "v1/marketingMembers/{memberId}/bindingmembers", q -> {
            JSONArray bound = Routes.arr(q.me(), "boundMembers"), out = new JSONArray();
            for (int i = 0; i < bound.length(); i++) {
                JSONObject b = bound.getJSONObject(i), who = s.members.get(b.optString("memberId"));
                out.put(o("memberId", b.optString("memberId"), "memberName", b.optString("memberName"), "phoneNo", b.optString("phoneNo"),
                        "icon", who == null ? "" : who.optString("icon"), "bindingTime", b.optString("bindTime"), "surplusTime", "",
                        "lastTransaction", ""));
            }
            return ok(o("memberList", out));
        });
    }
}
