/*
 * Backend stand-in endpoints of the city express: the user's mini program settings and the
 * order assistant's shop QR code.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

/**
 * Store settings and QR code rows are found by the user's ownerUid and created on the first write.
 * The store GET answers empty strings when the user has no row. Deletion removes a QR code only
 * when its ownerUid matches the logged-in user.
 */
public final class ExpressEndpoints {

    private ExpressEndpoints() {
    }

    public static void register() {
        BackendStub.route("GET", "c/wxStoreEdit", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return PublishEndpoints.notLoggedIn();
            JsonObject store = BackendStub.find("wxStores", "ownerUid", user.get("uid").getAsString());
            JsonObject out = new JsonObject();
            for (String k : new String[]{"appId", "originId", "path"})
                out.addProperty(k, store == null ? "" : PublishEndpoints.str(store, k));
            return BackendStub.ok(out);
        });
        BackendStub.route("POST", "c/wxStoreEdit", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return PublishEndpoints.notLoggedIn();
            JsonObject store = BackendStub.find("wxStores", "ownerUid", user.get("uid").getAsString());
            if (store == null) {
                store = new JsonObject();
                store.add("ownerUid", user.get("uid"));
                BackendStub.table("wxStores").add(store);
            }
            for (String k : new String[]{"appId", "originId", "path"})
                store.addProperty(k, req.param(k) == null ? "" : req.param(k));
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/orderAssistant/edit/info", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return PublishEndpoints.notLoggedIn();
            return BackendStub.ok(BackendStub.find("orderAssistants", "ownerUid", user.get("uid").getAsString()));
        });
        // 上传即替换店铺二维码
        BackendStub.route("POST", "c/orderAssistant/pic", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return PublishEndpoints.notLoggedIn();
            String url = PublishEndpoints.saveUpload(req);
            if (url == null) return BackendStub.fail(1, "没有收到图片");
            JsonObject a = BackendStub.find("orderAssistants", "ownerUid", user.get("uid").getAsString());
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", BackendStub.nextId("orderAssistants", "id"));
                a.add("ownerUid", user.get("uid"));
                BackendStub.table("orderAssistants").add(a);
            }
            a.addProperty("picUrl", url);
            return BackendStub.ok(null);
        });
        BackendStub.route("DELETE", "c/orderAssistant/{id}", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return PublishEndpoints.notLoggedIn();
            JsonObject a = BackendStub.find("orderAssistants", "id", req.path("id"));
            if (a == null || a.get("ownerUid").getAsLong() != user.get("uid").getAsLong())
                return BackendStub.fail(1, "二维码不存在");
            BackendStub.table("orderAssistants").remove(a);
            return BackendStub.ok(null);
        });
    }
}
