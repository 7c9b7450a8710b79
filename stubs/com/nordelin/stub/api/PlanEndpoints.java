/*
 * Stand-in for the data plan (commercial space), coupon and discount part of the app's backend (NordelinApi):
 * the plan state and leasing data, plan orders whose payment stays unpaid, discount coupons (detail, write-off,
 * generation, use on a shooting order) and the discount description. State lives in BackendStub.db().
 */
package com.nordelin.stub.api;

import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

public final class PlanEndpoints {

    /** Invited friends needed to open super VIP. */
    static final int SUPER_VIP_INVITES = 10;

    private PlanEndpoints() {
    }

    public static void register() {
        BackendStub.route("GET", "c/flowRecharge/detail", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject plan = BackendStub.find("dataPlans", "uid", user.get("uid").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("opened", plan != null);
            o.addProperty("expireTime", plan == null ? null : plan.get("expireTime").getAsString());
            o.addProperty("stateDesc", plan == null ? "" : "使用中");
            return BackendStub.ok(o);
        });
        BackendStub.route("GET", "c/commercialSpace/leasingData", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject o = BackendStub.db().getAsJsonObject("leasingData").deepCopy();
            o.add("leasings", BackendStub.table("leasings"));
            return BackendStub.ok(o);
        });
        BackendStub.route("POST", "c/flowRecharge/appPayNow", req -> newOrder(req, "dataPlanOrders"));
        BackendStub.route("GET", "c/flowRechargeOrder/{orderId}/appUnifiedOrderQuery", req -> {
            JsonObject order = BackendStub.find("dataPlanOrders", "orderId", req.path("orderId"));
            if (order == null) return BackendStub.fail(404, "订单不存在");
            String state = order.get("trade_state").getAsString();
            if ("SUCCESS".equals(state) && !order.has("applied")) {
                // Only an order set paid from outside opens or extends the plan, once.
                order.addProperty("applied", true);
                JsonObject plan = BackendStub.find("dataPlans", "uid", order.get("uid").getAsString());
                if (plan == null) {
                    plan = new JsonObject();
                    plan.addProperty("uid", order.get("uid").getAsLong());
                    BackendStub.table("dataPlans").add(plan);
                }
                plan.addProperty("expireTime", "+" + order.get("months").getAsInt() + "个月");
            }
            return BackendStub.ok(tradeState(state));
        });
        BackendStub.route("GET", "c/commercialSpace/discountCoupon/{code}/detail", req -> {
            JsonObject coupon = BackendStub.find("discountCoupons", "couponCode", req.path("code"));
            return coupon == null ? BackendStub.fail(1, "优惠券不存在") : BackendStub.ok(coupon);
        });
        BackendStub.route("POST", "c/commercialSpace/discountCoupon/{code}/writeOff", req -> writeOff(req.path("code")));
        BackendStub.route("POST", "c/shootDiscountCoupon/generate", req -> {
            double rate = Double.parseDouble(req.param("rate"));
            if (rate <= 0 || rate >= 1) return BackendStub.fail(1, "请输入有效的折扣");
            JsonObject coupon = new JsonObject();
            coupon.addProperty("couponCode", "DC" + (100000 + BackendStub.table("discountCoupons").size()));
            coupon.addProperty("couponRate", rate);
            coupon.addProperty("couponRateDesc", String.format("%s折", new java.math.BigDecimal(rate * 10).setScale(1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()));
            coupon.addProperty("writeOff", false);
            BackendStub.table("discountCoupons").add(coupon);
            return BackendStub.ok(coupon);
        });
        BackendStub.route("POST", "c/shootDemand/{id}/discountCoupon", req -> {
            Object r = writeOff(req.param("code"));
            JsonObject answer = (JsonObject) r;
            if (answer.get("code").getAsInt() == 0) {
                JsonObject demand = BackendStub.find("shootDemands", "id", req.path("id"));
                if (demand != null) demand.addProperty("discountCouponCode", req.param("code"));
            }
            return answer;
        });
        // Super VIP on the older (Seals) backend: its pages and the condition to open it (enough invited friends).
        BackendStub.route("GET", "app/superMember/agreementH5", req -> {
            JsonObject o = AccountEndpoints.seals(0, "");
            o.addProperty("url", BackendStub.baseUrl() + "h5/superMember/agreement.html");
            return o;
        });
        BackendStub.route("GET", "app/superMember/h5Url", req -> {
            JsonObject o = AccountEndpoints.seals(0, "");
            o.addProperty("url", BackendStub.baseUrl() + "h5/superMember/index.html");
            return o;
        });
        BackendStub.route("GET", "app/superMember/condition", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return AccountEndpoints.seals(401, "请先登录");
            int invited = 0;
            String phone = user.get("phone").getAsString();
            for (com.google.gson.JsonElement e : BackendStub.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("superiorPhone") && phone.equals(u.get("superiorPhone").getAsString())) invited++;
            }
            JsonObject o = AccountEndpoints.seals(0, "");
            o.addProperty("reached", invited >= SUPER_VIP_INVITES);
            o.addProperty("desc", invited >= SUPER_VIP_INVITES ? "您已满足开通条件，请联系客服开通超级会员"
                    : String.format("邀请满%d位好友即可开通超级会员，您已邀请%d位", SUPER_VIP_INVITES, invited));
            return o;
        });
        BackendStub.route("GET", "c/discountDetail", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject o = new JsonObject();
            o.addProperty("discountDesc", user.has("discountDesc") ? user.get("discountDesc").getAsString() : null);
            return BackendStub.ok(o);
        });
        BackendStub.route("PUT", "c/discountDetail", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            user.addProperty("discountDesc", req.param("discountDesc"));
            return BackendStub.ok(null);
        });
    }

    private static Object writeOff(String code) {
        JsonObject coupon = BackendStub.find("discountCoupons", "couponCode", code);
        if (coupon == null) return BackendStub.fail(1, "优惠券不存在");
        if (coupon.get("writeOff").getAsBoolean()) return BackendStub.fail(2, "此优惠券已被使用");
        coupon.addProperty("writeOff", true);
        return BackendStub.ok(null);
    }

    /** A new app order (unpaid) of the current user in table, answered as UnifiedOrderBeanV2. */
    static Object newOrder(BackendStub.Req req, String table) {
        JsonObject user = BackendStub.currentUser(req);
        if (user == null) return BackendStub.fail(401, "请先登录");
        double fee = Double.parseDouble(req.param("fee"));
        if (fee <= 0) return BackendStub.fail(1, "金额无效");
        JsonObject order = new JsonObject();
        long id = BackendStub.nextId(table, "orderId");
        order.addProperty("orderId", id);
        order.addProperty("uid", user.get("uid").getAsLong());
        order.addProperty("totalFee", fee);
        order.addProperty("months", req.intParam("months", 0));
        order.addProperty("trade_state", "NOTPAY");
        BackendStub.table(table).add(order);
        JsonObject payReq = new JsonObject();
        // The payment request gets a fixed appId and partnerId, a prepayId made up from the table
        // and order id, and the sign "unsigned". In WeChat Pay's app flow, the prepay id comes
        // from its unified-order call and the request is signed with the merchant key.
        payReq.addProperty("appId", "wx-stand-in");
        payReq.addProperty("partnerId", "stand-in");
        payReq.addProperty("prepayId", "prepay-" + table + "-" + id);
        payReq.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
        payReq.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        payReq.addProperty("sign", "unsigned");
        JsonObject payOrder = new JsonObject();
        payOrder.addProperty("orderId", id);
        payOrder.addProperty("totalFee", fee);
        JsonObject o = new JsonObject();
        o.add("payReq", payReq);
        o.add("payOrder", payOrder);
        return BackendStub.ok(o);
    }

    static JsonObject tradeState(String state) {
        JsonObject trade = new JsonObject();
        trade.addProperty("trade_state", state);
        trade.addProperty("trade_state_desc", "SUCCESS".equals(state) ? "支付成功" : "REFUND".equals(state) ? "已退款" : "未支付");
        JsonObject o = new JsonObject();
        o.add("payTrade", trade);
        return o;
    }
}
