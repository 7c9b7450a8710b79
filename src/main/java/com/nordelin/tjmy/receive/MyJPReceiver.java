/*
 * Handles broadcasts from the JPush SDK, branching on the intent action string. Custom messages
 * and received notifications both parse the JSON in the EXTRA string and pass bizType to the
 * shared NordelinPushMessageHelper singleton. Six bizType values are processed only when they
 * arrive as notifications, and every other non-empty bizType only when it arrives as a custom
 * message, so the two conditions are exact opposites. Opening a notification picks a target
 * activity from bizType or the numeric linkType and starts it in a new task, carrying the whole
 * push bundle. Other actions are only logged, and printBundle formats every extra for the debug
 * log.
 */
package com.nordelin.tjmy.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.ui.activity.CustomActivity;
import com.nordelin.tjmy.ui.activity.IncomesActivity;
import com.nordelin.tjmy.ui.activity.MessageCenterActivity;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjmy.ui.activity.SM_VisitorsLogActivity;
import com.nordelin.tjmy.ui.activity.TaobaoH5Activity;
import com.nordelin.tjmy.ui.activity.TodayProfitActivity;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyJPReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by the action logs and printBundle.
     */
    private static final String TAG = "JPush";

    /**
     * Fetched once per receiver instance; process stores the PushBean and posts it on the
     * EventBus, so both message branches feed the same stored state.
     */
    private NordelinPushMessageHelper messageHandler = NordelinPushMessageHelper.getInstance();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The extras dump is built before any branch, so every action, including unhandled ones,
        // shows its payload in the log.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Registration broadcasts only log the device registration id; nothing here stores it.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            // The EXTRA string is the JSON payload whose bizType and formatTime drive the rest of
            // this branch.
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            System.out.println(">>>>extras>>>>" +extras);
            if (!ToolUtils.isEmpty(extras)) {
                try {
                    JSONObject json = new JSONObject(extras);
                    // optString returns "" when the key is absent, so a missing bizType fails the
                    // isEmpty test below and nothing is processed.
                    String bizType = json.optString("bizType");

                    // Custom messages are processed only when bizType is outside the six system
                    // types, which are handled from NOTIFICATION_RECEIVED instead, so one push is
                    // not stored twice. For example "like_works" passes here, while "works_status"
                    // is skipped.
                    if (!TextUtils.isEmpty(bizType) && !"flow_not_enough".equals(bizType) && !"goods_to_recv".equals(bizType)
                            && !"allocate_agent_shoot_demand".equals(bizType) && !"works_status".equals(bizType)
                            && !"my_shop_works_accessed".equals(bizType) && !"union_promoter_order_product_paid_succeed".equals(bizType)) {
                        // formatTime comes from the JSON, while process reads the title and
                        // content from the bundle itself.
                        messageHandler.process(bizType, json.optString("formatTime"), bundle);
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA is only printed, and the message is dropped.
                    e.printStackTrace();
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            System.out.println(">>>>extras>>>>" +extras);
            if (!ToolUtils.isEmpty(extras)) {
                try {
                    JSONObject json = new JSONObject(extras);
                    String bizType = json.optString("bizType");

                    // Mirror image of the message-branch test: only the six system types are
                    // processed here. For example, "goods_to_recv" becomes the current system
                    // notification.
                    if (!TextUtils.isEmpty(bizType) && ("flow_not_enough".equals(bizType) || "goods_to_recv".equals(bizType)
                            || "allocate_agent_shoot_demand".equals(bizType) || "works_status".equals(bizType)
                            || "my_shop_works_accessed".equals(bizType) || "union_promoter_order_product_paid_succeed".equals(bizType))) {
                        messageHandler.process(bizType, json.optString("formatTime"), bundle);
                    }
                    // Independently of bizType, a linkType of "-2" sets the application-wide
                    // SealsApplication.level to 1, and any other value leaves it unchanged.
                    String linkType = json.optString("linkType");
                    if ("-2".equals(linkType)){
                        SealsApplication.level =1;
                    }
                } catch (JSONException e) {
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            // Starts as an empty intent; each route either sets its class or replaces it with a
            // new Intent built for the target activity.
            Intent intent1 = new Intent();
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // Any failure in this block returns from the catch without starting an activity. This
            // includes a missing or malformed EXTRA, a key missing for getString, or a non-numeric
            // linkType.
            try {
                JSONObject extraJson = new JSONObject(extras);
                Log.e("lck", ">>>>>>>>>>>>onReceive----------------: extraJson--------->" + extraJson);
                String bizType = extraJson.optString("bizType");
                // These two bizTypes are routed before linkType is read: paid orders open
                // IncomesActivity and shop-work visits open SM_VisitorsLogActivity.
                if ("union_promoter_order_product_paid_succeed".equals(bizType)) {
                    intent1.setClass(context, IncomesActivity.class);
                }else if("my_shop_works_accessed".equals(bizType)){
                    intent1.setClass(context, SM_VisitorsLogActivity.class);
                }else {
                    // linkType is a numeric string. For example, "4" opens a product detail page
                    // and "1" a web page, while -2, -1 and 0 all open the message center.
                    switch (Integer.parseInt(extraJson.getString("linkType"))) {
                        case -2:
                            intent1.setClass(context, MessageCenterActivity.class);

                            break;
                        case -1://默认的跳转到消息中心
                            intent1.setClass(context, MessageCenterActivity.class);

                            break;
                        case 4://商品详情
                            // productType "1" selects ProductDetailActivityTb with its price and
                            // coupon fields as strings; any other value selects
                            // ProductDetailActivityPdd.
                            if ("1".equals(extraJson.getString("productType"))) {
                                intent1 = new Intent(context, ProductDetailActivityTb.class);
                                intent1.putExtra("productId", "" + extraJson.getString("productId"));
                                intent1.putExtra("couponPrice", "" + extraJson.getString("couponPrice"));
                                intent1.putExtra("discountPrice", "" + extraJson.getString("discountPrice"));
                                intent1.putExtra("originalPrice", "" + extraJson.getString("originalPrice"));
                                intent1.putExtra("standardMoney", "" + extraJson.getString("standardMoney"));
                                intent1.putExtra("shareMoney", "" + extraJson.getString("shareMoney"));
                                intent1.putExtra("couponTime", "" + extraJson.getString("couponTime"));
                            } else {
                                intent1 = new Intent(context, ProductDetailActivityPdd.class);
                                intent1.putExtra("productId", "" + extraJson.getString("productId"));
                                // The same productId is sent as both productId and
                                // platformProductId, with isPdd fixed to "1".
                                intent1.putExtra("platformProductId", "" + extraJson.getString("productId"));
                                intent1.putExtra("isPdd", "1");
                                //排序规则
                                intent1.putExtra("sortId", "" + extraJson.getString("sortId"));
                            }
                            break;

                        case 3://跳转到今日收益详情页

                            intent1.setClass(context, TodayProfitActivity.class);
                            //筛选条件
                            intent1.putExtra("type", "2");
                            break;
                        case 2://富文本
                            if (extraJson.getString("mainPara") != null) {
                                intent1.setClass(context, CustomActivity.class);
                                intent1.putExtra("html", extraJson.getString("mainPara"));
                                intent1.putExtra("title", extraJson.getString("title"));
                            } else {
                                Log.d("JPush", "onReceive: html is null ");
                            }

                            break;
                        case 1://链接
                            intent1 = new Intent(context, TaobaoH5Activity.class);
                            intent1.putExtra("url", extraJson.getString("url"));
                            intent1.putExtra("isMatching", "1");
                            break;

                        case 0://跳转到消息列表
                            intent1.setClass(context, MessageCenterActivity.class);
                            break;

                        default:
                            // An unlisted linkType, such as "5", returns here, before the bundle
                            // is copied and any activity is started.
                            return;

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // The push bundle is added after the route-specific extras, so the target also
            // receives the JPush fields; a bundle key with the same name as a route extra would
            // overwrite it.
            intent1.putExtras(bundle);
            // NEW_TASK is needed because a receiver's Context is not an Activity; CLEAR_TOP reuses
            // an existing instance of the target by finishing the activities above it.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent1);
            System.out.println(">>>>>>99999>>>");
        }
        else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The state defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra. NOTIFICATION_ID is read as an int and CONNECTION_CHANGE as a
        // boolean because they are not strings, and EXTRA is expanded into one line per JSON key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and skipped rather than parsed.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // For example, an EXTRA of {"bizType":"works_status"} yields
                        // key:cn.jpush.android.EXTRA, value: [bizType - works_status].
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse failure only drops the EXTRA lines; the loop continues with the
                    // remaining keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // All remaining keys are read as strings.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Holder for a push's linkType, title, url and mainPara. As a non-static inner class, each
     * instance needs an enclosing receiver.
     */
    public class JPush {
        private String linkType;
        private String title;
        private String url;//跳转链接 -- 1
        private String mainPara;//跳富文本 -- 2


        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getMainPara() {
            return mainPara;
        }

        public void setMainPara(String mainPara) {
            this.mainPara = mainPara;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
