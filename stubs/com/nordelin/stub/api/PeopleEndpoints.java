/*
 * Stand-in endpoints of the people area: a person's overview, profile edits, follows and fans,
 * liked works and footmarks. Reads and changes the "users" table (see AccountEndpoints).
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.util.ArrayList;
import java.util.List;

public final class PeopleEndpoints {
    private static final String[] GENDERS = {"保密", "男性", "女性"};

    private PeopleEndpoints() {
    }

    private static boolean follows(JsonObject who, long uid) {
        for (JsonElement e : who.getAsJsonArray("follows")) {
            if (e.getAsLong() == uid) return true;
        }
        return false;
    }

    private static List<JsonObject> fansOf(long uid) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonElement e : BackendStub.table("users")) {
            if (follows(e.getAsJsonObject(), uid)) fans.add(e.getAsJsonObject());
        }
        return fans;
    }

    private static JsonObject overview(JsonObject user, JsonObject viewer) {
        long uid = user.get("uid").getAsLong();
        JsonObject o = new JsonObject();
        for (String k : new String[]{"uid", "name", "phone", "avatarUrl", "gender", "birthday", "profile", "city", "contact", "showContact", "showImContact", "inviteCode", "workspaceCoverUrl"}) {
            o.add(k, user.get(k));
        }
        o.addProperty("followNum", user.getAsJsonArray("follows").size());
        o.addProperty("fansNum", fansOf(uid).size());
        long likes = 0;
        for (JsonElement e : BackendStub.table("works")) {
            JsonObject w = e.getAsJsonObject();
            if (w.has("ownerUid") && w.get("ownerUid").getAsLong() == uid && w.has("likeNum")) likes += w.get("likeNum").getAsLong();
        }
        o.addProperty("likeNum", likes);
        o.addProperty("followStatus", viewer != null && follows(viewer, uid) ? 1 : 0);
        JsonArray identities = new JsonArray();
        JsonObject names = BackendStub.db().getAsJsonObject("identityNames");
        for (JsonElement id : user.has("authIdentityIds") ? user.getAsJsonArray("authIdentityIds") : new JsonArray()) {
            identities.add(names.has(id.getAsString()) ? names.get(id.getAsString()).getAsString() : "身份认证");
        }
        o.add("authIdentities", identities);
        return o;
    }

    private static JsonObject follow(JsonObject me, long uid) {
        JsonObject u = new JsonObject();
        JsonObject target = BackendStub.find("users", "uid", uid);
        for (String k : new String[]{"uid", "name", "phone", "avatarUrl", "profile"}) {
            u.add(k, target.get(k));
        }
        u.addProperty("followStatus", follows(me, uid) ? 1 : 0);
        u.addProperty("fansNum", fansOf(uid).size());
        return u;
    }

    private static List<JsonObject> worksOf(JsonArray uids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : uids) {
            JsonObject w = BackendStub.find("works", "uid", id.getAsLong());
            if (w != null) list.add(w);
        }
        return list;
    }

    private static JsonObject projectsPage(List<JsonObject> works, BackendStub.Req req) {
        return BackendStub.ok(BackendStub.page(works, req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
    }

    public static void register() {
        BackendStub.route("GET", "c/my/overview", req -> {
            JsonObject me = BackendStub.currentUser(req);
            return me == null ? BackendStub.fail(401, "请先登录") : BackendStub.ok(overview(me, me));
        });
        BackendStub.route("GET", "open/c/{uid}/overview", req -> {
            JsonObject user = BackendStub.find("users", "uid", req.path("uid"));
            return user == null ? BackendStub.fail(404, "用户不存在") : BackendStub.ok(overview(user, BackendStub.currentUser(req)));
        });
        BackendStub.route("PATCH", "c/my/info", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            if (req.param("name") != null) {
                if (req.param("name").trim().isEmpty()) return BackendStub.fail(1, "昵称不能为空");
                me.addProperty("name", req.param("name"));
            }
            if (req.param("gender") != null) me.addProperty("gender", GENDERS[req.intParam("gender", 0)]);
            if (req.param("birthday") != null) me.addProperty("birthday", req.param("birthday"));
            if (req.param("profile") != null) me.addProperty("profile", req.param("profile"));
            if (req.param("city") != null) me.addProperty("city", req.param("city"));
            return BackendStub.ok(null);
        });
        BackendStub.route("POST", "c/follow/{toUid}", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            long to = Long.parseLong(req.path("toUid"));
            if (to == me.get("uid").getAsLong()) return BackendStub.fail(1, "不能关注自己");
            if (BackendStub.find("users", "uid", to) == null) return BackendStub.fail(404, "用户不存在");
            if (!follows(me, to)) {
                me.getAsJsonArray("follows").add(to);
                MessageEndpoints.record(me, to, "fans_following", "关注了你", null, null);
            }
            return BackendStub.ok(null);
        });
        BackendStub.route("POST", "c/unFollow/{toUid}", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            long to = Long.parseLong(req.path("toUid"));
            JsonArray fs = me.getAsJsonArray("follows");
            for (int i = fs.size() - 1; i >= 0; i--) {
                if (fs.get(i).getAsLong() == to) fs.remove(i);
            }
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/follows", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : me.getAsJsonArray("follows")) list.add(follow(me, e.getAsLong()));
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 20)));
        });
        BackendStub.route("GET", "c/fans", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject fan : fansOf(me.get("uid").getAsLong())) list.add(follow(me, fan.get("uid").getAsLong()));
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 20)));
        });
        BackendStub.route("GET", "c/like/works", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            return projectsPage(worksOf(me.getAsJsonArray("likedWorks")), req);
        });
        BackendStub.route("GET", "c/footmarks", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : me.getAsJsonArray("footmarks")) list.add(e.getAsJsonObject());
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
        });
        BackendStub.route("GET", "open/c/{refererUid}/recommendedList", req -> {
            JsonObject user = BackendStub.find("users", "uid", req.path("refererUid"));
            List<JsonObject> list = new ArrayList<>();
            if (user != null) {
                for (JsonElement e : user.getAsJsonArray("footmarks")) list.add(e.getAsJsonObject());
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
        });
        // a person's online works, newest first (the works tab of the homepage)
        BackendStub.route("GET", "open/c/{ownerOrRefererUid}/defaultWorksList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("works")) {
                JsonObject w = e.getAsJsonObject();
                if (w.has("ownerUid") && w.get("ownerUid").getAsString().equals(req.path("ownerOrRefererUid"))
                        && (!w.has("onLined") || w.get("onLined").getAsBoolean())) list.add(0, w);
            }
            return projectsPage(list, req);
        });
        BackendStub.route("GET", "open/c/{uid}/promotion/channels", req -> BackendStub.ok(new JsonArray()));
    }
}
