/*
 * Stand-in for the advertising part of the app's backend (NordelinApi): the ad wallet (recharge orders that stay
 * unpaid, ad coupon codes), ad categories with their positions and pictures, promotion tasks (release, receive,
 * detail), mini-program codes drawn from their path, click prices, click fee records, promotable works (the user's
 * own works of the works table) and ad orders paid from the ad balance. State lives in BackendStub.db().
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class AdEndpoints {

    private AdEndpoints() {
    }

    public static void register() {
        WalletEndpoints.datedFromStart("adClicks", "clickTime");
        BackendStub.route("GET", "c/adWallet", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject o = new JsonObject();
            o.addProperty("balance", WalletEndpoints.fmt(BigDecimal.valueOf(WalletEndpoints.money(user, "adBalance"))));
            return BackendStub.ok(o);
        });
        BackendStub.route("POST", "c/adRecharge/appPayNow", req -> PlanEndpoints.newOrder(req, "adRechargeOrders"));
        BackendStub.route("GET", "c/adRechargeOrder/{orderId}/appUnifiedOrderQuery", req -> {
            JsonObject order = BackendStub.find("adRechargeOrders", "orderId", req.path("orderId"));
            if (order == null) return BackendStub.fail(404, "订单不存在");
            String state = order.get("trade_state").getAsString();
            if ("SUCCESS".equals(state) && !order.has("applied")) {
                order.addProperty("applied", true);
                JsonObject user = BackendStub.find("users", "uid", order.get("uid").getAsString());
                if (user != null) user.addProperty("adBalance", WalletEndpoints.add(WalletEndpoints.money(user, "adBalance"), order.get("totalFee").getAsDouble()));
            }
            return BackendStub.ok(PlanEndpoints.tradeState(state));
        });
        BackendStub.route("POST", "adExchangeCode/commit", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject coupon = BackendStub.find("adCoupons", "code", req.param("code"));
            if (coupon == null) return BackendStub.fail(1, "兑换码无效");
            if (coupon.get("used").getAsBoolean()) return BackendStub.fail(2, "兑换码已被使用");
            coupon.addProperty("used", true);
            user.addProperty("adBalance", WalletEndpoints.add(WalletEndpoints.money(user, "adBalance"), coupon.get("amount").getAsDouble()));
            return BackendStub.ok(null);
        });

        BackendStub.route("GET", "c/adCategories", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            return categories(req, user.get("uid").getAsLong());
        });
        BackendStub.route("GET", "open/adCategories", req -> categories(req, null));
        BackendStub.route("POST", "c/adCategory", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            String name = req.param("name");
            if (name == null || name.trim().isEmpty()) return BackendStub.fail(1, "名称不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("id", BackendStub.nextId("adCategories", "id"));
            c.addProperty("ownerUid", user.get("uid").getAsLong());
            c.addProperty("effective", true);
            setAttrs(c, req);
            BackendStub.table("adCategories").add(c);
            return BackendStub.ok(null);
        });
        BackendStub.route("PATCH", "c/adCategory/{categoryId}/attr", req -> {
            JsonObject c = ownCategory(req);
            if (c == null) return BackendStub.fail(404, "广告位不存在");
            setAttrs(c, req);
            if (req.param("effective") != null) c.addProperty("effective", Boolean.parseBoolean(req.param("effective")));
            return BackendStub.ok(null);
        });
        BackendStub.route("POST", "c/adCategory/{categoryId}/pic", req -> {
            JsonObject c = ownCategory(req);
            if (c == null) return BackendStub.fail(404, "广告位不存在");
            if (req.files.isEmpty()) return BackendStub.fail(1, "没有上传文件");
            String url = BackendStub.baseUrl() + "files/adCategory/" + c.get("id").getAsLong() + "-" + System.nanoTime() + ".jpg";
            c.addProperty("picUrl", url);
            JsonObject o = new JsonObject();
            o.addProperty("url", url);
            o.addProperty("picUrl", url);
            return BackendStub.ok(o);
        });
        BackendStub.route("GET", "app/c/adCategory/{categoryId}/positions", req -> BackendStub.ok(positions(Long.parseLong(req.path("categoryId")))));
        BackendStub.route("GET", "c/adCategory/{categoryId}/ads", req -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("adPics")) {
                if (e.getAsJsonObject().get("categoryId").getAsString().equals(req.path("categoryId"))) list.add(e);
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
        });
        BackendStub.route("PUT", "c/adCategory/{categoryId}/ad/{adId}/online", req -> {
            JsonObject pic = BackendStub.find("adPics", "id", req.path("adId"));
            if (pic == null || !pic.get("categoryId").getAsString().equals(req.path("categoryId"))) return BackendStub.fail(404, "广告不存在");
            pic.addProperty("effective", Boolean.parseBoolean(req.param("effective")));
            return BackendStub.ok(null);
        });

        BackendStub.route("POST", "c/adPositionPromotionTask", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject position = BackendStub.find("adPositions", "id", req.param("positionId"));
            if (position == null) return BackendStub.fail(404, "位置不存在");
            double charge = Double.parseDouble(req.param("charge"));
            int limit = req.intParam("limit", 0);
            if (charge <= 0 || limit <= 0) return BackendStub.fail(1, "单价和次数须大于0");
            // The whole budget is taken from the ad balance when the task is released.
            double budget = WalletEndpoints.add(0, charge * limit);
            double balance = WalletEndpoints.money(user, "adBalance");
            if (balance < budget) return BackendStub.fail(2, "广告余额不足，请先充值");
            user.addProperty("adBalance", WalletEndpoints.add(balance, -budget));
            JsonObject t = new JsonObject();
            t.addProperty("id", BackendStub.nextId("adTasks", "id"));
            t.addProperty("ownerUid", user.get("uid").getAsLong());
            t.addProperty("positionId", position.get("id").getAsLong());
            t.addProperty("positionName", position.get("name").getAsString());
            t.addProperty("categoryId", position.get("categoryId").getAsLong());
            t.addProperty("taskName", req.param("name"));
            t.addProperty("charge", WalletEndpoints.fmt(BigDecimal.valueOf(charge)));
            t.addProperty("limit", limit);
            t.addProperty("limitSurplus", limit);
            for (String f : new String[]{"address", "poiName", "radius", "expireTime"}) t.addProperty(f, req.param(f));
            t.addProperty("longitude", Double.parseDouble(req.param("longitude")));
            t.addProperty("latitude", Double.parseDouble(req.param("latitude")));
            BackendStub.table("adTasks").add(t);
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/availableAdPositionPromotionTasks", req -> tasks(req, "available"));
        BackendStub.route("GET", "c/adPositionPromotionTasks", req -> tasks(req, "released"));
        BackendStub.route("GET", "c/recvAdPositionPromotionTasks", req -> tasks(req, "received"));
        BackendStub.route("POST", "c/availableAdPositionPromotionTask/{taskId}/recv", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject task = BackendStub.find("adTasks", "id", req.path("taskId"));
            if (task == null) return BackendStub.fail(404, "任务不存在");
            if (task.get("limitSurplus").getAsInt() <= 0) return BackendStub.fail(1, "任务已结束");
            if (recvOf(user, task) != null) return BackendStub.fail(2, "已领取该任务");
            JsonObject recv = new JsonObject();
            recv.addProperty("recvId", BackendStub.nextId("adTaskRecvs", "recvId"));
            recv.addProperty("taskId", task.get("id").getAsLong());
            recv.addProperty("uid", user.get("uid").getAsLong());
            recv.addProperty("accumulatedReturnFee", "0.00");
            BackendStub.table("adTaskRecvs").add(recv);
            return BackendStub.ok(recv);
        });
        BackendStub.route("GET", "c/recvAdPositionPromotionTask/{recvId}/detail", req -> {
            JsonObject recv = BackendStub.find("adTaskRecvs", "recvId", req.path("recvId"));
            if (recv == null) return BackendStub.fail(404, "任务不存在");
            return BackendStub.ok(withRecv(BackendStub.find("adTasks", "id", recv.get("taskId").getAsString()), recv));
        });
        BackendStub.route("POST", "wxaapp/createwxaqrcode", req -> {
            String path = req.param("path");
            if (path == null || path.isEmpty()) return BackendStub.fail(1, "path 不能为空");
            JsonObject o = new JsonObject();
            // Unlike the WeChat mini-program code service, which returns a scannable QR code for
            // the page path, this stub returns a PNG of 21 by 21 black or white cells set from a
            // number chain seeded with the path's hashCode. The same path always gives the same
            // picture, but it is not a real QR code and cannot be scanned or read back to the
            // path.
            o.addProperty("bufferInBase64", Base64.getEncoder().encodeToString(code(path)));
            return BackendStub.ok(o);
        });

        BackendStub.route("GET", "c/works/{worksUid}/click", req -> {
            JsonObject o = new JsonObject();
            JsonObject p = BackendStub.find("clickPrices", "worksUid", req.path("worksUid"));
            o.addProperty("worksUid", Long.parseLong(req.path("worksUid")));
            o.addProperty("clickPrice", p == null ? 0 : p.get("clickPrice").getAsDouble());
            return BackendStub.ok(o);
        });
        BackendStub.route("PUT", "c/works/{worksUid}/click", req -> {
            double price = Double.parseDouble(req.param("clickPrice"));
            if (price < 0) return BackendStub.fail(1, "无效的价格");
            JsonObject p = BackendStub.find("clickPrices", "worksUid", req.path("worksUid"));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("worksUid", Long.parseLong(req.path("worksUid")));
                BackendStub.table("clickPrices").add(p);
            }
            p.addProperty("clickPrice", price);
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/adClick/worksPerHourAccumulatedFeeList", req -> {
            String from = req.param("startTime"), to = req.param("endTime"), position = req.param("positionId");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement e : BackendStub.table("adClicks")) {
                JsonObject c = e.getAsJsonObject();
                String time = c.get("clickTime").getAsString();
                if (!c.get("worksUid").getAsString().equals(req.param("worksUid"))) continue;
                if ((from != null && time.compareTo(from) < 0) || (to != null && time.compareTo(to) > 0)) continue;
                if (position != null && !c.get("positionId").getAsString().equals(position)) continue;
                String hour = time.substring(0, 13) + ":00";
                JsonObject g = groups.get(hour);
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("clickHour", hour);
                    g.addProperty("accumulatedFee", "0.00");
                    g.add("list", new JsonArray());
                    groups.put(hour, g);
                }
                JsonObject item = null;
                for (JsonElement ie : g.getAsJsonArray("list")) {
                    if (ie.getAsJsonObject().get("positionId").getAsLong() == c.get("positionId").getAsLong()) item = ie.getAsJsonObject();
                }
                if (item == null) {
                    item = new JsonObject();
                    item.addProperty("positionId", c.get("positionId").getAsLong());
                    item.addProperty("positionName", c.get("positionName").getAsString());
                    item.addProperty("clickCount", 0);
                    item.addProperty("fee", "0.00");
                    g.getAsJsonArray("list").add(item);
                }
                BigDecimal fee = c.get("fee").getAsBigDecimal();
                item.addProperty("clickCount", item.get("clickCount").getAsInt() + 1);
                item.addProperty("fee", WalletEndpoints.fmt(item.get("fee").getAsBigDecimal().add(fee)));
                g.addProperty("accumulatedFee", WalletEndpoints.fmt(g.get("accumulatedFee").getAsBigDecimal().add(fee)));
            }
            return BackendStub.ok(new ArrayList<>(groups.values()));
        });
        BackendStub.route("GET", "c/adClick/accumulatedFeeSummary", req -> {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Calendar cal = Calendar.getInstance();
            String today = day.format(cal.getTime());
            String month = today.substring(0, 7);
            cal.add(Calendar.DATE, -1);
            String yesterday = day.format(cal.getTime());
            cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, -1);
            String lastMonth = day.format(cal.getTime()).substring(0, 7);
            JsonObject o = new JsonObject();
            o.addProperty("todayFee", feeSince(today));
            o.addProperty("yesterdayFee", feeSince(yesterday));
            o.addProperty("monthFee", feeSince(month));
            o.addProperty("lastMonthFee", feeSince(lastMonth));
            return BackendStub.ok(o);
        });
        BackendStub.route("GET", "c/adClick/worksAccumulatedFeeList", req -> {
            Map<Long, JsonObject> works = new LinkedHashMap<>();
            String date = req.param("clickDate");
            for (JsonElement e : BackendStub.table("adClicks")) {
                JsonObject c = e.getAsJsonObject();
                if (date != null && !c.get("clickTime").getAsString().startsWith(date)) continue;
                long uid = c.get("worksUid").getAsLong();
                JsonObject w = works.get(uid);
                if (w == null) {
                    w = new JsonObject();
                    w.addProperty("worksUid", uid);
                    w.addProperty("worksName", c.get("worksName").getAsString());
                    w.addProperty("clickCount", 0);
                    w.addProperty("accumulatedFee", "0.00");
                    works.put(uid, w);
                }
                w.addProperty("clickCount", w.get("clickCount").getAsInt() + 1);
                w.addProperty("accumulatedFee", WalletEndpoints.fmt(w.get("accumulatedFee").getAsBigDecimal().add(c.get("fee").getAsBigDecimal())));
            }
            return BackendStub.ok(BackendStub.page(new ArrayList<>(works.values()), req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
        });
        BackendStub.route("GET", "c/works/{worksUid}/positions", req -> {
            Map<Long, JsonObject> positions = new LinkedHashMap<>();
            for (JsonElement e : BackendStub.table("adClicks")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("worksUid").getAsString().equals(req.path("worksUid"))) continue;
                JsonObject p = BackendStub.find("adPositions", "id", c.get("positionId").getAsString());
                if (p != null) positions.put(p.get("id").getAsLong(), p);
            }
            return BackendStub.ok(new ArrayList<>(positions.values()));
        });

        // 可推广的作品：用户自己的作品（即“添加作品”里可选的），上线的才可推广；推广标签记在 "promoteWorks"
        BackendStub.route("GET", "c/promoteWorksList", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            String q = req.param("q");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("works")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("ownerUid").getAsLong() == user.get("uid").getAsLong() && (q == null || w.get("modelName").getAsString().contains(q))) list.add(promoteWork(w));
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
        });
        BackendStub.route("PUT", "c/promoteWorks/{worksUid}/tags", req -> {
            if (BackendStub.find("works", "uid", req.path("worksUid")) == null) return BackendStub.fail(404, "作品不存在");
            JsonObject w = BackendStub.find("promoteWorks", "worksUid", req.path("worksUid"));
            if (w == null) {
                w = new JsonObject();
                w.addProperty("worksUid", Long.parseLong(req.path("worksUid")));
                BackendStub.table("promoteWorks").add(w);
            }
            JsonArray tags = new JsonArray();
            String args = req.param("args");
            if (args != null) for (String t : args.split(",")) if (!t.isEmpty()) tags.add(t);
            w.add("tags", tags);
            return BackendStub.ok(null);
        });
        BackendStub.route("POST", "c/promoteWorks/{worksUid}/appOrderNow", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject w = BackendStub.find("works", "uid", req.path("worksUid"));
            JsonObject work = w == null || w.get("ownerUid").getAsLong() != user.get("uid").getAsLong() ? null : promoteWork(w);
            if (work == null || !work.get("canPromote").getAsBoolean()) return BackendStub.fail(1, "该作品不可推广");
            int weeks = req.intParam("weeks", 0);
            if (weeks <= 0) return BackendStub.fail(2, "投放周期不能小于1");
            BigDecimal perWeek = BigDecimal.ZERO;
            StringBuilder names = new StringBuilder();
            for (String id : req.param("positionIds").split(",")) {
                JsonObject p = BackendStub.find("adPositions", "id", id);
                if (p == null) return BackendStub.fail(404, "位置不存在");
                perWeek = perWeek.add(p.get("charge").getAsBigDecimal());
                if (names.length() > 0) names.append('、');
                names.append(p.get("name").getAsString());
            }
            BigDecimal total = perWeek.multiply(BigDecimal.valueOf(weeks));
            double balance = WalletEndpoints.money(user, "adBalance");
            if (BigDecimal.valueOf(balance).compareTo(total) < 0) return BackendStub.fail(3, "广告余额不足，请先充值");
            user.addProperty("adBalance", WalletEndpoints.add(balance, -total.doubleValue()));
            JsonObject order = new JsonObject();
            order.addProperty("id", BackendStub.nextId("adOrders", "id"));
            order.addProperty("uid", user.get("uid").getAsLong());
            order.addProperty("worksUid", work.get("worksUid").getAsLong());
            order.addProperty("worksName", work.get("worksName").getAsString());
            order.addProperty("positionNames", names.toString());
            order.addProperty("startDate", req.param("startDate"));
            order.addProperty("weeks", weeks);
            order.addProperty("totalFee", WalletEndpoints.fmt(total));
            order.addProperty("stateDesc", "待投放");
            BackendStub.table("adOrders").add(order);
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/adPromotionOrders", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("adOrders")) {
                if (e.getAsJsonObject().get("uid").getAsLong() == user.get("uid").getAsLong()) list.add(e);
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
        });
    }

    private static Object categories(BackendStub.Req req, Long ownerUid) {
        String q = req.param("q");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : BackendStub.table("adCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (ownerUid != null && c.get("ownerUid").getAsLong() != ownerUid) continue;
            if (ownerUid == null && !c.get("effective").getAsBoolean()) continue;
            if (q != null && !q.isEmpty() && !c.get("name").getAsString().contains(q)) continue;
            JsonObject copy = c.deepCopy();
            copy.add("positions", positions(c.get("id").getAsLong()));
            list.add(copy);
        }
        return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
    }

    private static JsonArray positions(long categoryId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : BackendStub.table("adPositions")) {
            if (e.getAsJsonObject().get("categoryId").getAsLong() == categoryId) list.add(e);
        }
        return list;
    }

    private static JsonObject ownCategory(BackendStub.Req req) {
        JsonObject user = BackendStub.currentUser(req);
        JsonObject c = BackendStub.find("adCategories", "id", req.path("categoryId"));
        if (user == null || c == null || c.get("ownerUid").getAsLong() != user.get("uid").getAsLong()) return null;
        return c;
    }

    private static void setAttrs(JsonObject c, BackendStub.Req req) {
        for (String f : new String[]{"name", "intro", "adCode", "address", "poiName"}) {
            if (req.param(f) != null) c.addProperty(f, req.param(f));
        }
        for (String f : new String[]{"longitude", "latitude"}) {
            if (req.param(f) != null && !req.param(f).isEmpty()) c.addProperty(f, Double.parseDouble(req.param(f)));
        }
        if (req.param("tags") != null) {
            JsonArray tags = new JsonArray();
            for (String t : req.param("tags").split(",")) if (!t.isEmpty()) tags.add(t);
            c.add("tags", tags);
        }
    }

    private static Object tasks(BackendStub.Req req, String kind) {
        JsonObject user = BackendStub.currentUser(req);
        if (user == null) return BackendStub.fail(401, "请先登录");
        long uid = user.get("uid").getAsLong();
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : BackendStub.table("adTasks")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject recv = recvOf(user, t);
            boolean own = t.get("ownerUid").getAsLong() == uid;
            if ("released".equals(kind) && own) list.add(t);
            else if ("received".equals(kind) && recv != null) list.add(withRecv(t, recv));
            else if ("available".equals(kind) && !own && recv == null && t.get("limitSurplus").getAsInt() > 0) list.add(t);
        }
        return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
    }

    /** A work of the works table as a promotable work, with the promotion tags that "promoteWorks" keeps for it. */
    private static JsonObject promoteWork(JsonObject w) {
        JsonObject kept = BackendStub.find("promoteWorks", "worksUid", w.get("uid").getAsLong());
        boolean online = !w.has("onLined") || w.get("onLined").getAsBoolean();
        JsonObject p = new JsonObject();
        p.add("worksUid", w.get("uid"));
        p.add("worksName", w.get("modelName"));
        p.addProperty("createTime", PublishEndpoints.str(w, "createTime").split(" ")[0]);
        p.add("address", w.get("address"));
        p.addProperty("stateDesc", online ? "已发布" : "未发布");
        p.addProperty("canPromote", online);
        p.add("coverUrl", w.get("coverUrl"));
        p.add("tags", kept != null && kept.has("tags") ? kept.get("tags") : new JsonArray());
        return p;
    }

    private static JsonObject recvOf(JsonObject user, JsonObject task) {
        for (JsonElement e : BackendStub.table("adTaskRecvs")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("uid").getAsLong() == user.get("uid").getAsLong() && r.get("taskId").getAsLong() == task.get("id").getAsLong()) return r;
        }
        return null;
    }

    private static JsonObject withRecv(JsonObject task, JsonObject recv) {
        JsonObject o = task.deepCopy();
        o.addProperty("recvId", recv.get("recvId").getAsLong());
        o.addProperty("accumulatedReturnFee", recv.get("accumulatedReturnFee").getAsString());
        return o;
    }

    private static String feeSince(String prefix) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : BackendStub.table("adClicks")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("clickTime").getAsString().startsWith(prefix)) sum = sum.add(c.get("fee").getAsBigDecimal());
        }
        return WalletEndpoints.fmt(sum);
    }

    /** A 21x21-cell square image whose cells are set from the bits of the path's hash chain, as PNG bytes. */
    private static byte[] code(String path) throws java.io.IOException {
        int cells = 21, scale = 6;
        BufferedImage img = new BufferedImage(cells * scale, cells * scale, BufferedImage.TYPE_INT_RGB);
        long h = path.hashCode();
        for (int y = 0; y < cells; y++) {
            for (int x = 0; x < cells; x++) {
                h = h * 6364136223846793005L + 1442695040888963407L;
                int rgb = (h >>> 63) == 1 ? 0x000000 : 0xFFFFFF;
                for (int dy = 0; dy < scale; dy++) for (int dx = 0; dx < scale; dx++) img.setRGB(x * scale + dx, y * scale + dy, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
