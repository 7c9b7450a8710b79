/*
 * Stand-in for the house and map part of the app's backend (NordelinApi): renting and second-hand house searches
 * around a place (radius, price range, room count, landlord mode, tags; nearest first, paged), the map search of
 * online works (keyword, category, tags), the panorama earth's distributed works and their recommended goods by
 * platform, and the goods' links. State lives in BackendStub.db(): works is the shared table, the rest is seeded
 * from House.json.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Both house routes share search. It measures each row's distance from remoteLngLat through
 * StartEndpoints and drops rows outside the radius, the price ranges or the room, mode and tag
 * lists. It then sorts the copies nearest first and pages them with BackendStub.page. inRanges
 * reads each range as half-open, so a price of 100 fails "0-100" but passes "100-200". The map
 * search keeps only onLined works and returns every match on one page. The panorama goods route
 * fills tb, jd and pdd lists from earthGoods, each capped at pageSize.
 */
public final class HouseEndpoints {

    private HouseEndpoints() {
    }

    public static void register() {
        BackendStub.route("GET", "open/renting/search/items", req ->
                search(req, "rentingHouses", "rentalPrice", req.query("rentalPriceRanges")));
        BackendStub.route("GET", "open/secondHand/search/items", req ->
                search(req, "secondHandHouses", "totalPrice", req.query("totalPriceRanges")));
        BackendStub.route("GET", "open/map/search", req -> {
            String keyword = req.query("keyword");
            String categoryId = req.query("categoryId");
            List<String> tags = list(req.query("tags"));
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : BackendStub.table("works")) {
                JsonObject w = e.getAsJsonObject();
                if (!w.has("onLined") || !w.get("onLined").getAsBoolean()) continue;
                if (keyword != null && !keyword.isEmpty() && !TeamEndpoints.str(w, "modelName").contains(keyword)) continue;
                if (categoryId != null && !categoryId.equals(TeamEndpoints.str(w, "categoryId"))) continue;
                if (!tags.isEmpty() && !anyTag(w, tags)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uid", w.get("uid").getAsLong());
                o.addProperty("modelName", TeamEndpoints.str(w, "modelName"));
                o.addProperty("coverUrl", TeamEndpoints.str(w, "coverUrl"));
                o.add("longitude", w.get("longitude"));
                o.add("latitude", w.get("latitude"));
                o.addProperty("address", TeamEndpoints.str(w, "address"));
                found.add(o);
            }
            return BackendStub.ok(BackendStub.page(found, 1, Math.max(found.size(), 1)));
        });
        BackendStub.route("GET", "open/search/distributeData", req -> BackendStub.ok(BackendStub.table("distributeData")));
        BackendStub.route("GET", "open/panoramaEarth/goods", req -> {
            String keyword = req.query("keyword");
            List<String> platforms = list(req.query("type"));
            int size = req.intParam("pageSize", 6);
            JsonObject o = new JsonObject();
            for (String p : new String[]{"tb", "jd", "pdd"}) {
                JsonArray goods = new JsonArray();
                if (platforms.isEmpty() || platforms.contains(p)) {
                    for (JsonElement e : BackendStub.table("earthGoods")) {
                        JsonObject g = e.getAsJsonObject();
                        if (goods.size() < size && p.equals(TeamEndpoints.str(g, "platform"))
                                && (keyword == null || g.getAsJsonArray("keywords").contains(new com.google.gson.JsonPrimitive(keyword)))) {
                            goods.add(g);
                        }
                    }
                }
                o.add(p + "ProductList", goods);
            }
            return BackendStub.ok(o);
        });
        BackendStub.route("GET", "open/panoramaEarth/goodUrl", req -> {
            JsonObject g = BackendStub.find("earthGoods", "productId", req.query("productId"));
            if (g == null || !TeamEndpoints.str(g, "platform").equals(req.query("type"))) return BackendStub.fail(404, "商品不存在");
            String id = req.query("productId");
            String invite = req.query("inviteCode") == null ? "" : req.query("inviteCode");
            JsonObject o = new JsonObject();
            String scheme = "tb".equals(req.query("type")) ? "tbopen://m.taobao.com/item?id=" : "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=";
            o.addProperty("schemeURL", scheme + id + "&pid=" + invite);
            o.addProperty("couponUrl", "https://coupon.stand-in.local/" + id + "?pid=" + invite);
            return BackendStub.ok(o);
        });
    }

    /** Houses of table near remoteLngLat within radius (metres, when given), filtered, nearest first, paged. */
    private static Object search(BackendStub.Req req, String table, String priceField, String priceRanges) {
        double[] here = StartEndpoints.lngLat(req.query("remoteLngLat"));
        String radius = req.query("radius");
        List<String> rooms = list(req.query("roomNumDescs"));
        List<String> modes = list(req.query("modes"));
        List<String> tags = list(req.query("tags"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : BackendStub.table(table)) {
            JsonObject h = e.getAsJsonObject();
            double dist = here == null ? 0 : StartEndpoints.distance(here, h);
            if (here != null && radius != null && dist > Double.parseDouble(radius)) continue;
            if (priceRanges != null && !priceRanges.isEmpty() && !inRanges(h.get(priceField).getAsDouble(), priceRanges)) continue;
            if (!rooms.isEmpty() && !rooms.contains(TeamEndpoints.str(h, "roomNumDesc"))) continue;
            if (!modes.isEmpty() && !modes.contains(TeamEndpoints.str(h, "mode"))) continue;
            if (!tags.isEmpty() && !anyTag(h, tags)) continue;
            JsonObject o = h.deepCopy();
            o.addProperty("dist", dist);
            o.addProperty("linearDist", dist < 1000 ? String.format(Locale.CHINA, "%dm", Math.round(dist))
                    : String.format(Locale.CHINA, "%.1fkm", dist / 1000));
            found.add(o);
        }
        found.sort((a, b) -> Double.compare(a.get("dist").getAsDouble(), b.get("dist").getAsDouble()));
        return BackendStub.ok(BackendStub.page(new ArrayList<JsonElement>(found), req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
    }

    /** Whether value lies in one of "a-b,c-" (an open upper end reads as no bound). */
    static boolean inRanges(double value, String ranges) {
        for (String r : ranges.split(",")) {
            String[] ab = r.split("-", -1);
            double lo = ab[0].isEmpty() ? 0 : Double.parseDouble(ab[0]);
            double hi = ab.length < 2 || ab[1].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(ab[1]);
            if (value >= lo && value < hi) return true;
        }
        return false;
    }

    private static boolean anyTag(JsonObject o, List<String> tags) {
        if (!o.has("tags")) return false;
        for (JsonElement t : o.getAsJsonArray("tags")) {
            if (tags.contains(t.getAsString())) return true;
        }
        return false;
    }

    private static List<String> list(String commaSeparated) {
        return commaSeparated == null || commaSeparated.isEmpty() ? new ArrayList<>() : Arrays.asList(commaSeparated.split(","));
    }
}
