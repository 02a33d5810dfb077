// Stand-in shop server (see ShopServer): the message-centre notices and the chat contacts (friend
// search by phone, adding a friend, a friend's card), computed from the members' state in the JSON
// shape NoticeInfoBean, SearchContacts and FriendInfoBean read.
package com.jalvevo.wanna.stubserver;

import static com.jalvevo.wanna.stubserver.ShopServer.o;
import static com.jalvevo.wanna.stubserver.ShopServer.ok;
import static com.jalvevo.wanna.stubserver.ShopServer.okMsg;

import com.jalvevo.wanna.stubserver.ShopServer.Fail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RoutesCommunity {

    private RoutesCommunity() {
    }

    // the names the app shows for the order status codes (NewOrderAdapter.showExistButton, NewOrderDetailActivity)
    static final java.util.List<String> STATUS_NAMES = java.util.Arrays.asList("01", "已取消", "02", "已退款", "11", "待付款", "21", "待生产",
            "25", "生产中", "31", "待收货", "41", "已签收", "51", "待评价", "61", "已成交");

    static JSONObject card(JSONObject f, JSONObject contact) throws JSONException {
        return o("memberId", f.getString("memberId"), "memberName", f.optString("memberName"), "phoneNo", f.optString("phoneNo"),
                "icon", f.optString("icon"), "signature", f.optString("signature"),
                "contactId", contact == null ? "" : f.getString("memberId"), "remark", contact == null ? "" : contact.optString("remark"));
    }

    public static void install(final ShopServer s) {
        // Notices: for sales members ("marketing") the members bound to them, else their orders' states.
        s.on("GET", "v1/members/{memberId}/notification", q -> {
            JSONObject m = q.me();
            JSONArray out = new JSONArray();
            if ("marketing".equals(q.s("category"))) {
                JSONArray b = Routes.arr(m, "boundMembers");
                for (int i = b.length() - 1; i >= 0; i--) {
                    JSONObject x = b.getJSONObject(i);
                    out.put(o("notificationTitle", "新会员绑定：" + x.optString("memberName"),
                            "notificationDetail", "会员 " + x.optString("phoneNo") + " 已绑定您为专属导购", "notificationDate", x.optString("bindTime")));
                }
            } else {
                for (JSONObject order : s.orders.values()) {
                    if (!m.getString("memberId").equals(order.optString("memberId"))) continue;
                    out.put(o("notificationTitle", "订单 " + order.optString("masterOrderNo") + " 状态：" + STATUS_NAMES.get(STATUS_NAMES.indexOf(order.optString("orderStatus")) + 1),
                            "notificationDetail", order.optString("masterOrderId"), "notificationDate", order.optString("createTime")));
                    JSONArray subs = order.getJSONArray("orderList"); // a return the shop agreed to: type 13 (NoticeItemDetailActivity)
                    for (int i = 0; i < subs.length(); i++) {
                        JSONObject back = subs.getJSONObject(i).optJSONObject("backGoods");
                        if (back != null) out.put(o("notificationTitle", "退货通知", "notificationDetail", "商家已同意子订单 " + subs.getJSONObject(i).optString("salesNo")
                                + " 退货", "notificationDate", back.optString("agreeTime"), "notificationId", back.getString("notificationId"), "notificationType", "13"));
                    }
                }
            }
            return ok(out);
        });
        s.on("GET", "v1/members/{memberId}/phoneNo/{phone}", q -> {
            JSONObject m = q.me(), f = s.memberByPhone(q.s("phone"));
            if (f == null) throw new Fail("该用户不存在");
            return ok(card(f, Routes.find(Routes.arr(m, "contacts"), "memberId", f.getString("memberId"))));
        });
        s.on("GET", "v1/members/{memberId}/id/{userId}", q -> {
            JSONObject m = s.members.get(q.s("memberId")), f = s.members.get(q.s("userId"));
            if (f == null) throw new Fail("该用户不存在");
            return ok(card(f, m == null ? null : Routes.find(Routes.arr(m, "contacts"), "memberId", f.getString("memberId"))));
        });
        // Accepting a friend: both members get each other as contacts.
        s.on("POST", "v1/members/{memberId}/contacts", q -> {
            JSONObject m = q.me(), f = s.members.get(q.body.optString("memberId")); // the friend: the body's memberId
            if (f == null) throw new Fail("该用户不存在");
            if (f == m) throw new Fail("不能添加自己");
            for (JSONObject[] p : new JSONObject[][]{{m, f}, {f, m}}) {
                JSONArray c = Routes.arr(p[0], "contacts");
                if (Routes.find(c, "memberId", p[1].getString("memberId")) == null) {
                    c.put(o("memberId", p[1].getString("memberId"), "remark", p[0] == m ? q.s("remarks") : ""));
                }
            }
            return okMsg("添加成功", null);
        });
        // A contact's remark, and removing a contact (from both members, as adding gave it to both).
        s.on("POST", "v1/members/{memberId}/contacts/{userId}", q -> {
            JSONObject c = Routes.find(Routes.arr(q.me(), "contacts"), "memberId", q.s("userId"));
            if (c == null) throw new Fail("该用户不是您的好友");
            c.put("remark", q.s("remark"));
            return okMsg("修改成功", null);
        });
        s.on("DELETE", "v1/members/{memberId}/contacts/{userId}", q -> {
            JSONObject m = q.me(), f = s.members.get(q.s("userId"));
            if (f == null || Routes.find(Routes.arr(m, "contacts"), "memberId", f.getString("memberId")) == null) {
                throw new Fail("该用户不是您的好友");
            }
            for (JSONObject[] p : new JSONObject[][]{{m, f}, {f, m}}) {
                JSONArray c = Routes.arr(p[0], "contacts");
                for (int i = c.length() - 1; i >= 0; i--) {
                    if (p[1].getString("memberId").equals(c.getJSONObject(i).optString("memberId"))) c.remove(i);
                }
            }
            return okMsg("已删除", null);
        });
    }
}
