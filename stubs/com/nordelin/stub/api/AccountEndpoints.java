/*
 * Stand-in endpoints of the account area (log in, SMS log in, register with an invite code, reset a
 * password; a logged-off account logs in no more) and the Mine tab's figures on the older Seals backend, plus the
 * new backend's token and profile (menus and identities from the seed). Owns the "users"
 * table. No SMS can be sent here: each code is kept in SMS_CODES, where tests read it.
 */
package com.nordelin.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nordelin.stub.BackendStub;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class AccountEndpoints {
    /** The last code sent to each phone, by "type:phone" (type login, register or forget). */
    public static final Map<String, String> SMS_CODES = new HashMap<>();
    private static final Random RANDOM = new Random();

    private AccountEndpoints() {
    }

    /** A Seals answer: code 0 (or the refusal's code) and msg, beside the bean's own fields. */
    static JsonObject seals(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** The user of the old-backend token in the request, or null. */
    static JsonObject sealsUser(BackendStub.Req req) {
        return BackendStub.currentUser(req);
    }

    private static boolean codeOk(BackendStub.Req req, String type) {
        String sent = SMS_CODES.get(type + ":" + req.param("phone"));
        return sent != null && sent.equals(req.param("code"));
    }

    /** Whether the user logged the account off (c/logoff); such an account logs in no more. */
    private static boolean loggedOff(JsonObject user) {
        return user.has("loggedOff") && user.get("loggedOff").getAsBoolean();
    }

    private static JsonObject loginAnswer(JsonObject user) {
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        JsonObject o = seals(0, "登录成功");
        o.addProperty("token", token);
        o.addProperty("memberId", user.get("memberId").getAsInt());
        o.addProperty("phone", user.get("phone").getAsString());
        return o;
    }

    public static void register() {
        SMS_CODES.clear();
        BackendStub.route("POST", "app/member/sendSmsCode", req -> {
            String phone = req.param("phone");
            String type = req.param("type");
            boolean exists = BackendStub.find("users", "phone", phone) != null;
            if ("register".equals(type) && exists) return seals(1, "该手机号已注册");
            if (!"register".equals(type) && !exists) return seals(1, "该手机号未注册");
            SMS_CODES.put(type + ":" + phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return seals(0, "验证码已发送");
        });
        BackendStub.route("POST", "app/member/login", req -> {
            JsonObject user = BackendStub.find("users", "phone", req.param("phone"));
            if (user == null) return seals(1, "该手机号未注册");
            if (!user.get("password").getAsString().equals(req.param("password"))) return seals(1, "密码错误");
            if (loggedOff(user)) return seals(1, "该账号已注销");
            return loginAnswer(user);
        });
        BackendStub.route("POST", "app/member/smsLogin", req -> {
            JsonObject user = BackendStub.find("users", "phone", req.param("phone"));
            if (user == null) return seals(1, "该手机号未注册");
            if (!codeOk(req, "login")) return seals(1, "验证码错误");
            SMS_CODES.remove("login:" + req.param("phone"));
            if (loggedOff(user)) return seals(1, "该账号已注销");
            return loginAnswer(user);
        });
        BackendStub.route("POST", "app/member/checkSmsCode", req ->
                codeOk(req, req.param("type")) ? seals(0, "验证通过") : seals(1, "验证码错误"));
        BackendStub.route("POST", "app/member/resetPassword", req -> {
            JsonObject user = BackendStub.find("users", "phone", req.param("phone"));
            if (user == null) return seals(1, "该手机号未注册");
            if (!codeOk(req, "forget")) return seals(1, "验证码错误");
            SMS_CODES.remove("forget:" + req.param("phone"));
            user.addProperty("password", req.param("password"));
            return seals(0, "密码已重置");
        });
        BackendStub.route("GET", "app/member/inviter", req -> {
            JsonObject inviter = BackendStub.find("users", "inviteCode", req.param("inviteCode"));
            if (inviter == null) return seals(1, "邀请码不存在");
            JsonObject o = seals(0, "success");
            o.addProperty("nickName", inviter.get("name").getAsString());
            o.addProperty("headFace", inviter.get("avatarUrl").getAsString());
            o.addProperty("phone", inviter.get("phone").getAsString());
            o.addProperty("inviteCode", inviter.get("inviteCode").getAsString());
            return o;
        });
        BackendStub.route("POST", "app/member/register", req -> {
            String phone = req.param("phone");
            if (BackendStub.find("users", "phone", phone) != null) return seals(1, "该手机号已注册");
            if (!codeOk(req, "register")) return seals(1, "验证码错误");
            JsonObject inviter = BackendStub.find("users", "inviteCode", req.param("inviteCode"));
            if (inviter == null) return seals(1, "邀请码不存在");
            SMS_CODES.remove("register:" + phone);
            long uid = BackendStub.nextId("users", "uid");
            JsonObject user = new JsonObject();
            user.addProperty("uid", uid);
            user.addProperty("memberId", uid);
            user.addProperty("phone", phone);
            user.addProperty("password", req.param("password"));
            user.addProperty("name", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("avatarUrl", "");
            user.addProperty("gender", "保密");
            user.addProperty("birthday", "");
            user.addProperty("profile", "");
            user.addProperty("city", "");
            user.addProperty("inviteCode", "N" + uid);
            user.addProperty("superiorPhone", inviter.get("phone").getAsString());
            user.addProperty("level", 0);
            user.add("follows", new JsonArray());
            user.add("likedWorks", new JsonArray());
            user.add("footmarks", new JsonArray());
            JsonArray menus = new JsonArray();
            menus.add(97);
            menus.add(98);
            menus.add(101);
            user.add("menus", menus);
            user.add("authIdentityIds", new JsonArray());
            user.addProperty("showContact", false);
            user.addProperty("showImContact", true);
            user.addProperty("contact", "");
            BackendStub.table("users").add(user);
            return loginAnswer(user);
        });
        BackendStub.route("POST", "app/member/push", req -> {
            JsonObject user = sealsUser(req);
            if (user == null) return seals(401, "请先登录");
            user.addProperty("registrationId", req.param("registrationId"));
            return seals(0, "success");
        });
        BackendStub.route("GET", "app/member/baseInfo", req -> {
            JsonObject user = sealsUser(req);
            if (user == null) return seals(401, "请先登录");
            JsonObject o = seals(0, "success");
            o.addProperty("memberId", user.get("memberId").getAsInt());
            o.addProperty("phone", user.get("phone").getAsString());
            o.addProperty("nickName", user.get("name").getAsString());
            o.addProperty("headFace", user.get("avatarUrl").getAsString());
            o.addProperty("inviteCode", user.get("inviteCode").getAsString());
            o.addProperty("superiorPhone", user.get("superiorPhone").getAsString());
            o.addProperty("level", user.has("level") ? user.get("level").getAsInt() : 0);
            o.addProperty("customizeInviteCode", "");
            o.addProperty("taoBaoAuthH5ByS_id", MallEndpoints.tbAuthUrl(user));
            mineMoney(user, o);
            return o;
        });
        // The new backend logs in by phone; the token it gives is that user's token too.
        BackendStub.route("GET", "open/token", req -> {
            JsonObject user = BackendStub.find("users", "phone", req.param("phone"));
            if (user == null) return BackendStub.fail(1, "用户不存在");
            if (loggedOff(user)) return BackendStub.fail(1, "该账号已注销");
            if (!user.has("token") || user.get("token").isJsonNull()) {
                user.addProperty("token", UUID.randomUUID().toString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", user.get("token").getAsString());
            data.addProperty("uid", user.get("uid").getAsLong());
            return BackendStub.ok(data);
        });
        BackendStub.route("GET", "c/profile", req -> {
            JsonObject user = BackendStub.currentUser(req);
            if (user == null) return BackendStub.fail(401, "请先登录");
            JsonObject data = new JsonObject();
            for (String k : new String[]{"uid", "name", "phone", "avatarUrl", "inviteCode", "contact", "showContact", "menus"}) {
                data.add(k, user.get(k));
            }
            data.add("authIdentityIds", user.has("authIdentityIds") ? user.get("authIdentityIds") : new JsonArray());
            return BackendStub.ok(data);
        });
    }

    /**
     * The Mine tab's money: the wallet balance, the incomes still to come, last month's incomes, this month's
     * commissions on the user's own orders against the self-purchase reward's target, and the bound withdrawal
     * account (none until a bank card is saved).
     */
    private static void mineMoney(JsonObject user, JsonObject o) {
        o.addProperty("totalMoney", WalletEndpoints.fmt(BigDecimal.valueOf(WalletEndpoints.money(user, "walletBalance"))));
        Calendar month = Calendar.getInstance();
        String thisMonth = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(month.getTime());
        month.add(Calendar.MONTH, -1);
        String lastMonth = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(month.getTime());
        BigDecimal soon = BigDecimal.ZERO, last = BigDecimal.ZERO, own = BigDecimal.ZERO;
        for (JsonObject r : WalletEndpoints.revenues(user)) {
            if ("soon".equals(r.get("state").getAsString())) soon = soon.add(r.get("returnAmount").getAsBigDecimal());
            if (r.get("tradeTime").getAsString().startsWith(lastMonth)) last = last.add(r.get("returnAmount").getAsBigDecimal());
        }
        for (JsonElement e : BackendStub.table("unionOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("uid").getAsLong() == user.get("uid").getAsLong()
                    && order.get("createTime").getAsString().startsWith(thisMonth)) own = own.add(order.get("commission").getAsBigDecimal());
        }
        o.addProperty("soonGetMoney", WalletEndpoints.fmt(soon));
        o.addProperty("moneyTime", (month.get(Calendar.MONTH) + 1) + "月收入");
        o.addProperty("monthMoney", WalletEndpoints.fmt(last));
        JsonObject reward = BackendStub.db().getAsJsonObject("selfPurchaseReward");
        for (Map.Entry<String, JsonElement> e : reward.entrySet()) o.add(e.getKey(), e.getValue());
        o.addProperty("oneselfCommissions", WalletEndpoints.fmt(own));
        o.addProperty("isStandard", own.compareTo(reward.get("taskCommission").getAsBigDecimal()) >= 0 ? "1" : "0");
        JsonObject account = BackendStub.find("bankAccounts", "uid", user.get("uid").getAsString());
        if (account != null) o.addProperty("applyAccount", account.get("icbcCard").getAsString());
    }
}
