/*
 * Stand-in for the wallet, income and withdrawal part of the app's backend (NordelinApi): wallet balance and
 * recharge packages with WeChat orders that stay unpaid, incomes (revenues) by category and state, withdrawal
 * statistics, withdrawal commits with their balance check and records, the bank account, the bound WeChat user,
 * CDN/OSS consumption records and coupon codes that credit the wallet. State lives in BackendStub.db().
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class WalletEndpoints {

    /** Revenue categories as the withdrawal statistic names them ({category}Revenue, {category}RevenueIds). */
    static final String[] CATEGORIES = {"project", "projectPromotion", "flowPromotion", "receiptSale", "middleSale",
            "adTotal", "scanTg", "businessmanTotal", "businessmanSuperiorTotal", "consumerSuperiorTotal",
            "unionConsumerSuperiorTotal", "enterpriseProjectTotal", "shopProductTotal", "worksPromotion", "adSaleFc",
            "adMgtFc", "adTg", "salesman", "salesmanSuperior1st", "salesmanSuperior2nd", "salesmanSuperior3rd"};

    private WalletEndpoints() {
    }

    /** A seed time may begin with "today" or "yesterday": the day the stand-in starts, or the one before. */
    static void datedFromStart(String table, String field) {
        for (JsonElement e : BackendStub.table(table)) {
            JsonObject r = e.getAsJsonObject();
            String time = r.get(field).getAsString();
            for (int back = 0; back < 2; back++) {
                String marker = back == 0 ? "today" : "yesterday";
                if (time.startsWith(marker)) {
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.DATE, -back);
                    r.addProperty(field, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()) + time.substring(marker.length()));
                }
            }
        }
    }

    public static void register() {
        datedFromStart("revenues", "tradeTime");
        BackendStub.route("GET", "setMeals", req -> BackendStub.ok(BackendStub.table("rechargePackages")));
        BackendStub.route("GET", "client/{uid}/balance/stat", req -> {
            JsonObject user = BackendStub.find("users", "uid", req.path("uid"));
            if (user == null) return BackendStub.fail(404, "用户不存在");
            JsonObject o = new JsonObject();
            o.addProperty("walletBalance", money(user, "walletBalance"));
            return BackendStub.ok(o);
        });
        BackendStub.route("POST", "product/{uid}/native/unifiedOrder", req -> {
            JsonObject pkg = BackendStub.find("rechargePackages", "uid", req.path("uid"));
            if (pkg == null) return BackendStub.fail(404, "套餐不存在");
            JsonObject order = new JsonObject();
            String tradeNo = "WR" + System.nanoTime();
            order.addProperty("out_trade_no", tradeNo);
            order.addProperty("productUid", pkg.get("uid").getAsLong());
            order.addProperty("clientUid", req.longParam("clientUid", 0));
            order.addProperty("fee", pkg.get("productTotalFee").getAsLong());
            order.addProperty("trade_state", "NOTPAY");
            order.addProperty("credited", false);
            BackendStub.table("rechargeOrders").add(order);
            JsonObject pay = new JsonObject();
            pay.addProperty("appId", "wx-stand-in");
            pay.addProperty("partnerId", "stand-in");
            // The prepayId here is built locally from the trade number and no WeChat unified order
            // is placed; in WeChat Pay a prepay id comes back from WeChat's unified-order call.
            pay.addProperty("prepayId", "prepay-" + tradeNo);
            pay.addProperty("nonceStr", Long.toHexString(System.nanoTime()));
            pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // In this stub paySign is the fixed text "unsigned". With WeChat Pay, the payment
            // parameters carry a signature made with the merchant key, and WeChat checks it before
            // the client can pay.
            pay.addProperty("paySign", "unsigned");
            JsonObject o = new JsonObject();
            o.addProperty("out_trade_no", tradeNo);
            o.add("requestPayment", pay);
            return BackendStub.ok(o);
        });
        BackendStub.route("POST", "wxOrder/polling", req -> {
            JsonObject order = BackendStub.find("rechargeOrders", "out_trade_no", req.param("out_trade_no"));
            if (order == null) return BackendStub.fail(404, "订单不存在");
            String state = order.get("trade_state").getAsString();
            order.addProperty("polls", order.has("polls") ? order.get("polls").getAsInt() + 1 : 1);
            // The billing stand-in never pays: an order only reads SUCCESS when its state was set so, and the
            // wallet is credited once then.
            if ("SUCCESS".equals(state) && !order.get("credited").getAsBoolean()) {
                JsonObject user = BackendStub.find("users", "uid", order.get("clientUid").getAsString());
                if (user != null) {
                    user.addProperty("walletBalance", add(money(user, "walletBalance"), order.get("fee").getAsLong() / 100.0));
                }
                order.addProperty("credited", true);
            }
            JsonObject o = new JsonObject();
            o.addProperty("out_trade_no", order.get("out_trade_no").getAsString());
            o.addProperty("trade_state", state);
            o.addProperty("trade_state_desc", "SUCCESS".equals(state) ? "支付成功" : "REFUND".equals(state) ? "已退款" : "未支付");
            return BackendStub.ok(o);
        });
        BackendStub.route("PUT", "exchange/{uid}/put", req -> {
            JsonObject user = BackendStub.find("users", "uid", req.path("uid"));
            if (user == null) return BackendStub.fail(404, "用户不存在");
            JsonObject coupon = BackendStub.find("creditCoupons", "code", req.param("code"));
            if (coupon == null) return BackendStub.fail(1, "兑换码无效");
            if (coupon.get("used").getAsBoolean()) return BackendStub.fail(2, "兑换码已被使用");
            coupon.addProperty("used", true);
            coupon.addProperty("usedBy", user.get("uid").getAsLong());
            user.addProperty("walletBalance", add(money(user, "walletBalance"), coupon.get("price").getAsLong()));
            JsonObject o = new JsonObject();
            o.addProperty("code", coupon.get("code").getAsString());
            o.addProperty("price", coupon.get("price").getAsLong());
            return BackendStub.ok(o);
        });
        BackendStub.route("GET", "client/{clientUid}/models/cdnConsumptionRecordsSummaries", req -> consumption(req, "cdn"));
        BackendStub.route("GET", "client/{clientUid}/models/ossConsumptionRecordsSummaries", req -> consumption(req, "oss"));

        BackendStub.route("GET", "c/bankAccount", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject account = BackendStub.find("bankAccounts", "uid", user.get("uid").getAsString());
            return BackendStub.ok(account == null ? new JsonObject() : account);
        });
        BackendStub.route("PUT", "c/bankAccount", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            for (String f : new String[]{"realName", "realPhone", "idCard", "icbcCard", "icbcBank"}) {
                String v = req.param(f);
                if (v == null || v.trim().isEmpty()) return BackendStub.fail(1, "请完整填写账户信息");
            }
            JsonObject account = BackendStub.find("bankAccounts", "uid", user.get("uid").getAsString());
            if (account == null) {
                account = new JsonObject();
                account.addProperty("uid", user.get("uid").getAsLong());
                BackendStub.table("bankAccounts").add(account);
            }
            for (String f : new String[]{"agentArea", "realName", "realPhone", "idCard", "icbcCard", "icbcBank"}) {
                account.addProperty(f, req.param(f));
            }
            return BackendStub.ok(null);
        });
        BackendStub.route("GET", "c/wx/user/info", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            if (!user.has("wxNickname")) return BackendStub.ok(null);
            JsonObject o = new JsonObject();
            o.addProperty("nickname", user.get("wxNickname").getAsString());
            o.addProperty("avatarUrl", user.has("wxAvatarUrl") ? user.get("wxAvatarUrl").getAsString() : null);
            return BackendStub.ok(o);
        });

        BackendStub.route("GET", "c/my/statisticalSummary/canWithdrawal", req -> statistic(req, "can", null));
        BackendStub.route("GET", "c/my/statisticalSummary/soonCanWithdrawal", req -> statistic(req, "soon", null));
        BackendStub.route("GET", "c/my/statisticalSummary", req -> statistic(req, null, req.param("trade_date")));
        BackendStub.route("GET", "c/my/cumulativeSummary", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            BigDecimal all = BigDecimal.ZERO, withdrawn = BigDecimal.ZERO, can = BigDecimal.ZERO, soon = BigDecimal.ZERO;
            for (JsonObject r : revenues(user)) {
                BigDecimal a = r.get("returnAmount").getAsBigDecimal();
                all = all.add(a);
                String state = r.get("state").getAsString();
                if ("can".equals(state)) can = can.add(a);
                else if ("soon".equals(state)) soon = soon.add(a);
                else withdrawn = withdrawn.add(a);
            }
            JsonObject o = new JsonObject();
            o.addProperty("accumulatedRevenue", fmt(all));
            o.addProperty("hasWithdrawalAccumulatedRevenue", fmt(withdrawn));
            o.addProperty("canWithdrawalRevenue", fmt(can));
            o.addProperty("soonCanWithdrawalRevenue", fmt(soon));
            return BackendStub.ok(o);
        });
        BackendStub.route("GET", "c/flowTgRevenues", req -> revenuePage(req, "flowPromotion", null));
        BackendStub.route("GET", "c/ministore/productSalePreRevenues", req -> revenuePage(req, "businessmanTotal", "soon"));
        BackendStub.route("GET", "c/ministore/businessmanTgPreRevenues", req -> revenuePage(req, "businessmanSuperiorTotal", "soon"));
        BackendStub.route("GET", "c/ministore/consumerTgPreRevenues", req -> revenuePage(req, "consumerSuperiorTotal", "soon"));
        BackendStub.route("GET", "c/ministore/union/consumerTgPreRevenues", req -> revenuePage(req, "unionConsumerSuperiorTotal", "soon"));
        BackendStub.route("GET", "c/shopProductPreRevenues", req -> revenuePage(req, "shopProductTotal", "soon"));
        BackendStub.route("POST", "c/commitWithdrawalWx", req -> commitWithdrawal(req, "提现到微信"));
        BackendStub.route("POST", "c/commitWithdrawalBank", req -> commitWithdrawal(req, "提现到银行卡"));
        // The older (Seals) backend's withdrawal from the wallet balance: whether one may apply, the application
        // (at most the balance, one at a time) and its progress. Answers are flat: code, msg and the fields.
        BackendStub.route("GET", "app/member/isApplyCash", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return AccountEndpoints.seals(401, "请先登录");
            JsonObject o = AccountEndpoints.seals(0, "");
            double balance = money(user, "walletBalance");
            boolean bound = BackendStub.find("bankAccounts", "uid", user.get("uid").getAsString()) != null;
            o.addProperty("isBindAccount", bound ? "1" : "0");
            o.addProperty("maxWithdraw", fmt(BigDecimal.valueOf(balance)));
            if (pendingApplication(user) != null) {
                o.addProperty("isApplication", 0);
            } else if (!bound) {
                o.addProperty("isApplication", 2);
                o.addProperty("retMsg", "请先绑定提现银行卡");
            } else if (balance < 1) {
                o.addProperty("isApplication", 2);
                o.addProperty("retMsg", "余额不足1元，暂不能提现");
            } else {
                o.addProperty("isApplication", 1);
            }
            return o;
        });
        BackendStub.route("POST", "app/member/applyCash", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return AccountEndpoints.seals(401, "请先登录");
            if (pendingApplication(user) != null) return AccountEndpoints.seals(1, "您有一笔提现申请正在处理中");
            double amount;
            try {
                amount = Double.parseDouble(req.param("amount"));
            } catch (RuntimeException e) {
                return AccountEndpoints.seals(2, "请输入提现金额");
            }
            double balance = money(user, "walletBalance");
            if (amount <= 0 || amount > balance) return AccountEndpoints.seals(3, "提现金额不能超过可提现金额");
            JsonObject account = BackendStub.find("bankAccounts", "uid", user.get("uid").getAsString());
            if (account == null) return AccountEndpoints.seals(4, "请先绑定提现银行卡");
            user.addProperty("walletBalance", add(balance, -amount));
            JsonObject a = new JsonObject();
            a.addProperty("uid", user.get("uid").getAsLong());
            a.addProperty("amount", fmt(BigDecimal.valueOf(amount)));
            a.addProperty("account", account.get("icbcBank").getAsString() + " " + account.get("icbcCard").getAsString());
            a.addProperty("stateDesc", "处理中");
            a.addProperty("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            BackendStub.table("cashApplications").add(a);
            return AccountEndpoints.seals(0, "申请成功");
        });
        BackendStub.route("GET", "app/member/applyCashDetail", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return AccountEndpoints.seals(401, "请先登录");
            JsonObject latest = null;
            for (JsonElement e : BackendStub.table("cashApplications")) {
                if (e.getAsJsonObject().get("uid").getAsLong() == user.get("uid").getAsLong()) latest = e.getAsJsonObject();
            }
            if (latest == null) return AccountEndpoints.seals(1, "暂无提现申请");
            JsonObject o = latest.deepCopy();
            o.addProperty("code", 0);
            o.addProperty("msg", "");
            return o;
        });
        BackendStub.route("GET", "c/withdrawalList", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            List<JsonElement> list = new ArrayList<>();
            JsonArray all = BackendStub.table("withdrawals");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject w = all.get(i).getAsJsonObject();
                if (w.get("uid").getAsLong() == user.get("uid").getAsLong()) list.add(w);
            }
            return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
        });
    }

    private static Object consumption(BackendStub.Req req, String type) {
        String from = req.param("initialRecord");
        String to = req.param("endRecord");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : BackendStub.table("consumptionRecords")) {
            JsonObject r = e.getAsJsonObject();
            String date = r.get("recordDate").getAsString();
            if (r.get("uid").getAsString().equals(req.path("clientUid")) && type.equals(r.get("type").getAsString())
                    && (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0)) {
                list.add(r);
            }
        }
        return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
    }

    /** Sums of the user's revenues per category: by state ("can", "soon") or by trade date (yyyy-MM-dd). */
    private static Object statistic(BackendStub.Req req, String state, String tradeDate) {
        JsonObject user = BackendStub.currentUser(req);
        if (user == null) return BackendStub.fail(401, "请先登录");
        JsonObject o = new JsonObject();
        BigDecimal total = BigDecimal.ZERO;
        for (String c : CATEGORIES) {
            BigDecimal sum = BigDecimal.ZERO;
            StringBuilder ids = new StringBuilder();
            for (JsonObject r : revenues(user)) {
                if (!c.equals(r.get("category").getAsString())) continue;
                if (state != null && !state.equals(r.get("state").getAsString())) continue;
                if (tradeDate != null && !r.get("tradeTime").getAsString().startsWith(tradeDate)) continue;
                sum = sum.add(r.get("returnAmount").getAsBigDecimal());
                if (ids.length() > 0) ids.append(',');
                ids.append(r.get("id").getAsLong());
            }
            total = total.add(sum);
            o.addProperty(c + "Revenue", fmt(sum));
            o.addProperty(c + "RevenueIds", ids.toString());
        }
        o.addProperty(tradeDate != null ? "totalRevenue" : "accumulatedRevenue", fmt(total));
        if (tradeDate != null) o.addProperty("tradeDate", tradeDate);
        if ("can".equals(state)) {
            BigDecimal withdrawn = BigDecimal.ZERO;
            for (JsonObject r : revenues(user)) {
                if ("withdrawn".equals(r.get("state").getAsString())) withdrawn = withdrawn.add(r.get("returnAmount").getAsBigDecimal());
            }
            o.addProperty("hasWithdrawalAccumulatedRevenue", fmt(withdrawn));
        }
        return BackendStub.ok(o);
    }

    private static Object revenuePage(BackendStub.Req req, String category, String state) {
        JsonObject user = BackendStub.currentUser(req);
        if (user == null) return BackendStub.fail(401, "请先登录");
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject r : revenues(user)) {
            if (category.equals(r.get("category").getAsString()) && (state == null || state.equals(r.get("state").getAsString()))) {
                list.add(r);
            }
        }
        return BackendStub.ok(BackendStub.page(list, req.intParam("pageNum", 1), req.intParam("pageSize", 16)));
    }

    /**
     * Withdraws the revenues named by the *RevenueIds fields: each must be the user's and withdrawable, and the
     * sum must reach 1 yuan. They become "withdrawn" and one record is written.
     */
    private static Object commitWithdrawal(BackendStub.Req req, String way) {
        JsonObject user = BackendStub.currentUser(req);
        if (user == null) return BackendStub.fail(401, "请先登录");
        if (req.param("fullname") == null || req.param("fullname").trim().isEmpty()) return BackendStub.fail(1, "姓名不能为空");
        Set<Long> ids = new HashSet<>();
        for (String key : req.form.keySet()) {
            if (!key.endsWith("RevenueIds")) continue;
            for (String id : req.form.get(key).split(",")) {
                if (!id.trim().isEmpty()) ids.add(Long.parseLong(id.trim()));
            }
        }
        List<JsonObject> chosen = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : revenues(user)) {
            if (ids.contains(r.get("id").getAsLong()) && "can".equals(r.get("state").getAsString())) {
                chosen.add(r);
                sum = sum.add(r.get("returnAmount").getAsBigDecimal());
            }
        }
        if (chosen.size() != ids.size()) return BackendStub.fail(3, "所选收益不可提现");
        if (sum.compareTo(BigDecimal.ONE) < 0) return BackendStub.fail(2, "可提现收入低于1元无法提现");
        for (JsonObject r : chosen) {
            r.addProperty("state", "withdrawn");
        }
        JsonObject w = new JsonObject();
        w.addProperty("id", BackendStub.nextId("withdrawals", "id"));
        w.addProperty("uid", user.get("uid").getAsLong());
        w.addProperty("partnerTradeNo", "WD" + System.nanoTime());
        w.addProperty("amount", fmt(sum));
        w.addProperty("withdrawalWay", way);
        w.addProperty("stateDesc", "审核中");
        w.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        BackendStub.table("withdrawals").add(w);
        return BackendStub.ok(null);
    }

    private static JsonObject pendingApplication(JsonObject user) {
        for (JsonElement e : BackendStub.table("cashApplications")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("uid").getAsLong() == user.get("uid").getAsLong() && "处理中".equals(a.get("stateDesc").getAsString())) return a;
        }
        return null;
    }

    /** The older backend's answer: code, msg and the data fields beside them. */
    static List<JsonObject> revenues(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : BackendStub.table("revenues")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("uid").getAsLong() == user.get("uid").getAsLong()) list.add(r);
        }
        return list;
    }

    static double money(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0;
    }

    static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
