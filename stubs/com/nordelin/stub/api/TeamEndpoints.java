/*
 * Stand-in for the team and shooting-order part of the app's backend (NordelinApi and the Seals order lookup):
 * a user's team members (their auth applications, works whose logos await review, notes and space rent setting),
 * shooting versions and demands (placed for oneself or for a member, with a chosen taker), the released order's
 * detail, cancel, reject, evaluate, reorder and payment (WeChat payment stays unpaid unless set paid from outside;
 * offline payment waits for review), takers, receivable projects (refused, or taken with a WeChat payment that stays unpaid) and found non-member orders.
 * A leader also lists a member's orders and gives each a taker. State lives in BackendStub.db(): users and works are the shared tables, the rest is seeded from Team.json.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class TeamEndpoints {

    private TeamEndpoints() {
    }

    public static void register() {
        registerTeam();
        registerDemands();
        registerReleasedOrders();
        registerReceiving();
    }

    // ---- team members ----

    private static void registerTeam() {
        BackendStub.route("GET", "c/subordinate/{subordinateUid}/authApplies", req -> {
            Object refused = refuseNonMember(req);
            if (refused != null) return refused;
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendStub.table("authApplies")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("uid").getAsString().equals(req.path("subordinateUid"))) list.add(authApply(a));
            }
            return BackendStub.ok(list);
        });
        BackendStub.route("POST", "c/passAuthApply/{applyId}", req -> decideAuthApply(req, "passed"));
        BackendStub.route("POST", "c/rejectAuthApply/{applyId}", req -> decideAuthApply(req, "rejected"));
        BackendStub.route("PUT", "c/subordinate/{subordinateUid}/note", req -> {
            Object refused = refuseNonMember(req);
            if (refused != null) return refused;
            member(req).addProperty("note", req.param("note") == null ? "" : req.param("note"));
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/subordinate/{subordinateUid}/spaceSetting", req -> {
            Object refused = refuseNonMember(req);
            if (refused != null) return refused;
            JsonObject m = member(req);
            JsonObject o = new JsonObject();
            o.addProperty("subordinateUid", m.get("uid").getAsLong());
            o.addProperty("storeTotalArea", str(m, "storeTotalArea"));
            o.addProperty("spaceRentalPrice", str(m, "spaceRentalPrice"));
            String code = str(m, "couponCode");
            JsonObject coupon = code == null ? null : BackendStub.find("discountCoupons", "couponCode", code);
            o.add("discountCoupon", coupon == null ? JsonNull.INSTANCE : coupon);
            return BackendStub.ok(o);
        });
        BackendStub.route("PUT", "c/subordinate/{subordinateUid}/spaceSetting", req -> {
            Object refused = refuseNonMember(req);
            if (refused != null) return refused;
            String area = req.param("storeTotalArea");
            if (area == null || area.isEmpty()) return BackendStub.fail(1, "面积不能为空");
            String code = req.param("couponCode");
            if (code != null && !code.isEmpty() && BackendStub.find("discountCoupons", "couponCode", code) == null) {
                return BackendStub.fail(2, "折扣码不存在");
            }
            JsonObject m = member(req);
            m.addProperty("storeTotalArea", area);
            m.addProperty("spaceRentalPrice", req.param("spaceRentalPrice"));
            m.addProperty("couponCode", code == null || code.isEmpty() ? null : code);
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/subordinate/{subordinateUid}/underReviewWorksList", req -> {
            Object refused = refuseNonMember(req);
            if (refused != null) return refused;
            JsonArray list = new JsonArray();
            for (JsonElement e : BackendStub.table("worksLogos")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject work = BackendStub.find("works", "uid", l.get("worksUid").getAsLong());
                if (work == null || !"reviewing".equals(str(l, "logosState"))
                        || !work.get("ownerUid").getAsString().equals(req.path("subordinateUid"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("worksUid", work.get("uid").getAsLong());
                o.addProperty("worksName", str(work, "modelName"));
                o.addProperty("lastModified", str(l, "lastModified"));
                list.add(o);
            }
            return BackendStub.ok(list);
        });
        BackendStub.route("GET", "c/subordinate/{subordinateUid}/underReviewWorks/{worksUid}/worksLogos", req -> {
            Object refused = refuseNonMember(req);
            if (refused != null) return refused;
            JsonObject l = reviewedWork(req);
            if (l == null) return BackendStub.fail(404, "作品不存在");
            JsonObject work = BackendStub.find("works", "uid", l.get("worksUid").getAsLong());
            JsonObject o = l.deepCopy();
            o.addProperty("worksName", str(work, "modelName"));
            o.addProperty("owner", str(work, "owner"));
            o.addProperty("logosStateDesc", "reviewing".equals(str(l, "logosState")) ? "审核中" : "passed".equals(str(l, "logosState")) ? "已通过" : "未通过");
            o.addProperty("canPass", "reviewing".equals(str(l, "logosState")));
            o.addProperty("canReject", "reviewing".equals(str(l, "logosState")));
            return BackendStub.ok(o);
        });
        BackendStub.route("PUT", "c/subordinate/{subordinateUid}/underReviewWorks/{worksUid}/worksLogosState", req -> {
            Object refused = refuseNonMember(req);
            if (refused != null) return refused;
            JsonObject l = reviewedWork(req);
            if (l == null) return BackendStub.fail(404, "作品不存在");
            if (!"reviewing".equals(str(l, "logosState"))) return BackendStub.fail(2, "该作品已审核");
            String state = req.param("state");
            if (!"pass".equals(state) && !"reject".equals(state)) return BackendStub.fail(1, "无效的审核结果");
            l.addProperty("logosState", "pass".equals(state) ? "passed" : "rejected");
            return BackendStub.ok(null);
        });
    }

    /** The application in the answer's shape; only a pending one can be passed or rejected. */
    private static JsonObject authApply(JsonObject a) {
        JsonObject o = new JsonObject();
        String status = str(a, "applyStatus");
        o.addProperty("identityId", a.get("identityId").getAsLong());
        o.addProperty("identityName", str(a, "identityName"));
        o.addProperty("applyId", a.get("applyId").getAsLong());
        o.addProperty("applyStatusDesc", "pending".equals(status) ? "待审核" : "passed".equals(status) ? "已通过" : "未通过");
        o.addProperty("applyTime", str(a, "applyTime"));
        o.addProperty("extras", str(a, "extras"));
        o.addProperty("canPassAuth", "pending".equals(status));
        o.addProperty("canRejectAuth", "pending".equals(status));
        return o;
    }

    private static Object decideAuthApply(BackendStub.Req req, String status) {
        JsonObject user = BackendStub.currentUser(req);
        if (user == null) return BackendStub.fail(401, "请先登录");
        JsonObject a = BackendStub.find("authApplies", "applyId", req.path("applyId"));
        if (a == null || memberOf(user, a.get("uid").getAsLong()) == null) return BackendStub.fail(404, "申请不存在");
        if (!"pending".equals(str(a, "applyStatus"))) return BackendStub.fail(2, "该申请已处理");
        a.addProperty("applyStatus", status);
        // A passed application gives its identity to the applicant (c/profile's authIdentityIds).
        JsonArray ids = BackendStub.find("users", "uid", a.get("uid").getAsLong()).getAsJsonArray("authIdentityIds");
        if ("passed".equals(status) && !ids.contains(a.get("identityId"))) ids.add(a.get("identityId"));
        return BackendStub.ok(null);
    }

    private static JsonObject reviewedWork(BackendStub.Req req) {
        JsonObject l = BackendStub.find("worksLogos", "worksUid", req.path("worksUid"));
        JsonObject work = l == null ? null : BackendStub.find("works", "uid", l.get("worksUid").getAsLong());
        return work != null && work.get("ownerUid").getAsString().equals(req.path("subordinateUid")) ? l : null;
    }

    /** A refusal when nobody is logged in or the path's subordinateUid is not in the user's team, else null. */
    private static Object refuseNonMember(BackendStub.Req req) {
        JsonObject user = BackendStub.currentUser(req);
        if (user == null) return BackendStub.fail(401, "请先登录");
        String uid = req.path("subordinateUid") != null ? req.path("subordinateUid") : req.param("subordinateUid");
        if (uid == null || memberOf(user, Long.parseLong(uid)) == null) return BackendStub.fail(403, "不是你的团队成员");
        return null;
    }

    private static JsonObject member(BackendStub.Req req) {
        return memberOf(BackendStub.currentUser(req), Long.parseLong(req.path("subordinateUid")));
    }

    private static JsonObject memberOf(JsonObject superior, long uid) {
        for (JsonElement e : BackendStub.table("teamMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("uid").getAsLong() == uid && m.get("superiorUid").getAsLong() == superior.get("uid").getAsLong()) return m;
        }
        return null;
    }

    // ---- shooting versions, demands and takers ----

    private static void registerDemands() {
        BackendStub.route("GET", "c/shootVersions", req -> BackendStub.ok(BackendStub.table("shootVersions")));
        BackendStub.route("POST", "c/shootDemand", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            String taker = req.query("takerUid");
            if (taker != null && !isTaker(Long.parseLong(taker))) return BackendStub.fail(3, "该摄影师不可指定");
            Object d = newDemand(req, user.get("uid").getAsLong(), user.get("uid").getAsLong());
            if (!(d instanceof JsonObject) || !((JsonObject) d).has("id")) return d;
            JsonObject demand = (JsonObject) d;
            if (taker != null) allocate(demand, Long.parseLong(taker));
            return BackendStub.ok(null);
        });
        BackendStub.route("POST", "c/subordinateShootDemand", req -> {
            Object refused = refuseNonMember(req);
            if (refused != null) return refused;
            JsonObject user = BackendStub.currentUser(req);
            Object d = newDemand(req, Long.parseLong(req.param("subordinateUid")), user.get("uid").getAsLong());
            if (!(d instanceof JsonObject) || !((JsonObject) d).has("id")) return d;
            JsonObject o = new JsonObject();
            o.addProperty("demandId", ((JsonObject) d).get("id").getAsLong());
            return BackendStub.ok(o);
        });
        BackendStub.route("POST", "c/subordinate/{subordinateUid}/shootDemand/{demandId}/discountCoupon", req -> {
            Object refused = refuseNonMember(req);
            if (refused != null) return refused;
            JsonObject demand = BackendStub.find("shootDemands", "id", req.path("demandId"));
            if (demand == null || !demand.get("uid").getAsString().equals(req.path("subordinateUid"))) return BackendStub.fail(404, "订单不存在");
            JsonObject coupon = BackendStub.find("discountCoupons", "couponCode", req.param("code"));
            if (coupon == null) return BackendStub.fail(1, "优惠券不存在");
            if (coupon.get("writeOff").getAsBoolean()) return BackendStub.fail(2, "此优惠券已被使用");
            coupon.addProperty("writeOff", true);
            demand.addProperty("discountCouponCode", req.param("code"));
            return BackendStub.ok(null);
        });
        BackendStub.route("POST", "c/agentShootDemand", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            if (empty(req.param("customerName")) || empty(req.param("customerContact"))) return BackendStub.fail(1, "请填写联系人与电话");
            JsonObject o = new JsonObject();
            o.addProperty("uid", user.get("uid").getAsLong());
            for (String k : new String[]{"customerName", "customerContact", "demandAddress", "demandDesc"}) o.addProperty(k, req.param(k));
            BackendStub.table("agentShootDemands").add(o);
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/shootDemand/availableTakers", req -> BackendStub.ok(takers(req.query("q"))));
        BackendStub.route("GET", "c/subordinateShootDemands", req -> {
            Object refused = refuseNonMember(req);
            if (refused != null) return refused;
            String allocated = req.query("allocated");
            List<JsonElement> orders = new ArrayList<>();
            for (JsonElement e : BackendStub.table("shootDemands")) {
                JsonObject d = e.getAsJsonObject();
                if (!d.get("uid").getAsString().equals(req.param("subordinateUid"))) continue;
                if (allocated != null && Boolean.parseBoolean(allocated) == d.get("takerUid").isJsonNull()) continue;
                orders.add(0, teamOrder(d));
            }
            return BackendStub.ok(BackendStub.page(orders, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        BackendStub.route("GET", "c/subordinateShootDemand/{demandId}/availableTakers", req -> {
            JsonObject user = BackendStub.currentUser(req);
            JsonObject d = BackendStub.find("shootDemands", "id", req.path("demandId"));
            if (user == null || d == null || memberOf(user, d.get("uid").getAsLong()) == null) return BackendStub.fail(404, "订单不存在");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement t : takers(req.query("q"))) list.add(t);
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        BackendStub.route("POST", "c/allocateSubordinateShootDemand", req -> {
            JsonObject user = BackendStub.currentUser(req);
            JsonObject d = BackendStub.find("shootDemands", "id", req.param("demandId"));
            if (user == null || d == null || memberOf(user, d.get("uid").getAsLong()) == null) return BackendStub.fail(404, "订单不存在");
            if (!assignable(d)) return BackendStub.fail(2, "订单当前不能分配");
            long taker = req.longParam("takerUid", -1);
            if (!isTaker(taker)) return BackendStub.fail(3, "该摄影师不可指定");
            allocate(d, taker);
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/shootDemands", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : BackendStub.table("shootDemands")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("uid").getAsLong() == user.get("uid").getAsLong()) mine.add(0, summary(d));
            }
            return BackendStub.ok(BackendStub.page(mine, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
    }

    /** Checks the form and adds a published demand for uid; answers the demand or a refusal. */
    private static Object newDemand(BackendStub.Req req, long uid, long placedBy) {
        if (empty(req.param("customerName")) || empty(req.param("customerContact"))) return BackendStub.fail(1, "请填写联系人与电话");
        if (empty(req.param("demandAddress"))) return BackendStub.fail(1, "地址不能为空");
        if (BackendStub.find("shootVersions", "id", req.param("shootVersionId")) == null) return BackendStub.fail(2, "请选择拍摄版本");
        JsonObject d = new JsonObject();
        long id = Math.max(BackendStub.nextId("shootDemands", "id"), 9001);
        d.addProperty("id", id);
        d.addProperty("outTradeNo", "SD" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + String.format(Locale.US, "%04d", id % 10000));
        d.addProperty("uid", uid);
        d.addProperty("placedByUid", placedBy);
        d.add("takerUid", JsonNull.INSTANCE);
        for (String k : new String[]{"customerName", "customerContact", "demandAddress", "demandDesc", "poiName", "adCode",
                "expectArea", "expectSiteNum", "expectDiscount"}) {
            d.addProperty(k, req.param(k));
        }
        d.addProperty("shootVersionId", req.intParam("shootVersionId", 0));
        if (!empty(req.param("longitude"))) d.addProperty("longitude", Double.parseDouble(req.param("longitude")));
        if (!empty(req.param("latitude"))) d.addProperty("latitude", Double.parseDouble(req.param("latitude")));
        d.addProperty("currentStatus", "published");
        d.addProperty("currentStage", "published");
        d.addProperty("commitTime", now());
        d.add("worksUids", new JsonArray());
        d.add("evaluation", JsonNull.INSTANCE);
        BackendStub.table("shootDemands").add(d);
        return d;
    }

    private static void allocate(JsonObject demand, long takerUid) {
        demand.addProperty("takerUid", takerUid);
        demand.addProperty("currentStatus", "allocated");
        demand.addProperty("currentStage", "allocated");
        demand.addProperty("allocatedTime", now());
    }

    private static boolean isTaker(long uid) {
        for (JsonElement e : BackendStub.table("takers")) {
            if (e.getAsLong() == uid) return true;
        }
        return false;
    }

    private static JsonArray takers(String q) {
        JsonArray list = new JsonArray();
        for (JsonElement e : BackendStub.table("takers")) {
            JsonObject u = BackendStub.find("users", "uid", e.getAsLong());
            if (u == null) continue;
            if (!empty(q) && !str(u, "name").contains(q) && !str(u, "phone").contains(q)) continue;
            JsonObject t = new JsonObject();
            t.addProperty("uid", u.get("uid").getAsLong());
            t.addProperty("name", str(u, "name"));
            t.addProperty("contact", str(u, "phone"));
            t.addProperty("avatarUrl", str(u, "avatarUrl"));
            t.addProperty("identityName", "摄影师");
            list.add(t);
        }
        return list;
    }

    /** Not cancelled or refused, and not yet shot. */
    private static boolean assignable(JsonObject d) {
        String stage = str(d, "currentStage");
        return "published".equals(str(d, "currentStatus")) || "allocated".equals(str(d, "currentStatus"))
                ? "published".equals(stage) || "allocated".equals(stage) : false;
    }

    /** A member's order as the team's order list shows it (TeamVrOrderBean). */
    private static JsonObject teamOrder(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("demandId", d.get("id").getAsLong());
        for (String k : new String[]{"customerName", "customerContact", "demandAddress", "demandDesc", "allocatedTime"}) {
            o.addProperty(k, str(d, k));
        }
        o.addProperty("demandSituation", situation(d));
        o.addProperty("shootVersionName", versionName(d));
        JsonObject taker = takerUser(d);
        o.addProperty("takerName", taker == null ? null : str(taker, "name"));
        o.addProperty("takerContact", taker == null ? null : str(taker, "phone"));
        o.addProperty("canAllocated", assignable(d) && taker == null);
        o.addProperty("canReallocated", assignable(d) && taker != null);
        return o;
    }

    /** The list row of a demand (ShootingOrderBean). */
    private static JsonObject summary(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.get("id").getAsLong());
        for (String k : new String[]{"outTradeNo", "customerName", "customerContact", "demandAddress", "demandDesc", "currentStatus", "commitTime"}) {
            o.addProperty(k, str(d, k));
        }
        o.addProperty("shootVersionName", versionName(d));
        o.addProperty("demandSituation", situation(d));
        JsonObject taker = takerUser(d);
        o.addProperty("takerName", taker == null ? null : str(taker, "name"));
        return o;
    }

    // ---- the released order: detail, cancel, reject, evaluate, reorder, pay ----

    private static void registerReleasedOrders() {
        BackendStub.route("GET", "c/shootDemand/{id}/detail", req -> {
            JsonObject d = ownDemand(req);
            return d == null ? BackendStub.fail(404, "订单不存在") : BackendStub.ok(detail(d));
        });
        BackendStub.route("POST", "c/shootDemand/{id}/status", req -> {
            JsonObject d = ownDemand(req);
            if (d == null) return BackendStub.fail(404, "订单不存在");
            String action = req.query("action");
            String stage = str(d, "currentStage");
            if ("cancel".equals(action)) {
                if (!"published".equals(stage) && !"allocated".equals(stage) && !"completed".equals(stage)
                        && !"offline_paid_rejected".equals(stage) && !"offline_paid_reviewing".equals(stage)) {
                    return BackendStub.fail(2, "订单当前不能取消");
                }
                d.addProperty("currentStatus", "cancelled");
            } else if ("reject".equals(action)) {
                if (!"completed".equals(stage) && !"offline_paid_rejected".equals(stage) || "rejected".equals(str(d, "currentStatus"))) {
                    return BackendStub.fail(2, "订单当前不能拒收");
                }
                d.addProperty("currentStatus", "rejected");
            } else {
                return BackendStub.fail(1, "无效的操作");
            }
            return BackendStub.ok(null);
        });
        BackendStub.route("POST", "c/shootDemand/{id}/evaluate", req -> {
            JsonObject d = ownDemand(req);
            if (d == null) return BackendStub.fail(404, "订单不存在");
            String stage = str(d, "currentStage");
            if (!"paid".equals(stage) && !"offline_paid".equals(stage)) return BackendStub.fail(2, "订单支付后才能评价");
            int star = req.intParam("evaluationStarRating", 0);
            if (star < 1 || star > 5) return BackendStub.fail(1, "请选择1到5星");
            JsonObject ev = new JsonObject();
            ev.addProperty("evaluationStarRating", star);
            ev.addProperty("evaluationContent", req.param("evaluationContent"));
            d.add("evaluation", ev);
            d.addProperty("currentStage", "evaluated");
            d.addProperty("evaluatedTime", now());
            return BackendStub.ok(null);
        });
        BackendStub.route("POST", "c/shootDemand/{demandId}/reorder", req -> {
            JsonObject user = BackendStub.currentUser(req);
            JsonObject d = BackendStub.find("shootDemands", "id", req.path("demandId"));
            if (user == null || d == null || d.get("uid").getAsLong() != user.get("uid").getAsLong()) return BackendStub.fail(404, "订单不存在");
            if (!"cancelled".equals(str(d, "currentStatus"))) return BackendStub.fail(2, "只有已取消的订单可以重新下单");
            d.addProperty("currentStatus", "published");
            d.addProperty("currentStage", "published");
            d.add("takerUid", JsonNull.INSTANCE);
            d.addProperty("commitTime", now());
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/shootDemand/{id}/worksList", req -> {
            JsonObject d = ownDemand(req);
            if (d == null) return BackendStub.fail(404, "订单不存在");
            JsonArray list = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("worksUids")) {
                JsonObject w = BackendStub.find("works", "uid", e.getAsLong());
                if (w == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("worksUid", w.get("uid").getAsLong());
                o.addProperty("worksName", str(w, "modelName"));
                o.addProperty("coverUrl", str(w, "coverUrl"));
                o.addProperty("lastModified", str(w, "createTime"));
                list.add(o);
            }
            return BackendStub.ok(list);
        });
        BackendStub.route("GET", "c/shootDemand/{id}/payDetail", req -> {
            JsonObject d = ownDemand(req);
            if (d == null) return BackendStub.fail(404, "订单不存在");
            if (!payable(d)) return BackendStub.fail(2, "订单当前无需支付");
            JsonObject o = new JsonObject();
            o.addProperty("id", d.get("id").getAsLong());
            o.addProperty("outTradeNo", str(d, "outTradeNo"));
            o.addProperty("shootVersionName", versionName(d));
            o.addProperty("costTotal", costTotal(d));
            o.addProperty("canOfflinePay", true);
            return BackendStub.ok(o);
        });
        BackendStub.route("POST", "c/shootDemand/{id}/appUnifiedOrder", req -> {
            JsonObject d = ownDemand(req);
            if (d == null) return BackendStub.fail(404, "订单不存在");
            if (!payable(d)) return BackendStub.fail(2, "订单当前无需支付");
            // The payment stays NOTPAY: only code outside the app (a test) may set trade_state to SUCCESS.
            d.addProperty("trade_state", "NOTPAY");
            // The pay request has a fixed appId and partnerId, a prepayId built from the demand
            // id, the word unsigned as its sign, and no package field. A real WeChat Pay app
            // request carries the prepay id that WeChat's unified order returns, the package
            // value, and a sign computed over its fields.
            JsonObject payReq = new JsonObject();
            payReq.addProperty("appId", "wx-stand-in");
            payReq.addProperty("partnerId", "stand-in");
            payReq.addProperty("prepayId", "prepay-shoot-" + d.get("id").getAsLong());
            payReq.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
            payReq.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            payReq.addProperty("sign", "unsigned");
            JsonObject payOrder = new JsonObject();
            payOrder.addProperty("orderId", d.get("id").getAsLong());
            payOrder.addProperty("totalFee", costTotal(d));
            JsonObject o = new JsonObject();
            o.add("payReq", payReq);
            o.add("payOrder", payOrder);
            return BackendStub.ok(o);
        });
        BackendStub.route("GET", "c/shootDemand/{id}/appUnifiedOrderQuery", req -> {
            JsonObject d = ownDemand(req);
            if (d == null || !d.has("trade_state")) return BackendStub.fail(404, "订单不存在");
            String state = str(d, "trade_state");
            if ("SUCCESS".equals(state) && payable(d)) {
                d.addProperty("currentStage", "paid");
                d.addProperty("paidTime", now());
            }
            return BackendStub.ok(PlanEndpoints.tradeState(state));
        });
        BackendStub.route("POST", "c/shootDemand/{id}/commitOfflinePay", req -> {
            JsonObject d = ownDemand(req);
            if (d == null) return BackendStub.fail(404, "订单不存在");
            if (!payable(d)) return BackendStub.fail(2, "订单当前无需支付");
            d.addProperty("currentStage", "offline_paid_reviewing");
            return BackendStub.ok(null);
        });
    }

    /** The demand of the path's id when the logged-in user released it (or placed it for a member), else null. */
    private static JsonObject ownDemand(BackendStub.Req req) {
        JsonObject user = BackendStub.currentUser(req);
        JsonObject d = BackendStub.find("shootDemands", "id", req.path("id"));
        if (user == null || d == null) return null;
        long uid = user.get("uid").getAsLong();
        return d.get("uid").getAsLong() == uid || d.get("placedByUid").getAsLong() == uid ? d : null;
    }

    /** Shot and not yet paid (a rejected order or offline payment may be paid again). */
    private static boolean payable(JsonObject d) {
        String stage = str(d, "currentStage");
        return !"cancelled".equals(str(d, "currentStatus")) && ("completed".equals(stage) || "offline_paid_rejected".equals(stage));
    }

    /** Sites (given, or 15 per 100 ㎡ rounded up) times the version and synthesis unit prices, times the discount and the coupon used. */
    static double costTotal(JsonObject d) {
        JsonObject v = BackendStub.find("shootVersions", "id", d.get("shootVersionId").getAsLong());
        double unit = Double.parseDouble(str(v, "versionUnitPrice")) + Double.parseDouble(str(v, "synthetiseUnitPrice"));
        int sites = siteNum(d);
        double total = sites * unit;
        String discount = str(d, "expectDiscount");
        if (!empty(discount) && Double.parseDouble(discount) > 0) total = total * Double.parseDouble(discount) / 10;
        JsonObject coupon = empty(str(d, "discountCouponCode")) ? null : BackendStub.find("discountCoupons", "couponCode", str(d, "discountCouponCode"));
        if (coupon != null) total = total * coupon.get("couponRate").getAsDouble();
        return Math.round(total * 100) / 100.0;
    }

    static int siteNum(JsonObject d) {
        if (!empty(str(d, "expectSiteNum"))) return Integer.parseInt(str(d, "expectSiteNum"));
        if (!empty(str(d, "expectArea"))) return (int) Math.ceil(Double.parseDouble(str(d, "expectArea")) * 15 / 100);
        return 0;
    }

    private static JsonObject detail(JsonObject d) {
        JsonObject o = new JsonObject();
        String stage = str(d, "currentStage");
        o.addProperty("id", d.get("id").getAsLong());
        o.addProperty("demandSituation", situation(d));
        o.addProperty("currentStatus", str(d, "currentStatus"));
        o.addProperty("currentStage", stage);
        JsonObject s = new JsonObject();
        s.addProperty("outTradeNo", str(d, "outTradeNo"));
        s.addProperty("demandAddress", str(d, "demandAddress"));
        s.addProperty("poiName", str(d, "poiName"));
        if (d.has("longitude") && !d.get("longitude").isJsonNull()) s.add("longitude", d.get("longitude"));
        if (d.has("latitude") && !d.get("latitude").isJsonNull()) s.add("latitude", d.get("latitude"));
        s.addProperty("shootVersionName", versionName(d));
        s.addProperty("customer", str(d, "customerName") + " " + str(d, "customerContact"));
        s.addProperty("commitTime", str(d, "commitTime"));
        s.addProperty("demandDesc", str(d, "demandDesc"));
        o.add("demandSummary", s);
        boolean shot = "completed".equals(stage) || stage.startsWith("offline_paid") || "paid".equals(stage) || "evaluated".equals(stage);
        JsonArray stages = new JsonArray();
        stages.add(stage(1, "发布", str(d, "commitTime"), true));
        stages.add(stage(2, "安排", str(d, "allocatedTime"), !d.get("takerUid").isJsonNull()));
        stages.add(stage(3, "拍摄", str(d, "completedTime"), shot));
        stages.add(stage(4, "评价", str(d, "evaluatedTime"), "evaluated".equals(stage)));
        o.add("stages", stages);
        o.add("evaluation", d.has("evaluation") ? d.get("evaluation") : JsonNull.INSTANCE);
        JsonArray costs = new JsonArray();
        if (shot) {
            JsonObject v = BackendStub.find("shootVersions", "id", d.get("shootVersionId").getAsLong());
            JsonObject c = new JsonObject();
            c.addProperty("costName", "拍摄费");
            c.addProperty("costTotalPrice", costTotal(d));
            c.addProperty("costTotalPriceTag", String.format(Locale.CHINA, "￥%.2f", costTotal(d)));
            c.addProperty("costDesc", String.format(Locale.CHINA, "%d站 ×（%s元/站 + %s %s元/站）", siteNum(d),
                    str(v, "versionUnitPrice"), str(v, "synthetiseName"), str(v, "synthetiseUnitPrice")));
            costs.add(c);
        }
        o.add("costList", costs);
        o.addProperty("costTotal", shot ? costTotal(d) : 0);
        JsonObject taker = takerUser(d);
        if (taker != null) {
            JsonObject t = new JsonObject();
            t.addProperty("uid", taker.get("uid").getAsLong());
            t.addProperty("name", str(taker, "name"));
            t.addProperty("contact", str(taker, "phone"));
            t.addProperty("avatarUrl", str(taker, "avatarUrl"));
            t.addProperty("imUsername", str(taker, "phone"));
            o.add("taker", t);
        }
        return o;
    }

    private static JsonObject stage(int rn, String name, String time, boolean done) {
        JsonObject o = new JsonObject();
        o.addProperty("rn", rn);
        o.addProperty("stageName", name);
        o.addProperty("stagetime", done ? time : null);
        o.addProperty("done", done);
        return o;
    }

    private static String situation(JsonObject d) {
        String status = str(d, "currentStatus");
        if ("cancelled".equals(status)) return "订单已取消";
        if ("rejected".equals(status)) return "订单已拒收";
        switch (str(d, "currentStage")) {
            case "published":
                return "正在为您分配摄影师";
            case "allocated":
                return "摄影师已安排，等待拍摄";
            case "completed":
                return "拍摄完成，待支付";
            case "offline_paid_reviewing":
                return "线下支付审核中";
            case "offline_paid_rejected":
                return "线下支付未通过，请重新支付";
            case "paid":
            case "offline_paid":
                return "已支付，待评价";
            case "evaluated":
                return "已完成";
            default:
                return "";
        }
    }

    private static String versionName(JsonObject d) {
        JsonObject v = BackendStub.find("shootVersions", "id", d.get("shootVersionId").getAsLong());
        return v == null ? null : str(v, "versionName");
    }

    private static JsonObject takerUser(JsonObject d) {
        return d.get("takerUid").isJsonNull() ? null : BackendStub.find("users", "uid", d.get("takerUid").getAsLong());
    }

    // ---- receivable projects and non-member orders ----

    private static void registerReceiving() {
        BackendStub.route("GET", "c/{uid}/recvRecords", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null || !user.get("uid").getAsString().equals(req.path("uid"))) return BackendStub.fail(401, "请先登录");
            String status = req.query("status");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : BackendStub.table("recvRecords")) {
                JsonObject r = e.getAsJsonObject();
                if (!r.get("toUid").getAsString().equals(req.path("uid"))) continue;
                if (status != null && !r.get("status").getAsString().equals(status)) continue;
                list.add(r);
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
        });
        BackendStub.route("POST", "goods/{id}/reject", req -> {
            JsonObject user = BackendStub.currentUser(req);
            JsonObject r = BackendStub.find("recvRecords", "id", req.path("id"));
            if (user == null || r == null || r.get("toUid").getAsLong() != user.get("uid").getAsLong()) return BackendStub.fail(404, "项目不存在");
            if (r.get("status").getAsInt() != 0) return BackendStub.fail(2, "该项目已处理");
            r.addProperty("status", 2);
            return BackendStub.ok(null);
        });
        // 领取 a receivable project pays for it through WeChat: the order waits, unpaid, in the table that
        // wxOrder/polling answers from (the billing stand-in never pays).
        BackendStub.route("POST", "targetRecord/{id}/native/unifiedOrder", req -> {
            JsonObject user = BackendStub.currentUser(req);
            JsonObject r = BackendStub.find("recvRecords", "id", req.path("id"));
            if (user == null || r == null || r.get("toUid").getAsLong() != user.get("uid").getAsLong()) return BackendStub.fail(404, "项目不存在");
            if (r.get("status").getAsInt() != 0) return BackendStub.fail(2, "该项目已处理");
            return BackendStub.ok(MerchandiseEndpoints.unpaidWxOrder("WT", "recvRecordId", r.get("id").getAsLong(), Math.round(r.get("sellingPrice").getAsDouble() * 100)));
        });
        // The older backend answers BaseBean (code, msg) itself.
        BackendStub.route("POST", "app/order/findNoMemberOrder", req -> {
            JsonObject o = new JsonObject();
            JsonObject user = BackendStub.currentUser(req);
            JsonObject order = BackendStub.find("noMemberOrders", "orderNo", req.param("orderNo"));
            if (user == null) {
                o.addProperty("code", 401);
                o.addProperty("msg", "请先登录");
            } else if (order == null || !str(order, "phone").equals(req.param("phone"))) {
                o.addProperty("code", 1);
                o.addProperty("msg", "未找到该订单，请核对订单号和手机号");
            } else if (!order.get("ownerUid").isJsonNull()) {
                o.addProperty("code", 2);
                o.addProperty("msg", "该订单已被找回");
            } else {
                order.addProperty("ownerUid", user.get("uid").getAsLong());
                o.addProperty("code", 0);
                o.addProperty("msg", "找回成功");
            }
            return o;
        });
    }

    // ---- helpers ----

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
