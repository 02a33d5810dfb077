// Stand-in shop server routes for the buying jobs that Routes.java lacks: the refund detail of a
// sub-order (RefundDetailActivity, InterfaceConstants.REFUND_DETAIL), read from the order's state, and the
// return to the wallet of what its balance paid when the shop refunds (ShopServer.setOrderStatus); the
// repair / remake pages of a received sub-order (OrderRepariActivity's WebView and its jsObj bridge) and
// their payments, which file the application; the return of goods the shop agreed to take back
// (NoticeItemDetailActivity's viewBackGoods, ConfirmRefundActivity's confirmBackGoods); the names a goods'
// filter tags match in a search.
package com.jalvevo.wanna.stubserver;

import static com.jalvevo.wanna.stubserver.ShopServer.o;
import static com.jalvevo.wanna.stubserver.ShopServer.ok;
import static com.jalvevo.wanna.stubserver.ShopServer.okMsg;

import com.jalvevo.wanna.stubserver.ShopServer.Fail;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RoutesBuying {

    private RoutesBuying() {
    }

    public static void install(final ShopServer s) {
        // RefundBean: refundId, refundTime, orderStatus, total, detail[goodsName, goodsCount, price]
        s.on("GET", "v1/trade/{memberId}/refunds/{salesId}", q -> {
            JSONObject m = q.me();
            for (JSONObject order : s.orders.values()) {
                if (!m.getString("memberId").equals(order.optString("memberId"))) continue;
                JSONObject sub = Routes.find(order.getJSONArray("orderList"), "salesId", q.s("salesId"));
                if (sub == null) continue;
                if (!"02".equals(order.optString("orderStatus"))) throw new Fail("该订单没有退款");
                JSONArray detail = new JSONArray(), goods = sub.getJSONArray("goods");
                // what was paid for this part: the order's total (after its discount, with postage) shared by the goods' value
                double total = Math.round(order.optDouble("totalPrice") * Routes.itemPrice(sub) / order.optDouble("goodsTotalPrice") * 100) / 100.0;
                for (int i = 0; i < goods.length(); i++) {
                    JSONObject g = goods.getJSONObject(i);
                    detail.put(o("goodsName", g.optString("goodsName"), "goodsCount", String.valueOf(g.optInt("count", 1)),
                            "price", Routes.fmt(g.optDouble("price") + Routes.charges(g))));
                }
                return ok(o("refundId", "RF" + sub.getString("salesId"), "refundTime", order.optString("statusTime02"),
                        "orderStatus", "已退款", "total", Routes.fmt(total), "detail", detail));
            }
            throw new Fail("订单不存在");
        });
        afterSale(s, "repair", "v1/public/trade/repairInfo/{salesNo}", "v1/trade/unionpay/repairOrderToPay",
                "v1/pay/trade/toPayRepairOrderByAliPay", "postPayMessage", "返修", 0.1);
        afterSale(s, "reDo", "v1/public/trade/reDo/{salesNo}", "v1/trade/unionpay/reDoOrderToPay",
                "v1/pay/trade/toPayReDoOrderByAliPay", "postPayRedoMessage", "重做", 0.3);
        // RefundMessageBean.ReturnData: the return the shop agreed to, found by the notice that told the member of it
        s.on("POST", "v2/members/{memberId}/viewBackGoods", q -> {
            JSONObject back = backGoods(s, q.me(), "notificationId", q.s("notificationId"));
            return ok(o("backGoodsId", back.getString("backGoodsId"), "memberConfirmStatus", back.getString("memberConfirmStatus")));
        });
        s.on("POST", "v2/members/{memberId}/confirmBackGoods", q -> {
            JSONObject back = backGoods(s, q.me(), "backGoodsId", q.s("backGoodsId"));
            if (!"0".equals(back.getString("memberConfirmStatus"))) throw new Fail("不能重复提交");
            for (String k : new String[]{"accountHolder", "accountBank", "account", "logisticsName", "logisticsNum"}) back.put(k, q.need(k));
            back.put("memberConfirmStatus", "1").put("confirmTime", Routes.now());
            return okMsg("提交成功", null);
        });
    }

    /** The order and sub-order whose field k is v, or null. */
    static JSONObject[] sub(ShopServer s, String k, String v) {
        for (JSONObject order : s.orders.values()) {
            JSONObject sub = Routes.find(order.optJSONArray("orderList"), k, v);
            if (sub != null) return new JSONObject[]{order, sub};
        }
        return null;
    }

    /**
     * A repair ("repair": flag isRepair) or remake ("reDo": flag reDo) of a sub-order, which Routes.setStatus offers once
     * it is received: its page, whose pay buttons call the app's bridge as the app reads it ({kind}OrderId, payChanel
     * "01" UnionPay, else Alipay), and the payment, which files the application (sub-order field {kind}Order) at a
     * share of the goods' price; an outside payment stays unpaid until the payment service tells.
     */
    static void afterSale(final ShopServer s, final String kind, String page, String unionPay, String aliPay, final String bridge,
                          final String name, final double rate) {
        final String idKey = kind + "OrderId", prefix = "repair".equals(kind) ? "RP" : "RD", flag = "repair".equals(kind) ? "isRepair" : "reDo";
        final String other = "repair".equals(kind) ? "reDoOrder" : "repairOrder", otherFlag = "repair".equals(kind) ? "reDo" : "isRepair";
        s.on("GET", page, q -> {
            JSONObject[] f = sub(s, "salesNo", q.s("salesNo"));
            if (f == null) throw new Fail("订单不存在");
            JSONObject sub = f[1], filed = sub.optJSONObject(kind + "Order");
            StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>订单" + name + "</title></head><body><h3>订单"
                    + name + "</h3><p>子订单：" + sub.optString("salesNo") + "</p>");
            JSONArray goods = sub.getJSONArray("goods");
            for (int i = 0; i < goods.length(); i++) {
                h.append("<p>").append(goods.getJSONObject(i).optString("goodsName")).append(" ×").append(goods.getJSONObject(i).optInt("count", 1)).append("</p>");
            }
            if (!"1".equals(sub.optString(flag))) {
                h.append("<p>该订单不能").append(name).append("</p>");
            } else {
                h.append("<p>").append(name).append("费用：￥").append(Routes.fmt(fee(sub, rate))).append("</p><p>状态：")
                        .append(filed == null ? "未申请" : "21".equals(filed.optString("status")) ? "已付款" : "待付款").append("</p>");
                for (int c = 0; (filed == null || !"21".equals(filed.optString("status"))) && c < 2; c++) {
                    String json = o(idKey, prefix + sub.getString("salesId"), "payChanel", c == 0 ? "01" : "02").toString();
                    h.append("<button onclick='jsObj.").append(bridge).append("(").append(JSONObject.quote(json)).append(")'>")
                            .append(c == 0 ? "银联支付" : "支付宝支付").append("</button>");
                }
            }
            h.append("<button onclick='jsObj.onBack(\"\")'>返回</button></body></html>");
            return new ShopServer.Raw("text/html; charset=utf-8", h.toString().getBytes("UTF-8"));
        });
        ShopServer.H pay = q -> {
            JSONObject m = q.me();
            String id = q.need(idKey);
            JSONObject[] f = id.startsWith(prefix) ? sub(s, "salesId", id.substring(2)) : null;
            if (f == null || !m.getString("memberId").equals(f[0].optString("memberId"))) throw new Fail("订单不存在");
            JSONObject sub = f[1], filed = sub.optJSONObject(kind + "Order");
            if (!"1".equals(sub.optString(flag))) throw new Fail("该订单不能" + name);
            if (filed != null && "21".equals(filed.optString("status"))) throw new Fail("该" + name + "单已付款");
            String serial = s.nextId("PAY");
            double fee = fee(sub, rate);
            sub.put(kind + "Order", o(idKey, id, "fee", fee, "status", "11", "applyTime", filed == null ? Routes.now() : filed.optString("applyTime"),
                    "paySerial", serial));
            sub.put(otherFlag, sub.has(other) ? "1" : "0");
            return ok(o("widgetCode", q.path.contains("unionpay") ? (Object) serial : o("subject", "订单" + name, "body", "Wanna", "total_fee",
                    Routes.fmt(fee), "notify_url", "http://127.0.0.1/notify", "out_trade_no", serial)));
        };
        s.on("POST", unionPay, pay);
        s.on("POST", aliPay, pay);
    }

    static double fee(JSONObject sub, double rate) throws org.json.JSONException {
        double sum = 0;
        JSONArray goods = sub.getJSONArray("goods");
        for (int i = 0; i < goods.length(); i++) sum += (goods.getJSONObject(i).optDouble("price") + Routes.charges(goods.getJSONObject(i))) * goods.getJSONObject(i).optInt("count", 1);
        return Math.round(sum * rate * 100) / 100.0;
    }

    /** The shop refunds an order: what the wallet balance paid goes back to it, with its bill (退款). */
    static void refundBalance(ShopServer s, JSONObject order) throws org.json.JSONException {
        JSONObject m = s.members.get(order.optString("memberId"));
        double paid = order.getJSONObject("payment").optDouble("balance");
        if (paid > 0) {
            m.put("balance", m.optDouble("balance", 0) + paid);
            Routes.bill(s, m, "25", paid, "订单退款");
        }
    }

    /** The shop agrees to take back a received sub-order: a return the member confirms with bank and courier; answers its notice id. */
    public static String agreeReturn(ShopServer s, String salesId) {
        synchronized (s) {
            JSONObject[] f = sub(s, "salesId", salesId);
            try {
                if (f == null || !java.util.Arrays.asList("41", "51", "61").contains(f[1].optString("subOrderStatus"))) {
                    throw new IllegalStateException("not received: " + salesId);
                }
                f[1].put("backGoods", o("backGoodsId", "BG" + salesId, "notificationId", "NT" + salesId, "memberConfirmStatus", "0", "agreeTime", Routes.now()));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            return "NT" + salesId;
        }
    }

    static JSONObject backGoods(ShopServer s, JSONObject m, String k, String v) throws org.json.JSONException {
        for (JSONObject order : s.orders.values()) {
            if (!m.getString("memberId").equals(order.optString("memberId"))) continue;
            JSONArray subs = order.getJSONArray("orderList");
            for (int i = 0; i < subs.length(); i++) {
                JSONObject back = subs.getJSONObject(i).optJSONObject("backGoods");
                if (back != null && back.optString(k).equals(v) && !v.isEmpty()) return back;
            }
        }
        throw new Fail("退货信息不存在");
    }

    /** A goods' or suit's category, brand and label names: the words its filter tags add to a search (ShowByLabelActivity). */
    static String tagNames(ShopServer s, JSONObject g) {
        JSONObject c = Routes.category(s, g.optString("categoryId")), b = Routes.brand(s, g.optString("brandId"));
        StringBuilder out = new StringBuilder(" ").append(c == null ? "" : c.optString("categoryName")).append(" ")
                .append(b == null ? "" : b.optString("brandName"));
        JSONArray attrs = c == null ? null : c.optJSONArray("attributes");
        for (int i = 0; attrs != null && i < attrs.length(); i++) {
            JSONObject a = attrs.optJSONObject(i);
            if (Routes.has(g.optJSONArray("labels"), a.optString("attributeValueId"))) out.append(" ").append(a.optString("attributeValueName"));
        }
        return out.toString();
    }
}
