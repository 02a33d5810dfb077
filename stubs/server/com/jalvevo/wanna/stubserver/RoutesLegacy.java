// Stand-in shop server routes for the legacy catalogues that Routes.java lacks: the old product
// detail (InterfaceConstants.GET_PRODUCT_DETAIL, GetProudctDetailBase / BeautifyNormalBean) and the
// striver suit detail (GET_STRUGGLER_SUIT_INFO, StriverDetailsBean), computed from the catalogue and
// the member's collections.
package com.jalvevo.wanna.stubserver;

import static com.jalvevo.wanna.stubserver.ShopServer.o;
import static com.jalvevo.wanna.stubserver.ShopServer.ok;

import com.jalvevo.wanna.stubserver.ShopServer.Fail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RoutesLegacy {

    private static ShopServer installed;

    private RoutesLegacy() {
    }

    /** A catalogue goods as BeautifyNormalBean reads it; its fabrics go under materialKey. */
    static JSONObject bean(ShopServer s, JSONObject g, String materialKey, JSONObject m) throws JSONException {
        JSONArray mats = new JSONArray(), mu = g.optJSONArray("materials");
        for (int i = 0; mu != null && i < mu.length(); i++) {
            JSONObject f = Routes.find(s.cat.getJSONArray("fabrics"), "uid", mu.getString(i));
            if (f != null) mats.put(o("materialCategoryId", f.getString("uid"), "materialName", f.optString("materialName"),
                    "manufactoryCode", f.optString("manufactoryCode"), "materialPrice", f.optString("materialPrice"),
                    "briefIntroduction", f.optString("briefIntroduction"), "memo", f.optString("memo")));
        }
        JSONObject style = Routes.find(s.cat.getJSONArray("styles"), "styleId", g.optString("styleId"));
        boolean collected = m != null && Routes.find(m.optJSONArray("collects"), "id", g.getString("goodsUid")) != null;
        return o("goodsUid", g.getString("goodsUid"), "goodsName", g.optString("goodsName"), "goodsNameEn", g.optString("goodsNameEn"),
                "goodsDescription", g.optString("goodsDescription"), "categoryId", g.optString("categoryId"),
                "goodsTypeId", g.optString("categoryId"), "kind", g.optString("kind"), "categories", g.optString("kind"),
                "design", g.optString("design"), "goodsSellPric", g.optString("goodsSellPrice"), "introUrl", g.optString("goodsImage"),
                "goodsImages", new JSONArray().put(g.optString("goodsImage")), "salesPromotionId", "", "deleteFlag", "0",
                "upOffShielf", g.optInt("stock") > 0 ? "0" : "1", "memberGoodsCollect", collected ? "1" : "0",
                "styleId", g.optString("styleId"), "goodsStyle", o("goodsStyleId", g.optString("styleId").replaceAll("\\D", ""),
                        "styleName", style == null ? "" : style.optString("style")), materialKey, mats);
    }

    public static void install(final ShopServer s) {
        if (installed == s) return;
        installed = s;
        // The old product detail: goodsById/{goodsUid}/{memberId}; without a member the last part is empty.
        ShopServer.H product = q -> {
            JSONObject g = Routes.goods(s, q.s("goodsUid"));
            if (g == null) throw new Fail("商品不存在或已下架");
            return ok(bean(s, g, "goodsMaterial", s.members.get(q.s("memberId"))));
        };
        s.on("GET", "v1/public/goods/goodsById/{goodsUid}/{memberId}", product);
        s.on("GET", "v1/public/goods/goodsById/{goodsUid}", product);
        // A striver suit: its goods with their fabrics, on the shelf while every goods is in stock.
        s.on("GET", "v1/public/struggler/suite/{suitId}", q -> {
            JSONObject su = Routes.suit(s, q.s("suitId"));
            if (su == null) throw new Fail("套装不存在");
            JSONArray list = new JSONArray(), uids = su.getJSONArray("goods");
            boolean onShelf = true;
            for (int i = 0; i < uids.length(); i++) {
                JSONObject g = Routes.goods(s, uids.getString(i));
                onShelf &= g.optInt("stock") > 0;
                list.put(bean(s, g, "fighterAppGoodsMaterial", q.meOrNull()));
            }
            return ok(o("suitName", su.optString("suitNameCn"), "suitPrice", su.optString("suitPrice"), "introUrl", su.optString("suitPicUrl"),
                    "isDelete", "0", "upOffShielf", onShelf ? "0" : "1", "appGoodsList", list,
                    "introPicList", new JSONArray().put(o("suiteId", su.getString("suitId"), "introContent", su.optString("goodsDescription"),
                            "contentType", "0", "introSort", "1"))));
        });
    }
}
