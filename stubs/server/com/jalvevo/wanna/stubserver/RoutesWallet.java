// Stand-in shop server (see ShopServer): the marketing-member (sales) addresses of the wallet's
// "会员营销" screens, computed from the member's state in the JSON shape BaseBankBalanceBean and
// BindUserBean read.
package com.jalvevo.wanna.stubserver;

import static com.jalvevo.wanna.stubserver.ShopServer.o;
import static com.jalvevo.wanna.stubserver.ShopServer.ok;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RoutesWallet {

    private RoutesWallet() {
    }

    public static void install(final ShopServer s) {
        // The sales member's own wallet: commission cash, coupons applied for, members bound to them.
        s.on("GET", "v1/marketingMembers/{memberId}/myWallet", q -> {
            JSONObject m = q.me();
            return ok(o("memberId", m.getString("memberId"), "cashBalance", Routes.fmt(m.optDouble("commission", 0)),
                    "virtualCurrency", String.valueOf(m.optInt("coins")), "applicationCouponCount", String.valueOf(Routes.arr(m, "appliedCoupons").length()),
                    "applicationDiscount", String.valueOf(Routes.arr(m, "appliedDiscounts").length()),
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
