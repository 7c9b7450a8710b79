/*
 * Backend stand-in endpoints of the music library: tags, the top music of each tag, the
 * recommended (seeded random) list, a tag's music, search by song name, and the user's own music
 * (upload under the file's name, its file served back by bgm/{uid}/file; list, rename, delete). All
 * music is the "bgms" table (seeded from Music.json); music with an ownerUid is that user's own and
 * not in the public library; deleted music is kept with deleted true.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class MusicEndpoints {

    /** Uploaded music files by music uid, served by GET bgm/{uid}/file. */
    private static final Map<Long, byte[]> FILES = new HashMap<>();

    private MusicEndpoints() {
    }

    public static void register() {
        FILES.clear();
        BackendStub.route("GET", "bgm/tags", req -> BackendStub.ok(BackendStub.table("bgmTags")));
        // 每个标签使用最多的前 top 首
        BackendStub.route("GET", "top/bgm", req -> {
            int top = req.intParam("top", 3);
            JsonObject map = new JsonObject();
            for (JsonElement t : BackendStub.table("bgmTags")) {
                String tag = t.getAsJsonObject().get("bgmTagName").getAsString();
                List<JsonObject> list = library(tag, null);
                list.sort(Comparator.comparingLong((JsonObject b) -> BrowseEndpoints.longOf(b, "useCount")).reversed());
                JsonArray arr = new JsonArray();
                for (int i = 0; i < list.size() && i < top; i++) arr.add(list.get(i));
                if (arr.size() > 0) map.add(tag, arr);
            }
            return BackendStub.ok(map);
        });
        // 推荐：同一随机种子得到同一顺序
        BackendStub.route("GET", "rand/bgm", req -> {
            List<JsonObject> list = library(null, null);
            Collections.shuffle(list, new Random(req.longParam("rand", 0)));
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        BackendStub.route("GET", "bgms/tag", req ->
                BackendStub.ok(BackendStub.page(library(req.param("tag"), null), req.intParam("pageNum", 1), req.intParam("pageSize", 10))));
        BackendStub.route("GET", "bgms", req ->
                BackendStub.ok(BackendStub.page(library(null, req.param("bgmSongName")), req.intParam("pageNum", 1), req.intParam("pageSize", 10))));
        // 我的音乐
        BackendStub.route("GET", "bgm/list", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            String q = req.param("q");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : mine(me)) {
                if (q != null && !q.isEmpty() && !PublishEndpoints.str(b, "bgmSongName").contains(q)) continue;
                JsonObject o = b.deepCopy();
                o.addProperty("projectCount", projectCount(b.get("uid").getAsLong()));
                list.add(o);
            }
            list.sort(Comparator.comparing((JsonObject b) -> PublishEndpoints.str(b, "createTime")).reversed());
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        BackendStub.route("POST", "bgm/file", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            byte[] file = req.files.get("file");
            if (file == null || file.length == 0) return BackendStub.fail(1, "没有收到音乐文件");
            long uid = BackendStub.nextId("bgms", "uid");
            String name = req.fileNames.get("file");
            name = name == null || name.isEmpty() ? "我的音乐" + uid : name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            FILES.put(uid, file);
            JsonObject b = new JsonObject();
            b.addProperty("uid", uid);
            b.addProperty("bgmSongName", name);
            b.addProperty("bgmResourceUrl", BackendStub.baseUrl() + "bgm/" + uid + "/file");
            b.add("ownerUid", me.get("uid"));
            b.addProperty("tags", req.param("tags"));
            b.addProperty("size", file.length);
            b.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            BackendStub.table("bgms").add(b);
            return BackendStub.ok(b);
        });
        BackendStub.route("GET", "bgm/{uid}/file", req -> {
            byte[] file = FILES.get(Long.parseLong(req.path("uid")));
            return file == null ? BackendStub.fail(404, "音乐不存在") : file;
        });
        BackendStub.route("POST", "bgm/{uid}/update", req -> withMine(req, b -> {
            String name = req.param("bgmSongName");
            if (name == null || name.trim().isEmpty()) return BackendStub.fail(1, "音乐名不能为空");
            b.addProperty("bgmSongName", name.trim());
            if (req.param("tags") != null) b.addProperty("tags", req.param("tags"));
            return BackendStub.ok(null);
        }));
        BackendStub.route("DELETE", "bgm/{uid}/logical", req -> withMine(req, b -> {
            b.addProperty("deleted", true);
            return BackendStub.ok(null);
        }));
    }

    private interface MusicAction {
        Object apply(JsonObject bgm);
    }

    private static Object withMine(BackendStub.Req req, MusicAction action) {
        JsonObject me = BackendStub.currentUser(req);
        if (me == null) return BackendStub.fail(401, "请先登录");
        JsonObject b = BackendStub.find("bgms", "uid", req.path("uid"));
        if (b == null || isDeleted(b)) return BackendStub.fail(404, "音乐不存在");
        if (!b.has("ownerUid") || b.get("ownerUid").getAsLong() != me.get("uid").getAsLong()) return BackendStub.fail(403, "只能修改自己的音乐");
        return action.apply(b);
    }

    /** Public library music, optionally of one tag and with the song name containing name. */
    private static List<JsonObject> library(String tag, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : BackendStub.table("bgms")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("ownerUid") || isDeleted(b)) continue;
            if (tag != null && !tag.equals(PublishEndpoints.str(b, "bgmTagName"))) continue;
            if (name != null && !PublishEndpoints.str(b, "bgmSongName").contains(name)) continue;
            list.add(b);
        }
        list.sort(Comparator.comparingLong(b -> b.get("uid").getAsLong()));
        return list;
    }

    private static List<JsonObject> mine(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : BackendStub.table("bgms")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("ownerUid") && b.get("ownerUid").getAsLong() == me.get("uid").getAsLong() && !isDeleted(b)) list.add(b);
        }
        return list;
    }

    private static boolean isDeleted(JsonObject b) {
        return b.has("deleted") && b.get("deleted").getAsBoolean();
    }

    private static long projectCount(long bgmUid) {
        long n = 0;
        for (JsonElement e : BackendStub.table("works")) {
            JsonObject w = e.getAsJsonObject();
            if (w.has("bgmUid") && w.get("bgmUid").getAsLong() == bgmUid) n++;
        }
        return n;
    }
}
