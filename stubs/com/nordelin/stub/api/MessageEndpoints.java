/*
 * Stand-in endpoints of the message area: unread counts, the comment/follow/like/notification
 * lists (unread first, then read), read marks, chat sessions (a message sent lists the chat for both sides, latest
 * first, with that message) and the older message centre. record()
 * keeps a message that one user's action leaves for another, lists it in that user's message centre and pushes it
 * to that user's alias.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.jpush.android.api.JPushServer;

public final class MessageEndpoints {
    static final List<String> COMMENTED = Arrays.asList("comment_works", "comment_reply");
    static final List<String> FOLLOWED = Arrays.asList("fans_following");
    static final List<String> LIKED = Arrays.asList("like_works", "like_comment");
    static final List<String> NOTIFIED = Arrays.asList("flow_not_enough", "goods_to_recv", "allocate_agent_shoot_demand",
            "works_status", "my_shop_works_accessed", "union_promoter_order_product_paid_succeed");

    private MessageEndpoints() {
    }

    private static List<JsonObject> mine(JsonObject me, List<String> types, Boolean read) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : BackendStub.table("pushMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("toUid").getAsLong() == me.get("uid").getAsLong() && types.contains(m.get("bizType").getAsString())
                    && (read == null || m.get("unread").getAsBoolean() != read)) {
                list.add(m);
            }
        }
        return list;
    }

    private static void list(String path, List<String> types) {
        BackendStub.route("GET", path, req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            Boolean read = req.param("status") == null ? null : Boolean.valueOf(req.param("status"));
            return BackendStub.ok(BackendStub.page(mine(me, types, read), req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
        });
    }

    private static void markRead(JsonObject me, List<String> types) {
        for (JsonObject m : mine(me, types, false)) m.addProperty("unread", false);
    }

    /**
     * Keeps a message for user toUid of what from did (title follows from's name), about work and comment
     * where given, and pushes it to the alias toUid's app sets at log in (the memberId). Nothing for oneself.
     */
    static void record(JsonObject from, long toUid, String bizType, String title, JsonObject work, JsonObject comment) {
        JsonObject to = BackendStub.find("users", "uid", toUid);
        if (to == null || toUid == from.get("uid").getAsLong()) return;
        JsonObject x = new JsonObject();
        x.addProperty("fromUid", from.get("uid").getAsString());
        x.add("fromName", from.get("name"));
        x.add("fromAvatarUrl", from.get("avatarUrl"));
        if (work != null) {
            x.addProperty("modelUid", work.get("uid").getAsString());
            x.add("modelName", work.get("modelName"));
            x.add("coverUrl", work.get("coverUrl"));
        }
        String content = comment == null ? "" : comment.get("content").getAsString();
        if (comment != null) {
            x.addProperty("id", comment.get("id").getAsString());
            x.addProperty("pid", comment.has("pid") ? comment.get("pid").getAsString() : "");
            x.addProperty("comment", content);
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", BackendStub.nextId("pushMessages", "id"));
        m.addProperty("toUid", toUid);
        m.addProperty("bizType", bizType);
        m.addProperty("title", from.get("name").getAsString() + " " + title);
        m.addProperty("content", content);
        m.addProperty("formatTime", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        m.addProperty("unread", true);
        m.add("extras", x);
        BackendStub.table("pushMessages").add(m);
        // the message centre (app/message/list) that opening the push leads to lists it too
        JsonObject c = new JsonObject();
        c.addProperty("id", BackendStub.nextId("messageCenter", "id"));
        c.add("phone", to.get("phone"));
        c.add("title", m.get("title"));
        c.addProperty("content", content);
        c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        BackendStub.table("messageCenter").add(c);
        JsonObject push = x.deepCopy();
        push.addProperty("bizType", bizType);
        push.add("formatTime", m.get("formatTime"));
        push.addProperty("linkType", "0");
        JPushServer.push(to.get("memberId").getAsString(), m.get("title").getAsString(), content, push.toString());
    }

    public static void register() {
        list("c/beCommented/messages", COMMENTED);
        list("c/beFollowed/messages", FOLLOWED);
        list("c/beLiked/messages", LIKED);
        list("c/bePushed/notifications", NOTIFIED);
        BackendStub.route("GET", "c/unread/stat", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            JsonObject o = new JsonObject();
            o.addProperty("beCommentedTotal", mine(me, COMMENTED, false).size());
            o.addProperty("beFollowedTotal", mine(me, FOLLOWED, false).size());
            o.addProperty("beLikedTotal", mine(me, LIKED, false).size());
            o.addProperty("beNotifiedTotal", mine(me, NOTIFIED, false).size());
            o.addProperty("bePushedTotal", mine(me, Arrays.asList("recommend_works"), false).size());
            return BackendStub.ok(o);
        });
        BackendStub.route("POST", "c/read/appMessage", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            markRead(me, Arrays.asList(String.valueOf(req.param("bizTypes")).split(",")));
            return BackendStub.ok(null);
        });
        BackendStub.route("POST", "c/read/systemNotification", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            markRead(me, NOTIFIED);
            return BackendStub.ok(null);
        });
        // chat sessions: one row per (owner, target); the chat itself is the JMessage stand-in
        BackendStub.route("POST", "im/c/session", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            JsonObject target = BackendStub.find("users", "phone", req.param("toPhone"));
            if (target == null) return BackendStub.fail(404, "用户不存在");
            session(me, target);
            return BackendStub.ok(null);
        });
        BackendStub.route("DELETE", "im/c/session/{targetPhone}", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            java.util.Iterator<JsonElement> it = BackendStub.table("conversations").iterator();
            while (it.hasNext()) {
                JsonObject c = it.next().getAsJsonObject();
                if (c.get("ownerUid").getAsLong() == me.get("uid").getAsLong() && c.get("targetPhone").getAsString().equals(req.path("targetPhone"))) it.remove();
            }
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "im/c/conversations", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("conversations")) {
                if (e.getAsJsonObject().get("ownerUid").getAsLong() == me.get("uid").getAsLong()) list.add(0, e.getAsJsonObject());
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 50)));
        });
        BackendStub.route("POST", "im/c/commitMessage", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return BackendStub.fail(401, "请先登录");
            // both sides' message lists show the chat, latest first, with this message
            JsonObject to = BackendStub.find("users", "phone", req.param("targetId"));
            if (to == null) return BackendStub.fail(404, "用户不存在");
            String text = new com.google.gson.JsonParser().parse(req.param("msgBody")).getAsJsonObject().get("text").getAsString();
            for (JsonObject c : new JsonObject[]{session(me, to), session(to, me)}) {
                c.addProperty("lastMessage", text);
                c.addProperty("lastTime", now());
                BackendStub.table("conversations").remove(c);
                BackendStub.table("conversations").add(c);
            }
            return BackendStub.ok(null);
        });
        // the older backend's message centre
        BackendStub.route("GET", "app/message/list", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return AccountEndpoints.seals(401, "请先登录");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("messageCenter")) {
                if (e.getAsJsonObject().get("phone").getAsString().equals(me.get("phone").getAsString())) list.add(e.getAsJsonObject());
            }
            JsonObject page = BackendStub.page(list, req.intParam("page", 1), req.intParam("pageSize", 20));
            JsonObject o = AccountEndpoints.seals(0, "success");
            o.add("list", page.get("list"));
            o.add("hasNextPage", page.get("hasNextPage"));
            return o;
        });
        BackendStub.route("POST", "app/message/delete", req -> {
            JsonObject me = BackendStub.currentUser(req);
            if (me == null) return AccountEndpoints.seals(401, "请先登录");
            List<String> ids = Arrays.asList(String.valueOf(req.param("ids")).split(","));
            java.util.Iterator<JsonElement> it = BackendStub.table("messageCenter").iterator();
            while (it.hasNext()) {
                JsonObject m = it.next().getAsJsonObject();
                if (m.get("phone").getAsString().equals(me.get("phone").getAsString()) && ids.contains(m.get("id").getAsString())) it.remove();
            }
            return AccountEndpoints.seals(0, "删除成功");
        });
    }

    /** owner's chat session with target, registered when it is not yet. */
    private static JsonObject session(JsonObject owner, JsonObject target) {
        for (JsonElement e : BackendStub.table("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("ownerUid").getAsLong() == owner.get("uid").getAsLong() && c.get("targetPhone").getAsString().equals(target.get("phone").getAsString())) {
                return c;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("ownerUid", owner.get("uid").getAsLong());
        c.add("targetUid", target.get("uid"));
        c.add("targetPhone", target.get("phone"));
        c.add("targetName", target.get("name"));
        c.add("targetAvatarUrl", target.get("avatarUrl"));
        c.addProperty("lastMessage", "");
        c.addProperty("lastTime", now());
        BackendStub.table("conversations").add(c);
        return c;
    }

    /** A conversation's time as the message list shows it, e.g. "01-04 18:00". */
    private static String now() {
        return new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date());
    }
}
