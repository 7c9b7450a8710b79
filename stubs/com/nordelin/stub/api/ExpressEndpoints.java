/*
 * Backend stand-in endpoints of the city express (issue 19): the user's mini program settings, the
 * order assistant's shop QR code, and the courier service std/service (SfApi), which accepts a call
 * only when its partner is known and its message digest, Base64(MD5(msgData + timestamp +
 * checkword)), matches; the checkword comes from the seed (Express.json, "sfPartners").
 */
package com.nordelin.stub.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordelin.stub.BackendStub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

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

        // 顺丰丰桥 std/service：校验伙伴与数字签名后按服务代码处理
        BackendStub.route("POST", "std/service", req -> {
            JsonObject partner = BackendStub.find("sfPartners", "partnerID", req.param("partnerID"));
            if (partner == null) return sf("A1001", "合作伙伴编码不存在", null);
            String msgData = req.param("msgData");
            String timestamp = req.param("timestamp");
            if (msgData == null || timestamp == null || req.param("msgDigest") == null)
                return sf("A1002", "缺少必填参数", null);
            if (!digest(msgData + timestamp + partner.get("checkWord").getAsString()).equals(req.param("msgDigest")))
                return sf("A1006", "数字签名无效", null);
            String code = req.param("serviceCode");
            JsonObject data = new JsonParser().parse(msgData).getAsJsonObject();
            if ("EXP_RECE_CREATE_ORDER".equals(code)) {
                String orderId = PublishEndpoints.str(data, "orderId");
                if (orderId.isEmpty()) return sf("A1000", null, result(false, "8016", "订单号不能为空", null));
                if (BackendStub.find("sfOrders", "orderId", orderId) != null)
                    return sf("A1000", null, result(false, "8016", "重复下单", null));
                JsonObject order = new JsonObject();
                order.addProperty("orderId", orderId);
                order.addProperty("waybillNo", "SF" + (1300000000000L + BackendStub.table("sfOrders").size() + 1));
                order.addProperty("filterResult", 2);
                BackendStub.table("sfOrders").add(order);
                return sf("A1000", null, result(true, "S0000", null, order));
            } else if ("EXP_RECE_SEARCH_ORDER_RESP".equals(code)) {
                JsonObject order = BackendStub.find("sfOrders", "orderId", PublishEndpoints.str(data, "orderId"));
                if (order == null) return sf("A1000", null, result(false, "8018", "未获取到订单信息", null));
                return sf("A1000", null, result(true, "S0000", null, order));
            }
            return sf("A1004", "无对应服务权限", null);
        });
    }

    static String digest(String s) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(md5);
    }

    private static JsonObject result(boolean success, String errorCode, String errorMsg, JsonObject msgData) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("errorCode", errorCode);
        r.addProperty("errorMsg", errorMsg);
        r.add("msgData", msgData);
        return r;
    }

    /** The answer shape of BaseSfResponse; apiResultData is a JSON text. */
    private static JsonObject sf(String code, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("apiResultCode", code);
        o.addProperty("apiErrorMsg", msg == null ? "" : msg);
        o.addProperty("apiResponseID", Long.toHexString(System.nanoTime()));
        o.addProperty("apiResultData", data == null ? null : data.toString());
        return o;
    }
}
