/*
 * Backend stand-in endpoints of browsing: hot words and suggestions, the search of works and
 * users, the look-around search, a category's tags and the category and tag ads. Works come from the
 * shared "works" table (see StartEndpoints), users from "users"; words, tags and ads from Browse.json.
 * On the older (Seals) backend: the search help page and the goods of a type ("sealsProducts"), which
 * answer the bean itself.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BrowseEndpoints {

    private BrowseEndpoints() {
    }

    public static void register() {
        // 热门搜索词：前 topNum 个
        BackendStub.route("GET", "open/top/{topNum}/words", req -> {
            JsonArray words = BackendStub.table("hotWords");
            int top = Integer.parseInt(req.path("topNum"));
            JsonArray out = new JsonArray();
            for (int i = 0; i < words.size() && i < top; i++) out.add(words.get(i));
            return BackendStub.ok(out);
        });
        // 搜索建议：含关键词的热词、作品名、地点名和标签，count 为含该词的上线作品数
        BackendStub.route("GET", "open/suggest/words", req -> {
            String key = req.param("key");
            Map<String, Integer> words = new LinkedHashMap<>();
            if (key != null && !key.trim().isEmpty()) {
                for (JsonElement e : BackendStub.table("hotWords")) {
                    if (e.getAsString().contains(key)) words.put(e.getAsString(), 0);
                }
                for (JsonElement e : BackendStub.table("works")) {
                    JsonObject w = e.getAsJsonObject();
                    if (!isOnline(w)) continue;
                    List<String> candidates = new ArrayList<>();
                    candidates.add(PublishEndpoints.str(w, "modelName"));
                    candidates.add(PublishEndpoints.str(w, "poiName"));
                    if (w.has("tags")) for (JsonElement t : w.getAsJsonArray("tags")) candidates.add(t.getAsString());
                    for (String c : candidates) {
                        if (!c.isEmpty() && c.contains(key)) words.merge(c, 1, Integer::sum);
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : words.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("word", e.getKey());
                o.addProperty("count", e.getValue());
                out.add(o);
            }
            return BackendStub.ok(out);
        });
        // 作品搜索：关键词、分类、标签过滤，sortName hottest（点赞多者在前）或 newest（新建在前）
        BackendStub.route("GET", "open/search/items", req -> {
            List<JsonObject> works = StartEndpoints.onlineWorks(req);
            sort(works, req.param("sortName"), StartEndpoints.lngLat(req.param("remoteLngLat")));
            withDistance(works, req.param("remoteLngLat"));
            return BackendStub.ok(BackendStub.page(works, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // 用户搜索：昵称含关键词；followStatus 为当前用户是否已关注
        BackendStub.route("GET", "open/search/users", req -> {
            String q = req.param("q");
            JsonObject me = BackendStub.currentUser(req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (q == null || q.isEmpty() || !PublishEndpoints.str(u, "name").contains(q)) continue;
                long uid = u.get("uid").getAsLong();
                JsonObject o = new JsonObject();
                o.addProperty("uid", uid);
                o.add("name", u.get("name"));
                o.add("avatarUrl", u.get("avatarUrl"));
                o.add("profile", u.get("profile"));
                o.addProperty("followStatus", me != null && contains(me.getAsJsonArray("follows"), uid) ? 1 : 0);
                o.addProperty("fansNum", fansNum(uid));
                list.add(o);
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // 逛一逛：q 关键词，radius（米）以 remoteLngLat 为中心，order hottest/newest/其余按距离
        BackendStub.route("GET", "open/lookAround/search/items", req -> {
            List<JsonObject> works = StartEndpoints.onlineWorks(req);
            String q = req.param("q");
            if (q != null && !q.isEmpty()) {
                works.removeIf(w -> !(PublishEndpoints.str(w, "modelName") + PublishEndpoints.str(w, "desc")
                        + PublishEndpoints.str(w, "poiName") + PublishEndpoints.str(w, "address") + (w.has("tags") ? w.get("tags").toString() : "")).contains(q));
            }
            double[] center = StartEndpoints.lngLat(req.param("remoteLngLat"));
            String radius = req.param("radius");
            if (center != null && radius != null && !radius.isEmpty()) {
                double r = Double.parseDouble(radius);
                works.removeIf(w -> StartEndpoints.distance(center, w) > r);
            }
            sort(works, req.param("order"), center);
            withDistance(works, req.param("remoteLngLat"));
            return BackendStub.ok(BackendStub.page(works, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // 全部分类（标签页按同名分类取过滤标签）
        BackendStub.route("GET", "open/categories", req -> BackendStub.ok(BackendStub.table("categories")));
        // 分类下的标签
        BackendStub.route("GET", "open/category/{id}/tags", req -> {
            JsonObject tags = BackendStub.db().getAsJsonObject("categoryTags");
            JsonElement list = tags == null ? null : tags.get(req.path("id"));
            return BackendStub.ok(list == null ? new JsonArray() : list);
        });
        // 分类与标签的广告：按 rank 排序的有效广告
        BackendStub.route("GET", "open/category/{id}/ads", req -> ads("categoryId", req.path("id")));
        BackendStub.route("GET", "open/tag/{tag}/ads", req -> ads("tag", req.path("tag")));

        // 旧后台：搜索帮助页
        BackendStub.route("GET", "app/search/helpUrl", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", BackendStub.baseUrl() + "h5/searchHelp");
            o.addProperty("title", "搜索帮助");
            return o;
        });
        // 旧后台：商品搜索，typeId 或 keyword 过滤，按 pageNo、pageSize 分页；source 为 self、tb、jd
        BackendStub.route("GET", "app/product/search", req -> goods(req, "self"));
        BackendStub.route("GET", "app/product/tbSearch", req -> goods(req, "tb"));
        BackendStub.route("GET", "app/product/jdSearch", req -> goods(req, "jd"));
    }

    private static JsonObject goods(BackendStub.Req req, String source) {
        String typeId = req.param("typeId");
        String keyword = req.param("keyword");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : BackendStub.table("sealsProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (!source.equals(PublishEndpoints.str(p, "source"))) continue;
            if (typeId != null && !typeId.isEmpty() && !typeId.equals(PublishEndpoints.str(p, "typeId"))) continue;
            if (keyword != null && !keyword.isEmpty() && !PublishEndpoints.str(p, "title").contains(keyword)) continue;
            list.add(p);
        }
        JsonObject page = BackendStub.page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 20));
        JsonObject o = new JsonObject();
        o.add("list", page.get("list"));
        o.add("isLastPage", page.get("isLastPage"));
        return o;
    }

    private static JsonObject ads(String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : BackendStub.table("browseAds")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.has(field) && ad.get(field).getAsString().equals(value)
                    && (!ad.has("effective") || ad.get("effective").getAsBoolean())) list.add(ad);
        }
        list.sort(Comparator.comparingInt(a -> a.has("rank") ? a.get("rank").getAsInt() : 0));
        JsonArray arr = new JsonArray();
        for (JsonObject ad : list) arr.add(ad);
        JsonObject o = new JsonObject();
        o.add("ads", arr);
        return BackendStub.ok(o);
    }

    private static void sort(List<JsonObject> works, String order, double[] center) {
        if ("hottest".equals(order)) {
            works.sort(Comparator.comparingLong((JsonObject w) -> longOf(w, "likeNum")).thenComparingLong(w -> longOf(w, "pv")).reversed());
        } else if ("newest".equals(order)) {
            works.sort(Comparator.comparing((JsonObject w) -> PublishEndpoints.str(w, "createTime")).reversed());
        } else if (center != null) {
            works.sort(Comparator.comparingDouble(w -> StartEndpoints.distance(center, w)));
        }
    }

    private static void withDistance(List<JsonObject> works, String remoteLngLat) {
        double[] c = StartEndpoints.lngLat(remoteLngLat);
        if (c == null) return;
        for (JsonObject w : works) {
            double d = StartEndpoints.distance(c, w);
            w.addProperty("linearDist", d < 1000 ? String.format(Locale.CHINA, "%.0fm", d) : String.format(Locale.CHINA, "%.1fkm", d / 1000));
        }
    }

    private static long fansNum(long uid) {
        long n = 0;
        for (JsonElement e : BackendStub.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("follows") && contains(u.getAsJsonArray("follows"), uid)) n++;
        }
        return n;
    }

    static boolean isOnline(JsonObject w) {
        return !w.has("onLined") || w.get("onLined").getAsBoolean();
    }

    static boolean contains(JsonArray arr, long value) {
        if (arr == null) return false;
        for (JsonElement e : arr) {
            if (e.getAsLong() == value) return true;
        }
        return false;
    }

    static long longOf(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsLong() : 0;
    }
}
