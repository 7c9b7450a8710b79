/*
 * Backend stand-in endpoints of viewing a work: the detail with the viewer's like and follow
 * state, comments and replies with their likes, liking a work and adding a footmark. Works are the
 * shared "works" table, viewers the "users" table (their likedWorks, follows and footmarks); comments
 * live in the "comments" table seeded from Project.json, a user's Tujingxiu templates in "tujingxiu".
 * A work's link is its panorama page, served here (pano/{uid}); the page's setStartPoint() keeps the
 * current view as the work's "startPoint".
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

public final class ProjectEndpoints {

    private ProjectEndpoints() {
    }

    public static void register() {
        for (JsonElement e : BackendStub.table("works")) {
            JsonObject w = e.getAsJsonObject();
            if (PublishEndpoints.str(w, "link").isEmpty() && BackendStub.baseUrl() != null)
                w.addProperty("link", BackendStub.baseUrl() + "pano/" + w.get("uid").getAsString());
        }
        BackendStub.route("GET", "pano/{uid}", req -> {
            JsonObject work = BackendStub.find("works", "uid", req.path("uid"));
            if (work == null) return BackendStub.fail(404, "作品不存在");
            String name = PublishEndpoints.str(work, "modelName").replace("<", "&lt;");
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                    + "<h3>" + name + "</h3><img src=\"" + PublishEndpoints.str(work, "coverUrl") + "\" style=\"width:100%\">"
                    + "<script>var view = {h: 0, v: 0};"
                    + "function setStartPoint() { var x = new XMLHttpRequest(); x.open('POST', '/pano/" + req.path("uid")
                    + "/startPoint?h=' + view.h + '&v=' + view.v); x.send(); }</script></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });
        BackendStub.route("POST", "pano/{uid}/startPoint", req -> {
            JsonObject work = BackendStub.find("works", "uid", req.path("uid"));
            if (work == null) return BackendStub.fail(404, "作品不存在");
            JsonObject point = new JsonObject();
            point.addProperty("h", Double.parseDouble(req.param("h")));
            point.addProperty("v", Double.parseDouble(req.param("v")));
            work.add("startPoint", point);
            return BackendStub.ok(null);
        });
        // 图景秀：用户的模板，分页
        BackendStub.route("GET", "open/{uid}/template", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("tujingxiu"))
                if (e.getAsJsonObject().get("ownerUid").getAsString().equals(req.path("uid"))) list.add(e.getAsJsonObject());
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        BackendStub.route("GET", "open/model/{modelUid}/detail", req -> {
            JsonObject work = BackendStub.find("works", "uid", req.path("modelUid"));
            if (work == null) return BackendStub.fail(404, "作品不存在");
            return BackendStub.ok(detail(work, BackendStub.currentUser(req)));
        });
        BackendStub.route("GET", "open/model/{modelUid}/detail/comments", req -> {
            JsonObject me = BackendStub.currentUser(req);
            long modelUid = Long.parseLong(req.path("modelUid"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("modelUid").getAsLong() == modelUid) list.add(withLiked(c.deepCopy(), me));
            }
            JsonObject page = BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10));
            return BackendStub.ok(page);
        });
        BackendStub.route("POST", "client/{fromUid}/model/{targetUid}/parentComment", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            if (!req.path("fromUid").equals(me.get("uid").getAsString())) return BackendStub.fail(403, "只能以自己的身份评论");
            JsonObject work = BackendStub.find("works", "uid", req.path("targetUid"));
            if (work == null) return BackendStub.fail(404, "作品不存在");
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) return BackendStub.fail(1, "评论内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("id", BackendStub.nextId("comments", "id"));
            c.add("modelUid", work.get("uid"));
            c.add("fromUid", me.get("uid"));
            c.add("fromName", me.get("name"));
            c.add("fromAvatarUrl", me.get("avatarUrl"));
            c.addProperty("content", content.trim());
            c.addProperty("createTime", now());
            c.addProperty("likeNum", 0);
            c.add("likedBy", new JsonArray());
            c.add("subComments", new JsonArray());
            BackendStub.table("comments").add(c);
            work.addProperty("commentNum", BrowseEndpoints.longOf(work, "commentNum") + 1);
            MessageEndpoints.record(me, work.get("ownerUid").getAsLong(), "comment_works", "评论了你的作品", work, c);
            return BackendStub.ok(withLiked(c.deepCopy(), me));
        });
        BackendStub.route("POST", "client/{fromUid}/model/{targetUid}/subComment", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            if (!req.path("fromUid").equals(me.get("uid").getAsString())) return BackendStub.fail(403, "只能以自己的身份回复");
            JsonObject parent = BackendStub.find("comments", "id", req.param("pid"));
            if (parent == null || !parent.get("modelUid").getAsString().equals(req.path("targetUid")))
                return BackendStub.fail(404, "评论不存在");
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) return BackendStub.fail(1, "回复内容不能为空");
            JsonObject to = BackendStub.find("users", "uid", req.param("toUid"));
            JsonObject s = new JsonObject();
            s.addProperty("id", nextSubId());
            s.add("pid", parent.get("id"));
            s.add("fromUid", me.get("uid"));
            s.add("fromName", me.get("name"));
            s.add("fromAvatarUrl", me.get("avatarUrl"));
            s.addProperty("toUid", req.longParam("toUid", 0));
            if (to != null) s.add("toName", to.get("name"));
            s.addProperty("toId", req.longParam("toId", 0));
            s.addProperty("content", content.trim());
            s.addProperty("createTime", now());
            parent.getAsJsonArray("subComments").add(s);
            MessageEndpoints.record(me, s.get("toUid").getAsLong(), "comment_reply", "回复了你的评论",
                    BackendStub.find("works", "uid", parent.get("modelUid").getAsLong()), s);
            return BackendStub.ok(s);
        });
        BackendStub.route("POST", "comment/{id}/plusLike", req -> likeComment(req, true));
        BackendStub.route("DELETE", "comment/{id}/minusLike", req -> likeComment(req, false));
        BackendStub.route("POST", "client/{fromUid}/model/{modelUid}/plusLike", req -> likeWork(req, true));
        BackendStub.route("DELETE", "client/{fromUid}/model/{modelUid}/minusLike", req -> likeWork(req, false));
        // 收藏为足迹：可带当前视角的截图（file）与链接（linkUrl）
        BackendStub.route("POST", "c/footmark", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            JsonObject work = BackendStub.find("works", "uid", req.param("worksUid"));
            if (work == null) return BackendStub.fail(404, "作品不存在");
            JsonArray footmarks = me.getAsJsonArray("footmarks");
            long id = 1;
            for (JsonElement e : BackendStub.table("users")) {
                for (JsonElement f : e.getAsJsonObject().getAsJsonArray("footmarks")) id = Math.max(id, f.getAsJsonObject().get("id").getAsLong() + 1);
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            f.add("worksUid", work.get("uid"));
            f.add("worksName", work.get("modelName"));
            f.add("coverUrl", work.get("coverUrl"));
            f.add("ownerUid", work.get("ownerUid"));
            f.add("ownerName", work.get("owner"));
            f.add("ownerAvatarUrl", work.get("avatarUrl"));
            f.add("address", work.get("address"));
            f.addProperty("createTime", now());
            if (req.param("linkUrl") != null) f.addProperty("linkUrl", req.param("linkUrl"));
            f.addProperty("hasScreenshot", req.files.containsKey("file"));
            footmarks.add(f);
            return BackendStub.ok(null);
        });
    }

    /** The work with the owner's current profile and the viewer's like and follow state. */
    static JsonObject detail(JsonObject work, JsonObject viewer) {
        JsonObject d = work.deepCopy();
        JsonObject owner = BackendStub.find("users", "uid", work.get("ownerUid").getAsLong());
        if (owner != null) {
            d.add("owner", owner.get("name"));
            d.add("avatarUrl", owner.get("avatarUrl"));
            d.add("imUsername", owner.get("phone"));
            d.add("showContact", owner.get("showContact"));
        }
        long uid = work.get("uid").getAsLong();
        d.addProperty("liked", viewer != null && BrowseEndpoints.contains(viewer.getAsJsonArray("likedWorks"), uid));
        d.addProperty("followStatus", viewer != null && BrowseEndpoints.contains(viewer.getAsJsonArray("follows"), work.get("ownerUid").getAsLong()) ? 1 : 0);
        if (!d.has("modelSummaries")) {
            JsonArray summaries = new JsonArray();
            summary(summaries, "地点", PublishEndpoints.str(work, "poiName"));
            summary(summaries, "地址", PublishEndpoints.str(work, "address"));
            d.add("modelSummaries", summaries);
        }
        if (!d.has("bindingProducts")) d.add("bindingProducts", new JsonArray());
        long comments = 0;
        for (JsonElement e : BackendStub.table("comments")) {
            if (e.getAsJsonObject().get("modelUid").getAsLong() == uid) comments++;
        }
        d.addProperty("commentNum", comments);
        return d;
    }

    private static void summary(JsonArray summaries, String title, String major) {
        if (major.isEmpty()) return;
        JsonObject s = new JsonObject();
        s.addProperty("title", title);
        s.addProperty("major", major);
        summaries.add(s);
    }

    private static JsonObject withLiked(JsonObject c, JsonObject viewer) {
        c.addProperty("liked", viewer != null && BrowseEndpoints.contains(c.getAsJsonArray("likedBy"), viewer.get("uid").getAsLong()));
        c.remove("likedBy");
        return c;
    }

    private static JsonObject likeComment(BackendStub.Req req, boolean like) {
        JsonObject me = BackendStub.currentUser(req);
        if (me == null) return BackendStub.fail(401, "请先登录");
        JsonObject c = BackendStub.find("comments", "id", req.path("id"));
        if (c == null) return BackendStub.fail(404, "评论不存在");
        long uid = me.get("uid").getAsLong();
        JsonArray likedBy = c.getAsJsonArray("likedBy");
        boolean liked = BrowseEndpoints.contains(likedBy, uid);
        if (like == liked) return BackendStub.fail(1, like ? "已经赞过了" : "还没有赞过");
        if (like) {
            likedBy.add(uid);
        } else {
            remove(likedBy, uid);
        }
        c.addProperty("likeNum", BrowseEndpoints.longOf(c, "likeNum") + (like ? 1 : -1));
        return BackendStub.ok(null);
    }

    private static JsonObject likeWork(BackendStub.Req req, boolean like) {
        JsonObject me = BackendStub.currentUser(req);
        if (me == null) return BackendStub.fail(401, "请先登录");
        if (!req.path("fromUid").equals(me.get("uid").getAsString())) return BackendStub.fail(403, "只能以自己的身份点赞");
        JsonObject work = BackendStub.find("works", "uid", req.path("modelUid"));
        if (work == null) return BackendStub.fail(404, "作品不存在");
        long uid = work.get("uid").getAsLong();
        JsonArray liked = me.getAsJsonArray("likedWorks");
        if (like == BrowseEndpoints.contains(liked, uid)) return BackendStub.fail(1, like ? "已经赞过了" : "还没有赞过");
        if (like) {
            liked.add(uid);
        } else {
            remove(liked, uid);
        }
        work.addProperty("likeNum", BrowseEndpoints.longOf(work, "likeNum") + (like ? 1 : -1));
        if (like) MessageEndpoints.record(me, work.get("ownerUid").getAsLong(), "like_works", "赞了你的作品", work, null);
        return BackendStub.ok(null);
    }

    private static void remove(JsonArray arr, long value) {
        for (int i = arr.size() - 1; i >= 0; i--) {
            if (arr.get(i).getAsLong() == value) arr.remove(i);
        }
    }

    private static long nextSubId() {
        long max = 0;
        for (JsonElement e : BackendStub.table("comments")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("subComments")) max = Math.max(max, s.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
