// Stand-in shop server routes for the buying jobs that Routes.java lacks: the refund detail of a
// sub-order (RefundDetailActivity, InterfaceConstants.REFUND_DETAIL), read from the order's state.
package com.jalvevo.wanna.stubserver;

import static com.jalvevo.wanna.stubserver.ShopServer.o;
import static com.jalvevo.wanna.stubserver.ShopServer.ok;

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
                double total = 0;
                for (int i = 0; i < goods.length(); i++) {
                    JSONObject g = goods.getJSONObject(i);
                    total += g.optDouble("price") * g.optInt("count", 1);
                    detail.put(o("goodsName", g.optString("goodsName"), "goodsCount", String.valueOf(g.optInt("count", 1)),
                            "price", Routes.fmt(g.optDouble("price"))));
                }
                return ok(o("refundId", "RF" + sub.getString("salesId"), "refundTime", order.optString("statusTime02"),
                        "orderStatus", "已退款", "total", Routes.fmt(total), "detail", detail));
            }
            throw new Fail("订单不存在");
        });
    }
}
