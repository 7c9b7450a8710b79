/*
 * Backend stand-in, object storage: the stand-in for Aliyun OSS that the OSS client stand-in
 * (com.alibaba.sdk.android.oss.OSSClient) uploads to. "PUT oss/{bucket}?key=K" stores the body as
 * object K of the bucket, "GET oss/{bucket}?key=K" gives it back. Objects live in memory only.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.util.HashMap;
import java.util.Map;

public final class OssEndpoints {

    private static final Map<String, byte[]> OBJECTS = new HashMap<>();

    private OssEndpoints() {
    }

    public static void register() {
        OBJECTS.clear();
        BackendStub.route("PUT", "oss/{bucket}", req -> {
            String key = req.query("key");
            if (key == null || key.isEmpty()) {
                return BackendStub.fail(400, "缺少对象名");
            }
            OBJECTS.put(req.path("bucket") + "/" + key, req.rawBody);
            JsonObject o = new JsonObject();
            o.addProperty("bucket", req.path("bucket"));
            o.addProperty("key", key);
            o.addProperty("size", req.rawBody.length);
            return BackendStub.ok(o);
        });
        BackendStub.route("GET", "oss/{bucket}", req -> {
            byte[] bytes = OBJECTS.get(req.path("bucket") + "/" + req.query("key"));
            return bytes != null ? bytes : BackendStub.fail(404, "对象不存在");
        });
    }
}
