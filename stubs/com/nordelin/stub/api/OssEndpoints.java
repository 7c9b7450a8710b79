/*
 * Backend stand-in, object storage: the stand-in for Aliyun OSS that the OSS client stand-in
 * (com.alibaba.sdk.android.oss.OSSClient) uploads to. "PUT oss/{bucket}?key=K" stores the body as
 * object K of the bucket, "GET oss/{bucket}?key=K" gives it back. Objects live in memory only.
 * The app keeps a user's avatar at "panoramaClient/{uid}/avatar.jpg": storing it makes it that user's avatarUrl.
 * Routes that keep an address the app built for its upload (https://{bucket}.…/{key}) keep the stand-in's one (served).
 * The seed's own pictures and songs are served as "GET media?key=K" (BackendStub points the seed's media hosts
 * there): a song is a second of silence (WAV), a document (.pdf) a blank page, a picture a solid PNG whose colour
 * comes from K.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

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
            Matcher avatar = Pattern.compile("panoramaClient/(\\d+)/avatar\\.jpg").matcher(key);
            JsonObject user = avatar.matches() ? BackendStub.find("users", "uid", avatar.group(1)) : null;
            if (user != null) user.addProperty("avatarUrl", address(req.path("bucket"), key));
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
        BackendStub.route("GET", "media", req -> {
            String key = req.query("key");
            if (key == null || key.isEmpty()) return BackendStub.fail(404, "对象不存在");
            if (key.endsWith(".mp3")) {
                int rate = 8000, size = rate * 2;
                ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
                wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                        .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2)
                        .putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
                return wav.array();
            }
            if (key.endsWith(".pdf")) {
                return ("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                        + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
            }
            BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[320 * 240];
            Arrays.fill(pixels, Color.HSBtoRGB((key.hashCode() & 0xff) / 256f, 0.45f, 0.85f));
            img.setRGB(0, 0, 320, 240, pixels, 0, 320);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return png.toByteArray();
        });
    }

    /** The address the object stored under key (in any bucket) is served at, or null when none is. */
    static String url(String key) {
        for (String name : OBJECTS.keySet()) {
            if (name.endsWith("/" + key)) return address(name.substring(0, name.length() - key.length() - 1), key);
        }
        return null;
    }

    /** The stand-in's address of an object the app stored at https://{bucket}.…/{key}; any other address as given. */
    static String served(String address) {
        Matcher m = Pattern.compile("https://([^./]+)\\.[^/]+/(.+)").matcher(address == null ? "" : address);
        return m.matches() && OBJECTS.containsKey(m.group(1) + "/" + m.group(2)) ? address(m.group(1), m.group(2)) : address;
    }

    /**
     * An object's address; "v" tells one upload from the one before, which image caches keep under its address. The
     * key comes last with its slashes, so that the address ends in the object's file name, as a download names it.
     */
    private static String address(String bucket, String key) {
        try {
            return BackendStub.baseUrl() + "oss/" + bucket + "?v=" + System.nanoTime() + "&key=" + URLEncoder.encode(key, "UTF-8").replace("%2F", "/");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
