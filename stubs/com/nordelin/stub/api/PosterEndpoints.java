/*
 * Backend stand-in endpoints of posters: the poster categories, the posters of a
 * category (paged, searchable), and a poster composed with a mini program code or an H5 QR code.
 * The composed posters are PNG images made here, with the poster's colour and the code's text, kept
 * in memory and served under files/poster/; the current-page poster comes back as Base64.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class PosterEndpoints {

    static final Map<String, byte[]> FILES = new HashMap<>();

    private PosterEndpoints() {
    }

    public static void register() {
        FILES.clear();
        BackendStub.route("GET", "files/poster/{name}", req -> {
            byte[] b = FILES.get(req.path("name"));
            return b == null ? BackendStub.fail(404, "文件不存在") : b;
        });
        BackendStub.route("GET", "poster/categories", req -> BackendStub.ok(BackendStub.table("posterCategories")));
        BackendStub.route("GET", "posters/{categoryId}", req -> {
            String q = req.param("q");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("posters")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("categoryId").getAsString().equals(req.path("categoryId"))) continue;
                if (q != null && !q.isEmpty() && !PublishEndpoints.str(p, "name").contains(q)) continue;
                list.add(p);
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        BackendStub.route("POST", "poster/mini/{uid}/code", req -> {
            byte[] png = compose(req, "mini:" + req.param("appId") + ":" + req.param("path") + "?uid=" + req.path("uid") + "&type=" + req.param("type"));
            return png == null ? BackendStub.fail(1, "海报不存在") : BackendStub.ok(serve(png));
        });
        BackendStub.route("POST", "poster/h5/{uid}/code", req -> {
            byte[] png = compose(req, req.param("path") + (req.param("path") != null && req.param("path").contains("?") ? "&" : "?")
                    + "uid=" + req.path("uid") + "&type=" + req.param("type"));
            return png == null ? BackendStub.fail(1, "海报不存在") : BackendStub.ok(serve(png));
        });
        BackendStub.route("POST", "poster/current/code", req -> {
            byte[] png = compose(req, req.param("path"));
            return png == null ? BackendStub.fail(1, "海报不存在") : BackendStub.ok(Base64.getEncoder().encodeToString(png));
        });
    }

    private static String serve(byte[] png) {
        String name = System.nanoTime() + ".png";
        FILES.put(name, png);
        return BackendStub.baseUrl() + "files/poster/" + name;
    }

    /** The poster named by posterId with the code's content written at its foot, as PNG; null if there is no such poster. */
    private static byte[] compose(BackendStub.Req req, String code) throws Exception {
        JsonObject poster = BackendStub.find("posters", "id", req.param("posterId"));
        if (poster == null || code == null || code.isEmpty()) return null;
        BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(PublishEndpoints.str(poster, "color").isEmpty() ? "#1E88E5" : PublishEndpoints.str(poster, "color")));
        g.fillRect(0, 0, 360, 640);
        g.setColor(Color.WHITE);
        g.fillRect(20, 480, 320, 140);
        g.setColor(Color.BLACK);
        g.drawString(PublishEndpoints.str(poster, "name"), 30, 505);
        for (int i = 0, y = 530; i < code.length() && y < 615; i += 48, y += 18)
            g.drawString(code.substring(i, Math.min(code.length(), i + 48)), 30, y);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
