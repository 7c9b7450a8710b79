/*
 * Backend stand-in, merchandise area: a merchant's commodities (on offer, in the warehouse, sold out) with their
 * statistics, release and edit, pictures, catalogs, and commodity orders for buyers and merchants through
 * payment (always answered unpaid), pickup, sending and receipt.
 * Seed: Merchandise.json (commodityCatalogs, commodities, commodityOrders, each with the goods' title, picture and
 * price as placed); users are shared.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public final class MerchandiseEndpoints {
    private static final String[][] STATE_DESC = {{"NOTPAY", "待付款"}, {"PAID", "待使用"}, {"PICKING", "待发货"},
            {"SENT", "待收货"}, {"FINISHED", "已完成"}, {"REFUND", "退款售后"}};

    private MerchandiseEndpoints() {
    }

    public static void register() {
        BackendStub.route("GET", "c/commodityStat", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject o = new JsonObject();
            o.addProperty("sellingQuantity", mine(user, MerchandiseEndpoints::selling).size());
            o.addProperty("inWarehouseQuantity", mine(user, MerchandiseEndpoints::inWarehouse).size());
            o.addProperty("soldOutQuantity", mine(user, MerchandiseEndpoints::soldOut).size());
            return BackendStub.ok(o);
        });
        BackendStub.route("GET", "c/sellingCommodities", req -> list(req, MerchandiseEndpoints::selling));
        BackendStub.route("GET", "c/inWarehouseCommodities", req -> list(req, MerchandiseEndpoints::inWarehouse));
        BackendStub.route("GET", "c/soldOutCommodities", req -> list(req, MerchandiseEndpoints::soldOut));

        BackendStub.route("PATCH", "c/commodity/{commodityIds}/online", req -> forEach(req, c -> c.addProperty("online", true)));
        BackendStub.route("PATCH", "c/commodity/{commodityIds}/offline", req -> forEach(req, c -> c.addProperty("online", false)));
        BackendStub.route("DELETE", "c/commodity/{commodityIds}/delete", req -> forEach(req, c -> BackendStub.table("commodities").remove(c)));

        BackendStub.route("GET", "c/commodity/{commodityId}/detail", req -> {
            JsonObject c = BackendStub.find("commodities", "commodityId", req.path("commodityId"));
            if (c == null) return BackendStub.fail(404, "商品不存在");
            JsonObject merchant = BackendStub.find("users", "uid", c.get("merchantUid").getAsLong());
            JsonObject o = new JsonObject();
            o.add("commodityId", c.get("commodityId"));
            o.add("title", c.get("title"));
            o.addProperty("merchantName", merchant == null ? "" : merchant.get("name").getAsString());
            o.add("merchantAvatarUrl", merchant == null ? null : merchant.get("avatarUrl"));
            o.addProperty("discountedPrice", money(c.get("discountedPrice").getAsDouble()));
            o.addProperty("originalPrice", money(c.get("originalPrice").getAsDouble()));
            o.addProperty("discountRateDesc", String.format(Locale.CHINA, "%.1f折",
                    c.get("discountedPrice").getAsDouble() * 10 / c.get("originalPrice").getAsDouble()));
            o.addProperty("soldQuantity", c.get("soldQuantity").getAsString());
            o.addProperty("stockQuantity", c.get("stockQuantity").getAsString());
            o.add("startTime", c.get("startTime"));
            o.add("endTime", c.get("endTime"));
            o.add("pics", pics(c));
            o.add("detail", c.get("detail"));
            o.add("notes", c.get("notes"));
            return BackendStub.ok(o);
        });

        BackendStub.route("GET", "c/commodity/{commodityId}/edit/info", req -> {
            JsonObject c = own(req, req.path("commodityId"));
            if (c == null) return BackendStub.fail(404, "商品不存在");
            JsonObject o = new JsonObject();
            o.add("commodityId", c.get("commodityId"));
            o.add("title", c.get("title"));
            o.add("detail", c.get("detail"));
            o.addProperty("originalPrice", money(c.get("originalPrice").getAsDouble()));
            o.addProperty("discountedPrice", money(c.get("discountedPrice").getAsDouble()));
            o.addProperty("stockQuantity", c.get("stockQuantity").getAsString());
            int limited = c.get("limitedQuantity").getAsInt();
            o.addProperty("limitedQuantity", limited == 0 ? "不限" : String.valueOf(limited));
            o.add("startTime", c.get("startTime"));
            o.add("endTime", c.get("endTime"));
            o.addProperty("effectiveTime", c.get("startTime").getAsString() + "~" + c.get("endTime").getAsString());
            o.add("notes", c.get("notes"));
            o.add("pics", pics(c));
            o.add("catalogOptions", catalogs(c.get("catalogId").getAsLong()));
            return BackendStub.ok(o);
        });

        BackendStub.route("GET", "commodity/catalogs", req -> BackendStub.ok(catalogs(-1)));

        BackendStub.route("POST", "c/commodity", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            String error = check(req);
            if (error != null) return BackendStub.fail(400, error);
            JsonObject c = new JsonObject();
            c.addProperty("commodityId", BackendStub.nextId("commodities", "commodityId"));
            c.addProperty("merchantUid", user.get("uid").getAsLong());
            c.addProperty("soldQuantity", 0);
            c.addProperty("online", true);
            fill(c, req);
            BackendStub.table("commodities").add(c);
            return BackendStub.ok(null);
        });

        BackendStub.route("PUT", "c/commodity/{commodityId}/edit", req -> {
            JsonObject c = own(req, req.path("commodityId"));
            if (c == null) return BackendStub.fail(404, "商品不存在");
            String error = check(req);
            if (error != null) return BackendStub.fail(400, error);
            fill(c, req);
            return BackendStub.ok(null);
        });

        BackendStub.route("POST", "c/uploadCommodityPic", MerchandiseEndpoints::upload);
        BackendStub.route("POST", "c/uploadCommodityDetailPic", MerchandiseEndpoints::upload);

        BackendStub.route("GET", "c/commodityOrders", req -> orders(req, "buyerUid", false));
        BackendStub.route("GET", "merchant/commodityOrders", req -> orders(req, "merchantUid", true));
        BackendStub.route("GET", "c/commodityOrder/{orderId}/detail", req -> {
            JsonObject o = order(req, "buyerUid");
            return o == null ? BackendStub.fail(404, "订单不存在") : BackendStub.ok(view(o, false));
        });
        BackendStub.route("GET", "merchant/commodityOrder/{orderId}/detail", req -> {
            JsonObject o = order(req, "merchantUid");
            return o == null ? BackendStub.fail(404, "订单不存在") : BackendStub.ok(view(o, true));
        });
        BackendStub.route("POST", "c/commodityOrder/{orderId}/picked", req -> move(order(req, "buyerUid"), "PAID", "PICKING", "当前订单不能提货"));
        BackendStub.route("POST", "merchant/commodityOrder/{orderId}/sent", req -> move(order(req, "merchantUid"), "PICKING", "SENT", "当前订单不能发货"));
        BackendStub.route("POST", "c/commodityOrder/{orderId}/recv", req -> move(order(req, "buyerUid"), "SENT", "FINISHED", "当前订单不能确认收货"));

        BackendStub.route("POST", "c/commodityOrder/{orderId}/appUnifiedOrder", req -> {
            JsonObject o = order(req, "buyerUid");
            if (o == null) return BackendStub.fail(404, "订单不存在");
            if (!"NOTPAY".equals(o.get("orderState").getAsString())) return BackendStub.fail(400, "订单无需支付");
            // appId, partnerId, nonceStr and sign are fixed strings and prepayId is only built
            // from the order id, so this pay request holds no prepay id or signature from WeChat
            // Pay, unlike a real unified order, whose request is signed and carries a fresh random
            // nonce.
            JsonObject payReq = new JsonObject();
            payReq.addProperty("appId", "wx_app_id");
            payReq.addProperty("partnerId", "merchant-1");
            payReq.addProperty("prepayId", "prepay-" + o.get("orderId").getAsLong());
            payReq.addProperty("nonceStr", "nonce");
            payReq.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            payReq.addProperty("sign", "sign");
            JsonObject payOrder = new JsonObject();
            payOrder.add("orderId", o.get("orderId"));
            payOrder.addProperty("totalFee", total(o));
            JsonObject out = new JsonObject();
            out.add("payReq", payReq);
            out.add("payOrder", payOrder);
            return BackendStub.ok(out);
        });

        // The billing stand-in: WeChat never reports a payment here, so an unpaid order stays unpaid.
        BackendStub.route("GET", "c/commodityOrder/{orderId}/appUnifiedOrderQuery", req -> {
            JsonObject o = order(req, "buyerUid");
            if (o == null) return BackendStub.fail(404, "订单不存在");
            boolean paid = !"NOTPAY".equals(o.get("orderState").getAsString());
            JsonObject trade = new JsonObject();
            trade.addProperty("trade_state", paid ? "SUCCESS" : "NOTPAY");
            trade.addProperty("trade_state_desc", paid ? "支付成功" : "订单未支付");
            JsonObject out = new JsonObject();
            out.add("payTrade", trade);
            return BackendStub.ok(out);
        });

        // A work bought on the market (OrderPaymentActivity): the order waits, unpaid, in the table that
        // wxOrder/polling answers from.
        BackendStub.route("POST", "model/{uid}/native/unifiedOrder", req -> {
            JsonObject w = BackendStub.find("works", "uid", req.path("uid"));
            if (w == null || !w.has("openInMarket") || !w.get("openInMarket").getAsBoolean()) return BackendStub.fail(404, "作品未在市场出售");
            return BackendStub.ok(unpaidWxOrder("WM", "worksUid", w.get("uid").getAsLong(), Math.round(w.get("priceInMarket").getAsDouble() * 100)));
        });
    }

    /** A WeChat order of fee fen, waiting unpaid in the table that wxOrder/polling answers from; the answer with its pay request. */
    static JsonObject unpaidWxOrder(String prefix, String key, long id, long fee) {
        String tradeNo = prefix + System.nanoTime();
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", tradeNo);
        order.addProperty(key, id);
        order.addProperty("clientUid", 0);
        order.addProperty("fee", fee);
        order.addProperty("trade_state", "NOTPAY");
        order.addProperty("credited", true);
        BackendStub.table("rechargeOrders").add(order);
        // As in appUnifiedOrder, the pay request is made of fixed strings with a prepayId built
        // from the trade number, not a prepay id and paySign issued through WeChat Pay.
        JsonObject pay = new JsonObject();
        pay.addProperty("appId", "wx_app_id");
        pay.addProperty("partnerId", "merchant-1");
        pay.addProperty("prepayId", "prepay-" + tradeNo);
        pay.addProperty("nonceStr", "nonce");
        pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("paySign", "sign");
        JsonObject out = new JsonObject();
        out.addProperty("out_trade_no", tradeNo);
        out.add("requestPayment", pay);
        return out;
    }

    static boolean selling(JsonObject c) {
        return c.get("online").getAsBoolean() && c.get("stockQuantity").getAsInt() > 0;
    }

    static boolean inWarehouse(JsonObject c) {
        return !c.get("online").getAsBoolean();
    }

    static boolean soldOut(JsonObject c) {
        return c.get("online").getAsBoolean() && c.get("stockQuantity").getAsInt() <= 0;
    }

    private static List<JsonObject> mine(JsonObject user, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : BackendStub.table("commodities")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("merchantUid").getAsLong() == user.get("uid").getAsLong() && filter.test(c)) out.add(c);
        }
        return out;
    }

    private static Object list(BackendStub.Req req, Predicate<JsonObject> filter) {
        JsonObject user = BackendStub.currentUser(req);
        if (user == null) return BackendStub.fail(401, "请先登录");
        String q = req.param("q");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : mine(user, filter)) {
            if (q != null && !q.isEmpty() && !c.get("title").getAsString().contains(q)) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"commodityId", "title", "originalPrice", "discountedPrice", "stockQuantity", "soldQuantity", "startTime", "endTime"}) {
                o.add(k, c.get(k));
            }
            JsonArray pics = c.getAsJsonArray("picUrls");
            o.addProperty("picUrl", pics.size() > 0 ? pics.get(0).getAsString() : null);
            items.add(o);
        }
        return BackendStub.ok(BackendStub.page(items, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
    }

    private static JsonObject own(BackendStub.Req req, String id) {
        JsonObject user = BackendStub.currentUser(req);
        JsonObject c = BackendStub.find("commodities", "commodityId", id);
        return user != null && c != null && c.get("merchantUid").getAsLong() == user.get("uid").getAsLong() ? c : null;
    }

    private static Object forEach(BackendStub.Req req, java.util.function.Consumer<JsonObject> action) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : req.path("commodityIds").split(",")) {
            JsonObject c = own(req, id.trim());
            if (c == null) return BackendStub.fail(404, "商品不存在");
            found.add(c);
        }
        found.forEach(action);
        return BackendStub.ok(null);
    }

    private static String check(BackendStub.Req req) {
        if (req.param("title") == null || req.param("title").trim().isEmpty()) return "商品标题不能为空";
        if (req.param("picUrls") == null || req.param("picUrls").isEmpty()) return "请添加商品图片";
        double original = Double.parseDouble(req.param("originalPrice"));
        double discounted = Double.parseDouble(req.param("discountedPrice"));
        if (discounted <= 0 || discounted > original) return "优惠价须大于0且不高于原价";
        if (req.intParam("stockQuantity", -1) < 0) return "库存不能为负";
        String start = req.param("startTime"), end = req.param("endTime");
        if (start == null || end == null || start.compareTo(end) >= 0) return "结束时间须晚于开始时间";
        if (BackendStub.find("commodityCatalogs", "catalogId", req.param("catalogId")) == null) return "请选择商品类目";
        return null;
    }

    private static void fill(JsonObject c, BackendStub.Req req) {
        c.addProperty("catalogId", req.longParam("catalogId", 0));
        JsonArray pics = new JsonArray();
        for (String url : req.param("picUrls").split(",")) pics.add(url);
        c.add("picUrls", pics);
        c.addProperty("title", req.param("title").trim());
        c.addProperty("detail", req.param("detail"));
        c.addProperty("originalPrice", Double.parseDouble(req.param("originalPrice")));
        c.addProperty("discountedPrice", Double.parseDouble(req.param("discountedPrice")));
        c.addProperty("stockQuantity", req.intParam("stockQuantity", 0));
        c.addProperty("limitedQuantity", req.intParam("limitedQuantity", 0));
        c.addProperty("startTime", req.param("startTime"));
        c.addProperty("endTime", req.param("endTime"));
        c.addProperty("notes", req.param("notes"));
    }

    private static Object upload(BackendStub.Req req) {
        String url = PublishEndpoints.saveUpload(req);
        if (url == null) return BackendStub.fail(400, "请选择图片");
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return BackendStub.ok(o);
    }

    private static JsonArray pics(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("picUrls")) {
            JsonObject u = new JsonObject();
            u.add("url", e);
            out.add(u);
        }
        return out;
    }

    private static JsonArray catalogs(long checked) {
        JsonArray out = new JsonArray();
        for (JsonElement e : BackendStub.table("commodityCatalogs")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("checked", o.get("catalogId").getAsLong() == checked);
            out.add(o);
        }
        return out;
    }

    private static Object orders(BackendStub.Req req, String party, boolean seller) {
        JsonObject user = BackendStub.currentUser(req);
        if (user == null) return BackendStub.fail(401, "请先登录");
        String states = req.param("orderStates");
        List<String> wanted = states == null || states.isEmpty() ? null : Arrays.asList(states.split(","));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : BackendStub.table("commodityOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(party).getAsLong() != user.get("uid").getAsLong()) continue;
            if (wanted != null && !wanted.contains(o.get("orderState").getAsString())) continue;
            items.add(view(o, seller));
        }
        return BackendStub.ok(BackendStub.page(items, req.intParam("pageNum", 1), req.intParam("pageSize", 10)));
    }

    private static JsonObject order(BackendStub.Req req, String party) {
        JsonObject user = BackendStub.currentUser(req);
        JsonObject o = BackendStub.find("commodityOrders", "orderId", req.path("orderId"));
        return user != null && o != null && o.get(party).getAsLong() == user.get("uid").getAsLong() ? o : null;
    }

    private static Object move(JsonObject o, String from, String to, String refusal) {
        if (o == null) return BackendStub.fail(404, "订单不存在");
        if (!from.equals(o.get("orderState").getAsString())) return BackendStub.fail(400, refusal);
        o.addProperty("orderState", to);
        return BackendStub.ok(null);
    }

    /** The order's total at the price it was placed with. */
    private static double total(JsonObject o) {
        return o.get("discountedPrice").getAsDouble() * o.get("quantity").getAsInt();
    }

    /**
     * The order as MerchandiseOrderBean reads it, with the title, picture and price it was placed with (kept on its
     * row); the actions offered depend on the state and the side.
     */
    private static JsonObject view(JsonObject o, boolean seller) {
        String state = o.get("orderState").getAsString();
        JsonObject v = new JsonObject();
        for (String k : new String[]{"orderId", "commodityId", "quantity", "orderState", "consigneeName", "consigneePhone", "outTradeNo", "commitTime",
                "title", "picUrl", "discountedPrice"}) {
            v.add(k, o.get(k));
        }
        v.addProperty("totalFee", total(o));
        String desc = state;
        for (String[] d : STATE_DESC) if (d[0].equals(state)) desc = d[1];
        v.addProperty("orderStateDesc", desc);
        v.addProperty("canPay", !seller && "NOTPAY".equals(state));
        v.addProperty("canPick", !seller && "PAID".equals(state));
        v.addProperty("canRecv", !seller && "SENT".equals(state));
        v.addProperty("canSend", seller && "PICKING".equals(state));
        return v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String money(double v) {
        return String.format(Locale.CHINA, "%.2f", v);
    }
}
