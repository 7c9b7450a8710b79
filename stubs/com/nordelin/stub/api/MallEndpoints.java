/*
 * Backend stand-in, mall area: union categories and their search, union products (paged, filtered, sorted), product
 * detail and the nearest experience store; on the older (Seals) backend, recognising a copied link as a promoted
 * product, a promoted or listed product's detail, share text and Taobao coupon, the Taobao channel authorisation (an
 * authorisation page served here, whose 授权 gives the user a special id) and the user's union orders. Seed: Mall.json
 * (unionCategories, unionProducts, experienceStores, promotedLinks, unionOrders); the listed products are Browse.json's
 * sealsProducts.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Union products pass through listItem, which copies a fixed set of fields and adds linearDist
 * only when both the caller's position and the product's longitude are known. formatDist gives
 * rounded metres below 1000 and otherwise kilometres to one decimal, so 1234 becomes "1.2km".
 * Sorting by price or soldNum is ascending and is then reversed unless order is asc. Any other
 * sort shuffles with Random seeded by randSeed (default 0), so one seed gives the same order on
 * every page. Product detail drops shareInfo unless the user is unionAuthorized. The older routes
 * answer bare objects. productDetail, couponDetail and shareContent all look a product up through
 * promoted, which tries promotedLinks before sealsProducts. The tbauth page links to
 * tbauth/authorize. That route gives the user a nine-digit tbSpecialId, between 100000000 and
 * 999999999, only once, then redirects to the callback with a random code. Until then sidAndRid
 * reports "0".
 */
public final class MallEndpoints {
    private static final Random RANDOM = new Random();

    private MallEndpoints() {
    }

    public static void register() {
        BackendStub.route("GET", "open/union/categories", req -> BackendStub.ok(BackendStub.table("unionCategories")));
        // 类目搜索：名称含 q 的联盟库类目（都是一级），带从一级到本级的类目路径
        BackendStub.route("POST", "open/union/product/category/get_search", req -> {
            String q = req.param("q");
            JsonArray out = new JsonArray();
            for (JsonElement e : BackendStub.table("unionCategories")) {
                JsonObject c = e.getAsJsonObject();
                if (q == null || q.isEmpty() || !c.get("catName").getAsString().contains(q)) continue;
                JsonObject cat = new JsonObject();
                cat.addProperty("cat_id", c.get("catId").getAsLong());
                cat.addProperty("level", 1);
                JsonObject o = new JsonObject();
                o.add("catId", cat.get("cat_id"));
                o.add("name", c.get("catName"));
                o.add("fullName", c.get("catName"));
                o.addProperty("level", 1);
                o.add("cats", new JsonArray());
                o.getAsJsonArray("cats").add(cat);
                out.add(o);
            }
            return BackendStub.ok(out);
        });

        BackendStub.route("GET", "open/union/products", req -> {
            String q = req.param("q");
            String catId = req.param("catId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("unionProducts")) {
                JsonObject p = e.getAsJsonObject();
                if (catId != null && !catId.isEmpty() && !catId.equals(p.get("catId").getAsString())) continue;
                if (q != null && !q.isEmpty() && !p.get("title").getAsString().contains(q)) continue;
                list.add(listItem(p, req.param("remoteLngLat")));
            }
            String sortName = req.param("sortName");
            boolean asc = "asc".equals(req.param("order"));
            if ("price".equals(sortName)) {
                list.sort(Comparator.comparingLong(p -> p.get("minPrice").getAsLong()));
                if (!asc) java.util.Collections.reverse(list);
            } else if ("soldNum".equals(sortName)) {
                list.sort(Comparator.comparingLong(p -> p.get("soldNum").getAsLong()));
                if (!asc) java.util.Collections.reverse(list);
            } else {
                // randFunc: the same seed gives the same order on every page
                java.util.Collections.shuffle(list, new Random(req.longParam("randSeed", 0)));
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });

        BackendStub.route("GET", "open/union/productDetail", req -> {
            JsonObject p = BackendStub.find("unionProducts", "productDbId", req.longParam("productDbId", -1));
            if (p == null) return BackendStub.fail(404, "商品不存在");
            JsonObject d = p.deepCopy();
            JsonObject user = BackendStub.currentUser(req);
            // 推广身份授权后才有分享信息
            if (user == null || !user.has("unionAuthorized") || !user.get("unionAuthorized").getAsBoolean()) {
                d.remove("shareInfo");
            }
            return BackendStub.ok(d);
        });

        // 团队详情：直属成员，带我给的备注
        BackendStub.route("GET", "c/firstSubordinates", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            String q = req.param("q");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("teamMembers")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("superiorUid").getAsLong() != me.get("uid").getAsLong()) continue;
                JsonObject u = BackendStub.find("users", "uid", t.get("uid").getAsLong());
                if (q != null && !q.isEmpty() && !u.get("name").getAsString().contains(q) && !u.get("phone").getAsString().contains(q)) continue;
                JsonObject m = new JsonObject();
                m.add("uid", u.get("uid"));
                m.add("name", u.get("name"));
                m.add("phone", u.get("phone"));
                m.add("avatarUrl", u.get("avatarUrl"));
                m.add("code", u.get("inviteCode"));
                m.add("note", t.get("note"));
                m.addProperty("createTime", u.has("createTime") ? u.get("createTime").getAsString() : "2026-01-01");
                list.add(m);
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 20)));
        });

        // 商品海报：海报图片地址，由商品和小程序页面路径算出
        BackendStub.route("GET", "c/product/{productId}/poster", req -> {
            JsonObject p = BackendStub.find("wxSpus", "product_id", Long.parseLong(req.path("productId")));
            if (p == null) return BackendStub.fail(404, "商品不存在");
            return BackendStub.ok(BackendStub.baseUrl() + "files/poster/product-" + req.path("productId") + "-"
                    + Integer.toHexString(String.valueOf(req.param("path")).hashCode()) + ".png");
        });

        BackendStub.route("GET", "open/near/search/experienceStore", req -> {
            double[] me = StartEndpoints.lngLat(req.param("remoteLngLat"));
            JsonObject best = null;
            double bestDist = Double.MAX_VALUE;
            long radius = req.longParam("radius", Long.MAX_VALUE);
            for (JsonElement e : BackendStub.table("experienceStores")) {
                JsonObject s = e.getAsJsonObject();
                double d = me == null ? 0 : StartEndpoints.distance(me, s);
                if (d <= radius && d < bestDist) {
                    bestDist = d;
                    best = s;
                }
            }
            if (best == null) return BackendStub.ok(null);
            JsonObject out = best.deepCopy();
            out.addProperty("linearDist", me == null ? "" : formatDist(bestDist));
            return BackendStub.ok(out);
        });

        // The older backend (Seals API): answers are the beans themselves, not wrapped.
        BackendStub.route("POST", "app/product/judgeByUrl", req -> {
            String link = req.param("linkURL");
            for (JsonElement e : BackendStub.table("promotedLinks")) {
                JsonObject p = e.getAsJsonObject();
                if (link != null && link.contains(p.get("link").getAsString())) {
                    JsonObject o = p.deepCopy();
                    o.remove("link");
                    o.addProperty("isProductActivity", "1");
                    return o;
                }
            }
            JsonObject none = new JsonObject();
            none.addProperty("isProductActivity", "0");
            return none;
        });

        // 淘宝商品分类：the Taobao tab's category pager
        BackendStub.route("GET", "app/taobao/type", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            o.addProperty("msg", "success");
            o.add("typeList", BackendStub.table("tbTypes"));
            return o;
        });

        BackendStub.route("GET", "app/product/detail", req -> productDetail(req, false));
        BackendStub.route("GET", "app/taobao/productDetail", req -> productDetail(req, true));
        // 淘宝领券：客户端链接与领券页地址；找不到商品时 couponUrl 为 "0"（已下架）
        BackendStub.route("GET", "app/taobao/couponDetail", req -> {
            JsonObject p = promoted(req);
            JsonObject o = new JsonObject();
            String link = p == null ? null : p.get("link").getAsString();
            o.addProperty("schemeURL", link == null ? "" : link.replace("https:", "taobao:"));
            o.addProperty("couponUrl", link == null ? "0" : link);
            return o;
        });
        // 淘宝渠道授权：用户授权后才有会员运营 ID，"0" 为尚未授权
        BackendStub.route("GET", "app/taobao/sidAndRid", req -> {
            JsonObject user = BackendStub.currentUser(req);
            JsonObject o = new JsonObject();
            o.addProperty("special_id", user != null && user.has("tbSpecialId") ? user.get("tbSpecialId").getAsString() : "0");
            o.addProperty("relation_id", user != null && user.has("tbRelationId") ? user.get("tbRelationId").getAsString() : "0");
            return o;
        });
        // the Taobao authorisation page (the user info's taoBaoAuthH5ByS_id): 授权 records the user's special id and
        // goes on to the callback address with code=…, where the app's page closes
        BackendStub.route("GET", "tbauth", req -> {
            JsonObject user = BackendStub.find("users", "uid", req.longParam("state", -1));
            if (user == null) return BackendStub.fail(404, "用户不存在");
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>淘宝授权</title></head><body>"
                    + "<p>" + user.get("name").getAsString() + "，授权后你领券购买的淘宝订单计入推广收益</p>"
                    + "<a href=\"" + BackendStub.baseUrl() + "tbauth/authorize?state=" + user.get("uid").getAsString() + "\">授权</a>"
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
        });
        BackendStub.route("GET", "tbauth/authorize", req -> {
            JsonObject user = BackendStub.find("users", "uid", req.longParam("state", -1));
            if (user == null) return BackendStub.fail(404, "用户不存在");
            if (!user.has("tbSpecialId")) user.addProperty("tbSpecialId", String.valueOf(100000000L + RANDOM.nextInt(900000000)));
            String callback = BackendStub.baseUrl() + "tbauth/callback?code=" + UUID.randomUUID().toString().replace("-", "")
                    + "&state=" + user.get("uid").getAsString();
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"0;url="
                    + callback + "\"></head><body><a href=\"" + callback + "\">授权完成</a></body></html>").getBytes(StandardCharsets.UTF_8);
        });
        BackendStub.route("GET", "app/product/shareContent", req -> shareContent(req, null));
        BackendStub.route("GET", "app/pdd/shareContent", req -> shareContent(req, "pingduoduoUrl"));
        BackendStub.route("GET", "app/jd/shareContent", req -> shareContent(req, "jingdongUrl"));

        BackendStub.route("GET", "app/order/list", req -> {
            JsonObject user = BackendStub.currentUser(req);
            List<JsonObject> list = new ArrayList<>();
            if (user != null) {
                for (JsonElement e : BackendStub.table("unionOrders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("uid").getAsLong() == user.get("uid").getAsLong() && o.get("type").getAsString().equals(req.param("type"))) {
                        list.add(o);
                    }
                }
            }
            JsonObject page = BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10));
            JsonObject out = new JsonObject();
            out.add("list", page.get("list"));
            out.add("isLastPage", page.get("isLastPage"));
            return out;
        });
    }

    /** The Taobao authorisation page of this user, served above. */
    static String tbAuthUrl(JsonObject user) {
        return BackendStub.baseUrl() + "tbauth?state=" + user.get("uid").getAsString();
    }

    private static JsonObject listItem(JsonObject p, String remoteLngLat) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"productDbId", "productId", "title", "subTitle", "headImg", "minPrice", "minPriceValue",
                "maxPrice", "maxPriceValue", "retailPrice", "worksUid", "worksName", "isVR", "poiName", "soldNum"}) {
            if (p.has(k)) o.add(k, p.get(k));
        }
        double[] me = StartEndpoints.lngLat(remoteLngLat);
        if (me != null && p.has("longitude")) o.addProperty("linearDist", formatDist(StartEndpoints.distance(me, p)));
        return o;
    }

    private static String formatDist(double m) {
        return m < 1000 ? Math.round(m) + "m" : String.format(java.util.Locale.CHINA, "%.1fkm", m / 1000);
    }

    /** A promoted product of the older backend by productId (or platformProductId), else a listed one, or null. */
    private static JsonObject promoted(BackendStub.Req req) {
        String id = req.param("productId") != null ? req.param("productId") : req.param("platformProductId");
        JsonObject p = BackendStub.find("promotedLinks", "productId", id);
        return p != null ? p : BackendStub.find("sealsProducts", "productId", id);
    }

    private static Object productDetail(BackendStub.Req req, boolean taobao) {
        JsonObject p = promoted(req);
        if (p == null) return JsonNull.INSTANCE; // 没有这件商品
        JsonObject o = new JsonObject();
        for (String k : new String[]{"productId", "title", "discountPrice", "originalPrice", "couponPrice", "shareMoney", "couponTime"}) o.add(k, p.get(k));
        JsonArray pics = new JsonArray();
        pics.add(p.get("picUrl"));
        o.add("picUrls", pics);
        o.addProperty("shopName", p.get("title").getAsString().substring(0, 2) + "旗舰店");
        o.addProperty("sales", "128");
        if (taobao) o.addProperty("userType", "0");
        return o;
    }

    private static Object shareContent(BackendStub.Req req, String urlField) {
        JsonObject p = promoted(req);
        JsonObject o = new JsonObject();
        if (p == null) return o;
        String link = p.get("link").getAsString();
        o.addProperty("shareContent", p.get("title").getAsString() + " 券后价￥" + p.get("discountPrice").getAsString() + " " + link);
        o.addProperty("schemeURL", link);
        if (urlField != null) o.addProperty(urlField, link);
        return o;
    }
}
