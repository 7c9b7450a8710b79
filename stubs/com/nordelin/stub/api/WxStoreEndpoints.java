/*
 * Backend stand-in, WeChat store area: the user's store goods (SPUs with their SKUs) by status, adding, editing,
 * listing, delisting and deleting them, SKUs, categories and their search, freight templates, image upload, the
 * works that goods can be bound to and the binding itself, the commission protocol and the contact settings.
 * Seed: WxStore.json (wxSpus, wxCategories, freightTemplates, commissionProtocols); works and users are shared.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class WxStoreEndpoints {
    /** Goods status: listed (on sale), waiting to be listed, delisted. */
    static final int LISTED = 5, PENDING = 0, DELISTED = 11;

    private WxStoreEndpoints() {
    }

    public static void register() {
        BackendStub.route("POST", "v2/c/product/spu/get_list", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject body = body(req);
            int status = body.has("status") ? body.get("status").getAsInt() : LISTED;
            String q = body.has("q") && !body.get("q").isJsonNull() ? body.get("q").getAsString() : null;
            int page = body.has("page") && body.get("page").getAsInt() > 0 ? body.get("page").getAsInt() : 1;
            int size = body.has("page_size") && body.get("page_size").getAsInt() > 0 ? body.get("page_size").getAsInt() : 10;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : BackendStub.table("wxSpus")) {
                JsonObject spu = e.getAsJsonObject();
                if (spu.get("ownerUid").getAsLong() != owner(req, user)) continue;
                if (spu.get("status").getAsInt() != status) continue;
                if (q != null && !q.isEmpty() && !spu.get("title").getAsString().contains(q)) continue;
                mine.add(listItem(spu));
            }
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) out.add(mine.get(i));
            return BackendStub.ok(out);
        });

        BackendStub.route("POST", "c/product/sku/get_list", req -> {
            JsonObject spu = ownSpu(req);
            if (spu == null) return BackendStub.fail(404, "商品不存在");
            return BackendStub.ok(spu.getAsJsonArray("skus"));
        });

        BackendStub.route("POST", "product/category/get", req -> BackendStub.ok(BackendStub.table("wxCategories")));

        BackendStub.route("POST", "v2/product/category/get_search", req -> {
            String q = req.param("q");
            JsonArray out = new JsonArray();
            for (JsonElement e : BackendStub.table("wxCategories")) {
                search(e.getAsJsonObject(), q == null ? "" : q, new JsonArray(), "", out);
            }
            return BackendStub.ok(out);
        });

        BackendStub.route("POST", "product/delivery/get_freight_template", req -> BackendStub.ok(BackendStub.table("freightTemplates")));

        BackendStub.route("POST", "product/img/upload", req -> {
            String url = body(req).has("img_url") ? body(req).get("img_url").getAsString() : null;
            if (url == null || url.isEmpty()) return BackendStub.fail(400, "图片地址不能为空");
            JsonObject o = new JsonObject();
            o.addProperty("temp_img_url", OssEndpoints.served(url));
            o.addProperty("media_id", "media-" + Math.abs(url.hashCode()));
            return BackendStub.ok(o);
        });

        BackendStub.route("POST", "c/product/spu/add", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject body = body(req);
            String error = check(body);
            if (error != null) return BackendStub.fail(400, error);
            JsonObject spu = new JsonObject();
            long id = BackendStub.nextId("wxSpus", "product_id");
            spu.addProperty("product_id", id);
            spu.addProperty("ownerUid", owner(req, user));
            spu.addProperty("status", PENDING);
            spu.addProperty("path", "pages/goods/detail?id=" + id);
            spu.addProperty("create_time", now());
            fill(spu, body);
            BackendStub.table("wxSpus").add(spu);
            JsonObject out = new JsonObject();
            out.addProperty("product_id", id);
            out.addProperty("create_time", spu.get("create_time").getAsString());
            return BackendStub.ok(out);
        });

        BackendStub.route("POST", "c/product/spu/update", req -> {
            JsonObject spu = ownSpu(req);
            if (spu == null) return BackendStub.fail(404, "商品不存在");
            JsonObject body = body(req);
            String error = check(body);
            if (error != null) return BackendStub.fail(400, error);
            fill(spu, body);
            JsonObject out = new JsonObject();
            out.addProperty("product_id", spu.get("product_id").getAsLong());
            out.addProperty("update_time", now());
            return BackendStub.ok(out);
        });

        BackendStub.route("POST", "c/product/spu/listing", req -> setStatus(req, LISTED));
        BackendStub.route("POST", "c/product/spu/delisting", req -> setStatus(req, DELISTED));

        BackendStub.route("POST", "c/product/spu/del", req -> {
            JsonObject spu = ownSpu(req);
            if (spu == null) return BackendStub.fail(404, "商品不存在");
            BackendStub.table("wxSpus").remove(spu);
            return BackendStub.ok(null);
        });


        BackendStub.route("GET", "c/ministore/availableWorksList", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            String q = req.param("q");
            JsonArray out = new JsonArray();
            for (JsonElement e : BackendStub.table("works")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("ownerUid").getAsLong() != user.get("uid").getAsLong()) continue;
                String name = w.get("modelName").getAsString();
                if (q != null && !q.isEmpty() && !name.contains(q)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("worksUid", w.get("uid").getAsLong());
                o.addProperty("modelName", name);
                o.add("coverUrl", w.get("coverUrl"));
                out.add(o);
            }
            return BackendStub.ok(out);
        });

        BackendStub.route("GET", "v2/c/ministore/availableSpuList", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            int status = req.intParam("status", LISTED);
            JsonArray out = new JsonArray();
            for (JsonElement e : BackendStub.table("wxSpus")) {
                JsonObject spu = e.getAsJsonObject();
                if (spu.get("ownerUid").getAsLong() == owner(req, user) && spu.get("status").getAsInt() == status) {
                    out.add(binding(spu, null, null));
                }
            }
            return BackendStub.ok(out);
        });

        BackendStub.route("POST", "c/ministore/bindingWorksSpuList", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject works = BackendStub.find("works", "uid", req.longParam("worksUid", -1));
            if (works == null || works.get("ownerUid").getAsLong() != owner(req, user)) return BackendStub.fail(404, "作品不存在");
            String ids = req.param("productIds");
            if (ids == null || ids.isEmpty()) return BackendStub.fail(400, "请选择商品");
            JsonArray bound = new JsonArray();
            for (String id : ids.split(",")) {
                JsonObject spu = BackendStub.find("wxSpus", "product_id", id.trim());
                if (spu == null || spu.get("ownerUid").getAsLong() != owner(req, user)) return BackendStub.fail(404, "商品不存在");
                bound.add(binding(spu, req.param("listingTime"), req.param("delistingTime")));
            }
            works.add("bindingProducts", bound);
            return BackendStub.ok(null);
        });

        BackendStub.route("GET", "c/works/{worksUid}/bindingProducts", req -> {
            JsonObject works = BackendStub.find("works", "uid", req.path("worksUid"));
            if (works == null) return BackendStub.fail(404, "作品不存在");
            return BackendStub.ok(works.has("bindingProducts") ? works.get("bindingProducts") : new JsonArray());
        });

        BackendStub.route("GET", "c/ministore/commissionProtocol", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            return BackendStub.ok(BackendStub.find("commissionProtocols", "uid", owner(req, user)));
        });

        BackendStub.route("POST", "c/ministore/commissionProtocol", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            String picUrl = req.param("picUrl");
            if (picUrl == null || picUrl.isEmpty()) return BackendStub.fail(400, "请上传签署的协议");
            JsonObject protocol = BackendStub.find("commissionProtocols", "uid", user.get("uid").getAsLong());
            if (protocol == null) {
                protocol = new JsonObject();
                protocol.addProperty("uid", user.get("uid").getAsLong());
                protocol.addProperty("id", BackendStub.nextId("commissionProtocols", "id"));
                BackendStub.table("commissionProtocols").add(protocol);
            }
            protocol.addProperty("picUrl", OssEndpoints.served(picUrl));
            protocol.addProperty("spuCommissionRate", Double.parseDouble(req.param("spuCommissionRate")));
            return BackendStub.ok(null);
        });

        BackendStub.route("GET", "model/{worksUid}/tags", req -> {
            JsonObject works = BackendStub.find("works", "uid", req.path("worksUid"));
            if (works == null) return BackendStub.fail(404, "作品不存在");
            return BackendStub.ok(works.has("tags") ? works.get("tags") : new JsonArray());
        });

        BackendStub.route("PATCH", "c/workspace/settings", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            String contact = req.param("contact");
            if (contact == null || contact.length() != 11) return BackendStub.fail(400, "请输入有效的手机号");
            user.addProperty("showContact", Boolean.parseBoolean(req.param("showContact")));
            user.addProperty("contact", contact);
            return BackendStub.ok(null);
        });
    }

    /** The user whose store a request acts on: the boss for "bizType=forBoss", else the user. */
    private static long owner(BackendStub.Req req, JsonObject user) {
        if ("forBoss".equals(req.query("bizType")) && user.has("bossUid")) return user.get("bossUid").getAsLong();
        return user.get("uid").getAsLong();
    }

    private static JsonObject body(BackendStub.Req req) {
        JsonElement b = req.body();
        return b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject ownSpu(BackendStub.Req req) {
        JsonObject user = BackendStub.currentUser(req);
        JsonObject body = body(req);
        if (user == null || !body.has("product_id")) return null;
        JsonObject spu = BackendStub.find("wxSpus", "product_id", body.get("product_id").getAsLong());
        return spu != null && spu.get("ownerUid").getAsLong() == owner(req, user) ? spu : null;
    }

    private static Object setStatus(BackendStub.Req req, int status) {
        JsonObject spu = ownSpu(req);
        if (spu == null) return BackendStub.fail(404, "商品不存在");
        if (status == LISTED) {
            int stock = 0;
            for (JsonElement s : spu.getAsJsonArray("skus")) stock += s.getAsJsonObject().get("stock_num").getAsInt();
            if (stock <= 0) return BackendStub.fail(400, "库存为0的商品不能上架");
        }
        spu.addProperty("status", status);
        return BackendStub.ok(null);
    }

    /** What a new or edited SPU needs: a title, pictures, a category and SKUs with prices and stock. */
    private static String check(JsonObject body) {
        if (!body.has("title") || body.get("title").getAsString().trim().isEmpty()) return "商品标题不能为空";
        if (!body.has("head_img") || body.getAsJsonArray("head_img").size() == 0) return "请添加商品图片";
        if (!body.has("cats") || body.getAsJsonArray("cats").size() == 0) return "请选择商品类目";
        if (!body.has("skus") || body.getAsJsonArray("skus").size() == 0) return "商品规格不能为空";
        for (JsonElement e : body.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.has("sale_price") || s.get("sale_price").getAsLong() <= 1) return "销售价必须大于0.01";
            if (!s.has("stock_num") || s.get("stock_num").getAsInt() <= 0) return "库存必须大于0";
        }
        return null;
    }

    private static void fill(JsonObject spu, JsonObject body) {
        spu.add("title", body.get("title"));
        spu.add("head_img", body.get("head_img"));
        spu.add("desc_imgs", body.has("desc_imgs") ? body.get("desc_imgs") : new JsonArray());
        spu.add("cats", body.get("cats"));
        spu.add("freight_template_id", body.get("freight_template_id"));
        spu.add("notes", body.get("notes"));
        JsonArray skus = new JsonArray();
        long next = 1;
        for (JsonElement e : BackendStub.table("wxSpus")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("skus")) next = Math.max(next, s.getAsJsonObject().get("sku_id").getAsLong() + 1);
        }
        for (JsonElement e : body.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (!s.has("sku_id") || s.get("sku_id").getAsLong() == 0) s.addProperty("sku_id", next++);
            if (s.has("thumb_img")) s.addProperty("thumb_img", OssEndpoints.served(s.get("thumb_img").getAsString()));
            s.addProperty("product_id", spu.get("product_id").getAsLong());
            skus.add(s);
        }
        spu.add("skus", skus);
    }

    private static JsonObject listItem(JsonObject spu) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"product_id", "title", "head_img", "status", "path", "create_time", "cats", "desc_imgs",
                "freight_template_id", "notes"}) o.add(k, spu.get(k));
        long min = Long.MAX_VALUE;
        int stock = 0;
        for (JsonElement s : spu.getAsJsonArray("skus")) {
            min = Math.min(min, s.getAsJsonObject().get("sale_price").getAsLong());
            stock += s.getAsJsonObject().get("stock_num").getAsInt();
        }
        o.addProperty("min_price", min == Long.MAX_VALUE ? 0 : min);
        o.addProperty("stock_num", stock);
        return o;
    }

    private static JsonObject binding(JsonObject spu, String listing, String delisting) {
        JsonObject o = new JsonObject();
        o.add("product_id", spu.get("product_id"));
        o.add("title", spu.get("title"));
        o.add("status", spu.get("status"));
        o.add("path", spu.get("path"));
        JsonArray head = spu.getAsJsonArray("head_img");
        o.addProperty("cover_url", head.size() > 0 ? head.get(0).getAsString() : "");
        o.addProperty("listing_time", listing);
        o.addProperty("delisting_time", delisting);
        JsonArray skus = new JsonArray();
        for (JsonElement e : spu.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("sale_price_value", String.format(Locale.CHINA, "%.2f", s.get("sale_price").getAsLong() / 100.0));
            s.addProperty("market_price_value", String.format(Locale.CHINA, "%.2f", s.get("market_price").getAsLong() / 100.0));
            skus.add(s);
        }
        o.add("skus", skus);
        return o;
    }

    private static void search(JsonObject cat, String q, JsonArray path, String names, JsonArray out) {
        JsonArray here = path.deepCopy();
        JsonObject c = new JsonObject();
        c.add("cat_id", cat.get("cat_id"));
        c.add("level", cat.get("level"));
        here.add(c);
        String full = names.isEmpty() ? cat.get("name").getAsString() : names + "/" + cat.get("name").getAsString();
        if (!q.isEmpty() && cat.get("name").getAsString().contains(q)) {
            JsonObject o = new JsonObject();
            o.add("catId", cat.get("cat_id"));
            o.add("name", cat.get("name"));
            o.addProperty("fullName", full);
            o.add("level", cat.get("level"));
            o.add("cats", here);
            out.add(o);
        }
        if (cat.has("subCategories")) {
            for (JsonElement e : cat.getAsJsonArray("subCategories")) search(e.getAsJsonObject(), q, here, full, out);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
