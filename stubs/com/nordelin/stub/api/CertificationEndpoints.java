/*
 * Backend stand-in endpoints of certifications, factories and agreements: the upload of
 * a business licence or card, the identity applications (kept per user and identity, each waiting
 * for the team leader's review in TeamEndpoints' authApplies), the join agreement that a user signs
 * and the factory's orientation programme link.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordelin.stub.BackendStub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Every route here reads the caller through BackendStub.currentUser and answers
 * PublishEndpoints.notLoggedIn when it is null, except the retained-parameter list, which needs no
 * user. Uploads go through PublishEndpoints.saveUpload, and a null URL becomes a failure. An
 * identity application is appended to the shared authApplies table with the next applyId and a
 * pending status; a second pending one for the same uid and identity is refused. Signing an
 * agreement sets picUrl on the row matching uid and bizType, creating that row first when there is
 * none.
 */
public final class CertificationEndpoints {

    private CertificationEndpoints() {
    }

    public static void register() {
        BackendStub.route("POST", "c/uploadBusinessLicense", CertificationEndpoints::uploadFile);
        BackendStub.route("POST", "c/uploadBusinessCard", CertificationEndpoints::uploadFile);
        // 同一身份在审核中不能重复申请；jsonExtras 必须是 JSON 对象
        BackendStub.route("POST", "c/applyIdentity/{identityId}", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return PublishEndpoints.notLoggedIn();
            String extras = req.param("jsonExtras");
            JsonObject fields;
            try {
                fields = new JsonParser().parse(extras).getAsJsonObject();
            } catch (RuntimeException e) {
                return BackendStub.fail(1, "申请资料格式不正确");
            }
            long identityId = Long.parseLong(req.path("identityId"));
            for (com.google.gson.JsonElement e : BackendStub.table("authApplies")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("uid").getAsLong() == user.get("uid").getAsLong() && a.get("identityId").getAsLong() == identityId
                        && "pending".equals(PublishEndpoints.str(a, "applyStatus")))
                    return BackendStub.fail(1, "申请正在审核中");
            }
            // 申请交给团队长审核（TeamEndpoints 的 authApplies）
            JsonObject names = BackendStub.db().getAsJsonObject("identityNames");
            JsonObject app = new JsonObject();
            app.addProperty("applyId", BackendStub.nextId("authApplies", "applyId"));
            app.add("uid", user.get("uid"));
            app.addProperty("identityId", identityId);
            app.addProperty("identityName", names.has(String.valueOf(identityId)) ? names.get(String.valueOf(identityId)).getAsString() : "身份认证");
            app.addProperty("applyStatus", "pending");
            app.addProperty("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            app.addProperty("extras", fields.toString());
            BackendStub.table("authApplies").add(app);
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/checkInProtocol", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return PublishEndpoints.notLoggedIn();
            for (com.google.gson.JsonElement e : BackendStub.table("joinAgreements")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("uid").getAsLong() == user.get("uid").getAsLong() && PublishEndpoints.str(a, "bizType").equals(req.param("bizType")))
                    return BackendStub.ok(a);
            }
            return BackendStub.ok(null);
        });
        // 签署（或重新签署）入驻协议：保存签名后的协议图片
        BackendStub.route("POST", "c/checkInProtocol", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return PublishEndpoints.notLoggedIn();
            String bizType = req.param("bizType");
            if (bizType == null || bizType.isEmpty()) return BackendStub.fail(1, "缺少协议类型");
            String url = PublishEndpoints.saveUpload(req);
            if (url == null) return BackendStub.fail(1, "没有收到协议图片");
            JsonObject a = null;
            for (com.google.gson.JsonElement e : BackendStub.table("joinAgreements")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("uid").getAsLong() == user.get("uid").getAsLong() && PublishEndpoints.str(o, "bizType").equals(bizType)) a = o;
            }
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", BackendStub.nextId("joinAgreements", "id"));
                a.add("uid", user.get("uid"));
                a.addProperty("bizType", bizType);
                BackendStub.table("joinAgreements").add(a);
            }
            a.addProperty("picUrl", url);
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/retainedParamList", req -> BackendStub.ok(BackendStub.table("retainedParams")));
        BackendStub.route("POST", "c/ministore/union/promoter/planInvitation", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return PublishEndpoints.notLoggedIn();
            String link = req.param("planInvitationUrl");
            if (link == null || !link.startsWith("http")) return BackendStub.fail(1, "链接不正确");
            JsonObject w = BackendStub.find("works", "uid", req.param("worksUid"));
            if (w == null || w.get("ownerUid").getAsLong() != user.get("uid").getAsLong()) return BackendStub.fail(1, "工厂不存在");
            w.addProperty("planInvitationUrl", link);
            return BackendStub.ok(null);
        });
    }

    private static Object uploadFile(BackendStub.Req req) {
        if (BackendStub.currentUser(req) == null) return PublishEndpoints.notLoggedIn();
        String url = PublishEndpoints.saveUpload(req);
        if (url == null) return BackendStub.fail(1, "没有收到图片");
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return BackendStub.ok(o);
    }
}
