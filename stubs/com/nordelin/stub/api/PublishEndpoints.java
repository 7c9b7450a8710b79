/*
 * Backend stand-in endpoints of publishing and editing one's own works: my works list and
 * its actions, the works on the market, the work settings (attributes, tags, default settings,
 * cover, plan, logo, city express entry), the recommended space covers, the space's background (chosen or
 * uploaded) and the space resources (folders and files). Works live in the shared "works" table, owned by the signed-in user through
 * "ownerUid"; uploaded files are kept in memory and served back under files/publish/.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.nordelin.stub.BackendStub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PublishEndpoints {

    /** Uploaded files by name, served by GET files/publish/{name}. */
    static final Map<String, byte[]> FILES = new HashMap<>();

    private PublishEndpoints() {
    }

    public static void register() {
        FILES.clear();
        BackendStub.route("GET", "files/publish/{name}", req -> {
            byte[] b = FILES.get(req.path("name"));
            return b == null ? BackendStub.fail(404, "文件不存在") : b;
        });

        // 我的作品：按标签、关键字筛选后分页
        BackendStub.route("GET", "c/my/worksList", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return notLoggedIn();
            String q = req.param("q");
            String tag = req.param("tags");
            String bgmUid = req.param("bgmUid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : myWorks(user)) {
                if (q != null && !q.isEmpty() && !str(w, "modelName").contains(q)) continue;
                if (tag != null && !tag.isEmpty() && !hasTag(w, tag)) continue;
                if (bgmUid != null && !bgmUid.equals(str(w, "bgmUid"))) continue;
                list.add(w);
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        BackendStub.route("GET", "c/my/mainWorksObj", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return notLoggedIn();
            for (JsonObject w : myWorks(user))
                if (w.has("mainWork") && w.get("mainWork").getAsBoolean()) return BackendStub.ok(w);
            return BackendStub.ok(null);
        });
        BackendStub.route("POST", "model/{uid}/markAsMain", req -> withMyWork(req, "uid", w -> {
            for (JsonObject other : myWorks(BackendStub.currentUser(req))) other.addProperty("mainWork", false);
            w.addProperty("mainWork", true);
            return BackendStub.ok(null);
        }));
        BackendStub.route("DELETE", "model/{uid}/markAsMain", req -> withMyWork(req, "uid", w -> set(w, "mainWork", false)));
        BackendStub.route("PATCH", "model/{uid}/onLined", req -> withMyWork(req, "uid", w -> set(w, "onLined", bool(req, "onLined"))));
        BackendStub.route("PATCH", "model/{uid}/top", req -> withMyWork(req, "uid", w -> set(w, "topEnabled", bool(req, "topEnabled"))));
        BackendStub.route("POST", "c/works/{worksUid}/enableAuthorize", req -> withMyWork(req, "worksUid", w -> set(w, "authorizeEnabled", true)));
        BackendStub.route("POST", "c/works/{worksUid}/disableAuthorize", req -> withMyWork(req, "worksUid", w -> set(w, "authorizeEnabled", false)));
        BackendStub.route("POST", "model/{uid}/verify", req -> withMyWork(req, "uid", w -> {
            if ("UNDER_REVIEW".equals(str(w, "status"))) return BackendStub.fail(1, "作品正在审核中");
            return set(w, "status", "UNDER_REVIEW");
        }));
        BackendStub.route("DELETE", "model/{uid}", req -> withMyWork(req, "uid", w -> {
            BackendStub.table("works").remove(w);
            return BackendStub.ok(null);
        }));
        BackendStub.route("POST", "model/{uid}/market", req -> withMyWork(req, "uid", w -> {
            String price = req.param("priceInMarket");
            if (price == null || Double.parseDouble(price) <= 0) return BackendStub.fail(1, "价格不正确");
            w.addProperty("priceInMarket", Double.parseDouble(price));
            return set(w, "openInMarket", true);
        }));
        BackendStub.route("DELETE", "model/{uid}/market", req -> withMyWork(req, "uid", w -> set(w, "openInMarket", false)));
        // 作品市场：上架市场的作品，按关键字、标签筛选后分页
        BackendStub.route("GET", "open/market/items", req -> {
            String q = req.param("keyword");
            String tag = req.param("tags");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("works")) {
                JsonObject w = e.getAsJsonObject();
                if (!w.has("openInMarket") || !w.get("openInMarket").getAsBoolean()) continue;
                if (q != null && !q.isEmpty() && !str(w, "modelName").contains(q)) continue;
                if (tag != null && !tag.isEmpty() && !hasTag(w, tag)) continue;
                JsonObject o = w.deepCopy();
                o.addProperty("priceTag", String.format(java.util.Locale.CHINA, "￥%.2f", w.get("priceInMarket").getAsDouble()));
                list.add(o);
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        BackendStub.route("POST", "model/{worksUid}/copy", req -> withMyWork(req, "worksUid", w -> {
            JsonObject copy = w.deepCopy();
            copy.addProperty("uid", BackendStub.nextId("works", "uid"));
            copy.addProperty("modelName", str(w, "modelName") + "(副本)");
            copy.addProperty("mainWork", false);
            BackendStub.table("works").add(copy);
            return BackendStub.ok(null);
        }));
        // 分发：复制一份给手机号对应的用户
        BackendStub.route("POST", "model/{uid}/distribute", req -> withMyWork(req, "uid", w -> {
            JsonObject target = BackendStub.find("users", "phone", req.param("phoneNumber"));
            if (target == null) return BackendStub.fail(1, "目标用户不存在");
            JsonObject copy = w.deepCopy();
            copy.addProperty("uid", BackendStub.nextId("works", "uid"));
            copy.add("ownerUid", target.get("uid"));
            copy.addProperty("mainWork", false);
            BackendStub.table("works").add(copy);
            return BackendStub.ok(null);
        }));
        // 出售：作品转给手机号或邀请码对应的用户
        BackendStub.route("POST", "model/{uid}/sellTo", req -> withMyWork(req, "uid", w -> {
            String who = req.param("phoneOrCode");
            JsonObject buyer = BackendStub.find("users", "phone", who);
            if (buyer == null) buyer = BackendStub.find("users", "inviteCode", who);
            if (buyer == null) return BackendStub.fail(1, "买家不存在");
            w.add("ownerUid", buyer.get("uid"));
            w.addProperty("mainWork", false);
            w.addProperty("sellingPrice", req.param("sellingPrice"));
            return BackendStub.ok(null);
        }));

        // 作品设置
        BackendStub.route("GET", "model/{uid}/edit/info", req -> withMyWork(req, "uid", BackendStub::ok));
        // 同一路径既改属性，也开关“上架平台”（openInOfficial）；只改请求里带的字段
        BackendStub.route("PATCH", "model/{uid}/attr", req -> withMyWork(req, "uid", w -> {
            if (req.param("openInOfficial") != null) w.addProperty("openInOfficial", bool(req, "openInOfficial"));
            copyParam(req, w, "name", "modelName");
            copyParam(req, w, "poiName", "poiName");
            copyParam(req, w, "address", "address");
            copyParam(req, w, "adCode", "adCode");
            copyParam(req, w, "desc", "desc");
            copyParam(req, w, "contact", "contact");
            copyParam(req, w, "note", "note");
            if (req.param("longitude") != null) w.addProperty("longitude", Double.parseDouble(req.param("longitude")));
            if (req.param("latitude") != null) w.addProperty("latitude", Double.parseDouble(req.param("latitude")));
            return BackendStub.ok(null);
        }));
        // 标签以逗号连接（末尾可有逗号），空串清空
        BackendStub.route("PUT", "v2/model/{uid}/tags", req -> withMyWork(req, "uid", w -> {
            JsonArray tags = new JsonArray();
            String args = req.param("args");
            if (args != null)
                for (String t : args.split(","))
                    if (!t.trim().isEmpty()) tags.add(t.trim());
            w.add("tags", tags);
            return BackendStub.ok(null);
        }));
        BackendStub.route("GET", "guest/model/{uid}/settings", req -> {
            JsonObject w = BackendStub.find("works", "uid", req.path("uid"));
            if (w == null) return BackendStub.fail(1, "作品不存在");
            JsonObject s = new JsonObject();
            for (String k : new String[]{"gyEnabled", "thumbEnabled", "autoRotateEnabled", "autoMoveEnabled"})
                s.addProperty(k, w.has(k) && w.get(k).getAsBoolean());
            return BackendStub.ok(s);
        });
        BackendStub.route("PATCH", "model/{uid}/settings/attr", req -> withMyWork(req, "uid", w -> {
            for (String k : new String[]{"gyEnabled", "thumbEnabled", "autoRotateEnabled", "autoMoveEnabled"})
                if (req.param(k) != null) w.addProperty(k, bool(req, k));
            return BackendStub.ok(null);
        }));
        BackendStub.route("PATCH", "model/{uid}/cover/attr", req -> withMyWork(req, "uid", w -> {
            w.addProperty("coverWidth", req.intParam("w", 0));
            w.addProperty("coverHeight", req.intParam("h", 0));
            // 封面已传到作品的封面位置（panorama/{uid}/cover.jpg）
            String cover = OssEndpoints.url("panorama/" + w.get("uid").getAsString() + "/cover.jpg");
            if (cover != null) w.addProperty("coverUrl", cover);
            return BackendStub.ok(null);
        }));
        BackendStub.route("PUT", "c/model/{worksUid}/coverVideo", req -> withMyWork(req, "worksUid", w -> set(w, "coverVideoUrl", OssEndpoints.served(req.param("coverVideoUrl")))));
        BackendStub.route("POST", "model/{worksUid}/business_logo", req -> withMyWork(req, "worksUid", w -> upload(req, w, "businessLogoUrl")));
        BackendStub.route("POST", "model/{worksUid}/apartment_logo", req -> withMyWork(req, "worksUid", w -> upload(req, w, "apartmentLogoUrl")));
        BackendStub.route("POST", "model/{worksUid}/express_logo", req -> withMyWork(req, "worksUid", w -> upload(req, w, "expressLogoUrl")));
        BackendStub.route("DELETE", "model/{worksUid}/express_logo", req -> withMyWork(req, "worksUid", w -> set(w, "expressLogoUrl", null)));
        BackendStub.route("GET", "model/{worksUid}/express", req -> withMyWork(req, "worksUid", w -> {
            JsonObject e = new JsonObject();
            e.addProperty("expressType", w.has("expressType") ? w.get("expressType").getAsInt() : 0);
            e.add("expressLogoUrl", w.has("expressLogoUrl") ? w.get("expressLogoUrl") : JsonNull.INSTANCE);
            e.add("wxStore", w.has("wxStore") ? w.get("wxStore") : JsonNull.INSTANCE);
            return BackendStub.ok(e);
        }));
        BackendStub.route("PUT", "model/{worksUid}/express/attr", req -> withMyWork(req, "worksUid", w -> {
            int type = req.intParam("expressType", 0);
            if (type < 1 || type > 3) return BackendStub.fail(1, "快送类型不正确");
            w.addProperty("expressType", type);
            return BackendStub.ok(null);
        }));
        BackendStub.route("POST", "c/works/{worksUid}/wxStoreEdit", req -> withMyWork(req, "worksUid", w -> {
            JsonObject store = new JsonObject();
            store.addProperty("appId", req.param("appId"));
            store.addProperty("originId", req.param("originId"));
            store.addProperty("path", req.param("path"));
            w.add("wxStore", store);
            return BackendStub.ok(null);
        }));
        // 作品所属分类：各分类的标签（categoryTags），作品带有的标签为选中
        BackendStub.route("GET", "c/works/{worksUid}/categories", req -> withMyWork(req, "worksUid", w -> {
            JsonArray result = new JsonArray();
            for (JsonElement e : BackendStub.table("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("category") || !c.get("category").getAsBoolean()) continue;
                JsonObject cat = c.deepCopy();
                JsonArray tags = new JsonArray();
                JsonObject all = BackendStub.db().getAsJsonObject("categoryTags");
                JsonElement named = all == null ? null : all.get(c.get("id").getAsString());
                JsonArray names = named != null && named.isJsonArray() ? named.getAsJsonArray() : new JsonArray();
                for (JsonElement n : names) {
                    JsonObject t = new JsonObject();
                    t.add("name", n);
                    t.addProperty("selected", hasTag(w, n.getAsString()));
                    tags.add(t);
                }
                cat.add("tags", tags);
                result.add(cat);
            }
            return BackendStub.ok(result);
        }));
        BackendStub.route("POST", "model/{modelUid}/bgm/{bgmUid}/correlation", req -> withMyWork(req, "modelUid", w -> {
            JsonObject bgm = BackendStub.find("bgms", "uid", req.path("bgmUid"));
            w.addProperty("bgmUid", Long.parseLong(req.path("bgmUid")));
            if (bgm != null && bgm.has("bgmSongName")) w.add("bgmName", bgm.get("bgmSongName"));
            return BackendStub.ok(null);
        }));

        // 推荐的空间背景图
        BackendStub.route("GET", "open/workspace/pics", req -> BackendStub.ok(BackendStub.table("spaceCovers")));
        // 空间背景：选用推荐的，或上传自己的；成为用户的 workspaceCoverUrl
        BackendStub.route("PUT", "c/workspace/pic/{id}", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return notLoggedIn();
            JsonObject pic = BackendStub.find("spaceCovers", "id", req.path("id"));
            if (pic == null) return BackendStub.fail(404, "背景图不存在");
            user.add("workspaceCoverUrl", pic.get("url"));
            return BackendStub.ok(pic);
        });
        BackendStub.route("POST", "c/workspace/pic/file", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return notLoggedIn();
            String url = saveUpload(req);
            if (url == null) return BackendStub.fail(1, "没有收到文件");
            user.addProperty("workspaceCoverUrl", url);
            JsonObject pic = new JsonObject();
            pic.addProperty("id", 0);
            pic.addProperty("url", url);
            return BackendStub.ok(pic);
        });

        // 空间资源：文件夹与文件属于各自的用户；folderId 为空表示根目录
        BackendStub.route("GET", "disk/folder/list", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return notLoggedIn();
            return BackendStub.ok(listFolder(user.get("uid").getAsLong(), req.param("folderId")));
        });
        BackendStub.route("GET", "disk/folder/list/{userUid}", req ->
                BackendStub.ok(listFolder(Long.parseLong(req.path("userUid")), req.param("folderId"))));
        BackendStub.route("POST", "disk/folder/save", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return notLoggedIn();
            String name = req.param("name");
            if (name == null || name.trim().isEmpty()) return BackendStub.fail(1, "文件夹名称不能为空");
            for (JsonElement e : BackendStub.table("diskFolders")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("ownerUid").getAsLong() == user.get("uid").getAsLong() && f.get("parentId").isJsonNull()
                        && name.trim().equals(str(f, "name")))
                    return BackendStub.fail(1, "文件夹已存在");
            }
            JsonObject folder = new JsonObject();
            folder.addProperty("id", BackendStub.nextId("diskFolders", "id"));
            folder.addProperty("name", name.trim());
            folder.add("ownerUid", user.get("uid"));
            folder.add("parentId", JsonNull.INSTANCE);
            BackendStub.table("diskFolders").add(folder);
            return BackendStub.ok(null);
        });
        BackendStub.route("POST", "disk/file/save", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return notLoggedIn();
            JsonObject file = new JsonObject();
            file.addProperty("id", BackendStub.nextId("diskFiles", "id"));
            file.addProperty("name", req.param("name"));
            file.addProperty("file_path", OssEndpoints.served(req.param("filePath")));
            file.addProperty("file_type", req.param("fileType"));
            file.addProperty("size", req.longParam("size", 0));
            String folderId = req.param("folderId");
            file.add("folderId", folderId == null ? JsonNull.INSTANCE : new JsonPrimitive(Long.parseLong(folderId)));
            file.add("ownerUid", user.get("uid"));
            BackendStub.table("diskFiles").add(file);
            return BackendStub.ok(null);
        });
        // 删除文件夹时连同其中的文件
        BackendStub.route("DELETE", "disk/folder/deleteRootDir", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return notLoggedIn();
            long uid = user.get("uid").getAsLong();
            List<String> folderIds = ids(req, "folderIds");
            List<String> fileIds = ids(req, "fileIds");
            removeIf("diskFolders", f -> f.get("ownerUid").getAsLong() == uid && folderIds.contains(f.get("id").getAsString()));
            removeIf("diskFiles", f -> f.get("ownerUid").getAsLong() == uid && (fileIds.contains(f.get("id").getAsString())
                    || !f.get("folderId").isJsonNull() && folderIds.contains(f.get("folderId").getAsString())));
            return BackendStub.ok(null);
        });
    }

    // ---------------------------------------------------------------- helpers

    interface WorkAction {
        Object apply(JsonObject work) throws Exception;
    }

    interface Cond {
        boolean test(JsonObject o);
    }

    static JsonObject notLoggedIn() {
        return BackendStub.fail(401, "请先登录");
    }

    static List<JsonObject> myWorks(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        long uid = user.get("uid").getAsLong();
        for (JsonElement e : BackendStub.table("works")) {
            JsonObject w = e.getAsJsonObject();
            if (w.has("ownerUid") && w.get("ownerUid").getAsLong() == uid) list.add(w);
        }
        // 置顶的在前
        list.sort((a, b) -> Boolean.compare(b.has("topEnabled") && b.get("topEnabled").getAsBoolean(),
                a.has("topEnabled") && a.get("topEnabled").getAsBoolean()));
        return list;
    }

    /** Runs action on the work named by the path parameter when it belongs to the signed-in user. */
    static Object withMyWork(BackendStub.Req req, String param, WorkAction action) throws Exception {
        JsonObject user = BackendStub.currentUser(req);
        if (user == null) return notLoggedIn();
        JsonObject w = BackendStub.find("works", "uid", req.path(param));
        if (w == null) return BackendStub.fail(1, "作品不存在");
        if (!w.has("ownerUid") || w.get("ownerUid").getAsLong() != user.get("uid").getAsLong())
            return BackendStub.fail(403, "不是您的作品");
        return action.apply(w);
    }

    static JsonObject set(JsonObject w, String key, Object value) {
        if (value == null) w.add(key, JsonNull.INSTANCE);
        else if (value instanceof Boolean) w.addProperty(key, (Boolean) value);
        else w.addProperty(key, String.valueOf(value));
        return BackendStub.ok(null);
    }

    static boolean bool(BackendStub.Req req, String name) {
        return Boolean.parseBoolean(req.param(name));
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static boolean hasTag(JsonObject w, String tag) {
        if (!w.has("tags") || !w.get("tags").isJsonArray()) return false;
        for (JsonElement t : w.getAsJsonArray("tags"))
            if (t.getAsString().equals(tag)) return true;
        return false;
    }

    static void copyParam(BackendStub.Req req, JsonObject w, String param, String field) {
        if (req.param(param) != null) w.addProperty(field, req.param(param));
    }

    /** Keeps the single uploaded file of the request and stores its address in field. */
    static Object upload(BackendStub.Req req, JsonObject w, String field) {
        String url = saveUpload(req);
        if (url == null) return BackendStub.fail(1, "没有收到文件");
        w.addProperty(field, url);
        return BackendStub.ok(null);
    }

    /** Keeps the first uploaded file of the request; returns the address it is served at, or null. */
    static String saveUpload(BackendStub.Req req) {
        if (req.files.isEmpty()) return null;
        byte[] bytes = req.files.values().iterator().next();
        if (bytes.length == 0) return null;
        String name = System.nanoTime() + ".jpg";
        FILES.put(name, bytes);
        return BackendStub.baseUrl() + "files/publish/" + name;
    }

    static JsonObject listFolder(long ownerUid, String folderId) {
        JsonArray folders = new JsonArray();
        JsonArray files = new JsonArray();
        for (JsonElement e : BackendStub.table("diskFolders")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("ownerUid").getAsLong() == ownerUid && same(f.get("parentId"), folderId)) folders.add(f);
        }
        for (JsonElement e : BackendStub.table("diskFiles")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("ownerUid").getAsLong() == ownerUid && same(f.get("folderId"), folderId)) files.add(f);
        }
        JsonObject o = new JsonObject();
        o.add("folders", folders);
        o.add("files", files);
        return o;
    }

    private static boolean same(JsonElement id, String wanted) {
        if (wanted == null || wanted.isEmpty()) return id == null || id.isJsonNull();
        return id != null && !id.isJsonNull() && id.getAsString().equals(wanted);
    }

    /** Ids of a repeated or comma-separated query parameter. */
    static List<String> ids(BackendStub.Req req, String name) {
        List<String> list = new ArrayList<>();
        String v = req.param(name);
        if (v != null)
            for (String s : v.split(","))
                if (!s.trim().isEmpty()) list.add(s.trim());
        return list;
    }

    static void removeIf(String table, Cond cond) {
        JsonArray t = BackendStub.table(table);
        for (int i = t.size() - 1; i >= 0; i--)
            if (cond.test(t.get(i).getAsJsonObject())) t.remove(i);
    }
}
