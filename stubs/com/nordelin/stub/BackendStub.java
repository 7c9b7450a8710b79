/*
 * Stand-in for the app's backend servers (the NordelinApi/NordelinApi2 backend and the older Seals
 * backend). It runs in-process on 127.0.0.1 with a free port, keeps its state in memory (seeded from the JSON files
 * beside the area endpoint classes) and computes every answer from the request and that state.
 */
package com.nordelin.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    /** The setting that BaseClient and SealsManager build their Retrofit base URL from. */
    public static final String BASE_URL_PROPERTY = "nordelin.api.base";

    /**
     * Area endpoint classes of package com.nordelin.stub.api (simple names); each has {@code public static void
     * register()} and may have a seed file beside it, named as the class without "Endpoints" plus ".json".
     */
    static final String[] AREAS = {
            "ShopEndpoints",
            "WxStoreEndpoints",
            "MerchandiseEndpoints",
            "MallEndpoints",
            "StartEndpoints",
            "WalletEndpoints",
            "PlanEndpoints",
            "AdEndpoints",
            "PublishEndpoints",
            "ExpressEndpoints",
            "CertificationEndpoints",
            "PosterEndpoints",
            "OssEndpoints",
            "AccountEndpoints",
            "PeopleEndpoints",
            "MessageEndpoints",
            "BrowseEndpoints",
            "ProjectEndpoints",
            "MusicEndpoints",
            "TeamEndpoints",
            "HouseEndpoints",
    };

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /** Hosts that the seed names for its pictures, songs and documents; loading the seed points them at this stand-in's media. */
    private static final String[] MEDIA_HOSTS = {"img.example", "cdn.panorama.example", "music.example",
            "img.stand-in.local", "storage.example"};

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer server;
    private static String baseUrl;
    private static JsonObject db;
    /** The highest id each table and field has held (the seed's, then each one given), so none is given twice. */
    private static final Map<String, Long> LAST_IDS = new HashMap<>();

    private BackendStub() {
    }

    /** Starts the stand-in once (fresh state) and points the app's setting at it; returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", BackendStub::serve);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            // seeded after the address is known: the seed's links point at this stand-in
            reset();
        }
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    /** Drops all state and routes and loads the seed again. */
    public static synchronized void reset() {
        ROUTES.clear();
        db = new JsonObject();
        for (String area : AREAS) {
            String simple = area.substring(area.lastIndexOf('.') + 1).replace("Endpoints", "");
            InputStream in = BackendStub.class.getResourceAsStream("/com/nordelin/stub/api/" + simple + ".json");
            if (in != null) {
                String text = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
                if (baseUrl != null) {
                    for (String host : MEDIA_HOSTS) text = text.replace("https://" + host + "/", baseUrl + "media?key=");
                }
                JsonObject seed = new JsonParser().parse(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    db.add(e.getKey(), e.getValue());
                }
            }
            try {
                Class.forName(area.contains(".") ? area : "com.nordelin.stub.api." + area).getMethod("register").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(area, e);
            }
        }
        LAST_IDS.clear();
        for (Map.Entry<String, JsonElement> t : db.entrySet()) {
            if (!t.getValue().isJsonArray()) continue;
            for (JsonElement row : t.getValue().getAsJsonArray()) {
                if (!row.isJsonObject()) continue;
                for (Map.Entry<String, JsonElement> f : row.getAsJsonObject().entrySet()) {
                    if (f.getValue().isJsonPrimitive() && f.getValue().getAsJsonPrimitive().isNumber()) {
                        LAST_IDS.merge(t.getKey() + "." + f.getKey(), f.getValue().getAsLong(), Math::max);
                    }
                }
            }
        }
    }

    public static synchronized JsonObject db() {
        if (db == null) {
            reset();
        }
        return db;
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** The array under key, created empty when absent. */
    public static JsonArray table(String key) {
        JsonObject d = db();
        if (!d.has(key) || !d.get(key).isJsonArray()) {
            d.add(key, new JsonArray());
        }
        return d.getAsJsonArray(key);
    }

    /** The first object of table whose field equals value (compared as strings), or null. */
    public static JsonObject find(String table, String field, Object value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** The next numeric id of a table, by its field: above every id the table holds or has held. */
    public static long nextId(String table, String field) {
        long max = LAST_IDS.getOrDefault(table + "." + field, 0L);
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field)) {
                max = Math.max(max, o.get(field).getAsLong());
            }
        }
        LAST_IDS.put(table + "." + field, max + 1);
        return max + 1;
    }

    /**
     * Registers a handler; path as in the Retrofit annotation ("app/works/{uid}"), leading slash optional.
     * Later registrations of the same method and path replace earlier ones.
     */
    public static synchronized void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuffer re = new StringBuffer();
        int last = 0;
        String p = path.startsWith("/") ? path.substring(1) : path;
        Matcher m = Pattern.compile("\\{([^}]+)}").matcher(p);
        while (m.find()) {
            re.append(Pattern.quote(p.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(p.substring(last)));
        Pattern pattern = Pattern.compile("/?" + re + "/?");
        ROUTES.removeIf(r -> r.method.equalsIgnoreCase(method) && r.pattern.pattern().equals(pattern.pattern()));
        ROUTES.add(new Route(method.toUpperCase(), pattern, names, handler));
    }

    /** The answer shape of BaseNordelinResponse: code 0 and the data. */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : toJson(data));
        return o;
    }

    /** A refused request in the shape of BaseNordelinResponse. */
    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** One page of items in the shape of Pagelist: list, total, pageNum, pageSize, isLastPage. */
    public static JsonObject page(List<? extends JsonElement> items, int pageNum, int pageSize) {
        int num = Math.max(pageNum, 1);
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = Math.min((num - 1) * size, items.size());
        int to = Math.min(from + size, items.size());
        JsonArray list = new JsonArray();
        for (JsonElement e : items.subList(from, to)) {
            list.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", items.size());
        o.addProperty("pageNum", num);
        o.addProperty("pageSize", size);
        o.addProperty("isLastPage", to >= items.size());
        o.addProperty("hasNextPage", to < items.size());
        return o;
    }

    public static JsonElement toJson(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    /** The user the request's token belongs to (users table, field "token"), or null. */
    public static JsonObject currentUser(Req req) {
        String token = req.header("token");
        if (token == null) token = req.header("Nordelin-Auth-Token");
        if (token == null) token = req.header("Authorization");
        if (token == null) token = req.query("token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        if (token.startsWith("Bearer ")) {
            token = token.substring(7);
        }
        return find("users", "token", token);
    }

    /** One request as the handlers see it. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The file name a multipart file part was sent with, by part name. */
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] rawBody;

        Req(String method, String path, byte[] rawBody) {
            this.method = method;
            this.path = path;
            this.rawBody = rawBody;
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        /** A form field, a multipart text part, a query parameter or a top-level JSON body field, in that order. */
        public String param(String name) {
            if (form.containsKey(name)) return form.get(name);
            if (query.containsKey(name)) return query.get(name);
            JsonElement b = body();
            if (b != null && b.isJsonObject() && b.getAsJsonObject().has(name)) {
                JsonElement v = b.getAsJsonObject().get(name);
                return v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
            return null;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public long longParam(String name, long def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The body parsed as JSON, or null when it is not JSON. */
        public JsonElement body() {
            if (rawBody == null || rawBody.length == 0) return null;
            try {
                return new JsonParser().parse(new String(rawBody, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        Req req = new Req(method, path, body);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        parseForm(ex.getRequestURI().getRawQuery(), req.query);
        String type = req.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.form);
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(type, body, req);
        }
        int status = 200;
        byte[] out;
        String outType = "application/json; charset=utf-8";
        try {
            Object answer = null;
            boolean found = false;
            synchronized (BackendStub.class) {
                for (Route r : ROUTES) {
                    Matcher m = r.pattern.matcher(path);
                    if (r.method.equals(method) && m.matches()) {
                        for (int i = 0; i < r.names.size(); i++) {
                            req.pathParams.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                        }
                        answer = r.handler.handle(req);
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                System.err.println("backend stand-in: no route for " + method + " " + path);
                status = 404;
                out = GSON.toJson(fail(404, "no such endpoint: " + method + " " + path)).getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                out = (byte[]) answer;
                outType = new String(out, 0, Math.min(out.length, 15), StandardCharsets.UTF_8).startsWith("<!DOCTYPE html")
                        ? "text/html; charset=utf-8" : "application/octet-stream";
            } else {
                out = GSON.toJson(toJson(answer)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", outType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            // a repeated parameter (a Retrofit list) arrives joined with commas
            into.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    private static void parseMultipart(String type, byte[] body, Req req) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                req.files.put(name.group(1), bytes);
                req.fileNames.put(name.group(1), new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                req.form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
