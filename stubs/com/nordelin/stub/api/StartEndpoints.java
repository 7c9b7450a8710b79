/*
 * Backend stand-in endpoints of the start: the recommended and nearby works of the home
 * page, the home categories, the version check and the installer download; and of the settings:
 * logging the account off, the about text, the own promotion channels. Works live in
 * the shared "works" table (seeded from Start.json); only works with onLined true are listed.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class StartEndpoints {

    private StartEndpoints() {
    }

    public static void register() {
        // 推荐作品：同一随机种子得到同一顺序，分页连续
        BackendStub.route("GET", "open/search/recommends", req -> {
            List<JsonObject> works = onlineWorks(req);
            works.sort(Comparator.comparingLong(w -> w.get("uid").getAsLong()));
            Collections.shuffle(works, new Random(req.longParam("randSeed", 0)));
            withDistance(works, req.param("remoteLngLat"));
            return BackendStub.ok(BackendStub.page(works, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        // 附近作品：按距离由近到远，radius（米）限定范围
        BackendStub.route("GET", "open/near/search/items", req -> {
            List<JsonObject> works = onlineWorks(req);
            double[] center = lngLat(req.param("remoteLngLat"));
            String radius = req.param("radius");
            if (center != null) {
                works.removeIf(w -> radius != null && !radius.isEmpty() && distance(center, w) > Double.parseDouble(radius));
                works.sort(Comparator.comparingDouble(w -> distance(center, w)));
            }
            withDistance(works, req.param("remoteLngLat"));
            return BackendStub.ok(BackendStub.page(works, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        BackendStub.route("GET", "open/index/mixCategories", req -> BackendStub.ok(BackendStub.table("categories")));
        BackendStub.route("GET", "open/c/tjmyExpressApp", req -> {
            JsonObject v = BackendStub.db().getAsJsonObject("appVersion");
            if (v == null) return BackendStub.ok(null);
            JsonObject info = new JsonObject();
            info.add("versionCode", v.get("versionCode"));
            info.add("versionName", v.get("versionName"));
            info.add("updateContent", v.get("updateContent"));
            info.addProperty("apkUrl", BackendStub.baseUrl() + "download/" + v.get("apkFile").getAsString());
            return BackendStub.ok(info);
        });
        BackendStub.route("POST", "c/logoff", StartEndpoints::logoff);
        // 个人中心的推广渠道：当前用户的 "promotionChannels"（channel、jsonExtras），没有则为空
        BackendStub.route("GET", "c/promotion/channels", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            return BackendStub.ok(user.has("promotionChannels") ? user.get("promotionChannels") : new JsonArray());
        });
        // 旧后台的关于/版本信息：直接返回 AboutBean（code、msg 与数据同级）
        BackendStub.route("GET", "app/version/check", req -> {
            JsonObject v = BackendStub.db().getAsJsonObject("appVersion");
            JsonObject about = BackendStub.db().getAsJsonObject("about");
            JsonObject o = new JsonObject();
            o.addProperty("code", 0);
            o.addProperty("msg", "success");
            o.add("title", about.get("title"));
            String latest = v.get("versionName").getAsString();
            boolean newer = !latest.equals(req.param("version"));
            o.addProperty("content", about.get("content").getAsString() + (newer ? "\n发现新版本 v" + latest : "\n当前已是最新版本"));
            o.addProperty("version", latest);
            o.addProperty("url", BackendStub.baseUrl() + "download/" + v.get("apkFile").getAsString());
            return o;
        });
        // 安装包下载：只提供当前版本的文件
        BackendStub.route("GET", "download/{file}", req -> {
            JsonObject v = BackendStub.db().getAsJsonObject("appVersion");
            if (v == null || !req.path("file").equals(v.get("apkFile").getAsString())) {
                return BackendStub.fail(404, "no such file");
            }
            return ("PK installer of version " + v.get("versionName").getAsString()).getBytes(StandardCharsets.UTF_8);
        });
    }

    /** Logs the token's user off: the token stops working and the account is marked "loggedOff". */
    static Object logoff(BackendStub.Req req) {
        JsonObject user = BackendStub.currentUser(req);
        if (user == null) return BackendStub.fail(401, "请先登录");
        user.remove("token");
        user.addProperty("loggedOff", true);
        return BackendStub.ok(null);
    }

    /** Online works matching the optional keyword, ownerUid, categoryId and tags filters, as copies. */
    static List<JsonObject> onlineWorks(BackendStub.Req req) {
        String keyword = req.param("keyword");
        String owner = req.param("ownerUid");
        String category = req.param("categoryId");
        String tags = req.param("tags");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : BackendStub.table("works")) {
            JsonObject w = e.getAsJsonObject();
            if (w.has("onLined") && !w.get("onLined").getAsBoolean()) continue;
            if (owner != null && !owner.isEmpty() && !owner.equals(w.get("ownerUid").getAsString())) continue;
            if (category != null && !category.isEmpty() && !(w.has("categoryId") && category.equals(w.get("categoryId").getAsString()))) continue;
            if (keyword != null && !keyword.isEmpty() && !text(w).contains(keyword)) continue;
            if (tags != null && !tags.isEmpty() && !hasAnyTag(w, tags.split(","))) continue;
            out.add(w.deepCopy());
        }
        return out;
    }

    private static String text(JsonObject w) {
        StringBuilder sb = new StringBuilder();
        for (String f : new String[]{"modelName", "desc", "poiName", "address", "owner"}) {
            if (w.has(f) && !w.get(f).isJsonNull()) sb.append(w.get(f).getAsString()).append(' ');
        }
        if (w.has("tags")) sb.append(w.get("tags").toString());
        return sb.toString();
    }

    private static boolean hasAnyTag(JsonObject w, String[] tags) {
        if (!w.has("tags")) return false;
        JsonArray have = w.getAsJsonArray("tags");
        for (String t : tags) {
            for (JsonElement h : have) {
                if (h.getAsString().equals(t.trim())) return true;
            }
        }
        return false;
    }

    static double[] lngLat(String s) {
        if (s == null || !s.contains(",")) return null;
        String[] p = s.split(",");
        try {
            return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres between "lng,lat" centre and the location of w (a work or a house). */
    static double distance(double[] c, JsonObject w) {
        double lat1 = Math.toRadians(c[1]), lat2 = Math.toRadians(w.get("latitude").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(w.get("longitude").getAsDouble() - c[0]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static void withDistance(List<JsonObject> works, String remoteLngLat) {
        double[] c = lngLat(remoteLngLat);
        if (c == null) return;
        for (JsonObject w : works) {
            double d = distance(c, w);
            w.addProperty("linearDist", d < 1000 ? String.format(Locale.CHINA, "%.0fm", d) : String.format(Locale.CHINA, "%.1fkm", d / 1000));
        }
    }
}
