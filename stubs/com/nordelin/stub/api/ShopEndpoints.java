/*
 * Backend stand-in, shop management area: a shop's goods (by category, paged, sorted as asked,
 * list/delist/delete/stick), the whole network's goods that a shop may add, and the visitors log of the user's shops.
 * Seed: Shop.json (smCategories, smProducts, shopkeeperProducts, visitLogs).
 */
package com.nordelin.stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ShopEndpoints {

    private ShopEndpoints() {
    }

    public static void register() {
        BackendStub.route("GET", "c/shopkeeper/wholeNetworkCategories", req -> BackendStub.ok(BackendStub.table("smCategories")));

        BackendStub.route("GET", "c/shopkeeper/worksCategories", req -> {
            long worksUid = req.longParam("worksUid", -1);
            List<JsonObject> cats = new ArrayList<>();
            for (JsonElement c : BackendStub.table("smCategories")) {
                for (JsonElement e : BackendStub.table("shopkeeperProducts")) {
                    JsonObject sp = e.getAsJsonObject();
                    if (sp.get("worksUid").getAsLong() == worksUid
                            && sp.get("catId").getAsString().equals(c.getAsJsonObject().get("catId").getAsString())) {
                        cats.add(c.getAsJsonObject());
                        break;
                    }
                }
            }
            return BackendStub.ok(cats);
        });

        BackendStub.route("GET", "c/shopkeeper/wholeNetworkProducts", req -> {
            long worksUid = req.longParam("worksUid", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("smProducts")) {
                JsonObject p = e.getAsJsonObject();
                if (!matches(p, req.param("catId"), req.param("q"))) continue;
                JsonObject o = p.deepCopy();
                o.addProperty("canJoin", shopProduct(worksUid, p.get("productDbId").getAsLong()) == null);
                list.add(o);
            }
            sort(list, req);
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });

        BackendStub.route("GET", "c/shopkeeper/worksProducts", req -> {
            long worksUid = req.longParam("worksUid", -1);
            List<JsonObject> top = new ArrayList<>(), rest = new ArrayList<>();
            for (JsonElement e : BackendStub.table("shopkeeperProducts")) {
                JsonObject sp = e.getAsJsonObject();
                if (sp.get("worksUid").getAsLong() != worksUid || !matches(sp, req.param("catId"), req.param("q"))) continue;
                (sp.has("top") && sp.get("top").getAsBoolean() ? top : rest).add(sp);
            }
            top.addAll(rest);
            sort(top, req);
            return BackendStub.ok(BackendStub.page(top, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });

        BackendStub.route("POST", "c/shopkeeper/syncSupplyChainIn", req -> {
            long worksUid = req.longParam("worksUid", -1);
            JsonObject p = BackendStub.find("smProducts", "productDbId", req.longParam("productDbIds", -1));
            if (p == null) return BackendStub.fail(404, "商品不存在");
            if (shopProduct(worksUid, p.get("productDbId").getAsLong()) != null) return BackendStub.fail(400, "商品已在店铺中");
            JsonObject sp = p.deepCopy();
            sp.addProperty("shopkeeperProductDbId", BackendStub.nextId("shopkeeperProducts", "shopkeeperProductDbId"));
            sp.addProperty("worksUid", worksUid);
            sp.addProperty("canOnline", true);
            sp.addProperty("top", false);
            BackendStub.table("shopkeeperProducts").add(sp);
            return BackendStub.ok(null);
        });

        BackendStub.route("POST", "c/shopkeeper/syncSupplyChain", req -> {
            long worksUid = req.longParam("worksUid", -1);
            for (JsonElement e : BackendStub.table("smProducts")) {
                JsonObject p = e.getAsJsonObject();
                if (shopProduct(worksUid, p.get("productDbId").getAsLong()) != null) continue;
                JsonObject sp = p.deepCopy();
                sp.addProperty("shopkeeperProductDbId", BackendStub.nextId("shopkeeperProducts", "shopkeeperProductDbId"));
                sp.addProperty("worksUid", worksUid);
                sp.addProperty("canOnline", true);
                sp.addProperty("top", false);
                BackendStub.table("shopkeeperProducts").add(sp);
            }
            return BackendStub.ok(null);
        });

        // canOnline: true while the goods are off the shelf (the button offers 上架)
        BackendStub.route("POST", "c/shopkeeper/onlineShopkeeperProducts/{shopkeeperProductDbIds}",
                req -> setField(req.path("shopkeeperProductDbIds"), "canOnline", false));
        BackendStub.route("POST", "c/shopkeeper/offlineShopkeeperProducts/{shopkeeperProductDbIds}",
                req -> setField(req.path("shopkeeperProductDbIds"), "canOnline", true));
        BackendStub.route("POST", "c/shopkeeper/topShopkeeperProduct/{shopkeeperProductDbId}",
                req -> setField(req.path("shopkeeperProductDbId"), "top", true));
        BackendStub.route("DELETE", "c/shopkeeper/deleteShopkeeperProducts/{shopkeeperProductDbIds}", req -> {
            for (String id : req.path("shopkeeperProductDbIds").split(",")) {
                JsonObject sp = BackendStub.find("shopkeeperProducts", "shopkeeperProductDbId", id.trim());
                if (sp != null) BackendStub.table("shopkeeperProducts").remove(sp);
            }
            return BackendStub.ok(null);
        });

        // the visits to the asking user's shops (works they own)
        BackendStub.route("GET", "c/visitLogs", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            String q = req.param("q");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("visitLogs")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject shop = BackendStub.find("works", "uid", v.get("worksUid").getAsLong());
                if (shop == null || shop.get("ownerUid").getAsLong() != user.get("uid").getAsLong()) continue;
                if (q == null || q.isEmpty() || v.get("nickName").getAsString().contains(q)) list.add(v);
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
    }

    /**
     * Sorts by the sortName the app sends (soldNum, price, profit: the lowest price less the lowest cost), in the
     * order it sends (asc; anything else descending); without a sortName the order stays.
     */
    private static void sort(List<JsonObject> list, BackendStub.Req req) {
        String sortName = req.param("sortName");
        if (sortName == null || sortName.isEmpty()) return;
        Comparator<JsonObject> by = Comparator.comparingDouble(p -> "soldNum".equals(sortName) ? WalletEndpoints.money(p, "totalSoldNum")
                : "profit".equals(sortName) ? WalletEndpoints.money(p, "minPriceValue") - WalletEndpoints.money(p, "minPrimeCosts")
                : WalletEndpoints.money(p, "minPriceValue"));
        list.sort("asc".equals(req.param("order")) ? by : by.reversed());
    }

    private static boolean matches(JsonObject p, String catId, String q) {
        if (catId != null && !catId.isEmpty() && !catId.equals(p.get("catId").getAsString())) return false;
        return q == null || q.isEmpty() || p.get("title").getAsString().contains(q);
    }

    private static JsonObject shopProduct(long worksUid, long productDbId) {
        for (JsonElement e : BackendStub.table("shopkeeperProducts")) {
            JsonObject sp = e.getAsJsonObject();
            if (sp.get("worksUid").getAsLong() == worksUid && sp.get("productDbId").getAsLong() == productDbId) return sp;
        }
        return null;
    }

    private static Object setField(String ids, String field, boolean value) {
        for (String id : ids.split(",")) {
            JsonObject sp = BackendStub.find("shopkeeperProducts", "shopkeeperProductDbId", id.trim());
            if (sp == null) return BackendStub.fail(404, "商品不存在");
            sp.addProperty(field, value);
        }
        return BackendStub.ok(null);
    }
}
